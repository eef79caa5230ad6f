/*
 * Lists the game-facing calls: setup through ntInit and listeners, property and feature lookups,
 * channel queries, and account, order and view actions. Each listener setter takes an int thread
 * selector besides the listener.
 */
package com.netease.ntunisdk.base;

import java.util.Map;

/**
 * 游戏通过 SdkMgr.getInst() 看到的接口，由 SdkBase 实现。
 */
public interface GamerInterface {

	void ntInit(OnFinishInitListener f);

	/**
	 * The thread argument picks where the callback runs; SdkBaseTest sees 1 delivered at once and
	 * 2 held for the GL thread.
	 */
	void setLoginListener(OnLoginDoneListener loginL, int thread);

	void setLogoutListener(OnLogoutDoneListener logoutL, int thread);

	void setOrderListener(OnOrderCheckListener orderL, int thread);

	void setContinueListener(OnContinueListener continueL, int thread);

	void setExitListener(OnExitListener exitL, int thread);

	void setQueryFriendListener(QueryFriendListener listener, int thread);

	void setQueryRankListener(QueryRankListener listener, int thread);

	String getPropStr(String prop);

	void setPropStr(String prop, String val);

	int getPropInt(String prop, int defaultVal);

	void setPropInt(String prop, int val);

	boolean hasFeature(String feature);

	String getChannel();

	String getAppChannel();

	String getPlatform();

	String getPayChannel();

	String getChannelByImsi();

	String choosePayChannel(Map<String, String> sdkPids);

	String getUdid();

	void ntLogin();

	boolean hasLogin();

	void ntLogout();

	void ntCheckOrder(OrderInfo order);

	void ntOpenManager();

	void ntOpenPauseView();

	void ntOpenExitView();

	void ntSetFloatBtnVisible(boolean v);

	void ntUpLoadUserInfo();

	void exit();
}
