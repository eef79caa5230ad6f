package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Perform login job with as3 func.
 * */
public class NtUniSdkLoginFunction implements FREFunction
{
    
    /**
     * Starts the SDK login and returns null without waiting for its outcome.
     */
    public FREObject call(FREContext context, FREObject[] args)
    {
        // Call login from library
        SdkMgr.getInst().ntLogin();
        
        return null;
    }
}
