/*
 * Shows TSyncAlbumInfo entries as rows with a name, a picture count and a cover loaded by URL.
 * setAlbums replaces the list and addAlbums appends to it, and both refresh the view. Each cover
 * is tagged with its trimmed URL, so AlbumCoverCallback's later result lands only on a row still
 * showing that URL.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TSyncAlbumInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;

import java.util.ArrayList;

public final class CloudAlbumAdapter2 extends BaseAdapter {

	Context context;
	private ArrayList albums;

	public CloudAlbumAdapter2(Context context) {
		this.context = context;
	}

	public void setAlbums(ArrayList albums) {
		this.albums = albums;
		notifyDataSetChanged();
	}

	public void addAlbums(ArrayList Albums) {
		// With no list yet, the passed list itself is kept rather than copied, so later appends
		// also change the caller's list.
		if(albums == null)
			albums = Albums;
		else
			albums.addAll(Albums);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return albums == null ? 0 : albums.size();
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
		AlbumViewHolder2 holder;
		if(view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.clouds_album_list_item, null);
			holder = new AlbumViewHolder2(this, view);
			view.setTag(holder);
		} else {
			holder = (AlbumViewHolder2) view.getTag();
		}

		TSyncAlbumInfo album = (TSyncAlbumInfo) albums.get(i);
		String album_name = new StringBuilder(String.valueOf(album.sAlbumName)).append("  (")
				.append(album.iPicNumber).append("\u5F20)").toString();
		SpannableString span = new SpannableString(album_name);
		// Only the text after the album name, the count part, gets the color. For example, with
		// the name "Trip" the span starts at index 4.
		span.setSpan(new ForegroundColorSpan(0xff4d4d4d), album.sAlbumName.length(),
				album_name.length(), 33);
		holder.name.setText(span);
		holder.cover.setTag(album.sCoverUrl.trim());
		Bitmap bitmap = BitmapCache.loadBitmap(album.sCoverUrl.trim(),
			new AlbumCoverCallback(holder));

		// On a cache miss the placeholder stays until the callback delivers the cover.
		if(bitmap == null)
			holder.cover.setImageResource(R.drawable.image_01);
		else
			holder.cover.setImageBitmap(bitmap);
		return view;
	}
}
