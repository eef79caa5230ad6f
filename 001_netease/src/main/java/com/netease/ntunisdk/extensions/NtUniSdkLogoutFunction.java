package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Perform logout job with as3 func.
 * */
public class NtUniSdkLogoutFunction implements FREFunction
{
    /**
     * Starts the SDK logout and returns null without waiting for its outcome.
     */
    public FREObject call(FREContext context, FREObject[] args)
    {
        // Call logout from library
        SdkMgr.getInst().ntLogout();
        
        return null;
    }
}
