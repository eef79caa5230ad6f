/*
 * Forwards the SDK's login result to AIR as an asynchronous NT_NOTIFICATION_LOGIN status event
 * whose level is the status code in decimal, so 0 becomes "0".
 */
package com.netease.ntunisdk.extensions.impl;

import com.adobe.fre.FREContext;
import com.netease.ntunisdk.base.OnLoginDoneListener;

public class OnLoginDoneListenerImpl implements OnLoginDoneListener{
	
	private FREContext freCtx;
	
	public OnLoginDoneListenerImpl(FREContext freCtx){
		this.freCtx = freCtx;
	}

	@Override
	public void loginDone(int statusCode) {
		this.freCtx.dispatchStatusEventAsync("NT_NOTIFICATION_LOGIN", String.valueOf(statusCode));		
	}
}
