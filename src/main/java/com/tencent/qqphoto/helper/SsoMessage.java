/*
 * Holds the arguments of a sendSsoMsg call deferred while offline: helper, uin, command and
 * encoded packet. It is tagged with type 10074, the key PhotoRequest uses with putCallback, and a
 * 15000 ms timeout.
 */
package com.tencent.qqphoto.helper;

import com.tencent.qphone.base.util.BusinessHelper;

public final class SsoMessage {
	public int type;
	public int timeout;
	public BusinessHelper helper;
	public String uin;
	public String cmd;
	public byte[] data;

	public SsoMessage(BusinessHelper helper, String uin, String cmd, byte[] data) {
		this.helper = helper;
		this.type = 10074;
		this.uin = uin;
		this.cmd = cmd;
		this.data = data;
		// This matches the timeout PhotoRequest passes to sendSsoMsg when it sends directly.
		this.timeout = 15000;
	}
}
