package com.tencent.qphone.base;

/**
 * Constants shared by the SDK's senders and its send and timeout threads.
 */
public class BaseConstants {
	/**
	 * Command of the app signature check.
	 */
	public static final String CMD_REQ_CHECKSIGNATURE = "login.checkSignature";
	/**
	 * Pause in ms between two attempts to send one message.
	 */
	public static final long reSendIntrevTime = 1000L;
	/**
	 * Consecutive reply timeouts tolerated before the connection is closed.
	 */
	public static final int continueTimeoutCount = 3;
}
