/*
 * Stand-in for the AIR runtime's host part, which can't run here. Under Robolectric it starts
 * AppEntry, loads NtUniSdkExtension and the NTESMobile context the way AIR does (createContext,
 * the activity handed over, getFunctions), then runs the calls of a text file: one call a line,
 * the AIR function name then its arguments (quoted strings, numbers, true/false); # starts a
 * comment. It prints each call with its return value, and each status event as it arrives.
 *
 * java -Drobolectric.usePreinstrumentedJars=false [-Dimsi=<SIM's IMSI>] -cp ... AirHost <calls file>
 */
package com.example.airgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.jesusla.ane.Extension;
import com.netease.ntmobile.extensions.NTESMobile;
import com.netease.ntunisdk.extensions.NtUniSdkExtension;

import java.io.IOException;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirHost {
	private final Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
	private final Map<String, FREContext> contexts = new HashMap<String, FREContext>();

	public static void main(String[] args) {
		System.setProperty("calls", args[0]);
		Result result = new JUnitCore().run(AirHost.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		runCalls(Paths.get(System.getProperty("calls")), System.out);
	}

	/** Starts the app, loads both extensions, runs the calls of the file and prints to out. */
	public void runCalls(Path file, final PrintStream out) throws Exception {
		Activity activity = Robolectric.buildActivity(AppEntry.class).setup().get();
		String imsi = System.getProperty("imsi", "");
		if (!imsi.isEmpty()) {
			shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(imsi);
		}
		FREContext.StatusEventListener events = new FREContext.StatusEventListener() {
			@Override
			public void onStatusEvent(FREContext context, String code, String level) {
				out.println("  event " + code + " " + level);
			}
		};
		load(new NtUniSdkExtension(), "", activity, events);
		load(new Extension(), NTESMobile.class.getName(), activity, events);

		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			List<Object> call = parse(line);
			if (call.isEmpty()) {
				continue;
			}
			String name = (String) call.get(0);
			out.println("> " + line.trim());
			FREFunction function = functions.get(name);
			if (function == null) {
				out.println("  no such function: " + name);
				continue;
			}
			FREObject[] args = new FREObject[call.size() - 1];
			for (int i = 0; i < args.length; i++) {
				args[i] = toAir(call.get(i + 1));
			}
			FREObject result = function.call(contexts.get(name), args);
			shadowOf(Looper.getMainLooper()).idle();
			out.println("  = " + result);
		}
	}

	private void load(FREExtension extension, String type, Activity activity, FREContext.StatusEventListener events) {
		extension.initialize();
		FREContext context = extension.createContext(type);
		context.setActivity(activity);
		context.setStatusEventListener(events);
		for (Map.Entry<String, FREFunction> e : context.getFunctions().entrySet()) {
			functions.put(e.getKey(), e.getValue());
			contexts.put(e.getKey(), context);
		}
	}

	/** The function name then its arguments: String, Integer, Double or Boolean. */
	private static List<Object> parse(String line) throws IOException {
		StreamTokenizer tokens = new StreamTokenizer(new StringReader(line));
		tokens.ordinaryChar('/');
		tokens.commentChar('#');
		tokens.wordChars('_', '_');
		List<Object> call = new ArrayList<Object>();
		while (tokens.nextToken() != StreamTokenizer.TT_EOF) {
			if (tokens.ttype == StreamTokenizer.TT_NUMBER) {
				double n = tokens.nval;
				call.add(n == (int) n ? (Object) (int) n : (Object) n);
			} else if (tokens.ttype == '"' || tokens.ttype == '\'') {
				call.add(tokens.sval);
			} else if (tokens.ttype == StreamTokenizer.TT_WORD && !call.isEmpty()) {
				if (!tokens.sval.equals("true") && !tokens.sval.equals("false")) {
					throw new IOException("not an argument: " + tokens.sval + " in: " + line);
				}
				call.add(Boolean.valueOf(tokens.sval));
			} else if (tokens.ttype == StreamTokenizer.TT_WORD) {
				call.add(tokens.sval);
			} else {
				throw new IOException("not an argument: " + (char) tokens.ttype + " in: " + line);
			}
		}
		return call;
	}

	private static FREObject toAir(Object value) throws Exception {
		if (value instanceof String) {
			return FREObject.newObject((String) value);
		} else if (value instanceof Integer) {
			return FREObject.newObject((Integer) value);
		} else if (value instanceof Double) {
			return FREObject.newObject((Double) value);
		}
		return FREObject.newObject((Boolean) value);
	}
}
