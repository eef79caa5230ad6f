/*
 * Builds the channel objects by reflection from manifest meta-data and keeps the login channel in
 * one static field that getInst exposes. init must run before getInst is used. Each init call
 * replaces the field with fresh instances, so earlier references keep pointing at the old
 * channels.
 */
package com.netease.ntunisdk.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建并持有各渠道的 SdkBase。渠道的类名写在应用 manifest 的 meta-data 中：
 * LOGIN_CHANNEL 为登录渠道的类，PAY_CHANNELS 为以逗号分隔的支付渠道类（可省略）。
 * 每个类都要有一个以 Context 为参数的构造函数。
 */
public class SdkMgr {

	public static final String LOGIN_CHANNEL = "ntunisdk_login_channel";

	public static final String PAY_CHANNELS = "ntunisdk_pay_channels";

	private static SdkBase inst = null;

	/**
	 * 创建登录渠道和各支付渠道，支付渠道以其 getChannel() 为键交给登录渠道。再次调用时重新创建。
	 */
	public static void init(Context ctx) {
		Bundle meta;
		try {
			meta = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			// The checked lookup failure is rethrown unchecked, so callers of init need no throws
			// clause.
			throw new IllegalStateException(e);
		}
		inst = newSdk(meta.getString(LOGIN_CHANNEL), ctx);
		Map<String, SdkBase> sdks = new HashMap<String, SdkBase>();
		String payChannels = meta.getString(PAY_CHANNELS);
		if (payChannels != null) {
			for (String className : payChannels.split(",")) {
				SdkBase sdk = newSdk(className.trim(), ctx);
				// Pay channels are keyed by the name they report, so two classes reporting the
				// same name leave only the later one in the map.
				sdks.put(sdk.getChannel(), sdk);
			}
		}
		// The map is handed over even when PAY_CHANNELS is absent, in which case the login channel
		// gets an empty map.
		inst.setSdkMap(sdks);
	}

	/**
	 * 登录渠道的实例，init 之前为 null
	 */
	public static GamerInterface getInst() {
		return inst;
	}

	private static SdkBase newSdk(String className, Context ctx) {
		try {
			// Needs a public constructor taking Context; a missing class or constructor, or a
			// constructor that throws, becomes IllegalStateException.
			return (SdkBase) Class.forName(className).getConstructor(Context.class).newInstance(ctx);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create channel " + className, e);
		}
	}
}
