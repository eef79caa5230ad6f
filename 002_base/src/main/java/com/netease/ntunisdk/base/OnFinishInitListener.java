package com.netease.ntunisdk.base;

public interface OnFinishInitListener {
	/**
	 * SDK初始化完成回调
	 * 
	 * @param code
	 *            0、2 成功，其它失败
	 */
	void finishInit(int code);
}
