/*
 * Stand-in for a channel SDK's sign-in and billing service, which is not rebuilt here. It signs in
 * whatever account the game names in USR_NAME, and it never reports an order as paid.
 */
package stubs.channels;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.ntunisdk.base.ConstProp;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;

import java.util.UUID;

/** The login channel stand-in, offering the manager, pause and exit views. */
public class ChannelStub extends SdkBase {
	private static final String TAG = "ChannelStub";

	/** loginDone's code when no account is named. */
	public static final int LOGIN_FAILED = 1;

	/** checkOrder's answer: the order is not paid. */
	public static final int ORDER_UNPAID = 1;

	public ChannelStub(Context ctx) {
		super(ctx);
		setFeature(ConstProp.MODE_HAS_MANAGER, true);
		setFeature(ConstProp.MODE_HAS_PAUSE_VIEW, true);
		setFeature(ConstProp.MODE_EXIT_VIEW, true);
	}

	@Override
	public String getChannel() {
		return "stub_login";
	}

	@Override
	public void init(OnFinishInitListener f) {
		f.finishInit(0);
	}

	@Override
	public void login() {
		String name = getPropStr(ConstProp.USR_NAME);
		if (TextUtils.isEmpty(name)) {
			loginDone(LOGIN_FAILED);
			return;
		}
		setPropStr(ConstProp.UID, name);
		setPropStr(ConstProp.SESSION, UUID.randomUUID().toString());
		setLoginStat(ConstProp.E_LS_LOGIN_OK);
		loginDone(0);
	}

	@Override
	public String getLoginUid() {
		return getPropStr(ConstProp.UID);
	}

	@Override
	public String getLoginSession() {
		return getPropStr(ConstProp.SESSION);
	}

	@Override
	public void logout() {
		resetCommonProp();
		logoutDone(0);
	}

	@Override
	public void checkOrder(OrderInfo order) {
		order.setOrderStatus(ORDER_UNPAID);
		order.setOrderErrReason("unpaid: " + getChannel() + " is a billing stand-in");
		checkOrderDone(order);
	}

	@Override
	public void openPauseView() {
		continueDone();
	}

	@Override
	public boolean openExitView() {
		exitDone();
		return true;
	}

	@Override
	public void openManager() {
		Log.i(TAG, getChannel() + ": openManager");
	}

	@Override
	public void setFloatBtnVisible(boolean v) {
		Log.i(TAG, getChannel() + ": setFloatBtnVisible " + v);
	}

	@Override
	public void upLoadUserInfo() {
		Log.i(TAG, getChannel() + ": upLoadUserInfo");
	}
}
