/*
 * Maps ActionScript function names to FREFunction objects that forward to SdkMgr, and holds the
 * init result shared with the ntInit callback. The runtime calls getFunctions to learn these
 * names. The "init" entry passes the current activity to SdkMgr.init, while the other entries call
 * through SdkMgr.getInst(). initOk is written by the finish-init callback that
 * NtUniSdkInitSdkFunction sets up.
 */
package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Extension context that maps the as3 function names to the NtUniSdk functions.
 */
public class NtUniSdkExtensionContext extends FREContext
{
	/**
	 * Starts at 1 and is overwritten with the code SdkMgr reports when ntInit finishes; the same
	 * code is also sent as the level of the NT_NOTIFICATION_FINISH_INIT event.
	 */
	public int initOk = 1;
    public NtUniSdkExtensionContext() {
        super();
    }
    
    public void dispose() {
    }
    
    public Map<String, FREFunction> getFunctions() {
        // Each call builds a fresh map with fresh function objects. The keys are the exact names
        // the ActionScript side must use; for example, calling "ntGetUdid" runs
        // NtUniSdkGetUdidFunction.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
        functionMap.put("init", new NtUniSdkInitCtxFunction());
        functionMap.put("setPropInt", new NtUniSdkSetPropIntFunction());
        functionMap.put("setPropStr", new NtUniSdkSetPropStrFunction());
        functionMap.put("getPropInt", new NtUniSdkGetPropIntFunction());
        functionMap.put("getPropStr", new NtUniSdkGetPropStrFunction());
        functionMap.put("hasFeature", new NtUniSdkHasFeatureFunction());
        functionMap.put("regProduct", new NtUniSdkRegProductCtxFunction());
        // ntInit sets the listeners and starts SDK initialization; its result arrives later as a
        // status event, not as a return value.
        functionMap.put("ntInit", new NtUniSdkInitSdkFunction());
		functionMap.put("getChannel", new NtUniSdkGetChannelFunction());
        functionMap.put("getAppChannel", new NtUniSdkGetAppChannelFunction());
        functionMap.put("getPlatform", new NtUniSdkGetPlatformFunction());
        functionMap.put("isSupported", new NtUniSdkSupportedFunction());
        functionMap.put("ntLogin", new NtUniSdkLoginFunction());
        functionMap.put("getLoginSession", new NtUniSdkGetLoginSessionFunction());
        functionMap.put("getLoginUid", new NtUniSdkGetLoginUidFunction());
        functionMap.put("hasLogin", new NtUniSdkHasLoginFunction());
        functionMap.put("ntCheckOrder", new NtUniSdkCheckOrderFunction());
        functionMap.put("ntOpenManager", new NtUniSdkOpenManagerFunction());
        functionMap.put("ntOpenPauseView", new NtUniSdkOpenPauseViewFunction());
        functionMap.put("ntLogout", new NtUniSdkLogoutFunction());
        functionMap.put("ntSetFloatBtnVisible", new NtUniSdkSetFloatBtnVisibleFunction());
        functionMap.put("ntUpLoadUserInfo", new NtUniSdkUpLoadUserInfoFunction());
        functionMap.put("ntOpenExitView", new NtUniSdkOpenExitViewFunction());
        functionMap.put("exit", new NtUniSdkExitFunction());
        functionMap.put("getPayChannel", new NtUniSdkGetPayChannelFunction());
        functionMap.put("ntGetUdid", new NtUniSdkGetUdidFunction());
        functionMap.put("getChannelByImsi", new NtUniSdkGetChannelByImsiFunction());
		
		return functionMap;
    }
    
}
