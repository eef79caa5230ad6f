package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Check a feature flag with as3 func.
 * */
public class NtUniSdkHasFeatureFunction implements FREFunction
{
    /**
     * Returns whether the login channel or a pay channel has the feature named by the first
     * argument. Conversion errors are printed, and null is returned.
     */
    public FREObject call(FREContext context, FREObject[] args)
    {
        FREObject retObj = null;
        
        try {
            boolean res = SdkMgr.getInst().hasFeature(args[0].getAsString());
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
