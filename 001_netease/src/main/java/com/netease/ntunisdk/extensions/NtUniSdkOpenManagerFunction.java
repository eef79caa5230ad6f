/*
 * Asks SdkMgr to open its manager view when ActionScript calls ntOpenManager; the function always
 * returns null.
 */
package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Start manager layer.
 * */
public class NtUniSdkOpenManagerFunction implements FREFunction
{
    public FREObject call(FREContext context, FREObject[] args)
    {
        SdkMgr.getInst().ntOpenManager();
        
        return null;
    }
}
