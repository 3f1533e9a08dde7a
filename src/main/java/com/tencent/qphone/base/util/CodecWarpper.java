package com.tencent.qphone.base.util;

import com.tencent.qphone.base.remote.FromServiceMsg;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SSO codec, written in plain Java in place of the codec library the SDK was built against.
 * It defines the frame the SDK and the server stand-in exchange, the same in both directions,
 * all numbers big-endian:
 *
 * <pre>
 * i32 len | i32 seq | i32 appId | str cmd | str uin | i32 result | i32 failCode | str failMsg | i32 wupLen | wup
 * </pre>
 *
 * len counts the whole frame, itself included; str is a u16 byte length and UTF-8 bytes. A request
 * carries result 0, failCode 0 and an empty failMsg; a reply carries result 1000 on success, else
 * the result, fail code and message of the failure.
 */
public class CodecWarpper {
	/** Result code of a successful reply. */
	public static final int RESULT_OK = 1000;

	private static byte[] ksid = new byte[0];
	/** Per-uin keys as AccountManager hands them over: session key, auth key, A3, D1, secret, S2, tgt key, nick, sig. */
	private static final ConcurrentHashMap<String, byte[][]> accountKeys = new ConcurrentHashMap<String, byte[][]>();

	/**
	 * The request frame for one message. The imei, the second app id and the msf command are not
	 * part of the frame. Returns null when the frame cannot be built.
	 */
	public static byte[] encodeRequest(int seq, String imei, String cmd, int appId, int appId2, String uin, byte msfCmd, byte[] wup) {
		return encodeFrame(seq, appId, cmd, uin, 0, 0, "", wup);
	}

	private static byte[] encodeFrame(int seq, int appId, String cmd, String uin, int result, int failCode, String failMsg, byte[] wup) {
		try {
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bout);
			out.writeInt(0);
			out.writeInt(seq);
			out.writeInt(appId);
			writeString(out, cmd);
			writeString(out, uin);
			out.writeInt(result);
			out.writeInt(failCode);
			writeString(out, failMsg);
			if (wup == null)
				wup = new byte[0];
			out.writeInt(wup.length);
			out.write(wup);
			out.flush();
			byte[] frame = bout.toByteArray();
			int len = frame.length;
			frame[0] = (byte) (len >>> 24);
			frame[1] = (byte) (len >>> 16);
			frame[2] = (byte) (len >>> 8);
			frame[3] = (byte) len;
			return frame;
		} catch (IOException e) {
			QLog.e("CodecWarpper", "encode " + cmd + " error", e);
			return null;
		}
	}

	private static void writeString(DataOutputStream out, String s) throws IOException {
		byte[] b = (s == null ? "" : s).getBytes("UTF-8");
		if (b.length > 0xFFFF)
			throw new IOException("string too long: " + b.length);
		out.writeShort(b.length);
		out.write(b);
	}

	private static String readString(DataInputStream in) throws IOException {
		byte[] b = new byte[in.readUnsignedShort()];
		in.readFully(b);
		return new String(b, "UTF-8");
	}

	/**
	 * Reads one whole frame from the stream. Returns null when the stream ends before a frame
	 * starts; throws when it ends inside one or the length is below the header size or above
	 * maxSize (0 = no limit).
	 */
	public static byte[] readFrame(InputStream in, int maxSize) throws IOException {
		byte[] head = new byte[4];
		int n = 0;
		while (n < 4) {
			int r = in.read(head, n, 4 - n);
			if (r < 0) {
				if (n == 0)
					return null;
				throw new EOFException("stream ended inside a frame length");
			}
			n += r;
		}
		int len = ((head[0] & 0xFF) << 24) | ((head[1] & 0xFF) << 16) | ((head[2] & 0xFF) << 8) | (head[3] & 0xFF);
		if (len < 30 || (maxSize > 0 && len > maxSize))
			throw new IOException("bad frame length " + len);
		byte[] frame = new byte[len];
		System.arraycopy(head, 0, frame, 0, 4);
		new DataInputStream(in).readFully(frame, 4, len - 4);
		return frame;
	}

	/**
	 * A reply frame as a FromServiceMsg: requestId = seq, the uin, cmd and app id, the result code
	 * (success for 1000, else the failure's code, fail code and message) and the WUP buffer.
	 */
	public static FromServiceMsg decodeReply(byte[] frame) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame));
		in.readInt();
		int seq = in.readInt();
		int appId = in.readInt();
		String cmd = readString(in);
		String uin = readString(in);
		int result = in.readInt();
		int failCode = in.readInt();
		String failMsg = readString(in);
		byte[] wup = new byte[in.readInt()];
		in.readFully(wup);
		FromServiceMsg msg = new FromServiceMsg(appId, seq, uin, cmd);
		if (result == RESULT_OK)
			msg.setMsgSuccess();
		else
			msg.setBusinessFail(result, failCode, failMsg);
		msg.putWupBuffer(wup);
		return msg;
	}

	/**
	 * Remembers the device's ksid. The frame does not carry it.
	 */
	public static void setKsid(byte[] ksid) {
		CodecWarpper.ksid = ksid == null ? new byte[0] : ksid;
	}

	/**
	 * Keeps the keys of a logged-in account. The frame carries no keys, so they are only kept.
	 */
	public static void setAccountKey(String uin, byte[] sessionKey, byte[] authKey, byte[] a3, byte[] d1, byte[] secret, byte[] s2, byte[] tgtKey, byte[] nick, byte[] sigContent) {
		accountKeys.put(uin, new byte[][] { sessionKey, authKey, a3, d1, secret, s2, tgtKey, nick, sigContent });
	}

	public static void removeAccountKey(String uin) {
		accountKeys.remove(uin);
	}
}
