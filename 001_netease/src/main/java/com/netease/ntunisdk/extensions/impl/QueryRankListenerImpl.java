/*
 * Implements the SDK's rank-query callbacks without sending anything to AIR. A finished rank query
 * is dropped, and a finished rank update only writes a debug log line under the CJ tag.
 */
package com.netease.ntunisdk.extensions.impl;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.netease.ntunisdk.base.AccountInfo;
import com.netease.ntunisdk.base.QueryRankListener;

import java.util.List;

public class QueryRankListenerImpl implements QueryRankListener {
	private FREContext freCtx;

	public QueryRankListenerImpl(FREContext freCtx) {
		this.freCtx = freCtx;
	}

	@Override
	public void onQueryRankFinished(List<AccountInfo> accounts) {
		
	}

	@Override
	public void onUpdateRankFinished(boolean ret) {
		Log.d("CJ", "QueryRankListenerImpl.onUpdateRankFinished: 方法无实现");
	}
}
