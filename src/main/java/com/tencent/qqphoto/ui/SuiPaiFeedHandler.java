/*
 * Applies feed request outcomes to SuiPaiFeedPage's views on the looper it is given, which the
 * page sets to the main looper. SuiPaiFeedRequestCallback posts code 1 with a
 * FriendSuiPaiFeedListRsp for data and code 0 for every other event. The refreshing flag chooses
 * between header and footer progress, and all three request flags are cleared at the end so the
 * next load is accepted.
 */
package com.tencent.qqphoto.ui;

import FenneTia.FriendSuiPaiFeedListRsp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.ui.model.PhotoFeed;

import java.util.ArrayList;

final class SuiPaiFeedHandler extends Handler {
	final SuiPaiFeedPage page;

	SuiPaiFeedHandler(SuiPaiFeedPage feedPage, Looper looper) {
		super(looper);
		page = feedPage;

	}

	public final void handleMessage(Message message) {
		if (page.refreshing) {
			page.headerProgress.setVisibility(View.GONE);
			page.listHeaderBar.setRightVisibility(View.VISIBLE);
		} else {
			page.footerProgress.setVisibility(View.GONE);
		}
		switch (message.what) {
		case 0:
			// loadingMore is set only by reloadFeeds, so a non-data event during a full reload
			// shows the retry layout; after retryLoad or loadMoreFeeds, the footer text is reset
			// instead.
			if (page.loadingMore) {
				page.loadingLayout.setVisibility(View.VISIBLE);
				page.progressLayout.setVisibility(View.GONE);
				page.retryLayout.setVisibility(View.VISIBLE);
				page.headerProgress.setVisibility(View.VISIBLE);
				page.headBar.setRightVisibility(View.VISIBLE);
			} else {
				page.footerProgress.setVisibility(View.GONE);
				page.moreText.setText(R.string.get_more);
			}
			page.progressLarge.setVisibility(View.GONE);
			page.listHeaderBar.setRightVisibility(View.VISIBLE);
			break;
		case 1:
			if (page.refreshing) {
				page.headerProgress.setVisibility(View.GONE);
				page.progressLarge.setVisibility(View.GONE);
				page.listHeaderBar.setRightVisibility(View.VISIBLE);
				page.loadingLayout.setVisibility(View.GONE);
				page.progressLayout.setVisibility(View.GONE);
			} else {
				page.footerProgress.setVisibility(View.GONE);
			}

			FriendSuiPaiFeedListRsp response = (FriendSuiPaiFeedListRsp) message.obj;
			// The empty placeholder appears only when a refresh brings no feeds and the adapter is
			// still empty, so a list that already shows items stays visible.
			if ((page.refreshing
					&& (response.getVSuiPaiFeed().size() == 0) && page.feedAdapter
						.getCount() == 0)) {
				page.loadingLayout.setVisibility(View.VISIBLE);
				page.noneView.setVisibility(View.VISIBLE);
				page.headBar.setRightVisibility(View.VISIBLE);
			} else {
				// iHasMoreFeed 0 disables the footer; otherwise a fresh LoadMoreClickListener is
				// attached, since the previous one removed itself on click.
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

				// A refresh replaces the list and scrolls to the top; a load-more appends.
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
