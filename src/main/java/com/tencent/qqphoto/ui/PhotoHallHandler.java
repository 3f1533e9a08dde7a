package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphoto.ui.model.PhotoFeed;

/**
 * Runs on the main looper. 0 ends loading and shows the empty view when no photos are held, 1
 * fills the grid, and 2 scrolls to the top.
 */
final class PhotoHallHandler extends Handler {

	final PhotoHallPage page;

	PhotoHallHandler(PhotoHallPage page, Looper looper) {
		super(looper);
		this.page = page;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			return;
		case 0:
			page.progressLayout.setVisibility(8);
			page.refreshView.setVisibility(8);
			page.rightButton.setVisibility(0);
			if (page.photos == null || page.photos.size() <= 0) {
				page.emptyView.setVisibility(0);
			} else {
				page.emptyView.setVisibility(8);
			}
			return;
		case 1:
			page.progressLayout.setVisibility(8);
			page.refreshView.setVisibility(8);
			page.rightButton.setVisibility(0);
			page.emptyView.setVisibility(8);
			page.gridAdapter.setPhotos(PhotoFeed.fromPhotoList(page.photos));
			// Posted rather than called directly, so the scroll runs after the grid has taken the
			// new data.
			page.handler.sendEmptyMessageDelayed(2, 1L);
			return;
		case 2:
			page.onResume();
			return;
		}
	}
}
