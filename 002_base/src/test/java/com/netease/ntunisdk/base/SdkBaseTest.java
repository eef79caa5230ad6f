/*
 * Tests SdkBase through SdkMgr.init, which builds stub_login as the login channel and mm_10086,
 * play_telecom and wo_app as pay channels from the test manifest. Recorder subclasses Mm10086Stub
 * to log which calls reach a pay channel, and addRecorder swaps it in as the only pay channel. The
 * got list collects listener results in order, so each test can compare the whole callback
 * sequence, including which callbacks ran at once and which waited for the GL thread.
 */
package com.netease.ntunisdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.channels.ChannelStub;
import stubs.channels.Mm10086Stub;

/** SdkBase through SdkMgr, with the channel stand-ins that the test manifest names. */
@RunWith(RobolectricTestRunner.class)
public class SdkBaseTest {
	private Activity activity;
	private SdkBase sdk;
	/**
	 * Shared by all listeners in a test; every assertion on it depends on order.
	 */
	private final List<Object> got = new ArrayList<Object>();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		SdkMgr.init(activity);
		sdk = (SdkBase) SdkMgr.getInst();
	}

	private void setSim(String imsi) {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
	}

	/** A mm_10086 channel that records what reaches it. */
	static class Recorder extends Mm10086Stub {
		/**
		 * Entries read "name argument", so tests compare exact call sequences.
		 */
		final List<String> calls = new ArrayList<String>();

		Recorder(Context ctx) {
			super(ctx);
		}

		@Override
		public void checkOrder(OrderInfo order) {
			calls.add("checkOrder " + order.getOrderId());
			// Calls through so mm_10086's usual unpaid answer still reaches the order listener
			// after the call is recorded.
			super.checkOrder(order);
		}

		@Override
		protected void consume(OrderInfo order) {
			// No super call: consume is only recorded here.
			calls.add("consume " + order.getOrderId());
		}

		@Override
		public void sdkOnPause() {
			calls.add("pause");
		}

		@Override
		public void sdkOnActivityResult(int requestCode, int resultCode, android.content.Intent data) {
			calls.add("result " + requestCode);
		}

		@Override
		public String getSDKVersion() {
			// A non-empty version tells this channel apart from one that returns the empty string.
			return "2.0";
		}

		@Override
		public void switchAccount() {
			calls.add("switchAccount");
		}

		@Override
		public void openNearby() {
			calls.add("openNearby");
		}

		@Override
		public void moreGame() {
			calls.add("moreGame");
		}
	}

	private Recorder addRecorder() {
		Recorder recorder = new Recorder(activity);
		// Replaces all pay channels with the recorder under mm_10086, so orders and feature calls
		// can go only to it or to the login channel.
		sdk.setSdkMap(Collections.<String, SdkBase>singletonMap("mm_10086", recorder));
		return recorder;
	}

	private void listenForOrders() {
		// Thread 1 delivers on the calling thread here, so got is filled before ntCheckOrder
		// returns.
		sdk.setOrderListener(new OnOrderCheckListener() {
			@Override
			public void orderCheckDone(OrderInfo order) {
				got.add(order.getOrderStatus());
			}
		}, 1);
	}

	private OrderInfo order(String pid, String orderId) {
		// The pay channel is chosen in the constructor, so regProduct and setSim must come before
		// this call to have any effect.
		OrderInfo order = new OrderInfo(pid);
		order.setOrderId(orderId);
		return order;
	}

	@Test
	public void initCreatesTheLoginChannelAndHandsItThePayChannels() {
		assertEquals("stub_login", sdk.getChannel());
		assertTrue(sdk.isLoginInst());
		List<String> pay = Arrays.asList(sdk.getPayChannel().split("\\+"));
		Collections.sort(pay);
		// Sorted because the joined order follows the HashMap that SdkMgr builds.
		assertEquals(Arrays.asList("mm_10086", "play_telecom", "wo_app"), pay);
		// A pay channel created on its own reports false.
		assertFalse(new Mm10086Stub(activity).isLoginInst());
	}

	@Test
	public void readConfigTakesListedKeysAndAppChannelFallsBackToDistroThenPlaceholder() {
		// APPID comes from the channel's config; a key not listed for reading stays null.
		assertEquals("1001", sdk.getPropStr("APPID"));
		assertNull(sdk.getPropStr("NOT_READ"));
		assertEquals("stub_store", sdk.getAppChannel());
		// mm_10086 has no config file: the distro asset names the app channel.
		assertEquals("distro_store", new Mm10086Stub(activity).getAppChannel());
		// The system AssetManager hides the app's assets, so neither a config nor the distro asset
		// names a channel and the placeholder is used.
		Context noAssets = new ContextWrapper(activity) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		};
		assertEquals("please_input_appchannel", new ChannelStub(noAssets).getAppChannel());
	}

	@Test
	public void ntInitRunsOnceAndStopsAtAFailingChannel() {
		OnFinishInitListener listener = new OnFinishInitListener() {
			@Override
			public void finishInit(int code) {
				got.add(code);
			}
		};
		sdk.ntInit(listener);
		// The second ntInit adds nothing: only one 0 is recorded.
		sdk.ntInit(listener);
		assertEquals(Arrays.<Object>asList(0), got);

		// A fresh init gives a new login channel whose only pay channel reports 5 from init.
		SdkMgr.init(activity);
		sdk = (SdkBase) SdkMgr.getInst();
		sdk.setSdkMap(Collections.<String, SdkBase>singletonMap("mm_10086", new Mm10086Stub(activity) {
			@Override
			public void init(OnFinishInitListener f) {
				f.finishInit(5);
			}
		}));
		sdk.ntInit(listener);
		// A failing pay channel makes the overall result 1, not the channel's own 5.
		assertEquals(Arrays.<Object>asList(0, 1), got);
	}

	@Test
	public void loginSignsInTheNamedAccountAndLogoutClearsIt() {
		sdk.setLoginListener(new OnLoginDoneListener() {
			@Override
			public void loginDone(int code) {
				got.add("login " + code);
			}
		}, 1);
		sdk.setLogoutListener(new OnLogoutDoneListener() {
			@Override
			public void logoutDone(int code) {
				got.add("logout " + code);
			}
		}, 1);
		// Without USR_NAME the login fails with code 1 and hasLogin stays false.
		sdk.ntLogin();
		assertFalse(sdk.hasLogin());
		sdk.setPropStr(ConstProp.USR_NAME, "alice");
		sdk.ntLogin();
		assertTrue(sdk.hasLogin());
		assertEquals("alice", sdk.getLoginUid());
		assertNotNull(sdk.getLoginSession());
		// FULL_UID is built from the user name, the platform and the channel, and logout clears it
		// back to null.
		assertEquals("alice@ad.stub_login.win.example", sdk.getPropStr(ConstProp.FULL_UID));
		assertEquals("stub_login", sdk.getPropStr(ConstProp.LOGIN_CHANNEL));
		sdk.ntLogout();
		assertFalse(sdk.hasLogin());
		assertNull(sdk.getPropStr(ConstProp.FULL_UID));
		assertEquals(Arrays.<Object>asList("login 1", "login 0", "logout 0"), got);
	}

	@Test
	public void checkOrderRejectsUnknownProductsAndBadOrRepeatedIds() {
		OrderInfo.regProduct("p1", "Gold", 6f, 1);
		listenForOrders();
		// 65 characters is rejected with 8 while 64 passes, so 64 is the longest accepted order
		// id.
		char[] id = new char[65];
		Arrays.fill(id, '9');
		sdk.ntCheckOrder(order("unknown", "o1"));
		sdk.ntCheckOrder(order("p1", ""));
		sdk.ntCheckOrder(order("p1", new String(id)));
		// The same 64-character id twice: the first reaches the channel and comes back unpaid, the
		// repeat returns status 0 without a check.
		sdk.ntCheckOrder(order("p1", new String(id, 0, 64)));
		sdk.ntCheckOrder(order("p1", new String(id, 0, 64)));
		// 7 unknown product, 8 empty and over-long id, the stand-in's unpaid answer, then the repeated
		// id handed back unchecked.
		assertEquals(Arrays.<Object>asList(7, 8, 8, ChannelStub.ORDER_UNPAID, 0), got);
	}

	@Test
	public void ordersGoToThePayChannelThatTheSimAllows() {
		Map<String, String> sdkPids = new HashMap<String, String>();
		sdkPids.put("mm_10086", "300");
		sdkPids.put("play_telecom", "500");
		OrderInfo.regProduct("p2", "Gold", 6f, 1, sdkPids);
		Recorder recorder = addRecorder();
		listenForOrders();

		// Before any subscriber id is set, no listed channel fits, so the order stays on
		// stub_login.
		assertEquals("stub_login", new OrderInfo("p2").getOrderChannel());
		setSim("460001234567890");
		assertEquals("mm_10086", sdk.getPayChannelByPid("p2"));
		// An unknown product gives an empty channel name rather than the login channel.
		assertEquals("", sdk.getPayChannelByPid("none"));
		sdk.ntCheckOrder(order("p2", "o2"));
		// Only the recorder saw the order, and its unpaid answer reached the listener.
		assertEquals(Arrays.asList("checkOrder o2"), recorder.calls);
		assertEquals(Arrays.<Object>asList(ChannelStub.ORDER_UNPAID), got);

		setSim("460031234567890");
		assertEquals("play_telecom", new OrderInfo("p2").getOrderChannel());
		setSim("460011234567890");
		// This id maps to wo_app, which p2's map lacks, so the login channel is used.
		assertEquals("stub_login", new OrderInfo("p2").getOrderChannel());
		// A null map also picks the login channel.
		assertEquals("stub_login", sdk.choosePayChannel(null));
	}

	@Test
	public void simOperatorsMapToTelecomChannels() {
		// Each row is a subscriber id and the channel expected for it; any other id, including
		// null, gives CHANNEL_UNKNOW.
		String[][] cases = { { "460001", "mm_10086" }, { "460021", "mm_10086" }, { "460071", "mm_10086" },
				{ "460011", "wo_app" }, { "460031", "play_telecom" }, { "310260", "CHANNEL_UNKNOW" },
				{ null, "CHANNEL_UNKNOW" } };
		for (String[] c : cases) {
			setSim(c[0]);
			assertEquals(c[0], c[1], sdk.getChannelByImsi());
		}
		setSim("460001");
		// g_10086 is accepted under an mm_10086 id but not under a wo_app one, and play is
		// rejected.
		assertTrue(sdk.isValidTelecomChannel("g_10086"));
		assertFalse(sdk.isValidTelecomChannel("play"));
		setSim("460011");
		assertFalse(sdk.isValidTelecomChannel("g_10086"));
	}

	@Test
	public void callbacksComeOnTheUiThreadOrWaitForTheGlSurface() {
		final List<Runnable> glQueue = new ArrayList<Runnable>();
		// queueEvent collects runnables, so the test decides when GL-thread callbacks run.
		GLSurfaceView glView = new GLSurfaceView(activity) {
			@Override
			public void queueEvent(Runnable r) {
				glQueue.add(r);
			}
		};
		sdk.setGlView(glView);
		sdk.setQueryRankListener(new QueryRankListener() {
			@Override
			public void onQueryRankFinished(List<AccountInfo> accounts) {
				got.add("rank " + accounts.size());
			}

			@Override
			public void onUpdateRankFinished(boolean result) {
				got.add("update " + result);
			}
		}, 1);
		sdk.setShareListener(new OnShareListener() {
			@Override
			public void onShareFinished(boolean result) {
				got.add("share " + result);
			}
		}, 2);
		sdk.setLoginListener(new OnLoginDoneListener() {
			@Override
			public void loginDone(int code) {
				got.add("login " + code);
			}
		}, 2);
		sdk.setLeaveSdkListener(new OnLeaveSdkListener() {
			@Override
			public void leaveSdk(int code) {
				got.add("leave " + code);
			}
		}, 1);

		// Thread-1 callbacks run at once; the thread-2 share and login callbacks are held while
		// the surface is not ready.
		sdk.queryRankFinished(Collections.<AccountInfo>emptyList());
		sdk.updateRankFinished(true);
		sdk.leaveSdk(3);
		sdk.shareFinished(true);
		sdk.loginDone(0);
		assertEquals(Arrays.<Object>asList("rank 0", "update true", "leave 3"), got);
		assertTrue(glQueue.isEmpty());

		// Once the surface is created and sized, the two held callbacks and the new share are
		// queued to the GL view, three in all, and run in the order they were raised.
		sdk.surfaceCreated(glView.getHolder());
		sdk.surfaceChanged(glView.getHolder(), 0, 1, 1);
		sdk.shareFinished(false);
		assertEquals(3, glQueue.size());
		for (Runnable r : glQueue) {
			r.run();
		}
		assertEquals(Arrays.<Object>asList("rank 0", "update true", "leave 3", "share true", "login 0", "share false"), got);
	}

	@Test
	public void lifecycleConsumeAndVersionReachTheChannels() {
		Recorder recorder = addRecorder();
		// Pause and activity results are forwarded to the pay channel.
		sdk.handleOnPause();
		sdk.handleOnActivityResult(7, 0, null);
		OrderInfo order = order("p3", "o3");
		assertEquals("stub_login", order.getOrderChannel());
		// p3 is not registered yet, so this consume goes to stub_login and the recorder does not
		// log it.
		sdk.ntConsume(order);
		OrderInfo.regProduct("p3", "Gold", 6f, 1, Collections.singletonMap("mm_10086", "1"));
		setSim("460001");
		// With p3 registered for mm_10086 and a matching subscriber id, the new order is consumed
		// by the recorder.
		sdk.ntConsume(order("p3", "o4"));
		assertEquals(Arrays.asList("pause", "result 7", "consume o4"), recorder.calls);
		assertEquals("2.0", sdk.getSDKVersion("mm_10086"));
		// A channel without its own version gives the empty string.
		assertEquals("", sdk.getSDKVersion("stub_login"));
	}

	@Test
	public void featureCallsGoToTheFlaggedChannel() {
		Recorder recorder = addRecorder();
		// Before the feature flags are set, ntSwitchAccount does not reach the recorder.
		sdk.ntSwitchAccount();
		recorder.setFeature(ConstProp.MODE_HAS_SWITCH_ACCOUNT, true);
		recorder.setFeature(ConstProp.MODE_HAS_NEARBY, true);
		recorder.setFeature(ConstProp.MODE_HAS_MOREGAME_BTN, true);
		sdk.ntSwitchAccount();
		sdk.ntOpenNearby();
		sdk.ntMoreGame();
		assertEquals(Arrays.asList("switchAccount", "openNearby", "moreGame"), recorder.calls);
	}

	@Test
	public void exitResetsTheChannelsAndInitStartsAgain() {
		sdk.setPropStr(ConstProp.USR_NAME, "alice");
		sdk.setLoginListener(new OnLoginDoneListener() {
			@Override
			public void loginDone(int code) {
				got.add(code);
			}
		}, 1);
		sdk.ntLogin();
		Recorder recorder = new Recorder(activity) {
			@Override
			public void exit() {
				calls.add("exit");
				super.exit();
			}
		};
		sdk.setSdkMap(Collections.<String, SdkBase>singletonMap("mm_10086", recorder));
		// exit reaches the pay channel, logs the user out and empties the pay-channel list.
		sdk.exit();
		assertEquals(Arrays.asList("exit"), recorder.calls);
		assertFalse(sdk.hasLogin());
		assertEquals("", sdk.getPayChannel());

		SdkMgr.init(activity);
		// init after exit builds a new login channel rather than reusing the old one.
		assertNotSame(sdk, SdkMgr.getInst());
		assertFalse(SdkMgr.getInst().hasLogin());
		SdkMgr.getInst().ntInit(new OnFinishInitListener() {
			@Override
			public void finishInit(int code) {
				got.add("init " + code);
			}
		});
		// 0 from the earlier login, then init 0 from the new instance.
		assertEquals(Arrays.<Object>asList(0, "init 0"), got);
	}
}
