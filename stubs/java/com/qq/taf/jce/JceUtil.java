// Stand-in for the outside JCE/WUP library, written from the app's callers.
package com.qq.taf.jce;

import java.util.Arrays;

/**
 * Field comparisons used by the structs' equals methods.
 */
public class JceUtil {

	public static boolean equals(boolean a, boolean b) {
		return a == b;
	}

	public static boolean equals(byte a, byte b) {
		return a == b;
	}

	public static boolean equals(short a, short b) {
		return a == b;
	}

	public static boolean equals(int a, int b) {
		return a == b;
	}

	public static boolean equals(long a, long b) {
		return a == b;
	}

	public static boolean equals(byte[] a, byte[] b) {
		return Arrays.equals(a, b);
	}

	/**
	 * Null-safe equals for strings, structs, lists and maps; byte arrays inside compare by content.
	 */
	public static boolean equals(Object a, Object b) {
		return Arrays.deepEquals(new Object[] {deep(a)}, new Object[] {deep(b)});
	}

	private static Object deep(Object o) {
		return o instanceof java.util.Collection ? ((java.util.Collection<?>) o).stream().map(JceUtil::deep).toArray() : o;
	}
}
