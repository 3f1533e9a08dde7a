// Stand-in for the outside JCE/WUP library, written from the app's callers.
package com.qq.taf.jce;

/**
 * Converts between bytes and hex text. Output is lowercase; input may be either case.
 */
public class HexUtil {
	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	/**
	 * Returns null for null, so callers may log absent keys.
	 */
	public static String bytes2HexStr(byte[] b) {
		if (b == null) {
			return null;
		}
		char[] c = new char[b.length * 2];
		for (int i = 0; i < b.length; i++) {
			c[2 * i] = DIGITS[(b[i] >> 4) & 0xf];
			c[2 * i + 1] = DIGITS[b[i] & 0xf];
		}
		return new String(c);
	}

	public static byte[] hexStr2Bytes(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}
}
