/*
 * Applies photo hall load results to the page's views on the given looper. Message 0 ends the
 * loading state, message 1 hands the photos to the grid adapter, and message 2 scrolls the grid to
 * the top.
 */
package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.tencent.qqphoto.ui.model.PhotoFeed;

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
			page.progressLayout.setVisibility(View.GONE);
			page.refreshView.setVisibility(View.GONE);
			page.rightButton.setVisibility(View.VISIBLE);
			// Message 0 keeps any previously loaded photos, so the empty view appears only when
			// none have been loaded.
			if (page.photos == null || page.photos.size() <= 0) {
				page.emptyView.setVisibility(View.VISIBLE);
			} else {
				page.emptyView.setVisibility(View.GONE);
			}
			return;
		case 1:
			page.progressLayout.setVisibility(View.GONE);
			page.refreshView.setVisibility(View.GONE);
			page.rightButton.setVisibility(View.VISIBLE);
			page.emptyView.setVisibility(View.GONE);
			page.gridAdapter.setPhotos(PhotoFeed.fromPhotoList(page.photos));
			// The scroll is queued as a separate message 1 ms later, so it runs after the grid
			// adapter has been given the new photos.
			page.handler.sendEmptyMessageDelayed(2, 1L);
			return;
		case 2:
			page.onResume();
			return;
		}
	}
}
