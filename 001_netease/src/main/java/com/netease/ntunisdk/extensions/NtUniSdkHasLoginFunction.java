package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Has the current user logged in.
 * */
public class NtUniSdkHasLoginFunction implements FREFunction
{
    /**
     * Returns whether a user is logged in. A wrong-thread error is printed, and null is returned.
     */
    public FREObject call(FREContext context, FREObject[] args)
    {
        FREObject retObj = null;

        // get value
        boolean res = SdkMgr.getInst().hasLogin();
        
        try {
            retObj = FREObject.newObject(res);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        
        return retObj;
    }
}
