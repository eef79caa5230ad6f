/*
 * Stand-in for the AIR runtime's Java API, which is not rebuilt here: the AIR runtime is the host
 * program that loads native extensions. Only the members that the extensions and their host use.
 */
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

/**
 * An extension context. The host hands it the activity and a listener for its status events;
 * each event reaches that listener when dispatched, so the host sees them in order.
 */
public abstract class FREContext {

	/** The host's side of the status events. */
	public interface StatusEventListener {
		void onStatusEvent(FREContext context, String code, String level);
	}

	private Activity activity;

	private StatusEventListener statusEventListener;

	public Activity getActivity() {
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		if (statusEventListener != null) {
			statusEventListener.onStatusEvent(this, code, level);
		}
	}

	/** The functions that ActionScript may call, by name. */
	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/** Host side: the activity that the runtime runs in. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** Host side: where the status events go. */
	public void setStatusEventListener(StatusEventListener listener) {
		this.statusEventListener = listener;
	}
}
