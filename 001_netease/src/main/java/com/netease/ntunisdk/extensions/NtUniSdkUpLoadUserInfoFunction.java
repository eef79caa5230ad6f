/*
 * Exposes to AIR a function that asks the SdkMgr singleton to upload user info; it reads no
 * arguments and always returns null.
 */
package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.netease.ntunisdk.base.SdkMgr;

public class NtUniSdkUpLoadUserInfoFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs) {
		SdkMgr.getInst().ntUpLoadUserInfo();
		return null;
	}

}
