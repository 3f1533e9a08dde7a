/*
 * List adapter that shows photo thumbnails from an ArrayList of TSyncPhotoInfo and recycles item
 * views through ImageHolder. Each item tags its ImageView with the small-image URL and asks
 * BitmapCache for it. A placeholder stays until an ItemImageCallback delivers the bitmap.
 * setPhotos replaces the list, addPhotos extends it, and each one refreshes the view.
 */
package com.tencent.qqphoto.ui.adapter;

import FenneTia.TSyncPhotoInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;

import java.util.ArrayList;

/**
 * 云端相册的Adapter
 * @File CloudAlbumAdapter.java
 * @Package com.tencent.qqphoto.ui.adapter
 *
 */
public final class CloudAlbumAdapter extends BaseAdapter {

    Context context;
    /**
     * Null until setPhotos or addPhotos is first called; getCount reports 0 while it is null.
     */
    private ArrayList photos;

    public CloudAlbumAdapter(Context context) {
        this.context = context;
    }

	public final ArrayList getPhotos() {
		return photos;
	}

	public final void setPhotos(ArrayList photos) {
		this.photos = photos;
		this.notifyDataSetChanged();
	}

	/**
	 * With no list held yet, the given list is adopted by reference, so later additions go into
	 * that same caller-owned list.
	 */
	public final void addPhotos(ArrayList photos) {
	    if(this.photos == null) {
	        this.photos = photos;
	    } else {
	        this.photos.addAll(photos);
	    }
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public final long getItemId(int p) {
        return p;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.clouds_album_item, null);
            holder = new ImageHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        TSyncPhotoInfo item = (TSyncPhotoInfo) photos.get(position);
        // Records on the recycled view which URL it is now meant to show, before the load starts.
        holder.imageView.setTag(item.sSmallURL);
        // 去查找图片
        Bitmap bitmap = BitmapCache.loadBitmap(item.sSmallURL,
                new ItemImageCallback(holder));
        // A null result means the bitmap is not in the cache yet; the placeholder also replaces
        // whatever the recycled view showed before.
        if (bitmap == null) {
            holder.imageView.setImageResource(R.drawable.image_01);
        } else {
            holder.imageView.setImageBitmap(bitmap);
        }

        return convertView;
    }

}
