/*
 * Registers a purchasable product with the SDK's OrderInfo when the AIR side calls this function.
 * call reads the product id, name, price and shop order id from the first four arguments. When a
 * fifth argument is present, parseData turns its JSON into a map of per-channel ids, and the
 * overload that takes that map is used. The listed conversion and FRE exceptions are printed and
 * swallowed, and the AIR caller always receives null.
 */
package com.netease.ntunisdk.extensions;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.google.gson.Gson;
import com.netease.ntunisdk.base.OrderInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * [注册商品，供AIR端调用]
 */
public class NtUniSdkRegProductCtxFunction implements FREFunction {

	private static final String TAG = "NtSdkAne";

	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs) {
		NtUniSdkExtensionContext sdkCtx = (NtUniSdkExtensionContext) context;
		sdkCtx.getActivity();

		try {
			FREObject pid = passedArgs[0];
			FREObject name = passedArgs[1];
			FREObject price = passedArgs[2];
			FREObject shoporderid = passedArgs[3];
		Log.d(TAG, "passedArgs length22:"+passedArgs.length);
		   // Only a fifth argument selects the overload with the channel map; exactly four
		   // arguments use the map-less overload.
		   if(passedArgs.length > 4){
			   FREObject sdkpids = passedArgs[4];
			   // The price arrives as an AIR Number (a double) and is narrowed to float, so 6.0
			   // becomes 6.0f.
			   OrderInfo.regProduct(pid.getAsString(), name.getAsString(), (float)price.getAsDouble(), shoporderid.getAsInt(), parseData(sdkpids.getAsString()));              
		   }else {
			Log.d(TAG, "regProduct:" + pid.getAsString());
			OrderInfo.regProduct(pid.getAsString(), name.getAsString(), (float)price.getAsDouble(), shoporderid.getAsInt());
		}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}
	private Map<String,String>parseData(String data){
		Map<String,String> map = null;
		Log.d(TAG, "regProduct:parseData-1-1:" +data);
		Log.d(TAG, "regProduct:parseData-2:" +data);
		Gson gson = new Gson();	
		Log.d(TAG, "regProduct:parseData-3:" +data);
		// Gson fills the three public fields from JSON keys with the same names and ignores other
		// keys. For example, {"mm_10086":"A","wo_app":""} yields a map holding only mm_10086. A
		// null input string gives null here, so the returned map stays null.
		SdkMap sEntity = gson.fromJson(data, SdkMap.class);
		if(sEntity != null){
		map = sEntity.ToMap();
		}
		Log.d(TAG, "regProduct:parseData: map=" +map);
		Log.d(TAG, "regProduct:parseData: mm_10086=" +(map != null ? map.get("mm_10086") : null));
		return map;
	
	}
	class SdkMap{
		public String mm_10086;
		public String play_telecom;
		public String wo_app;
		/**
		 * Copies only fields that are non-null and non-empty, so the result may be empty but is
		 * never null.
		 */
		public Map<String,String> ToMap(){
			Map<String,String> map = new HashMap<String,String>();
			if(mm_10086 != null && !mm_10086.equals("")){
				map.put("mm_10086", mm_10086);
			}
			if(play_telecom != null && !play_telecom.equals("")){
				map.put("play_telecom", play_telecom);
			}
			if(wo_app != null && !wo_app.equals("")){
				map.put("wo_app", wo_app);
			}
			return map;
		}
	
	}
}
