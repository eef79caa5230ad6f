package com.netease.ntunisdk.extensions.test;

import android.app.Activity;

/** The test app's launch activity, which NTESContextUtils loads as <package>.AppEntry. */
public class AppEntry extends Activity {
}
