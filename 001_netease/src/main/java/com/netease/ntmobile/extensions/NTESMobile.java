/*
 * Exposes device information and small utilities to ActionScript through the Context base class.
 * An instance initializer registers the three callable method names and records the instance in
 * activeInstance. initContext reads the app ID, version, device ID, root status and a UUID from
 * the shared NTESContextUtils once and caches them. getDeviceInfo later packs those cached values
 * together with the live MAC address, IMEI and build data into a map. initContext also increments
 * a session counter kept in the activity's SharedPreferences.
 */
package com.netease.ntmobile.extensions;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.jesusla.ane.Context;

import java.util.HashMap;
import java.util.Map;

public class NTESMobile extends Context
{
    /**
     * Refers to the most recently constructed instance.
     */
    public static NTESMobile activeInstance;
    
    //-- custom fields --
    private String appID;
    private String appVersion;
    private String deviceId;
    private String osSituation;
    private String udid;
    
    {
        // Runs in every constructor, right after the superclass constructor.
        activeInstance = this;
        registerFunction("getDeviceInfo");
        registerFunction("log");
        registerFunction("openWebBrowser");
    }
    
    /**
     * URL can be http, emailURL(mailto:), etc
     */
    public void openWebBrowser(String URL) {
        Log.d("AppUtil", "OpenURL:" + URL);
        try {
            Intent startBrowser = new Intent();
            startBrowser.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse(URL);
            startBrowser.setData(contentUrl);
            // Any failure, such as no activity being able to handle the URI, is logged and
            // swallowed, so callers get no error back.
            getActivity().startActivity(startBrowser);
        }
        catch (Exception e) {
            Log.d("AppUtil", "OpenURL Exception:" + e);
            e.printStackTrace();
        }
    }
    
    
    //--- implemented methods ---
    @Override
    protected void initContext()
    {
        // appVersion must be read before updateUsageStatistics, which stores it as the install
        // version on the first session.
        appID = getUtils().getAppID();
        appVersion = getUtils().getInstallVersion();
        deviceId = getUtils().getDeviceId();
        osSituation = getUtils().getOsSituation();
        udid = getUtils().getUuid();
        
        // try to collect CJ-like statistics
        updateUsageStatistics();
    }
    
    public void log(String msg) { Log.i("ANE", msg); }
    
    
    //--- custom methods ---
    public Map<String, Object> getDeviceInfo() {
        HashMap<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("os", "android");
        parameters.put("osVersion", "android" + android.os.Build.VERSION.RELEASE);
        parameters.put("androidId", appID);
        parameters.put("deviceFamily", "android");
        parameters.put("deviceModel", android.os.Build.MODEL);
        parameters.put("macAddress", getMacAddress());
        // The IMEI is read fresh on every call instead of being cached in initContext.
        parameters.put("imei", getUtils().getIMEI());
        parameters.put("deviceId", deviceId);
        parameters.put("appVersion", appVersion);
        parameters.put("udid", udid);
        parameters.put("osSituation", osSituation);
        return parameters;
    }
    
    /**
     * Goes through the NTESContextUtils singleton, so it holds whichever Context was passed on
     * first use.
     */
    public NTESContextUtils getUtils() { return NTESContextUtils.get(getActivity()); }


    private String getMacAddress() {
        WifiManager wifiMan = (WifiManager) getActivity().getSystemService(android.content.Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMan.getConnectionInfo();
        // Reads the address from the current Wi-Fi connection info on every call.
        return wifiInfo.getMacAddress();
    }
    
    /**
     * Counts sessions in the activity preferences and records the install date
     * and version on the first session.
     */
    private void updateUsageStatistics() {
        Activity activity = getActivity();
        SharedPreferences prefs = activity.getPreferences(android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // A missing counter reads as 0, so the first session counts as 1; a stored 3 becomes 4.
        int sessionCount = prefs.getInt("CJSessionCount", 0) + 1;
        if (sessionCount == 1) {
            editor.putLong("CJInstallDate", System.currentTimeMillis());
            editor.putString("CJInstallVersion", appVersion);
        }
        editor.putInt("CJSessionCount", sessionCount);
        // commit writes synchronously, and the install fields and the new count are saved together
        // in this one edit.
        editor.commit();
    }

}
