/*
 * Two callbacks from the exit view: the player chose to quit, or the view failed.
 */
package com.netease.ntunisdk.base;

public interface OnExitListener {
	/**
	 * 退出层点击"退出游戏"的回调
	 */
	void exitApp();

	/**
	 * 退出层打开（关闭）失败的回调
	 */
	void onOpenExitViewFailed();
}
