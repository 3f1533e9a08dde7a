/*
 * A frame holding a MorePhotoGallery of a feed's photos, with a position counter and previous and
 * next arrows. initView inflates network_image, wires a PhotoItemClickListener and creates a
 * WidgetMessageHandler on this view. bindData then installs a new NetworkImageAdapter, selects the
 * feed's index and attaches the selection listener. The static helpers expose package state to the
 * listener and callback classes: requestPhotoInfo starts a photo abstract request, and
 * finishLoading clears the loading flag that bindData sets. updateCounter redraws the counter and
 * arrows from a feed's index and total.
 */
package com.tencent.qqphoto.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.helper.request.PhotoAbstractHelper;
import com.tencent.qqphoto.ui.ActivityPanel;
import com.tencent.qqphoto.ui.PhotoHallDetailPage;
import com.tencent.qqphoto.ui.adapter.NetworkImageAdapter;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;

public class NetworkImageView extends FrameLayout {

	public NetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private MorePhotoGallery gallery;
	private TextView countText;
	private ImageButton prevButton;
	private ImageButton nextButton;
	private View countLayout;
	
	Context context;
	
	private void initView(Context context) {
		this.context = context;
		
		// Inflated with a null root, so the layout root's own params are dropped and FrameLayout
		// defaults apply when it is added.
		ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.network_image, null);

		prevButton = (ImageButton) view.findViewById(R.id.prev_image);
		nextButton = (ImageButton) view.findViewById(R.id.next_image);
		countText = (TextView) view.findViewById(R.id.count);
		gallery = (MorePhotoGallery) view.findViewById(R.id.image);
		gallery.setOnItemClickListener(new PhotoItemClickListener(this));
		countLayout = view.findViewById(R.id.count_layout);
		
		this.addView(view);

		handler = new WidgetMessageHandler(this);
	}
	
	// Requests the photo's info; the last argument tells whether the callback is a detail panel
	static void requestPhotoInfo(NetworkImageView view, PhotoItem item) {
		new PhotoAbstractHelper(view.context, new PhotoAbstractCallback(view, item)).requestPhotoAbstract(item.ownerUin, item.photoId, item.albumId, item.location, view.callback instanceof PhotoHallDetailPage ? 1 : 0);
	}
	
	static void finishLoading(NetworkImageView view) {
		view.loading = false;
	}
	
	public final void updateCounter(PhotoFeed data2) {
		int total = data2.total;
		// The feed's index is zero-based and is shown one-based, so index 0 of 5 reads "1/5".
		int index = data2.index + 1;
		
		// A single photo hides the counter with INVISIBLE, which keeps its space in the layout.
		if (total > 1) {
			countLayout.setVisibility(View.VISIBLE);
		} else {
			countLayout.setVisibility(View.INVISIBLE);
		}
		
		countText.setText(new StringBuilder().append(index).append("/").append(total).toString());
		// The first branch wins. With total 1, index 1 hides both arrows.
		if (index == 1) {
			prevButton.setVisibility(View.INVISIBLE);
			nextButton.setVisibility(total > 1 ? View.VISIBLE : View.INVISIBLE);
		} else if (index == total) {
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.INVISIBLE);
		} else {
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}
	}
	
	Handler handler;
	
	boolean loading;
	
	/**
	 * When set, selecting a photo asks for its comments and praises at once instead of showing
	 * what the row already has.
	 */
	boolean requestOnSelect;
	
	NetworkImageAdapter adapter;
	PhotoFeed data;
	ActivityPanel callback;
	
	FriendsDynamicItem helper;

	public final void bindData(PhotoFeed data2, FriendsDynamicItem f, ActivityPanel activity) {
		// Stays true until finishLoading clears it.
		loading = true;
		
		data = data2;
		callback = activity;
		helper = f;
		
		// The context must be an Activity here, because the adapter is built with a cast.
		adapter = new NetworkImageAdapter((Activity) context);
		adapter.setData(data2);
		gallery.setAdapter(adapter);
		gallery.setSelection(data2.index);
		gallery.setOnItemSelectedListener(new NetworkImageItemSelectedListener(this));
	}
}
