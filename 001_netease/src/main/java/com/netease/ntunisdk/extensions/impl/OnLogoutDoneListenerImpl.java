/*
 * Forwards the SDK's logout result to AIR as an asynchronous NT_NOTIFICATION_LOGOUT status event
 * whose level is the status code in decimal, so 0 becomes "0".
 */
package com.netease.ntunisdk.extensions.impl;

import com.adobe.fre.FREContext;
import com.netease.ntunisdk.base.OnLogoutDoneListener;

public class OnLogoutDoneListenerImpl implements OnLogoutDoneListener {
	private FREContext freCtx;

	public OnLogoutDoneListenerImpl(FREContext freCtx) {
		this.freCtx = freCtx;
	}

	@Override
	public void logoutDone(int statusCode) {
		this.freCtx.dispatchStatusEventAsync("NT_NOTIFICATION_LOGOUT", String.valueOf(statusCode));
	}
}
