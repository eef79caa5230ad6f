/*
 * Relays the SDK's continue-game callback to AIR as an asynchronous
 * NT_NOTIFICATION_CLOSE_PAUSEVIEW status event with an empty level string.
 */
package com.netease.ntunisdk.extensions.impl;

import com.adobe.fre.FREContext;
import com.netease.ntunisdk.base.OnContinueListener;

public class OnContinueListenerImpl implements OnContinueListener {
	private FREContext freCtx;

	public OnContinueListenerImpl(FREContext freCtx) {
		this.freCtx = freCtx;
	}

	@Override
	public void continueGame() {
		this.freCtx.dispatchStatusEventAsync("NT_NOTIFICATION_CLOSE_PAUSEVIEW", "");
	}
}
