package com.netease.ntunisdk.base;

public interface OnShareListener {
	/**
	 * 分享完成回调
	 * 
	 * @param result
	 *            是否分享成功
	 */
	void onShareFinished(boolean result);
}
