/*
 * Passes the activity behind the extension context to SdkMgr.init and returns null to
 * ActionScript.
 */
package com.netease.ntunisdk.extensions;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Init NtUniSdk with as3 func.
 * */
public class NtUniSdkInitCtxFunction implements FREFunction
{
    public FREObject call(FREContext context, FREObject[] args)
    {
        // The cast holds because NtUniSdkExtension creates only NtUniSdkExtensionContext
        // instances.
        NtUniSdkExtensionContext sdkCtx = (NtUniSdkExtensionContext)context;
        Activity app = sdkCtx.getActivity();
        SdkMgr.init(app);
        
        return null;
    }
}
