/*
 * Reads application meta-data, package details and device identifiers for the extension through
 * one instance shared by the whole process. get() builds that instance on its first call from the
 * Context it is given. The constructor then reads the manifest meta-data once into a Bundle and
 * looks up the launch entry class, which is named by the package name plus ".AppEntry". Every
 * property getter reads that cached Bundle, so later changes to the meta-data are not seen. The
 * device helpers query Settings, TelephonyManager, the file system and the package manager again
 * on each call.
 */
package com.netease.ntmobile.extensions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.jesusla.ane.Extension;

import java.io.File;

public class NTESContextUtils
{
    /**
     * Once this is set, get() returns it for every later call, whatever Context those calls pass.
     */
    private static NTESContextUtils instance;
    private final Context context;
    private final Bundle properties;
    /**
     * Assigned only when Class.forName finds the entry class; getLaunchIntent uses it as the
     * target of the Intent.
     */
    private Class<?> mainActivityClass;
    
    
    private NTESContextUtils(Context context) {
        this.context = context;
        this.properties = readProperties();
        // For the package com.example.game, the class looked up is com.example.game.AppEntry.
        String entryClassName = context.getPackageName() + ".AppEntry";
        try {
            this.mainActivityClass = Class.forName(entryClassName);
        } catch (ClassNotFoundException e) {
            Extension.fail("Unable to retrieve main activity class [%s]", entryClassName);
        }
    }
    
    public static NTESContextUtils get(Context context) {
        // The first Context given is the one kept; once instance is set, later arguments are
        // ignored.
        if (instance == null) {
            instance = new NTESContextUtils(context);
        }
        return instance;
    }
    
    /**
     * Android leaves metaData null when the manifest declares no meta-data; an empty bundle
     * stands in for it then.
     */
    private Bundle readProperties()
    {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return appInfo.metaData != null ? appInfo.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup misses, whatever Extension.fail returns is cast to Bundle and
            // returned.
            return (Bundle) Extension.fail(e, "Error reading properties");
        }
    }
    
    public String getAppID() { return getRequiredProperty("NTESAppID"); }
    
    public String getApplicationName() {
        ApplicationInfo appInfo = context.getApplicationInfo();
        int stringId = appInfo.labelRes;
        // labelRes is the string resource id of the manifest label, and getString resolves it to
        // the text for the current locale.
        return context.getString(stringId);
    }
    
    public boolean getBooleanProperty(String propertyName) {
        // Bundle.getBoolean yields false when the key is absent or holds a value that is not a
        // boolean.
        return properties.getBoolean(propertyName);
    }

    public String getDeviceId()
    {
        return  Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    
    // root
    public String getOsSituation(){
        boolean isRooted = false;
        
        // check for su binary
        try {
            if((new File("/system/bin/su").exists()) || (new File("/system/xbin/su").exists()))  
                isRooted = true;  
                else  
                    isRooted = false;  
        } catch (Exception e) {  
            isRooted = false;  
        } 
        
        // The result is "root" only when an su binary exists at one of the two fixed paths; any
        // exception during the check counts as "normal".
        return isRooted?"root":"normal";
    }
    
    public String getUuid(){
        NTESUuidFactory uuidFactory = new NTESUuidFactory(context);
        return uuidFactory.getDeviceUuid().toString();
    }
    // user util
    public int getDrawable(String propertyName, String defaultValue) {
        String name = getProperty(propertyName, defaultValue);
        // getIdentifier returns 0 when the app's package has no drawable of that name; a property
        // value "icon" resolves to the id of the drawable named icon.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public String getIMEI() {
        TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyMgr.getDeviceId();
    }

    public String getInstallVersion() {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        String rv = null;
        try {
            rv = pm.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) { }
        // Stays null when the package lookup fails.
        return rv;
    }

    public Intent getLaunchIntent() { return new Intent(context, mainActivityClass); }

    public Bundle getProperties(){ return properties; }

    public String getProperty(String propertyName) {
        Object rv = properties.get(propertyName);
        // Meta-data that is not a string is converted with String.valueOf, so an integer value 5
        // comes back as "5"; surrounding whitespace is trimmed.
        return rv != null ? String.valueOf(rv).trim() : null;
    }

    public String getProperty(String propertyName, String defaultValue) {
        String rv = getProperty(propertyName);
        // The default is used only when the key is absent, not when the trimmed value is empty.
        return rv != null ? rv : defaultValue;
    }

    public String getRequiredProperty(String propertyName) {
        String propertyValue = getProperty(propertyName);
        // A missing key goes to Extension.fail, and its result is cast back to String.
        return propertyValue != null ? propertyValue : (String) Extension.fail("Missing property %s", propertyName);
    }
}
