/*
 * Drives Notice.checkNotice against a local NoticeServer that serves a temporary file, then
 * inspects the dialog Robolectric records. setUp initialises SdkMgr and points the login channel's
 * NOTICE_HOST at the server's port. Each test writes the notice JSON, waits for the fetch thread,
 * then runs the main looper.
 */
package com.netease.ntunisdk.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.notice.NoticeServer;

/** Notice against the notice server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Activity activity;
	private SdkBase sdk;
	private NoticeServer server;
	private Path noticeFile;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		SdkMgr.init(activity);
		sdk = (SdkBase) SdkMgr.getInst();
		noticeFile = tmp.newFile().toPath();
		// Port 0 lets the server take a free port, which is then read back for NOTICE_HOST.
		server = new NoticeServer(0, noticeFile);
		sdk.setPropStr("NOTICE_HOST", "127.0.0.1:" + server.getPort());
	}

	@After
	public void tearDown() {
		// Stopping the server after each test releases its port.
		server.stop();
	}

	/** Serves the notice, lets checkNotice's thread finish, then runs what it posted to the UI. */
	private AlertDialog checkNotice(String json) throws Exception {
		// The JSON is stored as GB2312 bytes; the assertions on the Chinese text pass only if the
		// fetch decodes that charset.
		Files.write(noticeFile, json.getBytes("GB2312"));
		// Threads alive before the call are recorded, so any thread checkNotice starts can be
		// found and joined, each for up to ten seconds.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		new Notice(activity).checkNotice(sdk);
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(t)) {
				t.join(10000);
			}
		}
		// Work checkNotice posts to the main thread runs only when the main looper is idled here.
		shadowOf(Looper.getMainLooper()).idle();
		// Null when no dialog was created, which the empty-notice test relies on.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void textNoticeShowsItsTitleAndMessage() throws Exception {
		AlertDialog dialog = checkNotice("{\"type\":\"text\",\"title\":\"维护通知\",\"context\":\"今晚停服维护\"}");
		assertTrue(dialog.isShowing());
		assertEquals("维护通知", shadowOf(dialog).getTitle().toString());
		assertEquals("今晚停服维护", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void urlNoticeLoadsThePageInTheLayoutsWebViewUnderTheDefaultTitle() throws Exception {
		AlertDialog dialog = checkNotice("{\"type\":\"url\",\"title\":\"\",\"context\":\"http://127.0.0.1/notice.html\"}");
		// An empty title falls back to 公告, and the url type shows the page in a WebView with
		// JavaScript off.
		assertEquals("公告", shadowOf(dialog).getTitle().toString());
		WebView page = (WebView) shadowOf(dialog).getView();
		assertEquals("http://127.0.0.1/notice.html", shadowOf(page).getLastLoadedUrl());
		assertFalse(page.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void emptyNoticeShowsNothing() throws Exception {
		// Empty context text means no dialog at all, even with a title.
		assertNull(checkNotice("{\"type\":\"text\",\"title\":\"公告\",\"context\":\"\"}"));
	}
}
