/*
 * Lists PhotoUploadTask entries as image rows that reuse AlbumItemViewHolder. Each cover is tagged
 * with its file path before loading, so an image that arrives later is applied only if the row
 * still shows that file.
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

public final class AlbumItemAdapter extends BaseAdapter {

	Activity context;
	private ArrayList albums;

	public AlbumItemAdapter(Activity context) {
		this.context = context;
	}

	public void addAlbum(PhotoUploadTask album) {
		// The list is created on the first add, so getCount reports zero until then.
		if(albums == null)
			albums = new ArrayList();
		albums.add(album);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return albums != null ? albums.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return albums.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		AlbumItemViewHolder holder;
		if(view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.clouds_album_item, null);
			holder = new AlbumItemViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (AlbumItemViewHolder) view.getTag();
		}

		PhotoUploadTask album = (PhotoUploadTask) albums.get(i);
		// The tag must be set before the load starts so the callback's path comparison sees it.
		holder.cover.setTag(album.file.getPath());
		Bitmap bitmap = BitmapCache.loadBitmapInActivity(holder.adapter.context, album.file.getPath(),
				new AlbumItemImageCallback(holder));
		// The result is set even when null, which clears the image a recycled row still showed.
		holder.cover.setImageBitmap(bitmap);
		return view;
	}
}
