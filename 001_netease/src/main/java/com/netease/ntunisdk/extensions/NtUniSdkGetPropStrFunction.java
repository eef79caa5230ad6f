package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Get a string property with as3 func.
 * */
public class NtUniSdkGetPropStrFunction implements FREFunction
{
    /**
     * Returns the SDK property named by the first argument as a string. Conversion errors are
     * printed, and null is returned.
     */
    public FREObject call(FREContext context, FREObject[] args)
    {
        FREObject retObj = null;
        
        try {
            String res = SdkMgr.getInst().getPropStr(args[0].getAsString());
            retObj = FREObject.newObject(res);
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        
        return retObj;
    }
}
