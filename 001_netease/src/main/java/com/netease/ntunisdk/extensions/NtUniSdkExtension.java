/*
 * Entry point the runtime uses to create contexts; every context type gets a new
 * NtUniSdkExtensionContext, and initialize and dispose do nothing.
 */
package com.netease.ntunisdk.extensions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * AIR Native Extension entry point for NtUniSdk.
 */
public class NtUniSdkExtension implements FREExtension
{
    public FREContext createContext(String type) {
        return new NtUniSdkExtensionContext();
    }
    
    public void dispose() { }
    public void initialize() { }
    
}
