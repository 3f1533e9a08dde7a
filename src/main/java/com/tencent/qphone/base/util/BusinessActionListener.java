/*
 * Routes each response to a business request to the right callback. Successful replies whose
 * command ends in ".__verify", and failures carrying the verify-code or verify-timeout fail code,
 * go to GlobalManagerImpl. Every other response reaches onRecvBusinResp. Subclasses supply the
 * four abstract handlers.
 */
package com.tencent.qphone.base.util;

import com.tencent.qphone.base.kernel.ActionCallback;
import com.tencent.qphone.base.kernel.GlobalManagerImpl;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;

public abstract class BusinessActionListener extends ActionCallback{
	/**
	 * A business fail code equal to this sends the response to GlobalManagerImpl's verify handling
	 * instead of onRecvBusinResp.
	 */
	public static final int CODE_VerifyCode = -10000;
	public static final int CODE_VerifyCodeTimeout = -10007;

	public abstract void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picbuff, String pinfo);
	public abstract void onRecvBusinCodeTimeout(FromServiceMsg msg);
	public abstract void onRecvBusinResp(ToServiceMsg req, FromServiceMsg resp);
	public abstract void onUserNoLogin(String serviceCmd, ToServiceMsg req, FromServiceMsg resp);

	@Override
	public void onRecvResp(ToServiceMsg req, FromServiceMsg resp) {
		if (resp.isSuccess()) {
			if (resp.serviceCmd.endsWith(".__verify"))
				GlobalManagerImpl.dispatchVerifyResponse(req, resp, this);
			else onRecvBusinResp(req, resp);
		}
		else {
			// Failures with any other code still reach onRecvBusinResp, so implementations must
			// check resp.isSuccess() themselves.
			int code = resp.getBusinessFailCode();
			if (code == CODE_VerifyCode)
				GlobalManagerImpl.handleBusinessVerify(req, resp, this);
			else if (code == CODE_VerifyCodeTimeout)
				GlobalManagerImpl.dispatchTimeout(resp, this);
			else onRecvBusinResp(req, resp);
		}
	}
}
