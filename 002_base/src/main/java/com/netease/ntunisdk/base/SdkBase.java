/*
 * Abstract base for channel SDK adapters. It keeps a string property table and loads per-channel
 * JSON config from assets. It moves game requests onto the Activity's UI thread and sends
 * completion callbacks back to the game on either the UI thread or the GL thread. An instance can
 * hold other SdkBase instances in sdkInstMap, keyed by channel. Many ntXxx entry points, lifecycle
 * handlers and listener setters run on those sub-instances before acting on this one. setCtx must
 * run first (the constructor calls it), because config, device id and the UI thread id depend on
 * the context; ntInit then initialises sub-instances before this one, and exit/resetFields tears
 * the state back down.
 */
package com.netease.ntunisdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/** Sdk基类，提供一些公用实现， 游戏无需知道。 */
public abstract class SdkBase implements SurfaceHolder.Callback, GamerInterface {
    private static final String TAG = "UniSDK Base";
    
	/**
	 * Context given to setCtx. Every ntXxx method casts it to Activity to reach runOnUiThread, so
	 * those methods need an Activity here; any other Context makes the cast throw
	 * ClassCastException.
	 */
	protected Context myCtx = null;

	/**
	 * Game callbacks. Each one is paired with a *_CALLER_THREAD property in propDict, written by
	 * its setter, which chooses UI-thread or GL-thread delivery when the matching
	 * xxxDone/xxxFinished method runs.
	 */
	private OnLoginDoneListener loginListener = null;

	private OnOrderCheckListener orderListener = null;

	private OnLogoutDoneListener logoutListener = null;

	private OnLeaveSdkListener leaveListener = null;

	private OnContinueListener continueListener = null;
	
	private OnExitListener exitViewListener = null;
	
	private QueryFriendListener friendListener = null;
	
	private QueryRankListener rankListener = null;
	
	private OnShareListener shareListener = null;
	
	/**
	 * Id of the Activity's UI thread, recorded by a runnable that setCtx posts. It is zero until
	 * that runnable has run, and zero again after resetFields. Only the assert checks in the done
	 * callbacks read it.
	 */
	protected long uiThreadId = 0;
	
	/**
	 * View whose queueEvent hands work to the GL thread. setGlView sets it and registers this
	 * object as its SurfaceHolder callback, which drives isSurfaceViewValid.
	 */
	private GLSurfaceView glView = null;
	
	/**
	 * GL-bound callbacks that arrived while no surface was valid. They wait here until
	 * surfaceChanged flushes them to glView.
	 */
	private BlockingQueue<Runnable> runnableQueue = new LinkedBlockingQueue<Runnable>();
	
	/**
	 * True between surfaceCreated and surfaceDestroyed. runOnGLThread reads it to decide whether
	 * to post to glView now or defer to runnableQueue.
	 */
	private boolean isSurfaceViewValid = false;
	
	/**
	 * Order ids already seen by ntCheckOrder, each mapped to the local time it was first seen,
	 * formatted yyyyMMddHHmmss. A second check with the same id is answered without reaching
	 * checkOrder until resetFields clears the map.
	 */
	private Map<String, String> payHisMap = new HashMap<String, String>();
	
	/**
	 * Extra channel instances keyed by channel string, filled by setSdkMap. ntCheckOrder and
	 * ntConsume look up the pay channel here, and the forwarding methods iterate it. Because it is
	 * a HashMap, the iteration order is unrelated to insertion order.
	 */
	protected Map<String, SdkBase> sdkInstMap = new HashMap<String, SdkBase>();
	
	/**
	 * Example: a login callback for the GL thread that arrives before any surface exists goes into
	 * runnableQueue. It only reaches the GL thread after surfaceCreated sets the flag and a later
	 * surfaceChanged flushes the queue.
	 */
	protected void runOnGLThread(Runnable runner) {
		if(isSurfaceViewValid) {
			glView.queueEvent(runner);
		} else {
			runnableQueue.add(runner);
		}
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Nothing is flushed unless surfaceCreated has already run. Queued runnables are posted in
		// FIFO order, and the queue is then emptied so no runnable is posted twice.
		if(isSurfaceViewValid) {
			for(Iterator<Runnable> iter=runnableQueue.iterator();iter.hasNext();) {
				glView.queueEvent(iter.next());
			}
			runnableQueue.clear();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		isSurfaceViewValid = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		isSurfaceViewValid = false;
	}
	
	/**
	 * Because setCtx calls readConfig, which calls the abstract getChannel, the subclass's
	 * getChannel runs before the subclass constructor body. It must therefore not rely on fields
	 * that the subclass constructor sets.
	 */
	public SdkBase(Context ctx) {
		setCtx(ctx);
	}

	/**
	 * 设置Activity实例(只能是Activity)，指定后本类中ntXxx代理方法将在ctx对应的线程执行，回调在ui线程返回
	 * 
	 * @param ctx
	 *            Activity实例
	 */
	public void setCtx(Context ctx) {
		myCtx = ctx;
		// check Activity
		if (ctx instanceof Activity) {
			// ANDROID_ID is stored under both DEVICE_ID and UDID, which getDeviceId and getUdid
			// read back. A null id removes both keys, because setPropStr removes on null.
			String deviceId = Settings.Secure.getString(
					myCtx.getContentResolver(), Settings.Secure.ANDROID_ID);
			setPropStr("DEVICE_ID", deviceId);
			setPropStr("UDID", deviceId);
			Activity ap = (Activity) ctx;
			// runOnUiThread runs the runnable at once when already on the UI thread and otherwise
			// posts it. When posted, uiThreadId may still be zero right after setCtx returns.
			ap.runOnUiThread(new Runnable() {// 记录下ui线程id
				@Override
				public void run() {
					uiThreadId = Thread.currentThread().getId();
				}
			});
		}// 其它Context是啥不关心
		// doConfigVal only fills keys that are still absent, so DEVICE_ID and UDID set just above,
		// and anything set before construction, take precedence over the asset file.
		readConfig();// 读取配置字段

		// APP_CHANNEL is resolved in this order: the value from the channel's _data config, then
		// distro_id from the distro asset, then a fixed placeholder. An empty string is treated
		// the same as absent at both steps.
		if(null == getAppChannel() || "".equals(getAppChannel())) {

			// 读取渠道包信息中的distro字段
			String distroId = getDistroId();

			if(null != distroId && !"".equals(distroId)) {
				setPropStr("APP_CHANNEL", distroId);
			} else {
				// 没有则统一设置一个默认值
				setPropStr("APP_CHANNEL", "please_input_appchannel");
			}
		}
	}

	/**
	 * Reads the whole distro asset into one string, dropping line breaks, and returns its
	 * distro_id. A missing asset, malformed JSON or a missing key all return null, which setCtx
	 * treats like an empty id.
	 */
	private String getDistroId() {
		String distroId = null;
		try (BufferedReader reader= new BufferedReader(new InputStreamReader(myCtx.getAssets().open("com.netease.apk_distro/config.json")))) {
			StringBuilder content = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				content.append(line);
			}
			JSONObject jsonContent = new JSONObject(content.toString());
			distroId = jsonContent.getString("distro_id");
		} catch (IOException e) {
		} catch (JSONException e) {
		}
		return distroId;
	}

	/**
	 * Adds to the map rather than replacing it. A null argument is ignored, and an existing
	 * channel key is overwritten by the new instance.
	 */
	void setSdkMap(Map<String, SdkBase> sdks){
		if(null != sdks){
			sdkInstMap.putAll(sdks);
		}
	}
	/**
	 * 获取udid
	 * 
	 * @return udid
	 */
	public String getUdid() {
		return getPropStr("UDID");
	}

	/**
	 * SDK的初始化，下载SDK等操作。由SDK具体实现
	 * 
	 */
	abstract public void init(OnFinishInitListener f);

