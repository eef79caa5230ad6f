/*
 * Holds only compile-time constants for the SDK: string keys that name configuration, account,
 * payment and feature properties. In several groups, the int or string codes a key can take are
 * listed directly under that key and share its prefix, such as SCR_ORIENTATION with the E_SO_
 * codes or PAYTYPE with the PAYTYPE_ codes. Any class that implements the interface can use these
 * names unqualified. Every field is a constant expression, so the compiler copies its value into
 * each class that reads it, and a changed value reaches other classes only after they are
 * recompiled.
 */
package com.netease.ntunisdk.base;

/**
 * Fields of an interface are implicitly public, static and final, so the explicit modifiers below
 * change nothing. When keys are compared with equals, only their string values count, never their
 * Java names.
 */
public interface ConstProp {

	/**
	 * Most keys here use their own constant name as their string value, so text read from
	 * elsewhere matches the constant with equals; the keys that differ are noted where they occur.
	 */
	public static final String SDK_NAME = "SDK_NAME";
	public static final String APP_NAME = "APP_NAME";
	public static final String APPID = "APPID";
	public static final String APP_KEY = "APP_KEY";
	public static final String APP_SECRET = "APP_SECRET";
	public static final String CPID = "CPID";
	public static final String CP_KEY = "CP_KEY";
	public static final String SERVER_ID = "SERVER_ID";
	public static final String SCR_ORIENTATION = "SCR_ORIENTATION";
	public static final String PACKET_ID = "PACKET_ID";
	public static final String USER_ID = "USER_ID";
    public static final String BUOY_PRIVATEKEY = "BUOY_PRIVATEKEY";
    public static final String EXCHANGE_RATE = "EXCHANGE_RATE";
    public static final String EXCHANGE_UNIT = "EXCHANGE_UNIT";
    public static final String CHANNEL_ID = "CHANNEL_ID";
    public static final String REFRESH_TOKEN = "REFRESH_TOKEN";
	
	// scr orientation:
	public static final int E_SO_PORTRAIT = 1;
	public static final int E_SO_LANDSCAPE = 2;
	public static final int E_SO_LANDSCAPE_REVERSE = 3;
	public static final int E_SO_AUTO = 4;
	public static final int E_SO_LANDSCAPE_SENSOR = 5;
	public static final int E_SO_PORTRAIT_SENSOR = 6;
	
	public static final String SDK_UPDATE_CHECK_STRICT = "SDK_UPDATE_CHECK_STRICT";
	
	public static final String PAY_CB_URL = "PAY_CB_URL";
	
	public static final String LOGIN_STAT = "LOGIN_STAT";
	
	/**
	 * Login state codes start at 0 for not logged in, so an int left at its default reads as
	 * E_LS_NOT_LOGIN rather than as an unknown state.
	 */
	public static final int E_LS_NOT_LOGIN = 0;
	public static final int E_LS_LOGIN_OK = 1;
	public static final int E_LS_NEED_GS_CONFIRM = 2;
	
	public static final String S_NOT_LOGIN_SESSION = "not_login";
	
	public static final String INVALID_DEVICE_ID = "unknown_device";
	
	public static final float C_MAX_PRICE = 10000f;
	
	public static final String ALLOW_CONTINUE_PAY = "ALLOW_CONTINUE_PAY";

	
	///////////////////////////////
	
	public static final String INVALID_UID = "";
	
	/**
	 * PSEUDO_UID is the one-character string "0", a separate value from INVALID_UID; compare both
	 * with equals, not ==.
	 */
	public static final String PSEUDO_UID = "0";
	
	/**
	 * This key's string value is UIN, not UID, and FULL_UID below is likewise FULL_UIN, so lookups
	 * by text must use these values rather than the constant names.
	 */
	public static final String UID = "UIN";
	
	public static final String FULL_UID = "FULL_UIN";

	public static final String GAME_UID = "GAME_UID";
	
	public static final String GAME_NAME = "GAME_NAME";
	
	public static final String DEVICE_ID = "DEVICE_ID";
	
	public static final String UDID = "UDID";

	public static final String DEVICE_IP = "DEVICE_IP";
	
	public static final String RSA_PUBLIC = "RSA_PUBLIC";
	
	public static final String RSA_PRIVATE = "RSA_PRIVATE";
	
	public static final String USR_NAME = "USR_NAME";
	
	public static final String SESSION = "SESSION";
	
	public static final String LOGIN_CHANNEL = "LOGIN_CHANNEL";
	
	public static final String SPLASH = "SPLASH";		
	
	public static final int HAS_SPLASH = 1;
	
