/*
 * Stand-in for the AIR runtime's Java API, which is not rebuilt here: the AIR runtime is the host
 * program that loads native extensions. Only the members that the extensions and their host use.
 */
package com.adobe.fre;

public class FRETypeMismatchException extends Exception {
	public FRETypeMismatchException(String message) {
		super(message);
	}
}
