/*
 * Builds and sends a request that adds a reply to a comment on a photo, and AddReplyRespListener
 * handles the server's answer. addReply stores a SuiPaiAddReplyReq in pendingRequest and calls
 * postRequest, and buildRequestData returns that stored object. The key methods name the request
 * and response entries in the packet.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiAddReplyReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class AddReplyHelper extends PhotoRequest {
	private final String label = "添加随拍回复";
	/**
	 * It is built in the field initializer so that it already exists when the constructor passes
	 * it to BusinessHelper.
	 */
	private final BusinessActionListener listener = new AddReplyRespListener(
			this);

	public AddReplyHelper(Context context,
			RequestCallback callback) {
		super(context, callback);
		this.helper = new BusinessHelper(this.context,
				SuiPaiApplication.getApplicationAppid(), this.listener);
	}

	public final void addReply(long ownerUin, String photoId,
			String commentId, String content, String location,
			String albumId) {
		try {
			// Each call replaces pendingRequest, so buildRequestData returns only the latest
			// reply.
			this.pendingRequest = new SuiPaiAddReplyReq(
					SuiPaiApplication.getRequestHead(), ownerUin,
					SuiPaiApplication.nick, photoId, commentId, content,
					location, albumId);
			postRequest("SuiPaiAddReplyReq");
			return;
		} catch (Exception e) {
			// A failure while building or posting is only printed, and this catch sends no event
			// to the callback.
			e.printStackTrace();
		}
	}

	public final Object buildRequestData() {
		return this.pendingRequest;
	}

	public final String getFuncName() {
		return "add_suipai_cmtreply";
	}

	@Override
	public final String getDataKey() {
		return "SuiPaiAddReplyReq";
	}

	@Override
	public final String getResultKey() {
		return "SuiPaiAddReplyRsp";
	}

	@Override
	protected final boolean hasCachedData() {
		// This request always reports that it has no cached data.
		return false;
	}
}
