package com.tencent.qphone.base.remote;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app sees of an account: uin, sid, nick, whether it is logged in, plus string
 * attributes added to a login result.
 */
public class SimpleAccount {
	private final String uin;
	private final String sid;
	private final String nickName;
	private final boolean logined;
	private final HashMap<String, String> attributes = new HashMap<String, String>();

	public SimpleAccount(String uin, String sid, String nickName, boolean logined) {
		this.uin = uin;
		this.sid = sid;
		this.nickName = nickName;
		this.logined = logined;
	}

	public String getUin() {
		return uin;
	}

	public String getSid() {
		return sid;
	}

	public String getNickName() {
		return nickName;
	}

	public boolean isLogined() {
		return logined;
	}

	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	/**
	 * "uin;nick" followed by ";key=value" for each attribute, kept with the account's record.
	 */
	public String toStoreString() {
		StringBuilder sb = new StringBuilder();
		sb.append(uin).append(';').append(nickName == null ? "" : nickName);
		for (Map.Entry<String, String> entry : attributes.entrySet())
			sb.append(';').append(entry.getKey()).append('=').append(entry.getValue());
		return sb.toString();
	}
}
