/*
 * Panel showing a single photo feed with its comments. buildContent inflates the layout and wires
 * the comment adapter. showItem replaces the adapter's list with one feed and remembers a tab
 * position, and the header's left button returns to that tab. Comment text, reply counts and
 * main-comment removal are forwarded to the adapter.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.ui.adapter.PhotoCommentAdapter;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.widget.HeadBar;
import com.tencent.qqphoto.ui.widget.HeaderListView;

import java.util.ArrayList;

public class PhotoHallDetailPage extends ActivityPanel {
	private HeaderListView listView;
	private HeadBar headBar;
	private ArrayList items = new ArrayList();
	private PhotoCommentAdapter adapter;
	private int position;

	public PhotoHallDetailPage(Activity activity) {
		super(activity);
	}

	@Override
	public final void buildContent(ViewGroup parent) {
		RelativeLayout r = (RelativeLayout) parent;
		View view = inflater.inflate(R.layout.photo_hall_detail, null);
		this.headBar = (HeadBar) view.findViewById(R.id.header);
		this.headBar.setLeftClickListener(new DetailHeadClickListener(this));
		RelativeLayout.LayoutParams bodyLayout = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		bodyLayout.addRule(RelativeLayout.BELOW);
		r.addView(view, bodyLayout);
		this.listView = ((HeaderListView) view.findViewById(R.id.list));
		// The adapter is created only here, so showItem, setMessage, setCount and refresh all need
		// buildContent to have run first.
		this.adapter = new PhotoCommentAdapter((BaseActivity) this.activity,
				this);
		this.listView.getListView().setAdapter(this.adapter);
	}

	public final void showItem(PhotoFeed feed, int position) {
		// A null feed is ignored, leaving the previous item and position in place.
		if (feed == null) {
			return;
		}
		this.position = position;
		// Clearing first means the adapter holds just this one feed instead of accumulating
		// earlier ones.
		this.items.clear();
		this.items.add(feed);
		this.adapter.setPhotoList(this.items);
		this.adapter.notifyDataSetChanged();
	}

	public final void setMessage(String content) {
		this.adapter.sendComment(content);
	}

	public final void setCount(int count) {
		this.adapter.setReplyCount(count);
	}

	/**
	 * Reached from the header's left button. It switches to the tab recorded by the last showItem,
	 * or to tab 0 if showItem was never called.
	 */
	@Override
	public final void onRefresh() {
		QpaiMainActivity mainActivity = (QpaiMainActivity) this.activity;
		mainActivity.switchTab(this.position);
	}

	@Override
	public final void onResume() {
		// Scrolls the comment list back to the top each time the panel resumes.
		this.listView.getListView().setSelection(0);
	}

	public final void refresh() {
		adapter.removeMainComment();
	}
}
