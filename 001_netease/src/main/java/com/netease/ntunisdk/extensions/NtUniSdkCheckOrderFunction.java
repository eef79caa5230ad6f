package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkMgr;

/**
 * Check an order with as3 func.
 * */
public class NtUniSdkCheckOrderFunction implements FREFunction
{
    /**
     * Checks the order of the product and order id in the first two arguments; the result arrives
     * later as NT_NOTIFICATION_CLOSE_PAYVIEW. Conversion errors are printed, and null is returned.
     */
    public FREObject call(FREContext context, FREObject[] args)
    {
        try {
            OrderInfo order = new OrderInfo(args[0].getAsString());
            order.setOrderId(args[1].getAsString());
            SdkMgr.getInst().ntCheckOrder(order);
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
