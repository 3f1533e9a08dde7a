/*
 * Feeds full-screen photo pages to a Gallery. getCount returns the count fixed at construction,
 * not the number of loaded photos. Positions beyond the loaded list therefore bind a null item and
 * show only the loading state until addPhotos appends more.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TSyncPhotoInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.tencent.qqphoto.R;

import java.util.ArrayList;

public final class CloudPhotoAdapter extends BaseAdapter {

	private static String TAG = "CloudsPhotoViewAdapter";
	Context context;
	private int count;
	private ArrayList photos;

	public CloudPhotoAdapter(Context context, int count) {
		this.context = context;
		this.count = count;
	}

	public int getPhotoCount() {
		return photos.size();
	}

	public void addPhotos(ArrayList Photos) {
		if(photos == null)
			photos = Photos;
		else
			photos.addAll(Photos);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int i) {
		// Returns null for a position not yet loaded, and PhotoItemHolder.bind then skips the
		// load.
		return photos == null || i >= photos.size() ? null : photos.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		PhotoItemHolder holder;
		if(view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.network_image_item, null);
			// Each page fills the gallery.
			view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			holder = new PhotoItemHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (PhotoItemHolder) view.getTag();
		}
		// Binding through the holder resets whatever state the recycled page kept from its
		// previous photo.
		holder.bind((TSyncPhotoInfo) getItem(i));
		return view;
	}
}
