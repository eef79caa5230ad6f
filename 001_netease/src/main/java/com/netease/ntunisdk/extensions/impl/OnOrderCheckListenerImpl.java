/*
 * Forwards a finished order check to AIR as an asynchronous NT_NOTIFICATION_CLOSE_PAYVIEW status
 * event. The whole OrderInfo is serialized with Gson into a JSON string, which AIR receives as the
 * event level.
 */
package com.netease.ntunisdk.extensions.impl;

import com.adobe.fre.FREContext;
import com.google.gson.Gson;
import com.netease.ntunisdk.base.OnOrderCheckListener;
import com.netease.ntunisdk.base.OrderInfo;

public class OnOrderCheckListenerImpl implements OnOrderCheckListener {
	private FREContext freCtx;

	public OnOrderCheckListenerImpl(FREContext freCtx) {
		this.freCtx = freCtx;
	}

	@Override
	public void orderCheckDone(OrderInfo orderInfo) {
		Gson gson = new Gson();
		this.freCtx.dispatchStatusEventAsync("NT_NOTIFICATION_CLOSE_PAYVIEW", gson.toJson(orderInfo));
	}
}
