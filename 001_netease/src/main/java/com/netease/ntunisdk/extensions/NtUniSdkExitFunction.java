/*
 * Exposes the SDK's exit to ActionScript: it calls SdkMgr.getInst().exit() and returns null to the
 * caller.
 */
package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Exit system.
 * */
public class NtUniSdkExitFunction implements FREFunction
{
    public FREObject call(FREContext context, FREObject[] args)
    {
        SdkMgr.getInst().exit();
        
        return null;
    }
}
