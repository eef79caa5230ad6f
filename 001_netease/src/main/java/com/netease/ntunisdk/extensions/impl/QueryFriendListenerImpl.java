/*
 * Implements the SDK's friend-query callbacks with empty bodies. Results for friend lists,
 * invitees, the player's own account, friend applications, the Daren update and in-game friends
 * are received and dropped, so no event reaches AIR from them.
 */
package com.netease.ntunisdk.extensions.impl;

import com.adobe.fre.FREContext;
import com.netease.ntunisdk.base.AccountInfo;
import com.netease.ntunisdk.base.QueryFriendListener;

import java.util.List;

public class QueryFriendListenerImpl implements QueryFriendListener {
	private FREContext freCtx;

	public QueryFriendListenerImpl(FREContext freCtx) {
		this.freCtx = freCtx;
	}

	@Override
	public void onQueryFriendListFinished(List<AccountInfo> friends) {
		
	}

	@Override
	public void onQueryAvailablesInviteesFinished(List<AccountInfo> friends) {
		
	}

	@Override
	public void onQueryMyAccountFinished(AccountInfo account) {
		
	}

	@Override
	public void onApplyFriendFinished(boolean result) {
		
	}

	@Override
	public void onIsDarenUpdated(boolean result) {
		
	}

	@Override
	public void onQueryFriendListInGameFinished(List<AccountInfo> friends) {
		
	}
}
