/*
 * Replacement for the ANE helper library's Extension (com.jesusla.ane), which no registry serves;
 * written from its callers. AIR loads it as the extension of contexts built on Context.
 */
package com.jesusla.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class Extension implements FREExtension {
	private static final String TAG = "ANE";

	@Override
	public void initialize() {
	}

	/** Creates the context class that the context type names. */
	@Override
	public FREContext createContext(String contextType) {
		try {
			return (FREContext) Class.forName(contextType).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			return (FREContext) fail(e, "Unable to create context [%s]", contextType);
		}
	}

	@Override
	public void dispose() {
	}

	/** Logs the message and returns null, so the caller goes on with that null. */
	public static Object fail(String format, Object... args) {
		Log.e(TAG, String.format(format, args));
		return null;
	}

	/** Logs the message and the exception, and returns null. */
	public static Object fail(Throwable e, String format, Object... args) {
		Log.e(TAG, String.format(format, args), e);
		return null;
	}
}