	/**
	 * Copies one key from the config into propDict, only when the key exists, getString succeeds
	 * and the property is not already set. Example: {"APPID":"123"} with no APPID yet stores
	 * "123"; if APPID was already set, the file's value is ignored and nothing is logged.
	 */
	protected void doConfigVal(JSONObject json, String tag){
		String val = null;
		if (!json.has(tag)){
			return;
		}
        try
        {
			val = json.getString(tag);
        } catch (JSONException e) {
			Log.d(TAG, "no tag:" + tag);
		}
        if (val != null && getPropStr(tag) == null){
            Log.d(TAG, "doConfigVal:" + tag);
            setPropStr(tag, val);
        }
        
	}
	
	/**
	 * Config is read from the asset named after getChannel() plus "_data"; for example, channel
	 * abc reads abc_data. Only the keys listed below are copied into propDict, and any other keys
	 * in the file are ignored.
	 */
	protected void readConfig()
	{
		//直接读取assets目录下的 [channel]_data 的配置
        String jsonStr = null;
        
        String fileName = getChannel()+"_data";
		try (InputStream is = myCtx.getAssets().open(fileName, AssetManager.ACCESS_BUFFER)) {
			// available() is taken as the whole file length and read in one call. An empty asset
			// returns here, leaving propDict unchanged.
			int index = is.available();
			if (0 == index){
                return;
            }
			
			byte[] data = new byte[index];
			is.read(data);
			//仅检测到有{"就认为是有效的json文件
			if (data[0] == '{' && data[1] == '"'){
                jsonStr = new String(data, "UTF-8");
            }
		} catch (IOException e) {
			Log.i(TAG, getChannel() + "_data config not found");
		}
        if (jsonStr == null)
        {
            return;
        }
           
        
        // Since the text starts with {, nextValue yields a JSONObject. A syntax error is caught
        // below and logged, with no key copied. A bad individual value is handled inside
        // doConfigVal and does not stop the remaining keys.
        JSONTokener jsonParser = new JSONTokener(jsonStr);
        JSONObject conf = null;
        try {
			conf = (JSONObject) jsonParser.nextValue();

			doConfigVal(conf, "APP_KEY");
			doConfigVal(conf, "APP_SECRET");
			doConfigVal(conf, "APPID");
			doConfigVal(conf, "APP_NAME");
			doConfigVal(conf, "SCR_ORIENTATION");
			doConfigVal(conf, "CPID");
			doConfigVal(conf, "CP_KEY");
			doConfigVal(conf, "SERVER_ID");
			doConfigVal(conf, "PAY_CB_URL");
			doConfigVal(conf, "RSA_PRIVATE");
			doConfigVal(conf, "RSA_PUBLIC");
			doConfigVal(conf, "SDK_UPDATE_CHECK_STRICT");
			doConfigVal(conf, "BUOY_PRIVATEKEY");
			doConfigVal(conf, "USER_ID");
			doConfigVal(conf, "PACKET_ID");
			doConfigVal(conf, "EXCHANGE_RATE");
			doConfigVal(conf, "EXCHANGE_UNIT");
			doConfigVal(conf, "CHANNEL_ID");
			doConfigVal(conf, "SPLASH");
			doConfigVal(conf, "SPLASH_TIME");
			doConfigVal(conf, "SPLASH_COLOR");
			doConfigVal(conf, "DEBUG_MODE");
			doConfigVal(conf, "APP_CHANNEL");
			doConfigVal(conf, "LAUNCHER_NAME");
			//appsFlyer
			doConfigVal(conf, "APPSFLYER_DEV_KEY");
			doConfigVal(conf, "ADVERTISER_APPID");
			doConfigVal(conf, "TIMELINE_KEY");

			doConfigVal(conf, "PLATFORM_KEY");
			doConfigVal(conf, "GAME_REGION");
			doConfigVal(conf, "GAME_ENGINE");
			doConfigVal(conf, "CC_SHOW_FPS_SETTING");
			doConfigVal(conf, "CC_DEFAULT_FPS");

			doConfigVal(conf, "PAYTYPE");
			doConfigVal(conf, "PAYCODE");
			doConfigVal(conf, "MONTHTYPE");
			
			doConfigVal(conf, "LIANYUN");
			
			doConfigVal(conf, "SINGLE_CB");
		} catch (JSONException e) {
			Log.i(TAG, getChannel() + "_data config parse to json error");
		}
        
	}

	/**
	 * 设置登录回调，回调在构造时指定的线程返回
	 * 
	 * @param loginL
	 *            登录回调
	 *@param thread	UNISDK_THREAD_CALL_UI - 在UI线程回调
	 *             				,UNISDK_THREAD_CALL_GLTHREAD	- 在GL线程回调
	 */
	public void setLoginListener(OnLoginDoneListener loginL,int thread) {
		loginListener = loginL;
		// The thread choice is stored in propDict like any other property. loginDone reads
		// LOGIN_CALLER_THREAD and falls back to UI delivery when it is absent or not an integer.
		setPropInt("LOGIN_CALLER_THREAD", thread);
	}

	/**
	 * 设置登出回调，回调在构造时指定的线程返回
	 * 
	 * @param logoutL
	 *            登出回调
	 *@param thread	UNISDK_THREAD_CALL_UI - 在UI线程回调
	 *             				,UNISDK_THREAD_CALL_GLTHREAD	- 在GL线程回调
	 */
	public void setLogoutListener(OnLogoutDoneListener logoutL,int thread) {
		logoutListener = logoutL;
		setPropInt("LOGOUT_CALLER_THREAD", thread);
	}
	
	/**
	 * 设置离开sdk回调，回调在构造时指定的线程返回
	 * 
	 * @param leaveL
	 *            离开sdk回调
	 *@param thread	UNISDK_THREAD_CALL_UI - 在UI线程回调
	 *             				,UNISDK_THREAD_CALL_GLTHREAD	- 在GL线程回调
	 */
	public void setLeaveSdkListener(OnLeaveSdkListener leaveL,int thread) {
		leaveListener = leaveL;
		setPropInt("LEAVE_SDK_CALLER_THREAD", thread);		
	}

