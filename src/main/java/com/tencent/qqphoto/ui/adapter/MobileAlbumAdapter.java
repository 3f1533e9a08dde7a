/*
 * Binds one grid cell per PhotoUploadTask in a flat list. A cell shows a text view if its task is
 * hashed, or else a check box reflecting the finished flag, plus a thumbnail from the task's file
 * loaded through BitmapCache. An AlbumImageCallback later applies the loaded bitmap only if the
 * cell still carries the same path tag.
 */
package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.ArrayList;

public final class MobileAlbumAdapter extends BaseAdapter{
	private ArrayList items;
	Activity activity;
	
	public MobileAlbumAdapter(Activity act, ArrayList uploadTaskList){
		activity = act;
		items = uploadTaskList;
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder;
		
		if (convertView == null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.mobile_album_item, null);
			holder = new AlbumViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}
		
		PhotoUploadTask task = (PhotoUploadTask)items.get(position);
		// Exactly one of the text view and the check box is visible. Both are set on every bind
		// because the cell may be recycled from a task in the other state.
		if(task.hashed){
			holder.checkBox.setVisibility(View.GONE);
			holder.textView.setVisibility(View.VISIBLE);
		}else{
			holder.textView.setVisibility(View.GONE);
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		
		holder.checkBox.setChecked(task.finished);
		String path = task.file.getPath();
		holder.imageView.setTag(path);
		Bitmap bmp = BitmapCache.loadBitmapInActivity(holder.adapter.activity, path, new AlbumImageCallback(holder));
		holder.imageView.setImageBitmap(bmp);
		return convertView;
	}

}
