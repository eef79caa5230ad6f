package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Show or hide the float button.
 * */
public class NtUniSdkSetFloatBtnVisibleFunction implements FREFunction
{
    /**
     * Passes the boolean first argument to every channel; always returns null. Conversion errors
     * are printed.
     */
    public FREObject call(FREContext context, FREObject[] args)
    {
        try {
            SdkMgr.getInst().ntSetFloatBtnVisible(args[0].getAsBool());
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
