/*
 * Handles the reply to sendLoginRequest. It decodes the RespondHeader itself, and when the header
 * names a uin other than "0" it rewrites the stored request to login.auth for that uin. The login
 * is then sent through encodeLoginMsg with a fresh SSO sequence, no verify flag and an empty
 * sigSession. Failures of the exchange or of encoding go through onExchangeFailure.
 */
package com.tencent.qphone.base.kernel;

import Security.RespondHeader;

import android.os.RemoteException;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseActionListener;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.LoginActionListener;
import com.tencent.qphone.base.util.QLog;
import com.tencent.qphone.base.util.Utils;

class NameExchangeListener extends ActionCallback
{
	ToServiceMsg request;
	byte[] data;
	IBaseActionListener listener;

	/**
	 * A LoginActionListener always gets failure 1007 naming the original uin, whatever the actual
	 * failure; other listeners get the response's result and business codes.
	 */
	private void onExchangeFailure(FromServiceMsg from)
	{
		if ((this.listener instanceof LoginActionListener))
			((LoginActionListener)this.listener).onLoginFailed(this.request.getUin(), 1007, "未发现账户" + this.request.getUin() + "对应的信息");
		else {
			FromServiceMsg reply = Utils.constructResponse(this.request.getUin(), this.request.serviceCmd, this.request.getAppId(), from.getResultCode(), from.getBusinessFailCode(), from.getBusinessFailMsg(), null);
			try
			{
				this.listener.onActionResult(reply);
			} catch (RemoteException e) {
				QLog.e("AccountCenter", e.toString(), e);
			}
		}
	}

	@Override
	public void onRecvResp(ToServiceMsg request, FromServiceMsg response) {
		if (response.isSuccess())
		{
			UniPacket packet = new UniPacket(true);
			packet.setEncodeName("UTF-8");
			packet.decode(response.getWupBuffer());
			RespondHeader respond = packet.getByClass("RespondHeader", new RespondHeader());
			String uin = respond.uin;
			// A missing or "0" uin means the name has no account, which is reported as 1001.
			if ((uin != null) && (!uin.equals("0"))) {
				if (!AccountManager.pendingAccounts.containsKey(uin)) {
					AccountManager.ensureAccount(uin);
				}
				this.request.serviceCmd = "login.auth";
				this.request.serviceName = "";
				this.request.uin = uin;
				try {
					int ssoSeq = GlobalManager.getSeqFactory().incrementAndGet();
					this.request.setRequestSsoSeq(ssoSeq);
					this.request.actionListener = this.listener;
					try {
						// Both catch blocks call onExchangeFailure with the exchange response, so
						// an encoding error is reported like a failed exchange.
						AccountManager.encodeLoginMsg(this.request, this.data, false, this.request.extraData.getInt("__buFlag", 16), this.request.extraData.getInt("__businessType", 0), false, new byte[0]);
					}
					catch (Exception e) {
						QLog.e("AccountCenter", e.toString(), e);
						onExchangeFailure(response);
					}
				} catch (Exception e) {
					QLog.e("AccountCenter", "create login msg error ", e);
					onExchangeFailure(response);
				}
			}
			else {
				FromServiceMsg reply = Utils.constructResponse(request, 1001, 1001, "账户未开通微博", null);
				try
				{
					this.listener.onRecvFromMsg(reply);
				}
				catch (RemoteException e1)
				{
					QLog.e("AccountCenter", e1.toString(), e1);
				}
			}
		}
		else {
			// Any unsuccessful reply, including a verify-code request, goes to onExchangeFailure.
			onExchangeFailure(response);
		}
	}

	@Override
	public void onSendMsgError(ToServiceMsg request, int errorCode, String errorDesc) {
		// Send errors and timeouts always use onRecvFromMsg, with codes 1009 and 1002, even for a
		// LoginActionListener.
		FromServiceMsg reply = Utils.constructResponse(request, 1009, 1009, "发送失败", null);
		try {
			this.listener.onRecvFromMsg(reply);
		} catch (RemoteException e) {
			QLog.e("AccountCenter", e.toString(), e);
		}
	}

	@Override
	public void onWaiteRespTimeout(ToServiceMsg msg) {
		FromServiceMsg reply = Utils.constructResponse(msg, 1002, 1002, "超时", null);
		try
		{
			this.listener.onRecvFromMsg(reply);
		}
		catch (RemoteException e)
		{
			QLog.e("AccountCenter", e.toString(), e);
		}
	}
}
