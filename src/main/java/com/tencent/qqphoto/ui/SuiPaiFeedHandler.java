package com.tencent.qqphoto.ui;

import FenneTia.FriendSuiPaiFeedListRsp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.ui.model.PhotoFeed;

import java.util.ArrayList;

final class SuiPaiFeedHandler extends Handler {
	final SuiPaiFeedPage page;

	SuiPaiFeedHandler(SuiPaiFeedPage feedPage, Looper looper) {
		super(looper);
		page = feedPage;

	}

	/**
	 * Runs on the main looper. Whatever the message, the three request flags are reset at the end.
	 */
	public final void handleMessage(Message message) {
		if (page.refreshing) {
			page.headerProgress.setVisibility(8);
			page.headerBar.setRightVisibility(0);
		} else {
			page.footerProgress.setVisibility(8);
		}
		switch (message.what) {
		// Message 0 ends a request that returned no feed data.
		case 0:
			if (page.loadingMore) {
				page.loadingLayout.setVisibility(0);
				page.progressLayout.setVisibility(8);
				page.retryLayout.setVisibility(0);
				page.headerProgress.setVisibility(0);
				page.headBar.setRightVisibility(0);
			} else {
				page.footerProgress.setVisibility(8);
				page.moreText.setText(R.string.get_more);
			}
			page.progressLarge.setVisibility(8);
			page.headerBar.setRightVisibility(0);
			break;
		case 1:
			if (page.refreshing) {
				page.headerProgress.setVisibility(8);
				page.progressLarge.setVisibility(8);
				page.headerBar.setRightVisibility(0);
				page.loadingLayout.setVisibility(8);
				page.progressLayout.setVisibility(8);
			} else {
				page.footerProgress.setVisibility(8);
			}

			FriendSuiPaiFeedListRsp response = (FriendSuiPaiFeedListRsp) message.obj;
			// The empty view appears only when a refresh returns no feeds and the adapter is
			// empty.
			if ((page.refreshing
					&& (response.getVSuiPaiFeed().size() == 0) && page.feedAdapter
						.getCount() == 0)) {
				page.loadingLayout.setVisibility(0);
				page.noneView.setVisibility(0);
				page.headBar.setRightVisibility(0);
			} else {
				// iHasMoreFeed 0 detaches the footer click, so no further pages are requested.
				if (response.iHasMoreFeed == 0) {
					page.moreText.setText(R.string.getted_all);
					page.footerView.setOnClickListener(null);
				} else {
					page.moreText.setText(R.string.get_more);
					page.footerView
							.setOnClickListener(new LoadMoreClickListener(
									page));
				}
				ArrayList photoFeeds = PhotoFeed.fromFeedList(response
						.getVSuiPaiFeed());

				// A refresh replaces the list and scrolls to the top. A load-more appends to it.
				if (page.refreshing) {
					page.feedAdapter.setPhotoList(photoFeeds);
					page.onResume();
				} else {
					page.feedAdapter.appendPhotoList(photoFeeds);
				}
			}
			break;
		default:
			break;
		}

		page.refreshing = false;
		page.loadingMore = false;
		page.requesting = false;
	}
}
