package com.tencent.qphone.base.kernel;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseActionListener;
import com.tencent.qphone.base.remote.ToServiceMsg;

/**
 * Listener with one callback per outcome. ResponseTask passes a matched reply to onRecvResp
 * together with its request; a reply handed to onRecvFromMsg or onActionResult arrives there with
 * a null request.
 */
public abstract class ActionCallback extends IBaseActionListener.Stub {

	public abstract void onRecvResp(ToServiceMsg req, FromServiceMsg resp);

	public abstract void onSendMsgError(ToServiceMsg req, int errorCode, String errorMsg);

	public abstract void onWaiteRespTimeout(ToServiceMsg req);

	@Override
	public void onRecvFromMsg(FromServiceMsg resp) {
		onActionResult(resp);
	}

	@Override
	public void onActionResult(FromServiceMsg resp) {
		onRecvResp(null, resp);
	}
}
