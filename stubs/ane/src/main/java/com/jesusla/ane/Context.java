/*
 * Replacement for the ANE helper library's Context (com.jesusla.ane), which no registry serves;
 * written from its callers. It runs on the AIR runtime stand-in's FREContext.
 */
package com.jesusla.ane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A context whose registered public methods ActionScript calls by name. Arguments are converted
 * to the method's parameter types (String, int, double, boolean); the return value is converted
 * back, a Map becoming an object with those properties.
 */
public abstract class Context extends FREContext {

	private final List<String> functionNames = new ArrayList<String>();

	private boolean initialized = false;

	/** Exposes this context's public method of that name to ActionScript. */
	protected void registerFunction(String name) {
		functionNames.add(name);
	}

	/** The subclass's set-up, run once before a registered function is first used. */
	protected abstract void initContext();

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		for (Method method : getClass().getMethods()) {
			if (functionNames.contains(method.getName())) {
				final Method target = method;
				functions.put(method.getName(), new FREFunction() {
					@Override
					public FREObject call(FREContext context, FREObject[] args) {
						return invoke(target, args);
					}
				});
			}
		}
		return functions;
	}

	@Override
	public void dispose() {
	}

	private synchronized FREObject invoke(Method method, FREObject[] args) {
		if (!initialized) {
			initialized = true;
			initContext();
		}
		try {
			Class<?>[] types = method.getParameterTypes();
			Object[] values = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				values[i] = fromAir(args[i], types[i]);
			}
			return toAir(method.invoke(this, values));
		} catch (InvocationTargetException e) {
			return (FREObject) Extension.fail(e.getCause(), "%s failed", method.getName());
		} catch (Exception e) {
			return (FREObject) Extension.fail(e, "Unable to call %s", method.getName());
		}
	}

	private static Object fromAir(FREObject arg, Class<?> type) throws Exception {
		if (type == String.class) {
			return arg.getAsString();
		} else if (type == int.class || type == Integer.class) {
			return arg.getAsInt();
		} else if (type == double.class || type == Double.class) {
			return arg.getAsDouble();
		} else if (type == boolean.class || type == Boolean.class) {
			return arg.getAsBool();
		}
		throw new FRETypeMismatchException("cannot pass a " + type.getName());
	}

	private static FREObject toAir(Object value) throws Exception {
		if (value == null) {
			return null;
		} else if (value instanceof Map) {
			FREObject object = FREObject.newObject("Object", null);
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				object.setProperty(String.valueOf(e.getKey()), toAir(e.getValue()));
			}
			return object;
		} else if (value instanceof Integer) {
			return FREObject.newObject((Integer) value);
		} else if (value instanceof Number) {
			return FREObject.newObject(((Number) value).doubleValue());
		} else if (value instanceof Boolean) {
			return FREObject.newObject((Boolean) value);
		}
		return FREObject.newObject(value.toString());
	}
}
