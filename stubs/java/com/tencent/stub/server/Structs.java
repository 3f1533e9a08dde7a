// Part of the server stand-in: not the real server, only what the app needs.
package com.tencent.stub.server;

import com.qq.taf.jce.JceStruct;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes reply structs complete before they are encoded: the JCE stand-in leaves null values out,
 * and the app's readers reject a missing required tag.
 */
final class Structs {
	private Structs() {
	}

	/**
	 * Sets every null String, list, map, byte[] and struct field of the struct, of its struct
	 * fields and of the structs in its lists to an empty value, and returns the struct.
	 */
	static <T> T fill(T struct) {
		try {
			for (Field f : struct.getClass().getFields()) {
				if (Modifier.isStatic(f.getModifiers()))
					continue;
				Class<?> type = f.getType();
				Object value = f.get(struct);
				if (value == null) {
					if (type == String.class)
						value = "";
					else if (type == byte[].class)
						value = new byte[0];
					else if (type.isAssignableFrom(ArrayList.class))
						value = new ArrayList<>();
					else if (type.isAssignableFrom(HashMap.class))
						value = new HashMap<>();
					else if (JceStruct.class.isAssignableFrom(type))
						value = type.getDeclaredConstructor().newInstance();
					f.set(struct, value);
				}
				if (value instanceof Map)
					value = ((Map<?, ?>) value).values();
				if (value instanceof JceStruct) {
					fill(value);
				} else if (value instanceof Collection) {
					for (Object e : (Collection<?>) value)
						if (e instanceof JceStruct)
							fill(e);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot fill " + struct.getClass().getName(), e);
		}
		return struct;
	}
}
