/*
 * Shows one thumbnail cell per PhotoFeed, using the thumb url of its current photo. Each bind tags
 * the icon with that url and shows either a cached bitmap or the image_01 placeholder. A
 * PhotoHallImageCallback applies the loaded bitmap later, only while the tag still matches, and a
 * click opens the feed's page.
 */
package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;

import java.util.List;

public final class PhotoHallAdapter extends BaseAdapter{
	/**
	 * Null until setPhotos is called, which counts as zero cells.
	 */
	private List photos;
	private LayoutInflater inflater;
	Activity activity;
	
	public PhotoHallAdapter(Activity activity){
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
	}
	
	public final void setPhotos(List photoList){
		this.photos = photoList;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.photos == null ? 0 : this.photos.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.photos.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PhotoFeed photoFeed = (PhotoFeed) photos.get(position);
		PhotoItem photoItem = photoFeed.currentPhoto();		
		PhotoSlot slot;
		
		if (convertView == null) {
			slot = new PhotoSlot(this);
			convertView = inflater.inflate(R.layout.photo_hall_item,null);
			slot.icon = (ImageView) convertView.findViewById(R.id.id_photo_hall_item_img);
			convertView.setTag(slot);
		} else {
			slot =  ((PhotoSlot)convertView.getTag());
		}
		
		//设置icon
		slot.icon.setTag(photoItem.thumbUrl);
		Bitmap b = BitmapCache.loadBitmap(photoItem.thumbUrl, new PhotoHallImageCallback(this, slot));
		// A null result means the image is not cached yet; the placeholder also replaces the old
		// thumbnail of a recycled cell.
		if (b == null)
			slot.icon.setImageResource(R.drawable.image_01);
		else
			slot.icon.setImageBitmap(b);
		
		
		// Replaced on every bind so that a recycled cell opens its current feed, not the one it
		// was built for.
		slot.icon.setOnClickListener(new PhotoClickListener(this, photoFeed));

		return convertView;
	}
}
