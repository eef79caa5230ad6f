package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Set an int property with as3 func.
 * */
public class NtUniSdkSetPropIntFunction implements FREFunction
{
    /**
     * Sets the SDK property named by the first argument to the int second argument. Conversion
     * errors are printed, nothing is set, and null is returned.
     */
    public FREObject call(FREContext context, FREObject[] args)
    {
        try {
            SdkMgr.getInst().setPropInt(args[0].getAsString(), args[1].getAsInt());
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        
        return null;
    }
}
