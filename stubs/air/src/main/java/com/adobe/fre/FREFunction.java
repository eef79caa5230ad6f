/*
 * Stand-in for the AIR runtime's Java API, which is not rebuilt here: the AIR runtime is the host
 * program that loads native extensions. Only the members that the extensions and their host use.
 */
package com.adobe.fre;

/** A Java function that ActionScript calls through its context. */
public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
