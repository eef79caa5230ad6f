/*
 * Registers seven listeners on SdkMgr, one each for login, order check, logout, continue, exit,
 * friend query and rank query, each built around the calling context. It then starts SDK
 * initialization. The listeners are set before ntInit runs, so they are already registered when
 * initialization begins. The call returns null at once; the result comes back later through
 * finishInit, which stores the code in the context's initOk and sends it to ActionScript as an
 * event.
 */
package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.ntunisdk.base.ConstProp;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.extensions.impl.OnContinueListenerImpl;
import com.netease.ntunisdk.extensions.impl.OnExitListenerImpl;
import com.netease.ntunisdk.extensions.impl.OnLoginDoneListenerImpl;
import com.netease.ntunisdk.extensions.impl.OnLogoutDoneListenerImpl;
import com.netease.ntunisdk.extensions.impl.OnOrderCheckListenerImpl;
import com.netease.ntunisdk.extensions.impl.QueryFriendListenerImpl;
import com.netease.ntunisdk.extensions.impl.QueryRankListenerImpl;

/**
 * Init/ntInit with as3 func.
 * */
public class NtUniSdkInitSdkFunction implements FREFunction
{
    
    public FREObject call(FREContext context, FREObject[] args)
    {
        final NtUniSdkExtensionContext sdkCtx = (NtUniSdkExtensionContext)context;
        sdkCtx.getActivity();
        
        // set listeners
        SdkMgr.getInst().setLoginListener(new OnLoginDoneListenerImpl(context), ConstProp.LISTENER_CB_UI);
        SdkMgr.getInst().setOrderListener(new OnOrderCheckListenerImpl(context), ConstProp.LISTENER_CB_UI);
        SdkMgr.getInst().setLogoutListener(new OnLogoutDoneListenerImpl(context), ConstProp.LISTENER_CB_UI);
        SdkMgr.getInst().setContinueListener(new OnContinueListenerImpl(context), ConstProp.LISTENER_CB_UI);
        SdkMgr.getInst().setExitListener(new OnExitListenerImpl(context), ConstProp.LISTENER_CB_UI);
        SdkMgr.getInst().setQueryFriendListener(new QueryFriendListenerImpl(context), ConstProp.LISTENER_CB_UI);
        SdkMgr.getInst().setQueryRankListener(new QueryRankListenerImpl(context), ConstProp.LISTENER_CB_UI);
        
        // init sdk, report the result code to as3
        SdkMgr.getInst().ntInit(new OnFinishInitListener() {
            @Override
            public void finishInit(int code) {
                sdkCtx.initOk = code;  //赋值
                // The event level carries the code as text, so code 0 is sent as "0"; the async
                // dispatch posts the event without waiting for ActionScript.
                sdkCtx.dispatchStatusEventAsync("NT_NOTIFICATION_FINISH_INIT", String.valueOf(code));
            }
        });

        // Returns before initialization completes, so ActionScript must listen for
        // NT_NOTIFICATION_FINISH_INIT to learn the outcome.
        return null;
    }
}
