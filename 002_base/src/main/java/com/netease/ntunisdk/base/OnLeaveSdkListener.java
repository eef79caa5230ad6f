/*
 * Single callback that reports leaving the SDK with an int code.
 */
package com.netease.ntunisdk.base;

public interface OnLeaveSdkListener {
	/**
	 * 离开sdk回调
	 */
	void leaveSdk(int code);
}
