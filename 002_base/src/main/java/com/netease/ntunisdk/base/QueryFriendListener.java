/*
 * Callbacks for friend queries: account lists for friends, invitees and in-game friends, the
 * player's own account, and boolean results for applyFriend and onIsDarenUpdated.
 */
package com.netease.ntunisdk.base;

import java.util.List;

public interface QueryFriendListener {
	void onQueryFriendListFinished(List<AccountInfo> friends);

	void onQueryAvailablesInviteesFinished(List<AccountInfo> friends);

	void onQueryMyAccountFinished(AccountInfo account);

	void onApplyFriendFinished(boolean result);

	void onIsDarenUpdated(boolean result);

	void onQueryFriendListInGameFinished(List<AccountInfo> friends);
}
