/*
 * Two callbacks for rankings: the queried accounts, and whether an update succeeded.
 */
package com.netease.ntunisdk.base;

import java.util.List;

public interface QueryRankListener {
	void onQueryRankFinished(List<AccountInfo> accounts);

	void onUpdateRankFinished(boolean result);
}
