package com.netease.ntmobile.extensions;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A UUID that stays the same for one device. It is derived from ANDROID_ID; a device without one
 * gets a random UUID kept in the app's preferences.
 */
public class NTESUuidFactory
{
    private static final String PREFS_FILE = "ntes_device_uuid";
    private static final String PREFS_DEVICE_UUID = "device_uuid";

    private final Context context;

    public NTESUuidFactory(Context context) {
        this.context = context;
    }

    public UUID getDeviceUuid() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null) {
            return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String uuid = prefs.getString(PREFS_DEVICE_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(PREFS_DEVICE_UUID, uuid).commit();
        }
        return UUID.fromString(uuid);
    }
}