	public static final int NOT_HAS_SPLASH = 0;
	
	public static final String DEBUG_MODE = "DEBUG_MODE";
	
	public static final int DEBUG_MODE_TRUE = 1;
	
	public static final int DEBUG_MODE_FALSE = 0;
	
	public static final String APP_CHANNEL = "APP_CHANNEL";
	
	// thread caller
	public static final String LOGIN_CALLER_THREAD = "LOGIN_CALLER_THREAD";
	
	public static final String LEAVE_SDK_CALLER_THREAD = "LEAVE_SDK_CALLER_THREAD";
	
	public static final String LOGOUT_CALLER_THREAD = "LOGOUT_CALLER_THREAD";
	
	public static final String ORDER_CALLER_THREAD = "ORDER_CALLER_THREAD";
	
	public static final String CONTINUE_CALLER_THREAD = "CONTINUE_CALLER_THREAD";
	
	public static final String EXIT_CALLER_THREAD = "EXIT_CALLER_THREAD";
	
	public static final String FRIEND_CALLER_THREAD = "FRIEND_CALLER_THREAD";
	
	public static final String RANK_CALLER_THREAD = "RANK_CALLER_THREAD";

	public static final String SHARE_CALLER_THREAD = "SHARE_CALLER_THREAD";
	
	/**
	 * Listener callback codes are the ints 0, 1 and 2; they follow the CALLER_THREAD keys, which
	 * have no value codes of their own in this interface.
	 */
	public static final int LISTENER_CB_CALLER = 0;
	
	public static final int LISTENER_CB_UI= 1;
	
	public static final int LISTENER_CB_GL = 2;
	
	// platform key
	public static final int PAY_COOLPAD = 6;
	
	// mode consts:
	public static final String MODE_HAS_LOGOUT = "FEATURE_HAS_LOGOUT";
	
	public static final String MODE_HAS_MANAGER = "FEATURE_HAS_MANAGER";
	
	public static final String MODE_HAS_PAUSE_VIEW = "FEATURE_HAS_PAUSE_VIEW";
	
	public static final String MODE_NEED_UNITED_LOGIN = "FEATURE_NEED_UNITED_LOGIN";

	public static final String MODE_EXIT_VIEW = "FEATURE_EXIT_VIEW";
	
	public static final String MODE_HAS_GUEST = "FEATURE_HAS_GUEST";
	
	public static final String MODE_HAS_GUEST_BIND = "FEATURE_HAS_GUEST_BIND";
	
	public static final String MODE_HAS_FRIEND = "FEATURE_HAS_FRIEND";
	
	public static final String MODE_HAS_RANK = "FEATURE_HAS_RANK";

	public static final String MODE_HAS_SHARE = "FEATURE_HAS_SHARE";
	
	public static final String MODE_HAS_MOREGAME_BTN = "FEATURE_HAS_MOREGAME_BTN";
	
	public static final String MODE_HAS_SWITCH_ACCOUNT = "FEATURE_HAS_SWITCH_ACCOUNT";
	
	public static final String MODE_HAS_NEARBY = "FEATURE_HAS_NEARBY";	// enable friends nearby
	
	// special mode consts:
	public static final String GAME_ENGINE = "GAME_ENGINE";
	
	/**
	 * Engine codes run from 0 to 2 under the GAME_ENGINE key, with ENGINE_COCOS as 0, so an unset
	 * int field reads as that engine.
	 */
	public static final int ENGINE_COCOS = 0;
	
	public static final int ENGINE_UNITY3D = 1;
	
	public static final int ENGINE_NEOX = 2;
	
	// exlogin consts
	public static final String ENABLE_EXLOGIN_GUEST = "ENABLE_EXLOGIN_GUEST";
	
	public static final String ENABLE_EXLOGIN_WEIBO = "ENABLE_EXLOGIN_WEIBO";	
	
	// userinfo consts
	public static final String USERINFO_UID = "USERINFO_UID";
	
	public static final String USERINFO_NAME = "USERINFO_NAME";
	
	public static final String USERINFO_GRADE = "USERINFO_GRADE";
	
	public static final String USERINFO_HOSTID = "USERINFO_HOSTID";
	
	public static final String USERINFO_HOSTNAME = "USERINFO_HOSTNAME";

	public static final String USERINFO_BALANCE = "USERINFO_BALANCE";

	public static final String USERINFO_VIP = "USERINFO_VIP";

	public static final String USERINFO_ORG = "USERINFO_ORG";

	public static final String USERINFO_DATATYPE = "USERINFO_DATATYPE";

	
	public static final String IS_ANTI_ADDICTION = "IS_ANTI_ADDICTION";	
	
