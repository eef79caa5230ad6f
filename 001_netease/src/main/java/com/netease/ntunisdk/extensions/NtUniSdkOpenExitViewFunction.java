/*
 * Asks SdkMgr to show its exit view when ActionScript calls ntOpenExitView; the function always
 * returns null.
 */
package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Start exit layer.
 * */
public class NtUniSdkOpenExitViewFunction implements FREFunction
{
    public FREObject call(FREContext context, FREObject[] args)
    {
        SdkMgr.getInst().ntOpenExitView();

        return null;
    }
}
