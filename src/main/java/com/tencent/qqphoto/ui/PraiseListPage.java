/*
 * Panel listing the praises on a photo. buildContent inflates the layout, attaches a paging
 * footer, and creates the helper and handler. setItem then records the feed and tab position and
 * calls loadData, which starts a full reload. The callback posts to the handler, which fills or
 * appends to the adapter according to isRefresh, and the footer's load-more listener requests
 * further pages for the same photo.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.request.PraiseListHelper;
import com.tencent.qqphoto.ui.adapter.PraiseListAdapter;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;
import com.tencent.qqphoto.ui.widget.HeadBar;

public class PraiseListPage extends ActivityPanel {
	private ListView listView;
	View loadingLayout;
	View progressLayout;
	View retryLayout;
	private View retryButton;
	View footerView;
	ProgressBar footerProgress;
	TextView footerText;
	private PhotoFeed item;
	PhotoItem detail;
	private int position;
	PraiseListAdapter adapter;
	boolean isRefresh;
	Handler handler;
	PraiseListHelper requester;
	private RequestCallback callback = new PraiseListCallback(this);

	/**
	 * Shows the loading spinner and hides retry before requesting. Setting isRefresh to true makes
	 * the handler replace the adapter's items rather than append. It needs buildContent and a
	 * prior setItem, since it reads detail and the views.
	 */
	final void loadData() {
		this.isRefresh = true;
		this.loadingLayout.setVisibility(View.VISIBLE);
		this.progressLayout.setVisibility(View.VISIBLE);
		this.retryLayout.setVisibility(View.GONE);
		long ownerUin = this.detail.ownerUin;
		String photoId = this.detail.photoId;
		String albumId = this.detail.albumId;
		String location = this.detail.location;
		this.requester.reloadPraiseList(ownerUin, photoId, albumId,
				location);
	}

	public PraiseListPage(Activity activity) {
		super(activity);
	}

	@Override
	public final void buildContent(ViewGroup container) {
		// With attachToRoot true the layout is added to the container, and the returned view is
		// the container itself; lookups by id still search its children.
		View view = this.inflater.inflate(R.layout.praised_list_layout,
				container, true);
		this.loadingLayout = view.findViewById(R.id.loading_layout);
		this.progressLayout = view.findViewById(R.id.progress_layout);
		this.retryLayout = view.findViewById(R.id.retry_layout);
		this.retryButton = view.findViewById(R.id.retry);
		this.listView = ((ListView) view.findViewById(android.R.id.list));
		this.adapter = new PraiseListAdapter(this.activity);
		this.retryButton.setOnClickListener(new PraiseRetryListener(this));
		((HeadBar) view.findViewById(R.id.header))
				.setLeftClickListener(new PraiseBackClickListener(this));
		this.footerView = this.inflater.inflate(R.layout.listview_footer_view,
				null);
		this.footerProgress = (ProgressBar) this.footerView
				.findViewById(R.id.progress);
		this.footerText = ((TextView) this.footerView.findViewById(R.id.more));
		// The footer is added before setAdapter, which older Android releases require.
		this.listView.addFooterView(this.footerView);
		this.listView.setAdapter(this.adapter);
		this.requester = new PraiseListHelper(activity, this.callback);
		// Created with no looper argument, so the handler binds to the thread running
		// buildContent.
		this.handler = new PraiseListHandler(this);
	}

	public final void setItem(PhotoFeed feed, int position) {
		// A null feed is ignored, keeping the previous photo, position and list.
		if (feed == null) {
			return;
		}
		this.position = position;
		this.item = feed;
		// The feed's current photo is captured once here; later load-more and retry requests reuse
		// it.
		this.detail = this.item.currentPhoto();
		loadData();
	}

	@Override
	public final void onRefresh() {
		// Returns to the tab position given with setItem, or tab 0 if setItem never ran.
		QpaiMainActivity mainActivity = (QpaiMainActivity) this.activity;
		mainActivity.switchTab(this.position);
	}

	@Override
	public final void onResume() {
		this.listView.setSelection(0);
	}
}
