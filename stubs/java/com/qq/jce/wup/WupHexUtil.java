// Stand-in for the outside JCE/WUP library, written from the app's callers.
package com.qq.jce.wup;

import com.qq.taf.jce.HexUtil;

/**
 * Hex text of bytes, in the same form as {@link HexUtil}.
 */
public class WupHexUtil {

	public static String bytes2HexStr(byte[] b) {
		return HexUtil.bytes2HexStr(b);
	}
}
