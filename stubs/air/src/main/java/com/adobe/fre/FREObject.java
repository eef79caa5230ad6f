/*
 * Stand-in for the AIR runtime's Java API, which is not rebuilt here: the AIR runtime is the host
 * program that loads native extensions. Only the members that the extensions and their host use.
 */
package com.adobe.fre;

import java.util.Map;
import java.util.TreeMap;

/**
 * An ActionScript value: a String, an int, a Number, a Boolean, null, or an object with
 * properties. Asking for a value as another type throws FRETypeMismatchException.
 */
public class FREObject {

	private final Object value;

	private final Map<String, FREObject> properties;

	private FREObject(Object value, Map<String, FREObject> properties) {
		this.value = value;
		this.properties = properties;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value, null);
	}

	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value, null);
	}

	public static FREObject newObject(double value) throws FREWrongThreadException {
		return new FREObject(value, null);
	}

	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value, null);
	}

	/** A new instance of an ActionScript class; its properties start empty. */
	public static FREObject newObject(String className, FREObject[] constructorArgs)
			throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return new FREObject(className, new TreeMap<String, FREObject>());
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(String.class);
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Integer.class);
	}

	/** An int is a Number too. */
	public double getAsDouble() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Number.class).doubleValue();
	}

	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return as(Boolean.class);
	}

	public FREObject getProperty(String name)
			throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		return objectProperties().get(name);
	}

	public void setProperty(String name, FREObject propertyValue)
			throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
		objectProperties().put(name, propertyValue);
	}

	private <T> T as(Class<T> type) throws FRETypeMismatchException {
		if (properties != null || !type.isInstance(value)) {
			throw new FRETypeMismatchException("not a " + type.getSimpleName() + ": " + this);
		}
		return type.cast(value);
	}

	private Map<String, FREObject> objectProperties() throws FRETypeMismatchException {
		if (properties == null) {
			throw new FRETypeMismatchException("not an object: " + this);
		}
		return properties;
	}

	/** The value as ActionScript source would write it: strings quoted, objects in braces. */
	@Override
	public String toString() {
		if (properties != null) {
			StringBuilder sb = new StringBuilder("{");
			for (Map.Entry<String, FREObject> e : properties.entrySet()) {
				sb.append(sb.length() > 1 ? ", " : "").append(e.getKey()).append(": ").append(e.getValue());
			}
			return sb.append("}").toString();
		}
		return value instanceof String ? '"' + (String) value + '"' : String.valueOf(value);
	}
}
