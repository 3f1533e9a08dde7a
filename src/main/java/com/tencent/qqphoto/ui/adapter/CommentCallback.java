/*
 * Turns the add-comment request's callbacks into handler messages: onResult posts what 101 with
 * the server response, which CommentHandler adds to the current photo, and every other callback
 * posts what 100 with a message string that the handler shows as a comment failure.
 */
package com.tencent.qqphoto.ui.adapter;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.image.CommonUtil;

final class CommentCallback implements RequestCallback {
	final PhotoCommentAdapter adapter;

	@Override
	public final void onStarted() {
		CommonUtil.sendMessage(adapter.handler, 100,
				adapter.activity.getString(R.string.rec_code_timeout));
	}

	@Override
	public final void onResult(FromServiceMsg response,
			Object data) {
		// data must be a SuiPaiAddCommentRsp, since handler case 101 casts it to read the new
		// comment id.
		CommonUtil.sendMessage(adapter.handler, 101, data);
	}

	@Override
	public final void onProgress(String message) {
		CommonUtil.sendMessage(adapter.handler, 100, message);
	}

	@Override
	public final void onCompleted() {
		CommonUtil.sendMessage(adapter.handler, 100,
				adapter.activity.getString(R.string.no_login));
	}

	CommentCallback(PhotoCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onError(String message) {
		CommonUtil.sendMessage(adapter.handler, 100, message);
	}

	@Override
	public final void onEmpty() {
		CommonUtil.sendMessage(adapter.handler, 100,
				adapter.activity.getString(R.string.req_timeout));
	}
}
