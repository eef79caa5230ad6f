package com.netease.ntunisdk.base;

public interface OnOrderCheckListener {
	/**
	 * 订单查询完成回调
	 * 
	 * @param order
	 *            订单，查询结果在其 orderStatus 中
	 */
	void orderCheckDone(OrderInfo order);
}
