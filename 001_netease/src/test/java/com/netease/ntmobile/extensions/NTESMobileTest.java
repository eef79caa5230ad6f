/*
 * Runs NTESMobile under Robolectric the way an AIR app would: each test builds a fresh context
 * through Extension.createContext with the class name, attaches the AppEntry activity and calls
 * functions by name from the returned map. The tests cover device info, session and install
 * bookkeeping in the activity's preferences, the browser launch, and the two ways NTESUuidFactory
 * produces a UUID.
 */
package com.netease.ntmobile.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.jesusla.ane.Extension;
import com.netease.ntunisdk.extensions.test.AppEntry;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** NTESMobile as AIR runs it: created by the ANE helper's Extension, called by name. */
@RunWith(RobolectricTestRunner.class)
public class NTESMobileTest {
	private Activity activity;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so later code can use its
		// content resolver and preferences.
		activity = Robolectric.buildActivity(AppEntry.class).setup().get();
	}

	/**
	 * A new context per call means anything a later call sees, such as the kept udid or the
	 * session count, had to survive outside the context object.
	 */
	private Map<String, FREFunction> newContext() {
		FREContext context = new Extension().createContext(NTESMobile.class.getName());
		context.setActivity(activity);
		return context.getFunctions();
	}

	private FREObject call(Map<String, FREFunction> functions, String name, FREObject... args) {
		// The FREContext argument is null here; the activity is only reachable through the context
		// built in newContext.
		return functions.get(name).call(null, args);
	}

	@Test
	public void deviceInfoComesFromTheDeviceAndManifest() throws Exception {
		// ANDROID_ID is set first so deviceId can be checked against it; the udid is only checked
		// for UUID form and for repeating across contexts.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		FREObject info = call(newContext(), "getDeviceInfo");
		assertEquals("\"android\"", info.getProperty("os").toString());
		assertEquals("2.5", info.getProperty("appVersion").getAsString());
		// androidId is not the Settings value: it reads game-42 while ANDROID_ID is a1b2.
		assertEquals("game-42", info.getProperty("androidId").getAsString());
		assertEquals("a1b2", info.getProperty("deviceId").getAsString());
		assertEquals("\"normal\"", info.getProperty("osSituation").toString());
		String udid = info.getProperty("udid").getAsString();
		// Parsing and printing the udid must give back the same text, which holds only for a
		// canonical lowercase UUID string.
		assertEquals(udid, UUID.fromString(udid).toString());
		assertEquals(udid, call(newContext(), "getDeviceInfo").getProperty("udid").getAsString());
		for (String key : Arrays.asList("osVersion", "deviceFamily", "deviceModel", "macAddress", "imei")) {
			// These keys are only checked for presence in the object's printed form, with no value
			// asserted.
			assertTrue(key, info.toString().contains(key + ": "));
		}
	}

	@Test
	public void sessionsAreCountedAndTheInstallRecordedOnce() throws Exception {
		// Session data lives in the activity's own preferences from getPreferences, under the
		// CJ-prefixed keys read below.
		SharedPreferences prefs = activity.getPreferences(Context.MODE_PRIVATE);
		call(newContext(), "log", FREObject.newObject("first"));
		// The install date is captured after the first log so the second log can be shown not to
		// overwrite it.
		long installDate = prefs.getLong("CJInstallDate", 0);
		assertEquals(1, prefs.getInt("CJSessionCount", 0));
		assertEquals("2.5", prefs.getString("CJInstallVersion", null));
		assertTrue(installDate > 0);
		// Overwriting the stored install version shows that the second session leaves it alone
		// instead of writing 2.5 again.
		prefs.edit().putString("CJInstallVersion", "old").commit();
		call(newContext(), "log", FREObject.newObject("second"));
		assertEquals(2, prefs.getInt("CJSessionCount", 0));
		assertEquals(installDate, prefs.getLong("CJInstallDate", 0));
		assertEquals("old", prefs.getString("CJInstallVersion", null));
		// The log call writes its argument under the ANE tag; the second entry carries the second
		// call's text.
		assertEquals("second", ShadowLog.getLogsForTag("ANE").get(1).msg);
	}

	@Test
	public void openWebBrowserStartsAViewIntent() throws Exception {
		// Only the started intent is inspected; nothing is fetched from the URL.
		call(newContext(), "openWebBrowser", FREObject.newObject("http://127.0.0.1/help"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://127.0.0.1/help", started.getDataString());
	}

	@Test
	public void deviceUuidFollowsAndroidIdOrIsKeptWhenThereIsNone() {
		// With no ANDROID_ID, getDeviceUuid returns the UUID kept in ntes_device_uuid, so a second
		// factory reads the same value back.
		UUID none = new NTESUuidFactory(activity).getDeviceUuid();
		assertEquals(none, new NTESUuidFactory(activity).getDeviceUuid());
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a");
		UUID a = new NTESUuidFactory(activity).getDeviceUuid();
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "b");
		// Different ANDROID_ID strings give different name-based UUIDs, each being the type 3 UUID
		// of the id's UTF-8 bytes.
		assertNotEquals(a, new NTESUuidFactory(activity).getDeviceUuid());
		assertNotEquals(none, a);
	}
}
