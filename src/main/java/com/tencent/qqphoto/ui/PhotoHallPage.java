/*
 * Photo hall panel: a grid of photos loaded through a PhotoHallHelper. The constructor creates the
 * handler on the main looper and the helper with the page's callback. onInit and the right button
 * start a load; the callback stores photos or an error text in the package-visible fields, and
 * PhotoHallHandler updates the views from them. buildContent must run before any result is
 * handled, because the handler touches the views assigned there.
 */
package com.tencent.qqphoto.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.request.PhotoHallHelper;
import com.tencent.qqphoto.ui.adapter.PhotoHallAdapter;

import java.util.ArrayList;

public final class PhotoHallPage extends ActivityPanel {
	View emptyView;
	PhotoHallAdapter gridAdapter;
	private GridView gridView;
	Handler handler;
	View progressLayout;
	View refreshView;
	View rightButton;
	private PhotoHallHelper requester;
	/**
	 * Raw list from the last successful response; it is null until one arrives, and the handler
	 * treats null as empty.
	 */
	ArrayList photos;
	private LayoutInflater layoutInflater;
	String errorMessage = "";
	/**
	 * Field initializers run before the constructor body, so this callback already exists when the
	 * helper is built with it.
	 */
	RequestCallback callback = new PhotoHallCallback(this);
	public final void reload() {
		this.requester.loadPhotoHallList();
	}

	public PhotoHallPage(Activity activity) {
		super(activity);
		this.handler = new PhotoHallHandler(this, this.activity
				.getMainLooper());
		this.layoutInflater = LayoutInflater
				.from(activity);
		this.requester = new PhotoHallHelper(
				this.activity, this.callback);
	}

	@Override
	public final void buildContent(ViewGroup parent) {
		RelativeLayout layout = (RelativeLayout) parent;
		View view = this.layoutInflater.inflate(R.layout.photo_hall,
				null);
		this.progressLayout = view.findViewById(R.id.progress_layout);
		this.refreshView = view.findViewById(R.id.progress_refresh);
		this.gridView = (GridView) view.findViewById(R.id.id_photo_hall_list);
		this.emptyView = view.findViewById(R.id.id_photo_hall_msg);
		this.rightButton = view.findViewById(R.id.right_btn);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		this.gridAdapter = new PhotoHallAdapter(this.activity);
		this.gridView.setAdapter(this.gridAdapter);
		this.rightButton.setOnClickListener(new PhotoHallRefreshListener(this));
		layoutParams.addRule(RelativeLayout.BELOW);
		layout.addView(view, layoutParams);
	}

	@Override
	public final void onInit() {
		this.requester.loadPhotoHallList();
	}

	/**
	 * Sends the whole task to the background rather than reloading; reloading goes through the
	 * right button instead.
	 */
	@Override
	public final void onRefresh() {
		this.activity.moveTaskToBack(true);
	}

	@Override
	public final void onResume() {
		this.gridView.setSelection(0);
	}
}
