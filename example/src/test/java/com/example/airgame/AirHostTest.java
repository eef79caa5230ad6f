/*
 * Runs the calls.txt session through AirHost into an in-memory UTF-8 transcript and checks that
 * the transcript contains each expected fragment.
 */
package com.example.airgame;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The example session of calls.txt, as the README starts it. */
@RunWith(RobolectricTestRunner.class)
public class AirHostTest {

	@Test
	public void callsTxtRunsThroughBothContexts() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush makes each println reach the byte buffer before the transcript is read.
		new AirHost().runCalls(Paths.get("calls.txt"), new PrintStream(bytes, true, "UTF-8"));
		String out = bytes.toString("UTF-8");
		// Fragments that span lines also fix the order: the listener prints the login event during
		// the call, so it comes before that call's "= null" and before the next call, getLoginUid.
		String[] expected = { "event NT_NOTIFICATION_FINISH_INIT 0", "> getAppChannel\n  = \"example_store\"",
				"event NT_NOTIFICATION_LOGIN 0\n  = null\n> getLoginUid\n  = \"alice\"",
				"\"orderStatus\":1", "event NT_NOTIFICATION_CLOSE_PAUSEVIEW", "event NT_NOTIFICATION_EXIT",
				"event NT_NOTIFICATION_LOGOUT 0", "> hasLogin\n  = false", "androidId: \"airgame-1001\"" };
		for (String part : expected) {
			assertTrue(part + " in:\n" + out, out.contains(part));
		}
	}
}
