/*
 * Builds and sends a request for the detail of one comment on a photo, and
 * CommentDetailRespListener handles the answer. requestCommentDetail stores a
 * SuiPaiCommentDetailReq in pendingRequest and posts it under the same key that getDataKey
 * returns. buildRequestData hands that stored object back.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiCommentDetailReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class CommentDetailHelper extends PhotoRequest {
	private final String label = "评论回复详情";
	/**
	 * It is created in the field initializer so it is ready before the constructor passes it to
	 * BusinessHelper.
	 */
	private final BusinessActionListener listener = new CommentDetailRespListener(
			this);

	public CommentDetailHelper(Context context,
			RequestCallback callback) {
		super(context, callback);
		this.helper = new BusinessHelper(this.context,
				SuiPaiApplication.getApplicationAppid(), this.listener);
	}

	public final Object buildRequestData() {
		return this.pendingRequest;
	}

	public final String getFuncName() {
		return "get_suipai_commentdetail";
	}

	@Override
	public final String getDataKey() {
		return "SuiPaiCommentDetailReq";
	}

	@Override
	public final String getResultKey() {
		return "SuiPaiCommentDetailRsp";
	}

	@Override
	protected final boolean hasCachedData() {
		// This request always reports that it has no cached data.
		return false;
	}

	public final void requestCommentDetail(long ownerUin,
			String photoId, String commentId, String location,
			String albumId) {
		try {
			// Each call replaces pendingRequest, so buildRequestData returns only the latest
			// request.
			this.pendingRequest = new SuiPaiCommentDetailReq(
					SuiPaiApplication.getRequestHead(), ownerUin, photoId,
					commentId, location, albumId);
			postRequest("SuiPaiCommentDetailReq");
			return;
		} catch (Exception e) {
			// Errors are only printed, and this catch sends nothing to the callback.
			e.printStackTrace();
		}
	}
}
