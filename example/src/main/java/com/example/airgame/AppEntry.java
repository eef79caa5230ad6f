/*
 * Stand-in for the AIR app's own launch activity, which the AIR packager generates. The
 * extension loads it as <package>.AppEntry; the host runner starts it.
 */
package com.example.airgame;

import android.app.Activity;

public class AppEntry extends Activity {
}
