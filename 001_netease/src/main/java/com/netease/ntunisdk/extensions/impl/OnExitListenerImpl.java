/*
 * Forwards the SDK's exit callback to AIR as an asynchronous NT_NOTIFICATION_EXIT status event
 * with an empty level. A failure to open the exit view is only logged and sends nothing to AIR.
 */
package com.netease.ntunisdk.extensions.impl;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.netease.ntunisdk.base.OnExitListener;

public class OnExitListenerImpl implements OnExitListener{
	
	private FREContext freCtx;
	
	public OnExitListenerImpl(FREContext freCtx){
		this.freCtx = freCtx;
	}

	@Override
	public void exitApp() {
		this.freCtx.dispatchStatusEventAsync("NT_NOTIFICATION_EXIT", "");
	}

	@Override
	public void onOpenExitViewFailed() {
		Log.d("CJ", "OnExitListenerImpl.onOpenExitViewFailed: 方法无实现");
	}
}