	public static final String PROXYSERVER_ADDRESS = "PROXYSERVER_ADDRESS";
	
	public static final String FORUM_URL = "FORUM_URL";
	
	public static final String FORUM_TITLE = "FORUM_TITLE";	
	
	public static final String ORIGIN_GUEST_UID = "ORIGIN_GUEST_UID";
	
	/**
	 * Unlike the uppercase keys around them, CURRENCY, RATE and APP_DATA have lowercase string
	 * values and match only lowercase text.
	 */
	public static final String CURRENCY = "currency";
	
	public static final String RATE = "rate";

	public static final String APP_DATA = "app_data";
	
	public static final String SPLASH_COLOR = "SPLASH_COLOR";
	
	public static final String SPLASH_TIME = "SPLASH_TIME";
	
	public static final String FLOAT_BTN_POS = "FLOAT_BTN_POS";
	
	/**
	 * Float button positions run from 1 to 8, with three left, three right and then two centre
	 * positions, and there is no 0 value.
	 */
	public static final int FLOAT_BTN_POS_LEFT_TOP = 1;
	
	public static final int FLOAT_BTN_POS_LEFT_CENTER = 2;
	
	public static final int FLOAT_BTN_POS_LEFT_BOTTOM = 3;
	
	public static final int FLOAT_BTN_POS_RIGHT_TOP = 4;
	
	public static final int FLOAT_BTN_POS_RIGHT_CENTER = 5;
	
	public static final int FLOAT_BTN_POS_RIGHT_BOTTOM = 6;
	
	public static final int FLOAT_BTN_POS_CENTER_TOP = 7;
	
	public static final int FLOAT_BTN_POS_CENTER_BOTTOM = 8;
	
	public static final String PAYTYPE = "PAYTYPE";
	
	/**
	 * Pay type codes are 1 and 2 with no 0, so an unset int field matches neither value.
	 */
	public static final int PAYTYPE_STANDALONE = 1;
	
	public static final int PAYTYPE_ONLINE = 2;
	
	public static final String LIANYUN = "LIANYUN";

	public static final String SINGLE_CB = "SINGLE_CB";
	
	public static final String PAYCODE = "PAYCODE";

	public static final String MONTHTYPE = "MONTHTYPE";
	
	/**
	 * Month type codes are strings, not ints, so callers must compare them with equals; "0" is
	 * MONTHTYPE_OTHER, and "1" and "2" are the sub and unsub codes.
	 */
	public static final String MONTHTYPE_OTHER = "0";

	public static final String MONTHTYPE_SUBMONTH = "1";

	public static final String MONTHTYPE_UNSUBMONTH = "2";

	public static final String GAME_INNER_SWITCH_USER = "GAME_INNER_SWITCH_USER";

	public static final String CPCODE = "CPCODE";

	public static final String CREATE_ROLE = "CREATE_ROLE";

	// AUTHTYPE
	public static final int AUTH_UNLOGIN = 0;
	public static final int AUTH_NATIVE = 1;
	public static final int AUTH_GUEST = 2;
	public static final int AUTH_WEIBO = 3;
	public static final int AUTH_FACEBOOK = 4;
	public static final int AUTH_GOOGLE = 5;

	public static final String LAUNCHER_NAME = "LAUNCHER_NAME";

	public static final String APPSFLYER_DEV_KEY = "APPSFLYER_DEV_KEY";
	public static final String ADVERTISER_APPID = "ADVERTISER_APPID";
	public static final String TIMELINE_KEY = "TIMELINE_KEY";
	public static final String CHANNEL_UNKNOW = "CHANNEL_UNKNOW";
	public static final String EXTERNAL_CHANNEL = "EXTERNAL_CHANNEL";
	public static final String TIMESTAMP = "TIMESTAMP";
	public static final String PLATFORM_KEY = "PLATFORM_KEY"; // 渠道
	public static final String GAME_REGION = "GAME_REGION"; // 游戏所属区域
	/**
	 * The region values are short lowercase strings, unlike the uppercase GAME_REGION key, so they
	 * match only in that case.
	 */
	public static final String GAME_REGION_ASIA = "asia";
	public static final String GAME_REGION_US = "us";
	public static final String GAME_REGION_SA = "sa";

	// CC_FPS
	public static final String CC_SHOW_FPS_SETTING = "CC_SHOW_FPS_SETTING";
	public static final String CC_DEFAULT_FPS = "CC_DEFAULT_FPS";

	public static final String INNER_MODE_NO_PAY = "INNER_MODE_NO_PAY";
}
