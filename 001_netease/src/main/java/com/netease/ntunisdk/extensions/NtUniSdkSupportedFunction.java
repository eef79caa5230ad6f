package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

/**
 * Is the extension supported.
 * */
public class NtUniSdkSupportedFunction implements FREFunction
{
    /**
     * Returns true: the extension runs on this platform. A wrong-thread error is printed, and null
     * is returned.
     */
    public FREObject call(FREContext context, FREObject[] args)
    {
        FREObject retObj = null;
        
        try {
            retObj = FREObject.newObject(true);
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        
        return retObj;
    }
}