	/**
	 * 设置订单检查回调，回调在构造时指定的线程返回
	 * 
	 * @param orderL
	 *            订单回调
	 *@param thread	UNISDK_THREAD_CALL_UI - 在UI线程回调
	 *             				,UNISDK_THREAD_CALL_GLTHREAD	- 在GL线程回调
	 */
	public void setOrderListener(OnOrderCheckListener orderL,int thread) {
		// Order and exit listeners are pushed to every sub-instance first, so a pay channel's own
		// checkOrderDone or exitDone reaches the same game listener on the same thread. Login,
		// logout, leave-SDK and continue listeners are stored on this instance only.
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.setOrderListener(orderL,thread);
        }
		orderListener = orderL;
		setPropInt("ORDER_CALLER_THREAD", thread);
	}

	/**
	 * 设置继续游戏回调，回调在构造时指定的线程返回
	 * 
	 * @param continueL
	 *            继续游戏回调
	 * @param thread	UNISDK_THREAD_CALL_UI - 在UI线程回调
	 *             				,UNISDK_THREAD_CALL_GLTHREAD	- 在GL线程回调
	 */
	public void setContinueListener(OnContinueListener continueL,int thread) {
		continueListener = continueL;
		setPropInt("CONTINUE_CALLER_THREAD", thread);
	}
	
	/**
	 * 设置游戏退出层回调(点击"退出游戏"），回调在构造时指定的线程返回
	 * 
	 * @param exitL
	 *            回调
	 * @param thread	UNISDK_THREAD_CALL_UI - 在UI线程回调
	 *             				,UNISDK_THREAD_CALL_GLTHREAD	- 在GL线程回调
	 */
	public void setExitListener(OnExitListener exitL,int thread) {
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.setExitListener(exitL,thread);
        }
		exitViewListener = exitL;
		setPropInt("EXIT_CALLER_THREAD", thread);
	}

	/**
	 * 打开登录界面，由SDK实现。
	 */
	abstract public void login();
	
	/**
	 * 转到UI线程登录
	 */
	public void ntLogin() {
		// login always runs on the UI thread, asynchronously if this is called from another
		// thread. myCtx must be an Activity.
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				login();
			}
		});
	}

	/**
	 * 登录完成回调，由SDK调用，游戏无需关注
	 * 
	 * @param code
	 *            登录结果
	 */
	public void loginDone(final int code) {
		// 记录一下登录渠道
		setPropStr("LOGIN_CHANNEL", getChannel());
		// Precondition: the listener is set and the call is made on the UI thread. Java asserts
		// are normally disabled on Android, so at run time an unset listener shows up as a
		// NullPointerException when the callback runs.
		assert loginListener != null : "OnLoginDoneListener not set";
		assert uiThreadId == Thread.currentThread().getId() : "loginDone function can only by execute in UI thread";
		
		// With LISTENER_CB_GL the callback goes through runOnGLThread and may wait for a surface.
		// Otherwise it runs synchronously on the current thread.
		if(getPropInt("LOGIN_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i(TAG, "loginDone : current thread:"+Thread.currentThread().getId());
					loginListener.loginDone(code);
				}
			});
		}else {
			Log.i(TAG, "loginDone : current thread:"+Thread.currentThread().getId());
			loginListener.loginDone(code);
		}
	}

	/**
	 * 获取session，由SDK实现
	 * 
	 * @return session
	 */
	public abstract String getLoginSession();

	/**
	 * 获取用户uid，由SDK实现
	 * 
	 * @return uid
	 */
	public abstract String getLoginUid();

	/**
	 * 执行订单查询，由SDK实现
	 * 
	 * @param order
	 *            订单查询信息 查询结果在OrderInfo 成员orderStatus中
	 */
	public abstract void checkOrder(OrderInfo order);

	/**
	 * 执行订单查询，由SDK实现
	 * 
	 */
	protected void queryInventory() {
	};
	
	/**
	 * 执行订单消耗，由SDK实现
	 * 
	 */
	protected void consume(OrderInfo order){
	}
	
	/**
	 * 转到UI线程查询
	 */
	public void ntCheckOrder(final OrderInfo order) {
		// Checks run on the UI thread in this order: unknown product id gives status 7; an id
		// already seen is reported back unchanged; an empty id gives status 8; an id over 64 chars
		// gives status 8. Each failing check goes straight to checkOrderDone. Otherwise checkOrder
		// runs on the instance that owns the order's pay channel.
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 预判预防
				if (!OrderInfo.hasProduct(order.getProductId())) {
					order.setOrderStatus(7);
					order.setOrderErrReason("道具编号 " + order.getProductId() + " 不存在");
					checkOrderDone(order);
					return;
				}
				
				//防止重复订单，查询过后就记录在缓存列表里
				if(payHisMap.containsKey(order.getOrderId())){
					Log.e(TAG, "repeated orderId");
					checkOrderDone(order);
					return;
				}else{
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
					payHisMap.put(order.getOrderId(), sdf.format(new Date()));
				}
				
				if (TextUtils.isEmpty(order.getOrderId()))
				{
					order.setOrderStatus(8);
					order.setOrderErrReason("订单号为空");
					checkOrderDone(order);
					return;
				}
				else
				{
					if (!isValidOrderId(order.getOrderId()))
					{
						order.setOrderStatus(8);
						order.setOrderErrReason("订单号超长");
						checkOrderDone(order);
						return;
					}
				}
				
				// An empty order channel falls back to this instance's channel, and so does a
				// channel with no registered instance, so checkOrder always runs on some instance.
				// Example: order channel x missing from sdkInstMap with login channel y logs a
				// warning and y's checkOrder handles it.
				String payChannel = order.getOrderChannel();
				if (TextUtils.isEmpty(payChannel)) {
					payChannel = SdkBase.this.getChannel();
					Log.w(TAG, "payChannel is null, use login channel: "+payChannel);
				}
				
				Log.i(TAG, "try ntCheckOrder, pid="+order.getProductId()+", payChannel="+payChannel+", orderId="+order.getOrderId());
				if (payChannel.equals(SdkBase.this.getChannel())) {
					checkOrder(order);
				} else {
					SdkBase sdkBase = sdkInstMap.get(payChannel);
					if (null != sdkBase)
					{
						sdkBase.checkOrder(order);
					}
					else
					{
						Log.w(TAG, "orderChannel SdkBase is null, use login channel: " + SdkBase.this.getChannel());
						checkOrder(order);
					}
				}
			}
		});
	}

	/**
	 * 从方案中选择最合适的支付渠道
	 * 
	 * @param sdkPids
	 *            方案
	 * @return 最合适的支付渠道
	 */
	public String choosePayChannel(Map<String, String> sdkPids) {
		
		// Returns the first sub-instance channel, in HashMap order, that has a non-null entry in
		// sdkPids, skipping telecom channels that don't match the SIM. This instance's channel is
		// the fallback and is never tested against sdkPids. Example: sdkPids {a:p1} with
		// non-telecom sub-instances a and b returns a.
		String defaultPayChannel = getChannel(); // 默认为当前渠道
        Log.i(TAG, "defaultChannel: "+defaultPayChannel);
		
		if (sdkPids == null || sdkPids.size() == 0) {
			// 方案为空或没有数据
            Log.i(TAG, "sdkPids is null, use  defaultPayChannel: "+defaultPayChannel);
			return defaultPayChannel;
		}
		if(sdkInstMap.isEmpty()) {
			// apk包中没有集成其它渠道
            Log.i(TAG, "sdkInstMap is empty, use  defaultPayChannel: "+defaultPayChannel);
			return defaultPayChannel;
		}
		
		String apkHasChannel;
	    String sdkPid;
	    for (Iterator<String> it= sdkInstMap.keySet().iterator();it.hasNext();) { 
	    	apkHasChannel = it.next();  
	    	// 是否有可用的电信渠道
	    	if (isTelecomChannel(apkHasChannel)) {  
				// Example: a sub-instance on wo_app with a SIM that maps to mm_10086 is skipped
				// even if sdkPids lists wo_app.
				if (!isValidTelecomChannel(apkHasChannel)) {
					continue;
				}
	        }  
	    	sdkPid = sdkPids.get(apkHasChannel);  
	        if (sdkPid != null){
                Log.i(TAG, "choose payChannel: "+apkHasChannel);
	        	return apkHasChannel;
	        }
	    }
        Log.i(TAG, "sdkInstMap dont match, use  defaultPayChannel: "+defaultPayChannel);
		return defaultPayChannel;// 没有匹配的，返回当前渠道
	}
	

	/**
	 * 获取所属运营商
	 * 
	 * @return 00,02,07,中国移动，01中国联通，03中国电信，CHANNEL_UNKNOW不明
	 */
	public String getChannelByImsi() {
		// Maps the subscriber id's leading digits to one of three telecom channel names. A null
		// id, or one matching none of the listed prefixes, gives CHANNEL_UNKNOW. Reading the
		// subscriber id needs the phone-state permission, and any SecurityException from it is not
		// caught here.
		TelephonyManager telephonyManager = (TelephonyManager) myCtx
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telephonyManager.getSubscriberId();
		if (imsi == null) {
			return "CHANNEL_UNKNOW";
		}
		if (imsi.startsWith("46000") || imsi.startsWith("46002")
				|| imsi.startsWith("46007")) {
			return "mm_10086";
		} else if (imsi.startsWith("46001")) {
			return "wo_app";
		} else if (imsi.startsWith("46003")) {
			return "play_telecom";
		} else {
			return "CHANNEL_UNKNOW";
		}

	}

	public void setFloatBtnVisible(boolean v) {
	};

	/**
	 * 设定论坛按钮可见
	 * 
	 * @param v
	 */
	public void ntSetFloatBtnVisible(final boolean v) {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Sub-instances are updated before this instance, all in one UI-thread runnable.
				for(String key : sdkInstMap.keySet()){
					SdkBase sdkBase =  sdkInstMap.get(key);
					sdkBase.setFloatBtnVisible(v);
		        }
				SdkBase.this.setFloatBtnVisible(v);
			}
		});
	};

	/**
	 * 订单查询后的回调给游戏，由SDK构造时进行调用
	 * 
	 * @param oi
	 *            订单，其中oi.getOrderStatus返回订单状态
	 */
	public void checkOrderDone(final OrderInfo oi) {
		assert orderListener != null : "OnOrderCheckListener not set";
		assert uiThreadId == Thread.currentThread().getId() : "checkOrderDone function can only by execute in UI thread";
		// Routing matches loginDone: GL delivery goes through runOnGLThread and may wait for a
		// surface; otherwise the listener is called directly on the current thread.
		if(getPropInt("ORDER_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					orderListener.orderCheckDone(oi);
				}
			});
		}else {
			orderListener.orderCheckDone(oi);
		}
	}

	/**
	 * 设置调试模式
	 * 
	 * @param v
	 *            真或假
	 */
	public void setDebugMode(boolean v) {
	};

	/**
	 * 执行登出，由SDK实现
	 */
	public abstract void logout();

	/**
	 * 转到UI线程登出
	 */
	public void ntLogout() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				logout();
			}
		});
	}

	/**
	 * 登出完成回调 由SDK构造时调用
	 * 
	 * @param code
	 */
	public void logoutDone(final int code) {
		assert logoutListener != null : "OnLogoutDoneListener not set";
		assert uiThreadId == Thread.currentThread().getId() : "logoutDone function can only by execute in UI thread";
		if(getPropInt("LOGOUT_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					logoutListener.logoutDone(code);
				}
			});
		}else {
			logoutListener.logoutDone(code);
		}
	}

	/**
	 * 选择继续游戏的回调 由SDK构造时调用
	 */
	public void continueDone() {
		// Unlike loginDone and logoutDone, which only assert, a missing listener here is silently
		// ignored. exitDone, openExitViewFailed and leaveSdk follow the same rule.
		if (continueListener == null) {
			return;
		}
		assert uiThreadId == Thread.currentThread().getId() : "continueDone function can only by execute in UI thread";
		if(getPropInt("CONTINUE_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					continueListener.continueGame();
				}
			});
		}else {
			continueListener.continueGame();
		}
	}
	
	/**
	 * 游戏退出层点击"退出游戏"的回调 由SDK构造时调用
	 */
	public void exitDone() {
		if (exitViewListener == null) {
			return;
		}
		assert uiThreadId == Thread.currentThread().getId() : "exitDone function can only by execute in UI thread";
		if(getPropInt("EXIT_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					exitViewListener.exitApp();
				}
			});
		}else {
			exitViewListener.exitApp();
		}
	}
	
	/**
	 * 游戏退出层打开（关闭）失败的回调 由SDK构造时调用
	 */
	public void openExitViewFailed() {
		if (exitViewListener == null) {
			return;
		}
		assert uiThreadId == Thread.currentThread().getId() : "openExitViewFailed function can only by execute in UI thread";	
		if(getPropInt("EXIT_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					exitViewListener.onOpenExitViewFailed();
				}
			});
		}else {
			exitViewListener.onOpenExitViewFailed();
		}
	}
	
	/**
	 * 养成离开sdk，回调给游戏
	 * 
	 * @param code
	 *            
	 */
	public void leaveSdk(final int code) {
		if (leaveListener == null) {
			return;
		}
		assert uiThreadId == Thread.currentThread().getId() : "leaveSdk function can only by execute in UI thread";	
		if(getPropInt("LEAVE_SDK_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i(TAG, "leave sdk : current thread:"+Thread.currentThread().getId());
					leaveListener.leaveSdk(code);
				}
			});
		}else {
			Log.i(TAG, "leave sdk : current thread:"+Thread.currentThread().getId());
			leaveListener.leaveSdk(code);
		}
	}

	/**
	 * 释放资源到尚未init前
	 */
	public void exit() {
		// Each sub-instance exits first, recursively clearing its own sub-instances. resetFields
		// then clears this instance and calls resetFields on the sub-instances again before
		// emptying the map.
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.exit();
        }
		resetFields();
	}
	
	/**
	 * Returns the object to its state before setCtx: init flag, context, UI thread id, the
	 * listeners listed below, GL state, and the property, user-info, order-history and
	 * sub-instance maps. setCtx and ntInit must run again before reuse. friendListener,
	 * rankListener and shareListener are left unchanged.
	 */
	protected void resetFields(){
		hasInit = false;
		isSurfaceViewValid = false;
		uiThreadId = 0;
		myCtx = null;
		loginListener = null;
		orderListener = null;
		logoutListener = null;
		leaveListener = null;
		continueListener = null;
		exitViewListener = null;
		glView = null;
		if(runnableQueue != null){
		   runnableQueue.clear();
		}
		if(propDict != null){
		   propDict.clear();
		}
		if(userInfoDict != null){
		   userInfoDict.clear();
		}
		if (payHisMap != null){
			payHisMap.clear();
		}
		if(sdkInstMap != null){
			for(String key : sdkInstMap.keySet()){
	        	SdkBase sdkBase =  sdkInstMap.get(key);
	        	sdkBase.resetFields();
	        }
			sdkInstMap.clear();
		}
	}

	/**
	 * 打开管理界面，由SDK实现
	 */
	abstract public void openManager();

	/**
	 * 转到UI线程打开管理界面
	 */
	public void ntOpenManager() {
		// hasFeature is true when this instance or any sub-instance has the flag. In the runnable,
		// this instance's own flag wins; otherwise the first sub-instance in map order with the
		// flag opens its manager, and at most one manager opens.
		if(hasFeature("FEATURE_HAS_MANAGER")){
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable(){
				
				@Override
				public void run() {
					if(getPropInt("FEATURE_HAS_MANAGER", 0) != 0) {
						openManager();
					} else {
						for(String key : sdkInstMap.keySet()){
				        	SdkBase sdkBase =  sdkInstMap.get(key);
				        	if(sdkBase.getPropInt("FEATURE_HAS_MANAGER", 0) != 0) {
				        		sdkBase.openManager();
				        		break;
				        	}
				        }
					}
				}
			});
		}
	}

	/**
	 * 打开切换账号界面，由SDK实现
	 */
	public void switchAccount() {
	}

	/**
	 * 转到UI线程打开切换账号界面
	 */
	public void ntSwitchAccount() {
		if(hasFeature("FEATURE_HAS_SWITCH_ACCOUNT")){
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable(){
				
				@Override
				public void run() {
					// Here sub-instances are tested with hasFeature, which also looks into their
					// own sub-instance maps. The manager, pause-view and exit-view launchers read
					// only the sub-instance's own property.
					if(getPropInt("FEATURE_HAS_SWITCH_ACCOUNT", 0) != 0) {
						switchAccount();
					} else {
						for(String key : sdkInstMap.keySet()){
				        	SdkBase sdkBase =  sdkInstMap.get(key);
				        	if(sdkBase.hasFeature("FEATURE_HAS_SWITCH_ACCOUNT")) {
				        		sdkBase.switchAccount();
				        		break;
				        	}
				        }
					}
				}
			});
		}
	}

	/**
	 * 打开附近人，由SDK实现
	 */
	public void openNearby() {
	}

	/**
	 * 转到UI线程打开附近人
	 */
	public void ntOpenNearby() {
		if(hasFeature("FEATURE_HAS_NEARBY")){
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable(){
				
				@Override
				public void run() {
					if(getPropInt("FEATURE_HAS_NEARBY", 0) != 0) {
						openNearby();
					} else {
						for(String key : sdkInstMap.keySet()){
				        	SdkBase sdkBase =  sdkInstMap.get(key);
				        	if(sdkBase.hasFeature("FEATURE_HAS_NEARBY")) {
				        		sdkBase.openNearby();
				        		break;
				        	}
				        }
					}
				}
			});
		}
	}

	/**
	 * 打开论坛暂停界面，由SDK实现
	 */
	public void openPauseView() {
	}

	/**
	 * 转到UI线程打开论坛暂停界面
	 */
	public void ntOpenPauseView() {
		if(hasFeature("FEATURE_HAS_PAUSE_VIEW")){
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable(){
				
				@Override
				public void run() {
					if(getPropInt("FEATURE_HAS_PAUSE_VIEW", 0) != 0) {
						openPauseView();
					} else {
						for(String key : sdkInstMap.keySet()){
				        	SdkBase sdkBase =  sdkInstMap.get(key);
				        	if(sdkBase.getPropInt("FEATURE_HAS_PAUSE_VIEW", 0) != 0) {
				        		sdkBase.openPauseView();
				        		break;
				        	}
				        }
					}
				}
			});
		}
	}

	protected static String IMEI = null;

    /**
     * Returns the ANDROID_ID stored by setCtx, or unknown_device when setCtx had no Activity
     * context or the platform returned null.
     */
    public String getDeviceId() {  
		String deviceId = getPropStr("DEVICE_ID");
		if (deviceId == null){
			return "unknown_device";
		}
		return deviceId;
    }
	/**
	 * Backing store for every string and int property, feature flag, caller-thread choice and
	 * user-info value. A Hashtable rejects null keys and values, so setPropStr removes the key on
	 * null instead of storing it, and a null prop name throws.
	 */
	private Hashtable<String, String> propDict = new Hashtable<String, String>();

	/**
	 * 获取字符串属性
	 * 
	 * @param prop
	 *            属性名
	 * @return 属性值
	 */
	public String getPropStr(String prop) {
		if (prop.equals("FULL_UIN")&&propDict.containsKey("UIN")) {// UIN跟平台有对应关系的
			return propDict.get("UIN") + "@" + getPlatform() + "."
					+ getChannel() + ".win.example";
		}
		if (propDict.containsKey(prop)) {
			return propDict.get(prop);
		}
		return null;
	}

	/**
	 * 设置字符串属性，如果val为空，则移除之对应的属性
	 * 
	 * @param prop
	 *            属性名
	 * @param val
	 *            属性值
	 */
	public void setPropStr(String prop, String val) {
		if (val == null) {
			propDict.remove(prop);
		} else {
			propDict.put(prop, val);
		}
	}

	/**
	 * 获取整形属性，如果不存在，返回默认值defaultVal
	 * 
	 * @param prop
	 *            属性名
	 * @param defaultVal
	 * @return 属性值
	 */
	public int getPropInt(String prop, int defaultVal) {
		// Absent and non-integer values both return defaultVal. Example: "7" gives 7, while "abc",
		// "1.5" and " 2" all give the default because parseInt rejects them.
		String val = getPropStr(prop);
		if (val == null) {
			return defaultVal;
		}
		try {
			return Integer.parseInt(val);
		} catch (Exception e) {
			return defaultVal;
		}
	}

	/**
	 * 设置整形属性
	 * 
	 * @param prop
	 *            属性名
	 * @param val
	 *            属性值
	 */
	public void setPropInt(String prop, int val) {
		propDict.put(prop, Integer.toString(val));
	}

	/**
	 * True if any sub-instance, or this instance, stores a nonzero integer for the feature; a
	 * non-numeric value counts as off. Example: this instance has 0 and one sub-instance has 1, so
	 * the result is true.
	 */
	public boolean hasFeature(String feature) {
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	if (sdkBase.getPropInt(feature, 0) != 0) {
        		return true;
        	}
        }
		return getPropInt(feature, 0) != 0;
	}

	/**
	 * 设置功能支持标志
	 * 
	 * @param feature
	 *            具体功能支持标志
	 * @param enable
	 *            是否支持
	 */
	public void setFeature(String feature, boolean enable) {
		setPropInt(feature, enable ? 1 : 0);
	}

	/**
	 * 重置基类部分捕获到的字段
	 */
	public void resetCommonProp() {
		// Marks the user as logged out and removes UIN and SESSION. Removing UIN also stops
		// getPropStr from building FULL_UIN.
		setPropInt("LOGIN_STAT", ConstProp.E_LS_NOT_LOGIN);
		setPropStr("UIN", null);
		setPropStr("SESSION", null);
	}

	/**
	 * 是否登录
	 * 
	 * @return boolean
	 */
	public boolean hasLogin() { 
		// Only the exact E_LS_LOGIN_OK value counts. A missing or non-numeric LOGIN_STAT is
		// treated as not logged in.
		return getPropInt("LOGIN_STAT", ConstProp.E_LS_NOT_LOGIN) == ConstProp.E_LS_LOGIN_OK;
	}
	
	public void setLoginStat(int stat){
		setPropInt("LOGIN_STAT", stat);
	}

	protected GLSurfaceView getGlView() {
		return glView;
	}

	/**
	 * The same view goes to every sub-instance. Each one registers its own SurfaceHolder callback
	 * and keeps its own GL queue and validity flag. A null view throws at getHolder.
	 */
	public void setGlView(GLSurfaceView glayout) {
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.setGlView(glayout);
        }
		glView = glayout;
		this.glView.getHolder().addCallback(this);
	}

	/**
	 * 获取当前SDK的渠道（登录渠道），由SDK实现
	 * 
	 * @return 渠道值
	 */
	abstract public String getChannel();
	
	/**
	 * 获取分发渠道
	 * @return 分发渠道
	 */
	public String getAppChannel() {
		Log.i(TAG, "APP_CHANNEL:"+getPropStr("APP_CHANNEL"));
		return getPropStr("APP_CHANNEL");
	}

	/**
	 * 获取支付渠道，多个间使用+连接
	 * 
	 * @return 支付渠道列表 形如CHANNEL_91+CHANNEL_UC
	 */
	public String getPayChannel() {
		// Joins the channels of the sub-instances only, in map order, with +. This instance's
		// channel is not included, and an empty map yields an empty string.
		StringBuilder sb = new StringBuilder();
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	if (sb.length() > 0) {
        		sb.append("+");
        	}
        	sb.append(sdkBase.getChannel());
        }
		return sb.toString();
	}

	/**
	 * 根据道具ID获取支付渠道
	 * 
	 * @param pid
	 * @return
	 */
	public String getPayChannelByPid(String pid) {
		// An unknown product id returns an empty string rather than null. Otherwise the pay
		// channel comes from the OrderInfo built for that id.
		if (!OrderInfo.hasProduct(pid))
			return "";
		OrderInfo oi = new OrderInfo(pid);
		return oi.getPayChannel();
	}

	/**
	 * 获取运行平台。由具体的SDK进行重载
	 * 
	 * @return
	 */
	public String getPlatform() {
		return "ad";
	}

	/**
	 * 退出程序

	 * @return true: 接管退出；false：不接管退出
	 */
	public boolean openExitView() {
		// Default: exit is not taken over, so the game handles it itself.
		return false;
	}
	/**
	 * 转到UI线程打开退出窗口
	 */
	public void ntOpenExitView() {
		// Same selection as ntOpenManager: this instance's flag first, otherwise the first
		// sub-instance in map order with FEATURE_EXIT_VIEW. The boolean result of openExitView is
		// discarded.
		if(hasFeature("FEATURE_EXIT_VIEW")){
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if(getPropInt("FEATURE_EXIT_VIEW", 0) != 0) {
						openExitView();
					} else {
						for(String key : sdkInstMap.keySet()){
				        	SdkBase sdkBase =  sdkInstMap.get(key);
				        	if(sdkBase.getPropInt("FEATURE_EXIT_VIEW", 0) != 0) {
				        		sdkBase.openExitView();
				        		break;
				        	}
				        }
					}
				}
			});
		}
    }
	
	/**
	 * 生命周期中onStart钩子函数
	 */
	public void handleOnStart() {
		// Every lifecycle handler calls the matching sdkOnXxx hook on each sub-instance and then
		// on this instance. The sdkOnXxx methods are the empty hooks that subclasses fill in.
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnStart();
        }
		sdkOnStart();
	}
	
	public void sdkOnStart() {}
	
	/**
	 * 生命周期中onPause钩子函数
	 */
	public void handleOnPause() {
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnPause();
        }
		sdkOnPause();
	}
	
	public void sdkOnPause(){}
	
	/**
	 * 生命周期中onStop钩子函数
	 */
	public void handleOnStop() {
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnStop();
        }
		sdkOnStop();
	}
	
	public void sdkOnStop(){}
	
	/**
	 * 生命周期中onDestroy钩子函数
	 */
	public void handleOnDestroy() {
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnDestroy();
        }
		sdkOnDestroy();
	}
	
	public void sdkOnDestroy(){}
	
	/**
	 * 生命周期中onResume钩子函数
	 */
	public void handleOnResume() {
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnResume();
        }
		sdkOnResume();
	}
	
	public void sdkOnResume(){}
	
	/**
	 * 生命周期中onRestart钩子函数
	 */
	public void handleOnRestart() {
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnRestart();
        }
		sdkOnRestart();
	}
	
	public void sdkOnRestart(){}
	
	/**
	 * 生命周期中onActivityResult钩子函数
	 */
	public void handleOnActivityResult(
			final int requestCode,
			final int resultCode, 
			final Intent data) {
		
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnActivityResult(requestCode, resultCode, data);
        }
		sdkOnActivityResult(requestCode, resultCode, data);
	}
	
	public void sdkOnActivityResult(
			final int requestCode,
			final int resultCode, 
			final Intent data){}

	private boolean hasInit = false;

	/**
	 * Test-and-set: the first call marks init and returns false; later calls return true until
	 * resetFields clears the flag.
	 */
	protected boolean hasInitAlready() {
		if (hasInit) {
			return true;
		}
		hasInit = true;
		return false;
	}

	public void ntInit(final OnFinishInitListener f) {
		if(hasInitAlready()) {
			Log.i(TAG, "ntInit already");
			return;
		}
		
		initAllSdk(0, f);
		
	}
	
	/**
	 * Initialises sub-instances one at a time, each step chained through the previous one's finish
	 * callback, and this instance last. Example with A and B: index 0 inits A; A reports 0, so
	 * index 1 inits B; B reports 2, so index 2 runs this instance's init(f), whose result goes
	 * straight to the game.
	 */
	private void initAllSdk(final int index, final OnFinishInitListener f) {
		if (index >= sdkInstMap.size()) {
			// DEBUG_MODE, usually copied from the _data config, becomes a setDebugMode call just
			// before each instance's init.
			int debugMode = getPropInt("DEBUG_MODE", ConstProp.DEBUG_MODE_FALSE);
			if (ConstProp.DEBUG_MODE_TRUE == debugMode)
				setDebugMode(true);
			else
				setDebugMode(false);

			init(f);
		} else {
			// The key is picked by position in a keySet array rebuilt on every step, so the map
			// must not change while the init chain is running.
			final SdkBase sdkBase =  sdkInstMap.get(sdkInstMap.keySet().toArray()[index]);

			int debugMode = sdkBase.getPropInt("DEBUG_MODE", ConstProp.DEBUG_MODE_FALSE);
			if (ConstProp.DEBUG_MODE_TRUE == debugMode)
				sdkBase.setDebugMode(true);
			else
				sdkBase.setDebugMode(false);
			
			sdkBase.init(new OnFinishInitListener() {
				@Override
				public void finishInit(int code) {
					Log.d(TAG, sdkBase.getChannel() + " ntInit code: " + code);
					// Codes 0 and 2 continue the chain. Any other code from a sub-instance reports
					// 1 to the game, and neither the remaining sub-instances nor this instance are
					// initialised.
					if (code == 0 || code == 2) {
						//继续init 下一个渠道
						initAllSdk(index + 1, f);
					}else {
						f.finishInit(1);//失败不再继续 init后续渠道
					}
				}
			});
		}
	}
	
	private Hashtable<String, String> userInfoDict = new Hashtable<String, String>();
	
	/**
	 * 设置用户信息
	 *
	 * @param prop 需要设置的信息名
	 * @param val 需要设置的信息值
	 */
	public void setUserInfo(String prop, String val) {
		// User info shares propDict with ordinary properties, so a user-info key can overwrite, or
		// be read as, the property of the same name. A null value removes it.
		setPropStr(prop, val);
	}
	
	/**
	 * 获取用户信息
	 *
	 * @param prop 需要获取的信息名
	 * @return 属性值
	 */
	public String getUserInfo(String prop) {
		return getPropStr(prop);
	}
	
	/**
	 * 更新到服务器，由SDK实现
	 */
	public abstract void upLoadUserInfo();
	
	/**
	 * 转到（UI线程）更新到服务器
	 */
	public void ntUpLoadUserInfo() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each sub-instance uploads before this instance, all inside one UI-thread
				// runnable.
				for(String key : sdkInstMap.keySet()){
					SdkBase sdkBase =  sdkInstMap.get(key);
					sdkBase.upLoadUserInfo();
		        }
				upLoadUserInfo();
			}
		});
	}
	
	/**
	 * 防沉迷验证
	 * 
	 */
	public void antiAddiction(String accessToken) {
	}

	/**
	 * 转到UI线程验证
	 */
	public void ntAntiAddiction(final String accessToken) {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				antiAddiction(accessToken);
			}
		});
	}
	
	/**
	 * 实名制
	 */
	public void doSdkRealNameRegister(){}
	
	/**
	 * 实名制
	 *
	 */
	public void ntDoSdkRealNameRegister(){
        Activity act = (Activity) myCtx;
        act.runOnUiThread(new Runnable(){

            @Override
            public void run() {
            	doSdkRealNameRegister();
            }});
	}
	
	/**
	 * 账号绑定
	 * 
	 */
	public void guestBind(){
	}
	
	/**
	 * 账号绑定
	 *
	 */
	public void ntGuestBind(){
        Activity act = (Activity) myCtx;
        act.runOnUiThread(new Runnable(){

            @Override
            public void run() {
            	guestBind();
            }});
	}
	
	/**
	 * 设置查询多个帐号信息回调，回调在构造时指定的线程返回
	 * 
	 * @param listener
	 *            回调
	 * @param thread	UNISDK_THREAD_CALL_UI - 在UI线程回调
	 *   			,UNISDK_THREAD_CALL_GLTHREAD	- 在GL线程回调
	 */
	public void setQueryFriendListener(QueryFriendListener listener,int thread) {
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.setQueryFriendListener(listener, thread);
        }
		friendListener = listener;
		setPropInt("FRIEND_CALLER_THREAD", thread);
	}
	
	/**
	 * 申请加好友，由SDK实现
	 */
	public void applyFriend(String accountId) {
	}
	
	/**
	 * 转到UI线程申请加好友
	 */
	public void ntApplyFriend(final String accountId) {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				applyFriend(accountId);
			}
		});
	};
	
	/**
	 * 申请加好友完成时调用，回调到游戏
	 */
	public void applyFriendFinished(final boolean result) {
		assert friendListener != null : "QueryFriendListener not set";
		// Unlike loginDone, the non-GL branch posts through runOnUiThread. The listener therefore
		// runs on the UI thread even when the SDK reports from a worker thread, and it runs
		// immediately when already on the UI thread.
		if(getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i(TAG, "onQueryFriendListFinished, current thread="+Thread.currentThread().getId());
					friendListener.onApplyFriendFinished(result);
				}
			});
		}else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "onQueryFriendListFinished, current thread="+Thread.currentThread().getId());
					friendListener.onApplyFriendFinished(result);
				}
			});
		}
	}
	
	/**
	 * 查询用户好友列表，由SDK实现
	 */
	public void queryFriendList() {
	}
	
	/**
	 * 转到UI线程查询用户好友列表
	 */
	public void ntQueryFriendList() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				queryFriendList();
			}
		});
	}
	
	/**
	 * 转到UI线程查询用户在游戏内的好友
	 */
	
	public void ntQueryFriendListInGame(){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				queryFriendListInGame();
			}
		});
	}
	/**
	 * 查询用户在游戏内（非外部平台）的好友
	 */
	public void queryFriendListInGame() {
	}

	/**
	 * 查询用户在游戏内（非外部平台）的好友完成时调用，回调到游戏
	 */
	public void queryFriendListInGameFinished(final List<AccountInfo> friends) {
		assert friendListener != null : "QueryFriendListener not set";
		// Uses the same FRIEND_CALLER_THREAD choice and delivery rules as applyFriendFinished.
		if(getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i(TAG, "onQueryFriendListInGameFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryFriendListInGameFinished(friends);
				}
			});
		}else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "onQueryFriendListInGameFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryFriendListInGameFinished(friends);
				}
			});
		}
	}
	
	/**
	 * 查询用户好友列表完成时调用，回调到游戏
	 */
	public void queryFriendListFinished(final List<AccountInfo> friends) {
		assert friendListener != null : "QueryFriendListener not set";
		// Same delivery rules as the other friend callbacks: the GL queue or a UI-thread post,
		// chosen by FRIEND_CALLER_THREAD.
		if(getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i(TAG, "onQueryFriendListFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryFriendListFinished(friends);
				}
			});
		}else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "onQueryFriendListFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryFriendListFinished(friends);
				}
			});
		}
	}
	
	/**
	 * 查询可邀请用户列表，由SDK实现
	 */
	public void queryAvailablesInvitees() {
	}
	
	/**
	 * 转到UI线程查询可邀请用户列表
	 */
	public void ntQueryAvailablesInvitees() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				queryAvailablesInvitees();
			}
		});
	}
	
	/**
	 * 可查询用户列表完成时调用，回调到游戏
	 */
	public void queryAvailablesInviteesFinished(final List<AccountInfo> friends) {
		assert friendListener != null : "QueryFriendListener not set";
		// Available invitees are reported through the friend listener, so they follow the friend
		// thread choice rather than a separate one.
		if(getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i(TAG, "onQueryAvailablesInviteesFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryAvailablesInviteesFinished(friends);
				}
			});
		}else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "onQueryAvailablesInviteesFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryAvailablesInviteesFinished(friends);
				}
			});
		}
	}
	
	/**
	 * 查询自己用户信息
	 */
	public void queryMyAccount(){
	}
	
	/**
	 * 转到UI线程查询自己用户信息
	 */
	public void ntQueryMyAccount(){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				queryMyAccount();
			}
		});
	}
	
	/**
	 * 自己用户信息查询完成时调用，回调到游戏
	 */
	public void queryMyAccountFinished(final AccountInfo account){
		assert friendListener != null : "QueryFriendListener not set";
		// The game's own account arrives through the friend listener and follows
		// FRIEND_CALLER_THREAD.
		if(getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i(TAG, "onQueryMyAccountFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryMyAccountFinished(account);
				}
			});
		}else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "onQueryMyAccountFinished, current thread="+Thread.currentThread().getId());
					friendListener.onQueryMyAccountFinished(account);
				}
			});
		}
	}
	
	/**
	 * 设置排行榜查询回调，回调在构造时指定的线程返回
	 * 
	 * @param listener
	 *            排行榜查询回调
	 *@param thread	UNISDK_THREAD_CALL_UI - 在UI线程回调
	 *             				,UNISDK_THREAD_CALL_GLTHREAD	- 在GL线程回调
	 */
	public void setQueryRankListener(QueryRankListener listener,int thread) {
		// Forwards to every sub-instance, so a sub-instance's queryRankFinished or
		// updateRankFinished reaches the same game listener on the same thread.
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.setQueryRankListener(listener, thread);
        }
		rankListener = listener;
		setPropInt("RANK_CALLER_THREAD", thread);
	}
	
	/**
	 * 查询排行榜，由SDK实现
	 */
	public void queryRank(QueryRankInfo queryRank) {
	}
	
	/**
	 * 转到UI线程查询排行榜
	 */
	public void ntQueryRank(final QueryRankInfo queryRank){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				queryRank(queryRank);
			}
		});
	}
	
	/**
	 * 排行榜查询完成时调用，回调到游戏
	 */
	public void queryRankFinished(final List<AccountInfo> rank){
		assert rankListener != null : "QueryRankListener not set";
		// RANK_CALLER_THREAD chooses the GL queue or a UI-thread post; the default is UI.
		if(getPropInt("RANK_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i(TAG, "queryRankFinished, current thread="+Thread.currentThread().getId());
					rankListener.onQueryRankFinished(rank);
				}
			});
		}else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "queryRankFinished, current thread="+Thread.currentThread().getId());
					rankListener.onQueryRankFinished(rank);
				}
			});
		}
	}
	
	/**
	 * 更新排行榜数据，由SDK实现
	 */
	public void updateRank(String rankType, double score) {
	}
	
	/**
	 * 转到UI线程更新排行榜数据
	 */
	public void ntUpdateRank(final String rankType, final double score){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				updateRank(rankType, score);
			}
		});
	}
	
	/**
	 * 排行榜更新完成时调用，回调到游戏
	 */
	public void updateRankFinished(final boolean result){
		assert rankListener != null : "QueryRankListener not set";
		// Uses the same rank thread choice as queryRankFinished.
		if(getPropInt("RANK_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i(TAG, "updateRankFinished, current thread="+Thread.currentThread().getId());
					rankListener.onUpdateRankFinished(result);
				}
			});
		}else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "updateRankFinished, current thread="+Thread.currentThread().getId());
					rankListener.onUpdateRankFinished(result);
				}
			});
		}
	}
	
	/**
	 * 分享图片，由SDK实现
	 */
	public void share(ShareInfo shareInfo){
	}
	
	/**
	 * 转到UI线程分享图片
	 */
	public void ntShare(final ShareInfo shareInfo){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				share(shareInfo);
			}
		});
	}
	
	/**
	 * 分享完成回调，由具体SDK实现后的回调。
	 * @param result	是否分享成功。
	 */
	public void shareFinished(final boolean result){
		assert shareListener != null : "shareListener not set";
		
		// SHARE_CALLER_THREAD chooses delivery; the default is a UI-thread post.
		if(getPropInt("SHARE_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				
				@Override
				public void run() {
					Log.i(TAG, "shareFinished, current thread="+Thread.currentThread().getId());
					shareListener.onShareFinished(result);
				}
			});
		}else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "shareFinished, current thread="+Thread.currentThread().getId());
					shareListener.onShareFinished(result);
				}
			});
		}
	}
	
	/**
	 * 设置分享回调，回调在构造时指定的线程返回
	 * @param listener	接收结果的回调
	 * @param thread	回调所在线程，1 表示UI线程回调，2 表示GL线程回调
	 */
	public void setShareListener(OnShareListener listener,int thread){
		// Each sub-instance gets the listener and thread choice, so whichever channel performs the
		// share reports to the same game listener.
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.setShareListener(listener, thread);
        	sdkBase.setPropInt("SHARE_CALLER_THREAD", thread);
        }
		shareListener = listener;
		setPropInt("SHARE_CALLER_THREAD", thread);
	}
	
	/**
	 * 进入论坛，由SDK实现
	 */
	public void openGmView() {
	}
	
	/**
	 * 转到UI线程进入论坛
	 */
	public void ntOpenGmView() {
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				openGmView();
			}
		});		
	}
	
	/**
	 * 判断订单号是否合法
	 * @param orderId 订单号
	 * 
	 */
	public boolean isValidOrderId(String orderId){
		// Length is counted in UTF-16 chars: 64 passes and 65 fails. A null id throws, and
		// ntCheckOrder only calls this after its empty check.
		if (orderId.length() > 64)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * 转发游戏登陆成功事件到本渠道和各子渠道
	 * 
	 */
	public void ntGameLoginSuccess(){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// For each sub-instance and then this instance, the three hooks run in this order:
				// gameLoginSuccess, queryInventory, anonymousLogin.
				for(String key : sdkInstMap.keySet()){
		        	SdkBase sdkBase =  sdkInstMap.get(key);
		        	sdkBase.gameLoginSuccess();
		        	sdkBase.queryInventory();
		        	sdkBase.anonymousLogin();
		        }
				gameLoginSuccess();
				queryInventory();
				anonymousLogin();
			}
		});		
	}
	
	/**
	 * 游戏登陆成功后通知。
	 */
	protected void gameLoginSuccess(){
		
	}
	
	/**
	 * 转发发货完成事件到订单所属渠道，找不到时打印警告并使用登录渠道。
	 * 
	 */
	public void ntConsume(final OrderInfo order){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Uses the same pay-channel resolution as ntCheckOrder, but without product
				// validation or repeat tracking.
				String payChannel = order.getOrderChannel();
				if (TextUtils.isEmpty(payChannel)) {
					payChannel = getChannel();
				}
				if (payChannel.equals(getChannel())) {
					consume(order);
				} else {
					SdkBase sdkBase = sdkInstMap.get(payChannel);
					if (null != sdkBase) {
						sdkBase.consume(order);
					} else {
						Log.w(TAG, "orderChannel SdkBase is null, use login channel: " + getChannel());
						consume(order);
					}
				}
			}
		});		
		
	}
	
	/**
	*跳转到达人中心界面
	 */
	public void ntShowDaren(){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			
			@Override
			public void run() {
				showDaren();
			}
		});
	}

	public void showDaren() {
	}

	/**
	 * 转到UI线程检测资料是否已声明
	 */
	public void ntIsDarenUpdated(){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				isDarenUpdated();
			}
		});
	}
	public void isDarenUpdated(){
	}

	public void isDarenUpdatedFinished(final boolean result) {
		assert friendListener != null : "QueryFriendListener not set";
		// Reuses the friend listener and FRIEND_CALLER_THREAD for this result.
		if(getPropInt("FRIEND_CALLER_THREAD", ConstProp.LISTENER_CB_UI) == ConstProp.LISTENER_CB_GL) {
			runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "isDarenUpdateFinished, current thread="+Thread.currentThread().getId());
					friendListener.onIsDarenUpdated(result);
				}
			});
		}else {
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.i(TAG, "isDarenUpdateFinished, current thread="+Thread.currentThread().getId());
					friendListener.onIsDarenUpdated(result);
				}
			});
		}
	}
	
	/**
	 * 获取token验证类型
	 * @return 0yx，1bd，默认bd
	 */
	public int getAuthType() {
		return 1;
	}

	public void handleOnWindowFocusChanged(boolean hasFocus){
		// Focus changes, configuration changes, new intents, saved state and create all follow the
		// lifecycle pattern: sub-instances first, then this instance.
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnWindowFocusChanged(hasFocus);
        }
		sdkOnWindowFocusChanged(hasFocus);

	}
	
	public void sdkOnWindowFocusChanged(boolean hasFocus){}
	
	public void handleOnConfigurationChanged(Configuration config){
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnConfigurationChanged(config);
        }
		sdkOnConfigurationChanged(config);
	}
	
	public void sdkOnConfigurationChanged(Configuration config){};
	
	public void handleOnNewIntent(Intent intent){
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnNewIntent(intent);
        }
		sdkOnNewIntent(intent);
	}
	
	public void sdkOnNewIntent(Intent intent){		
	}

	/**
	 * 转到UI线程打开更多游戏
	 */
	public void ntMoreGame() {
		if(hasFeature("FEATURE_HAS_MOREGAME_BTN")){
			Activity act = (Activity) myCtx;
			act.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// Unlike the other feature launchers, every sub-instance with the flag opens,
					// and then this instance does too if it has the flag, so several views may
					// open.
					for(String key : sdkInstMap.keySet()){
			        	SdkBase sdkBase =  sdkInstMap.get(key);
			        	if(sdkBase.getPropInt("FEATURE_HAS_MOREGAME_BTN", 0) != 0) {
			        		sdkBase.moreGame();
			        	}
			        }
					if(getPropInt("FEATURE_HAS_MOREGAME_BTN", 0) != 0) {
						moreGame();
					}
				}
			});	
		}		
	}
	
	/**
	 * 更多游戏，由SDK实现
	 */
	public void moreGame() {};
	
	/**
	 * 获取当前SDK的版本，由SDK实现
	 */
	public String getSDKVersion() {
	    return "";
	}
	
	public String getSDKVersion(String channelId){
		StringBuilder sb = new StringBuilder();
		// 判断是否是登录渠道
		if(channelId.equals(getChannel())) {
			sb.append(getSDKVersion());
		}
		// 判斷是否在注册的渠道中
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	if(channelId.equals(sdkBase.getChannel())){
        		if (sb.length() > 0) {
            		sb.append("+");
            	}
            	sb.append(sdkBase.getSDKVersion());
        	}
        }
		return sb.toString();
	};
	
	/**
	 * 预creat订单
	 */
	public void prePay() {};
	 
	/**
	 * 转到UI线程
	 */
	public void ntPrePay(){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				prePay();
			}
		});
	}

	/**
	 * 匿名登陆，未经登陆界面，静默调用相应渠道的login接口。
	 */
	public void anonymousLogin() {
		
	}
	
	/**
	 * 判断是否是登陆所用的实例
	 * @return 是否为登陆所用的实例
	 */
	public boolean isLoginInst() {
		// Identity comparison with the SdkMgr singleton, so sub-instances held in sdkInstMap
		// return false unless one is that same object.
		return SdkMgr.getInst() == this; 
	}
	
	public void handleOnSaveInstanceState(Bundle outState){
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnSaveInstanceState(outState);
        }
		sdkOnSaveInstanceState(outState);
	}
	
	public void sdkOnSaveInstanceState(Bundle outState){}
	
	public void handleOnCreate(Bundle savedInstanceState){
		for(String key : sdkInstMap.keySet()){
        	SdkBase sdkBase =  sdkInstMap.get(key);
        	sdkBase.sdkOnCreate(savedInstanceState);
        }
		sdkOnCreate(savedInstanceState);
	}
	
	public void sdkOnCreate(Bundle savedInstanceState){}
	
	public boolean isTelecomChannel(String channelId) {
		// Exactly five fixed channel ids count as telecom; anything else, including null, gives
		// false.
		if ("play_telecom".equals(channelId) 
			|| "play".equals(channelId)
			|| "mm_10086".equals(channelId)
			|| "g_10086".equals(channelId)
			|| "wo_app".equals(channelId) ) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isValidTelecomChannel(String channelId) {
		if (!isTelecomChannel(channelId)) { 
			return false;
		}
		// A telecom channel is valid only when it equals the channel derived from the SIM, with
		// g_10086 also accepted for a SIM mapped to mm_10086. Example: wo_app on a wo_app SIM is
		// true, while play is never valid because getChannelByImsi never returns it.
		String imsiChannel = getChannelByImsi();
		if (channelId.equals(imsiChannel) 
			|| ("g_10086".equals(channelId) && "mm_10086".equals(imsiChannel))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 启动Cc服务
	 */
	public void ccStartService(){}
	public void ntCCStartService(){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Sub-instances start their service before this instance, in one UI-thread
				// runnable; ntCCStopService stops them in the same order.
				for(String key : sdkInstMap.keySet()){
		        	SdkBase sdkBase =  sdkInstMap.get(key);
		        	sdkBase.ccStartService();
		        }

				ccStartService();
			}
		});		
	}
	/**
	 * 停止Cc服务
	 */
	public void ccStopService(){}
	public void ntCCStopService(){
		Activity act = (Activity) myCtx;
		act.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				for(String key : sdkInstMap.keySet()){
		        	SdkBase sdkBase =  sdkInstMap.get(key);
		        	sdkBase.ccStopService();
		        }

				ccStopService();
			}
		});		
	}
	
}
