/*
 * Exercises the NtUniSdk AIR context end to end: setUp creates it from NtUniSdkExtension, attaches
 * an activity, records every status event as "code level", and calls init before each test. The
 * call helper wraps String, Integer and Boolean arguments as FREObjects and invokes the named
 * function with the real context. The tests then check what the game would see: events for init,
 * login, logout, views and order checks, plus the getters' return values.
 */
package com.netease.ntunisdk.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The NtUniSdk context as AIR runs it, over the channel stand-ins of the test manifest. */
@RunWith(RobolectricTestRunner.class)
public class NtUniSdkExtensionTest {
	private Activity activity;
	private FREContext context;
	private Map<String, FREFunction> functions;
	/**
	 * Status events in arrival order; several tests compare the whole list, so any extra event
	 * would fail them.
	 */
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new NtUniSdkExtension().createContext("");
		context.setActivity(activity);
		context.setStatusEventListener(new FREContext.StatusEventListener() {
			@Override
			public void onStatusEvent(FREContext ctx, String code, String level) {
				events.add(code + " " + level);
			}
		});
		functions = context.getFunctions();
		// init runs for every test; ntInitFinishesAndTheChannelsAnswer calls it again and still
		// sees one FINISH_INIT, so init alone posts no event.
		call("init");
	}

	private FREObject call(String name, Object... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			Object a = args[i];
			// Any argument that is neither String nor Integer is cast to Boolean, so another type
			// throws ClassCastException in the helper before the function runs.
			objects[i] = a instanceof String ? FREObject.newObject((String) a)
					: a instanceof Integer ? FREObject.newObject((Integer) a) : FREObject.newObject((Boolean) a);
		}
		return functions.get(name).call(context, objects);
	}

	private String lastEvent() {
		return events.get(events.size() - 1);
	}

	/**
	 * The check result comes back as the last status event, with code
	 * NT_NOTIFICATION_CLOSE_PAYVIEW and the order as JSON in the level; the helper checks the
	 * prefix and parses the rest.
	 */
	private JSONObject checkOrder(String pid, String orderId) throws Exception {
		call("ntCheckOrder", pid, orderId);
		String event = lastEvent();
		assertTrue(event, event.startsWith("NT_NOTIFICATION_CLOSE_PAYVIEW "));
		return new JSONObject(event.substring("NT_NOTIFICATION_CLOSE_PAYVIEW ".length()));
	}

	private void setSim(String imsi) {
		// Sets the subscriber id the TelephonyManager reports, which the IMSI-based channel choice
		// reads.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
	}

	@Test
	public void ntInitFinishesAndTheChannelsAnswer() throws Exception {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
		call("init");
		call("ntInit");
		// One event only: neither init call produces one, and ntInit reports level 0.
		assertEquals("[NT_NOTIFICATION_FINISH_INIT 0]", events.toString());
		// initOk on the context holds the same code the finish event carried.
		assertEquals(0, ((NtUniSdkExtensionContext) context).initOk);
		assertEquals("\"stub_login\"", call("getChannel").toString());
		assertEquals("\"air_store\"", call("getAppChannel").toString());
		assertEquals("\"ad\"", call("getPlatform").toString());
		assertEquals("\"a1b2\"", call("ntGetUdid").toString());
		assertEquals("true", call("isSupported").toString());
		// The pay channel string joins the three configured pay channels with '+'.
		assertEquals(3, call("getPayChannel").getAsString().split("\\+").length);
		setSim("460031234");
		// A subscriber id starting 46003 maps to play_telecom.
		assertEquals("\"play_telecom\"", call("getChannelByImsi").toString());
	}

	@Test
	public void propertiesAndFeaturesRoundTrip() throws Exception {
		call("setPropInt", "LEVEL", 5);
		call("setPropStr", "ROLE", "mage");
		assertEquals(5, call("getPropInt", "LEVEL", 0).getAsInt());
		// ROLE holds the string mage, not a number, so getPropInt falls back to the default 7.
		assertEquals(7, call("getPropInt", "ROLE", 7).getAsInt());
		assertEquals("mage", call("getPropStr", "ROLE").getAsString());
		assertTrue(call("hasFeature", "FEATURE_HAS_MANAGER").getAsBool());
		// Comparing toString's text checks the returned boolean without going through getAsBool.
		assertEquals("false", call("hasFeature", "FEATURE_HAS_SHARE").toString());
	}

	@Test
	public void loginLogoutAndTheViewsReportTheirEvents() throws Exception {
		call("ntInit");
		// The first ntLogin has no USR_NAME and fails with level 1; setting the name lets the
		// second succeed with 0.
		call("ntLogin");
		call("setPropStr", "USR_NAME", "alice");
		call("ntLogin");
		assertEquals("alice", call("getLoginUid").getAsString());
		assertNotNull(call("getLoginSession").getAsString());
		assertTrue(call("hasLogin").getAsBool());
		call("ntOpenPauseView");
		call("ntOpenExitView");
		call("ntOpenManager");
		call("ntSetFloatBtnVisible", true);
		call("ntUpLoadUserInfo");
		call("ntLogout");
		assertEquals("false", call("hasLogin").toString());
		assertEquals("null", call("getLoginUid").toString());
		// Pause and exit views post events with an empty level; the manager, float button and
		// user-info calls post none and are checked through the ChannelStub log instead.
		assertEquals("[NT_NOTIFICATION_FINISH_INIT 0, NT_NOTIFICATION_LOGIN 1, NT_NOTIFICATION_LOGIN 0, "
				+ "NT_NOTIFICATION_CLOSE_PAUSEVIEW , NT_NOTIFICATION_EXIT , NT_NOTIFICATION_LOGOUT 0]", events.toString());
		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ChannelStub")) {
			logged.add(item.msg);
		}
		// upLoadUserInfo is expected from both mm_10086 and stub_login; openManager and
		// setFloatBtnVisible are checked on stub_login.
		assertTrue(logged.toString(), logged.containsAll(Arrays.asList("stub_login: openManager",
				"stub_login: setFloatBtnVisible true", "mm_10086: upLoadUserInfo", "stub_login: upLoadUserInfo")));
	}

	@Test
	public void ordersAreCheckedOnTheirPayChannelAndAnsweredUnpaid() throws Exception {
		call("ntInit");
		call("regProduct", "gold", "Gold", 6, 1);
		// The fifth argument is a JSON map from pay channel to sdk product id; gem lists mm_10086
		// and wo_app, gold has no map.
		call("regProduct", "gem", "Gem", 12, 2, "{\"mm_10086\":\"300\",\"wo_app\":\"\"}");
		// Under this subscriber id the gem order is routed to mm_10086.
		setSim("460001234");
		JSONObject gem = checkOrder("gem", "o1");
		assertEquals("mm_10086", gem.getString("orderChannel"));
		// Status 1 with a reason naming the channel is the unpaid answer expected from mm_10086.
		assertEquals(1, gem.getInt("orderStatus"));
		assertTrue(gem.getString("orderErrReason").contains("mm_10086"));
		// gold was registered without a channel map, so its order stays on the login channel.
		assertEquals("stub_login", checkOrder("gold", "o2").getString("orderChannel"));
		// An unregistered product id gets status 7.
		assertEquals(7, checkOrder("none", "o3").getInt("orderStatus"));
		// A number where the product id is read: the conversion fails and nothing is registered.
		call("regProduct", 5, "Five", 5, 5);
		// No product "5" was ever registered, so the check fails like any unknown product.
		assertEquals(7, checkOrder("5", "o4").getInt("orderStatus"));
	}

	@Test
	public void exitThenInitStartsAgain() throws Exception {
		call("ntInit");
		call("exit");
		call("init");
		call("ntInit");
		// exit followed by init and ntInit gives a second successful FINISH_INIT, so exit does not
		// block a restart.
		assertEquals("[NT_NOTIFICATION_FINISH_INIT 0, NT_NOTIFICATION_FINISH_INIT 0]", events.toString());
	}
}
