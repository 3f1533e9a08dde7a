package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import FenneTia.UinSuiPaiPhotoDetailListRsp;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.ui.model.PhotoFeed;

import java.util.ArrayList;

/**
 * Applies request outcomes to MyQpaiPage's views. Message 0 resets the progress indicators,
 * showing the full-page retry layout while a refresh is pending and resetting the footer
 * otherwise. Message 1 carries a UinSuiPaiPhotoDetailListRsp and either shows an empty-state view
 * or fills the adapter. The page's three load flags decide which parts of the UI each message
 * changes.
 */
final class PhotoListHandler extends Handler {

	final MyQpaiPage page;

	PhotoListHandler(MyQpaiPage myQpaiPage) {
		page = myQpaiPage;
	}

	@Override
	public final void handleMessage(Message msg) {
		UinSuiPaiPhotoDetailListRsp response;
		switch (msg.what) {
		case 0:
			// isRefreshing stays true from loadFirstPage until a non-empty result arrives, so any
			// message 0 in that window shows the retry layout.
			if (page.isRefreshing) {
				// refresh mode, put back refresh button
				page.loadingLayout.setVisibility(View.VISIBLE);
				page.progressLayout.setVisibility(View.GONE);
				page.retryLayout.setVisibility(View.VISIBLE);
				page.headBar.setRightVisibility(View.VISIBLE);
			} else {
				// load more mode
				page.footerProgress.setVisibility(View.GONE);
				page.footerText.setText(R.string.get_more);
			}
			// The header progress is hidden and the right button shown again in both modes.
			page.topProgress.setVisibility(View.GONE);
			page.headBar.setRightVisibility(View.VISIBLE);
			break;
		case 1:
			// onResult
			if (page.isFirstLoad) {
				// RESTORE UI
				page.topProgress.setVisibility(View.GONE);
				page.headBar.setRightVisibility(View.VISIBLE);
				page.loadingLayout.setVisibility(View.GONE);
				page.progressLayout.setVisibility(View.GONE);
			} else {
				page.footerProgress.setVisibility(View.GONE);
			}
			response = (UinSuiPaiPhotoDetailListRsp) msg.obj;
			// The empty state is used only on a first load; an empty load-more page goes to the
			// else branch and appends nothing.
			if (page.isFirstLoad && response.getVPhotoList().size() == 0) {
				// 没有数据, 第一次加载
				if (page.uin!= SuiPaiApplication.getInstance().getUin()) {
					page.noneView.setVisibility(View.GONE);
					// A zero retCode gets the fixed no-photos text; any other code shows the
					// response's resultDes.
					if (response.responseHead.retCode == 0) {
						page.noneTip.setText("该用户还没有上传照片");
					} else {
						page.noneTip.setText(response.responseHead.resultDes);
					}
					page.noneTip.setVisibility(View.VISIBLE);
				} else {
					// 自己的随拍为空
					page.noneView.setVisibility(View.VISIBLE);
				}
				// The flags are not cleared in this branch, so isFirstLoad stays true and loadMore
				// keeps refusing until a later load succeeds.
				page.loadingLayout.setVisibility(View.VISIBLE);
				page.listView.setVisibility(View.GONE);
			} else {
				page.listView.setVisibility(View.VISIBLE);
				// When iHasMoreFeed is 0, the footer shows the all-loaded text and stops taking
				// clicks; otherwise a new LoadMoreClickListener2 is attached.
				if (response.iHasMoreFeed == 0) {
					// 获取完毕
					page.footerText.setText(R.string.getted_all);
					page.footerView.setOnClickListener(null);
				} else {
					// 还有数据, 更新footer
					page.footerText.setText(R.string.get_more);
					page.footerView.setOnClickListener(new LoadMoreClickListener2(page));
				}

				ArrayList<PhotoFeed> updateFeeds = PhotoFeed
						.fromDetailList(response.vPhotoList);
				// A first load replaces the list and scrolls to the top through onResume; a
				// load-more result is appended.
				if (page.isFirstLoad) {
					page.adapter.setPhotoList(updateFeeds);
					// 滚动到顶部
					page.onResume();
				} else {
					page.adapter.appendPhotoList(updateFeeds);
				}
				
				// All three flags are cleared together, so the next loadMore or retry is accepted.
				page.isFirstLoad = false;
				page.isRefreshing = false;
				page.isLoadingMore = false;
			}

			break;
		default:
			break;
		}
	}
}
