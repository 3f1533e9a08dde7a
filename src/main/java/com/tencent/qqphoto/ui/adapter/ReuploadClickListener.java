/*
 * Retry button of a failed upload row: with a network it clears the task's state, redraws and asks
 * uploadPhoto to start it, otherwise it shows the no-network dialog.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;

import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.image.NetworkUtil;

final class ReuploadClickListener implements View.OnClickListener {
	private final PhotoUploadTask photo;
	final PhotoCommentAdapter adapter;

	ReuploadClickListener(PhotoCommentAdapter adapter,
			PhotoUploadTask photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	@Override
	public final void onClick(View view) {
		CommonUtil.prepare();
		if (NetworkUtil.isNetworkAvailable(adapter.activity)) {
			// Clearing failed first lets startNextUpload pick the task later if two uploads are
			// already running.
			photo.resetState();
			adapter.notifyDataSetChanged();
			adapter.uploadPhoto(photo);
		} else {
			SuiPaiApplication.getInstance().showNoNetworkDialog(
					adapter.activity, 0);
		}
	}
}
