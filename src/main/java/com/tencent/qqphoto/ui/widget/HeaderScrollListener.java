/*
 * Keeps a pinned header above the list in step with the first visible feed. On each scroll it
 * hides the header when the first item is not a PhotoFeed; otherwise it pushes the header up as
 * the next row comes near, then refills its avatar, nickname and date. Avatar loads go through
 * HeaderPhotoLoadCallback and HeaderPhotoRunnable, which check the avatar tag before drawing. Both
 * header click listeners get a user config built from the current first feed.
 */
package com.tencent.qqphoto.ui.widget;

import FenneTia.SvcResponseUserConfig;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.helper.SuiPaiApplication;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;

final class HeaderScrollListener implements AbsListView.OnScrollListener {
	final HeaderListView header;

	HeaderScrollListener(HeaderListView _header) {
		header = _header;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ListAdapter adapter = view.getAdapter();

		// header.header is the pinned view; without it or without an adapter there is nothing to
		// update.
		if (adapter == null || header.header == null) {
			return;
		}

		// 取得当前项
		Object firstItem = adapter.getItem(firstVisibleItem);
		// A null or non-feed first item hides the header and skips all the filling below.
		if (firstItem == null || !(firstItem instanceof PhotoFeed)) {
			header.header.setVisibility(View.INVISIBLE);
			return;
		}

		// 头项高度
		int headerHeight = header.header.getHeight();

		// 当前首部项的顶部
		int itemTop = 0;
		// Child 1 is the row just after the first visible one; its top gives the room left before
		// that row reaches the header.
		if (visibleItemCount > 1) {
			View secondView = view.getChildAt(1);
			itemTop = secondView.getTop();
		}

		// 计算应有的topMargin
		RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) header.header.getLayoutParams();
		// Example: header height 60 and next row top 40 give topMargin -20, sliding the header up
		// by 20 pixels; a top of 80, or a top of 0 or less, leaves the margin at 0.
		if (itemTop > 0) {
			int margin = itemTop - headerHeight;
			if (margin < 0) {
				layout.topMargin = margin;
			} else {
				layout.topMargin = 0;
			}
		} else {
			layout.topMargin = 0;
		}
		header.header.setLayoutParams(layout);

		// 设置数据到头项中
		header.header.setTag(firstItem);
		// 初始化布局控件
		ImageView personPhoto = (ImageView) header.header.findViewById(R.id.id_tittle_item_person_photo);
		TextView updateDate = (TextView) header.header.findViewById(R.id.id_tittle_item_update_date);
		TextView nickName = (TextView) header.header.findViewById(R.id.id_tittle_item_nick_name);
		// 得到数据
		String ownerHead = CommonUtil.getAvatarUrl(((PhotoFeed) firstItem).ownerUin, CommonUtil.pageSize);
		PhotoItem photoItem = ((PhotoFeed) firstItem).currentPhoto();
		// The tag is set before loading so HeaderPhotoRunnable can drop a bitmap that arrives
		// after the header has moved on to another feed.
		personPhoto.setTag(ownerHead);
		Bitmap bitmap = BitmapCache.loadBitmap(ownerHead, new HeaderPhotoLoadCallback(this, personPhoto));
		if (bitmap == null) {
			personPhoto.setImageResource(R.drawable.default_icon);
		} else {
			personPhoto.setImageBitmap(bitmap);
		}
		// 用于跳转到个人空间的参数
		SvcResponseUserConfig userConfig = new SvcResponseUserConfig();
		// A new config is built on every scroll event, so both listeners below open the feed that
		// is shown now.
		userConfig.iUin = ((PhotoFeed) firstItem).ownerUin;
		userConfig.sNick = ((PhotoFeed) firstItem).ownerNick;
		// 点击头像跳转
		personPhoto.setOnClickListener(new HeaderPhotoClickListener(this, userConfig));
		// 点击昵称跳转
		nickName.setOnClickListener(new HeaderNickClickListener(this, userConfig));
		// The date comes from the feed's current photo; a missing photo or a zero time leaves it
		// blank.
		updateDate.setText(photoItem == null || photoItem.publishTime == 0 ? "" : CommonUtil.formatTime(photoItem.publishTime));
		nickName.setText(SuiPaiApplication.getConfigOrDefault(Long.toString(((PhotoFeed) firstItem).ownerUin), ((PhotoFeed) firstItem).ownerNick));
		// 显示头项
		header.header.setVisibility(View.VISIBLE);
	}

	/**
	 * Only scroll positions matter here; changes of scroll state are ignored.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
