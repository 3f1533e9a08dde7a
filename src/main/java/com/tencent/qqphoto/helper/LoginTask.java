package com.tencent.qqphoto.helper;

import com.tencent.qphone.base.util.LoginHelper;

/**
 * Holds a login step stored while offline. Each constructor sets type to the key it is stored
 * under: 10073 for a verify-code request, 10072 for a code submission, 10071 for a data login.
 * Only that kind's fields are set; code and sig otherwise stay null.
 */
public final class LoginTask {
	public int type;
	public LoginHelper helper;
	public String account;
	public String code;
	public byte[] sig;
	public int mode;

	public LoginTask(LoginHelper helper, String account, int mode) {
		this.helper = helper;
		this.type = 10073;
		this.account = account;
		this.mode = mode;
	}

	public LoginTask(LoginHelper helper, String account, String code, int mode) {
		this.helper = helper;
		this.type = 10072;
		this.account = account;
		this.code = code;
		this.mode = mode;
	}

	public LoginTask(LoginHelper helper, String account, byte[] sig, int mode) {
		this.helper = helper;
		this.type = 10071;
		this.account = account;
		this.sig = sig;
		this.mode = mode;
	}
}
