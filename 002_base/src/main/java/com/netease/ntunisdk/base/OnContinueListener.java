/*
 * Callback interface with one method, called when the player chooses to keep playing.
 */
package com.netease.ntunisdk.base;

public interface OnContinueListener {
	/**
	 * 选择继续游戏的回调
	 */
	void continueGame();
}
