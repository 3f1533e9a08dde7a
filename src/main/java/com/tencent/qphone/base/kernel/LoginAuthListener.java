/*
 * Finishes the two-step login begun by requestNameExchange. When the name-exchange reply succeeds,
 * it reads the resolved uin and sigSession that handleLoginResponse attaches, rewrites the stored
 * request to login.auth for that uin, and sends the real login through encodeLoginMsg.
 * Verify-code, failure, send-error and timeout results become calls on the listener:
 * LoginActionListener callbacks when it is one, constructed responses otherwise.
 */
package com.tencent.qphone.base.kernel;

import android.os.RemoteException;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseActionListener;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.LoginActionListener;
import com.tencent.qphone.base.util.QLog;
import com.tencent.qphone.base.util.Utils;

class LoginAuthListener extends ActionCallback
{
	/**
	 * Passed to encodeLoginMsg as its verify flag.
	 */
	boolean useVerifyFlag;
	ToServiceMsg request;
	byte[] data;
	IBaseActionListener listener;
	private void onLoginFailure(FromServiceMsg from)
	{
		if ((this.listener instanceof LoginActionListener))
			((LoginActionListener)this.listener).onLoginFailed(this.request.getUin(), from.getBusinessFailCode(), from.getBusinessFailMsg());
		else {
			FromServiceMsg to = Utils.constructResponse(this.request.getUin(), this.request.serviceCmd, this.request.getAppId(), from.getResultCode(), from.getBusinessFailCode(), from.getBusinessFailMsg(), null);
			try
			{
				this.listener.onActionResult(to);
			} catch (RemoteException e) {
				QLog.e("AccountCenter", e.toString(), e);
			}
		}
	}

	@Override
	public void onRecvResp(ToServiceMsg request, FromServiceMsg response) {
		if (response.isSuccess())
		{
			String uin = (String)response.getAttribute(response.getServiceCmd());
			byte[] sigSession;
			// A missing uin or "0" means no account was resolved, and the caller gets failure
			// 1001.
			if ((uin != null) && (!uin.equals("0")))
			{
				if (!AccountManager.pendingAccounts.containsKey(uin)) {
					AccountManager.ensureAccount(uin);
				}
				// The original request is changed in place and reused for the login, so its appId,
				// timeout and extraData carry over.
				this.request.serviceCmd = "login.auth";
				this.request.serviceName = "";
				this.request.uin = uin;
				sigSession = new byte[0];

				if (response.getAttribute("__base_tag_sigSession") != null) {
					sigSession = (byte[])response.getAttribute("__base_tag_sigSession");
				}

				try {
					this.request.setRequestSsoSeq(response.getRequestSsoSeq());
					this.request.actionListener = this.listener;
					// __buFlag defaults to 16 and __businessType to 0 when the caller did not set
					// them, and reget is false.
					AccountManager.encodeLoginMsg(this.request, this.data, this.useVerifyFlag, this.request.extraData.getInt("__buFlag", 16), this.request.extraData.getInt("__businessType", 0), false, sigSession);
				}
				catch (Exception e) {
					QLog.e("AccountCenter", "create login msg error ", e);
					onLoginFailure(Utils.constructResponse(this.request.getUin(), this.request.serviceCmd, this.request.getAppId(), 1009, 1009, "发送登录请求失败", null));
				}

			}
			else
			{
				FromServiceMsg to = Utils.constructResponse(request, 1001, 1001, "换取帐号失败", null);
				try
				{
					this.listener.onRecvFromMsg(to);
				}
				catch (RemoteException e)
				{
					QLog.e("AccountCenter", e.toString(), e);
				}
			}
		}
		else if (response.getBusinessFailCode() == 2002)
		{
			// Business failure 2002 marks the verify-code case set by onVerifyResponse; the
			// picture and note come from extraData.
			LoginActionListener listener = null;
			if ((this.listener instanceof LoginActionListener))
				listener = (LoginActionListener)this.listener;
			if (listener == null) {
				try {
					this.listener.onRecvFromMsg(response);
				} catch (RemoteException e1) {
					QLog.e("AccountCenter", e1.toString(), e1);
				}
			} else {
				listener.onLoginRecvVerifyCode(response.getUin(), response.extraData.getByteArray("pic"), response.extraData.getString("notestr"));
			}
		}
		else
		{
			onLoginFailure(response);
		}
	}

	@Override
	public void onSendMsgError(ToServiceMsg request, int errorCode, String errorDesc) {
		// Send errors go to onSendLoginMsgError for a LoginActionListener, and as a 1009 response
		// otherwise.
		if ((this.listener instanceof LoginActionListener)) {
			((LoginActionListener)this.listener).onSendLoginMsgError(request.getUin(), errorCode, errorDesc);
		} else {
			FromServiceMsg to = Utils.constructResponse(request, 1009, 1009, "发送失败", null);
			try {
				this.listener.onRecvFromMsg(to);
			} catch (RemoteException e) {
				QLog.e("AccountCenter", e.toString(), e);
			}
		}
	}

	@Override
	public void onWaiteRespTimeout(ToServiceMsg from) {
		// A timeout is reported as 1002; the response is built even when onLoginTimeout is called
		// instead.
		FromServiceMsg to = Utils.constructResponse(from, 1002, 1002, "超时", null);
		if ((this.listener instanceof LoginActionListener))
			((LoginActionListener)this.listener).onLoginTimeout(from.getUin());
		else
			try {
				this.listener.onRecvFromMsg(to);
			} catch (RemoteException e1) {
				QLog.e("AccountCenter", e1.toString(), e1);
			}
	}
}
