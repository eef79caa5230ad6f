/*
 * Stand-in for the AIR runtime's Java API, which is not rebuilt here: the AIR runtime is the host
 * program that loads native extensions. Only the members that the extensions and their host use.
 */
package com.adobe.fre;

/** The class that the runtime loads for an extension. */
public interface FREExtension {
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
