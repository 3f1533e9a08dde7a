/*
 * Fetches the comments on a photo ten to a page, and CommentListRespListener handles the answers.
 * requestCommentList asks for the page held in nextPage, and the listener advances nextPage and
 * lowers remaining on each success. restartCommentList resets both, so the next request starts
 * again from page 1. This state lives in the helper object, so one helper tracks one list at a
 * time.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiCommentListReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class CommentListHelper extends PhotoRequest {
	private final String label = "图片的评论列表";
	int pageStep = 1;
	/**
	 * The page that the next requestCommentList sends; it starts at 1.
	 */
	int nextPage = 1;
	private final int pageSize = 10;
	/**
	 * Comments still left to show; -1 means no total has been read yet, so the next successful
	 * page takes it from iTotal.
	 */
	int remaining = -1;
	private final BusinessActionListener listener = new CommentListRespListener(
			this);

	public CommentListHelper(Context context,
			RequestCallback callback) {
		super(context, callback);
		this.helper = new BusinessHelper(this.context,
				SuiPaiApplication.getApplicationAppid(), this.listener);
	}

	public final Object buildRequestData() {
		return this.pendingRequest;
	}

	public final String getFuncName() {
		return "get_suipai_comment_list";
	}

	@Override
	public final String getDataKey() {
		return "SuiPaiCommentListReq";
	}

	@Override
	public final String getResultKey() {
		return "SuiPaiCommentListRsp";
	}

	@Override
	protected final boolean hasCachedData() {
		return false;
	}

	public final void requestCommentList(long ownerUin,
			String photoId, String location, String albumId) {
		try {
			this.pendingRequest = new SuiPaiCommentListReq(
					SuiPaiApplication.getRequestHead(), ownerUin,
					photoId, this.nextPage, this.pageSize, location, albumId);
			postRequest("SuiPaiCommentListReq");
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void restartCommentList(long ownerUin,
			String photoId, String location, String albumId) {
		// Both resets are needed: without the -1, the listener would keep subtracting from the old
		// total.
		this.remaining = -1;
		this.nextPage = 1;
		requestCommentList(ownerUin, photoId, location,
				albumId);
	}
}
