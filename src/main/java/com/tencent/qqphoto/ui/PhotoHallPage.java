package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.request.PhotoHallHelper;
import com.tencent.qqphoto.ui.adapter.PhotoHallAdapter;

import java.util.ArrayList;

/**
 * Grid page for the photo hall. It loads on init and from the refresh button, and updates its
 * views only through its handler.
 */
public final class PhotoHallPage extends ActivityPanel {
	View emptyView;
	PhotoHallAdapter gridAdapter;
	private GridView gridView;
	Handler handler;
	View progressLayout;
	View refreshView;
	View rightButton;
	private PhotoHallHelper requester;
	ArrayList photos;
	private LayoutInflater layoutInflater;
	/**
	 * Set by PhotoHallCallback before each failure message is sent.
	 */
	String errorMessage = "";
	/**
	 * Built at field init, before the constructor body runs, so it exists when PhotoHallHelper
	 * receives it.
	 */
	RequestCallback callback = new PhotoHallCallback(this);
	public final void reload() {
		PhotoHallHelper hallHelper = this.requester;
		hallHelper.loadPhotoHallList();
	}

	public PhotoHallPage(Activity activity) {
		super(activity);
		// Bound to the main looper, so callback results reach the views on the UI thread whatever
		// thread they arrive on.
		this.handler = new PhotoHallHandler(this, this.activity
				.getMainLooper());
		LayoutInflater layoutInflater = LayoutInflater
				.from(activity);
		this.layoutInflater = layoutInflater;
		PhotoHallHelper hallHelper = new PhotoHallHelper(
				this.activity, this.callback);
		this.requester = hallHelper;
	}

	@Override
	public final void buildContent(ViewGroup parent) {
		RelativeLayout layout = (RelativeLayout) parent;
		View view = this.layoutInflater.inflate(R.layout.photo_hall,
				null);
		View child = view.findViewById(R.id.progress_layout);
		this.progressLayout = child;
		child = view.findViewById(R.id.progress_refresh);
		this.refreshView = child;
		GridView grid = (GridView) view.findViewById(R.id.id_photo_hall_list);
		this.gridView = grid;
		child = view.findViewById(R.id.id_photo_hall_msg);
		this.emptyView = child;
		child = (ImageButton) view.findViewById(R.id.right_btn);
		this.rightButton = child;
		// -1 is MATCH_PARENT for both width and height.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
		PhotoHallAdapter hallAdapter = new PhotoHallAdapter(this.activity);
		this.gridAdapter = hallAdapter;
		grid = this.gridView;
		grid.setAdapter(this.gridAdapter);
		child = this.rightButton;
		PhotoHallRefreshListener refreshListener = new PhotoHallRefreshListener(this);
		child.setOnClickListener(refreshListener);
		// 3 is RelativeLayout.BELOW.
		layoutParams.addRule(3);
		layout.addView(view, layoutParams);
	}

	@Override
	public final void onInit() {
		PhotoHallHelper hallHelper = this.requester;
		hallHelper.loadPhotoHallList();
	}

	/**
	 * Back on this page sends the whole task to the background instead of finishing the activity.
	 */
	@Override
	public final void onRefresh() {
		Activity current = this.activity;
		current.moveTaskToBack(true);
	}

	@Override
	public final void onResume() {
		this.gridView.setSelection(0);
	}
}
