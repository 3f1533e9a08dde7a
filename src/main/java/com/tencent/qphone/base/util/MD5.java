/*
 * Hashes bytes with MessageDigest; the String overloads encode first and toMD5 hex-formats the
 * digest with HexUtil.
 */
package com.tencent.qphone.base.util;

import com.qq.taf.jce.HexUtil;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests. Text is hashed as UTF-8.
 */
public class MD5 {

	public static byte[] toMD5Byte(byte[] data) {
		try {
			// A new MessageDigest each call, so callers share no state.
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (NoSuchAlgorithmException e) {
			// Java platforms must provide MD5 and UTF-8, so neither catch should run.
			throw new IllegalStateException(e);
		}
	}

	public static byte[] toMD5Byte(String text) {
		try {
			return toMD5Byte(text.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The digest as 32 lowercase hex digits.
	 */
	public static String toMD5(String text) {
		return HexUtil.bytes2HexStr(toMD5Byte(text));
	}
}
