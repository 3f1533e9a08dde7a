package com.tencent.qqphoto.ui.adapter;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.image.CommonUtil;

/**
 * onResult posts 101 with the response, which the handler casts to SuiPaiAddCommentRsp. Every
 * other callback posts 100 with the text shown as the failure prompt.
 */
final class CommentCallback implements RequestCallback {
	final PhotoCommentAdapter adapter;

	@Override
	public final void onStarted() {
		CommonUtil.sendMessage(adapter.handler, 100,
				adapter.activity.getString(R.string.rec_code_timeout));
	}

	@Override
	public final void onResult(FromServiceMsg paramFromServiceMsg,
			Object paramObject) {
		CommonUtil.sendMessage(adapter.handler, 101, paramObject);
	}

	@Override
	public final void onProgress(String paramString) {
		CommonUtil.sendMessage(adapter.handler, 100, paramString);
	}

	@Override
	public final void onCompleted() {
		CommonUtil.sendMessage(adapter.handler, 100,
				adapter.activity.getString(R.string.no_login));
	}

	CommentCallback(PhotoCommentAdapter paramPhotoCommentAdapter) {
		this.adapter = paramPhotoCommentAdapter;
	}

	@Override
	public final void onError(String paramString) {
		CommonUtil.sendMessage(adapter.handler, 100, paramString);
	}

	@Override
	public final void onEmpty() {
		CommonUtil.sendMessage(adapter.handler, 100,
				adapter.activity.getString(R.string.req_timeout));
	}
}
