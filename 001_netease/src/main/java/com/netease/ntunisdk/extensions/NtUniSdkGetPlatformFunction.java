/*
 * Returns SdkMgr's platform label to ActionScript, wrapped in an FREObject.
 */
package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Get platform label.
 * */
public class NtUniSdkGetPlatformFunction implements FREFunction
{
    public FREObject call(FREContext context, FREObject[] args)
    {
        FREObject retObj = null;

        // get value
        String res = SdkMgr.getInst().getPlatform();
        
        // If newObject throws FREWrongThreadException, the trace is printed and the caller gets
        // null.
        try {
            retObj = FREObject.newObject(res);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        
        return retObj;
    }
}
