/*
 * Binds one list row per local album, where each element of the list is itself a list of
 * PhotoUploadTask entries. A row shows the album name, how many tasks are not yet hashed, and a
 * thumbnail from the last task's file. The thumbnail is loaded through BitmapCache with an
 * AlbumListImageCallback, which applies the result only if the row still carries the same path
 * tag.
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
import com.tencent.qqphoto.ui.MobileAlbumListActivity;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

import java.util.ArrayList;

public final class AlbumListAdapter extends BaseAdapter{
	/**
	 * Raw list of album lists; null is allowed and counts as zero rows.
	 */
	private ArrayList albums;
	Activity activity;
	
	public AlbumListAdapter(MobileAlbumListActivity activity, ArrayList albums){
		this.activity = activity;
		this.albums = albums;
	}
	
	public final void setAlbums(ArrayList albums){
		this.albums = albums;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return albums == null ? 0 : albums.size();
	}

	@Override
	public final Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AlbumListViewHolder holder;
		ArrayList thisAlbum;
		
		if (convertView == null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.mobile_album_list_item, null);
			holder = new AlbumListViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (AlbumListViewHolder) convertView.getTag();
		}
		
		// Both the album name and the thumbnail come from the last task, so each album list needs
		// at least one task.
		thisAlbum = (ArrayList)albums.get(position);
		PhotoUploadTask photoItemTask = (PhotoUploadTask)thisAlbum.get(thisAlbum.size() - 1);
		String albumName = photoItemTask.albumName;
		int unSyncedCount = 0;
		
		// Counts tasks whose hashed flag is false: three tasks flagged true, false, false give a
		// not-synced count of 2. After the loop the variable holds the last task again.
		for(int i = 0, size = thisAlbum.size(); i < size; i++){
			photoItemTask = (PhotoUploadTask)thisAlbum.get(i);
			if(true != photoItemTask.hashed)
				unSyncedCount++;
		}
		
		holder.nameView.setText(albumName);
		if(unSyncedCount ==0){
			holder.valueView.setText(R.string.synced_all);
			holder.valueView.setTextColor(holder.adapter.activity.getResources().getColor(R.color.bg_b2b2b2));
		} else {
			holder.valueView.setText(holder.adapter.activity.getString(R.string.not_synced_count, unSyncedCount));
			holder.valueView.setTextColor(holder.adapter.activity.getResources().getColor(R.color.bg_4d4d4d));
		}
		
		String path = photoItemTask.file.getPath();
		// Tagging before the load lets the callback drop results meant for an earlier binding of
		// this recycled row. The cached bitmap, possibly null, is set at once, which also clears
		// an old thumbnail.
		holder.imageView.setTag(path);
		Bitmap bmp = BitmapCache.loadBitmapInActivity(holder.adapter.activity, path, new AlbumListImageCallback(holder));
		holder.imageView.setImageBitmap(bmp);
		return convertView;
	}

}
