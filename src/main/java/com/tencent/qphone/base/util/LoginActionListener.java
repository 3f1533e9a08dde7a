/*
 * Adapts the generic ActionCallback to login events. Each response is passed whole to
 * AccountManager.handleLoginResponse along with this listener, which decides which abstract login
 * callback to fire. Wait timeouts and send errors are reduced to the request's uin and forwarded
 * to onLoginTimeout and onSendLoginMsgError.
 */
package com.tencent.qphone.base.util;

import com.tencent.qphone.base.kernel.AccountManager;
import com.tencent.qphone.base.kernel.ActionCallback;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.remote.ToServiceMsg;

public abstract class LoginActionListener extends ActionCallback{
	public abstract void onLoginFailed(String uin, int code, String msg);
	public abstract void onLoginPassError(String uin, String msg);
	public abstract void onLoginTimeout(String uin);
	public abstract void onLoginRecvVerifyCode(String uin, byte[] verifyCode, String msg);
	public abstract void onSendLoginMsgError(String uin, int error, String info);
	public abstract void onLoginSucc(SimpleAccount account);
	public abstract void onChangeTokenSucc(ToServiceMsg req, FromServiceMsg resp);

	@Override
	public void onRecvResp(ToServiceMsg req, FromServiceMsg resp) {
		// Passing this lets AccountManager call back into the abstract login handlers.
		AccountManager.handleLoginResponse(req, resp, this);
	}

	@Override
	public void onWaiteRespTimeout(ToServiceMsg req) {
		// Only the uin survives; the rest of the timed-out request is not passed on.
		onLoginTimeout(req.uin);
	}

	@Override
	public void onSendMsgError(ToServiceMsg msg, int code, String info) {
		onSendLoginMsgError(msg.uin, code, info);
	}
}
