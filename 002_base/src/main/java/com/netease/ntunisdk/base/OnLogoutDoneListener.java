package com.netease.ntunisdk.base;

public interface OnLogoutDoneListener {
	/**
	 * 登出完成回调
	 * 
	 * @param code
	 *            登出结果，0 成功
	 */
	void logoutDone(int code);
}
