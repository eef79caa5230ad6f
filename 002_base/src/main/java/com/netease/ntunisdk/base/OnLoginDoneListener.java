package com.netease.ntunisdk.base;

public interface OnLoginDoneListener {
	/**
	 * 登录完成回调
	 * 
	 * @param code
	 *            登录结果，0 成功
	 */
	void loginDone(int code);
}
