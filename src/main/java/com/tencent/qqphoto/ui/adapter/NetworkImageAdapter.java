/*
 * Feeds a Gallery with one full-size page per photo in a PhotoFeed. The count comes from the
 * feed's total, which may exceed the photos already loaded, so getItem returns null past the
 * loaded list and bindView then clears the page. For a loaded photo, bindView tags the ImageView
 * with the image url and shows any cached bitmap at once, or else a progress layout. A
 * NetworkImageLoadListener gets the holder's views so that progress, success and failure are
 * applied later on the UI thread.
 */
package com.tencent.qqphoto.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.ui.model.PhotoFeed;
import com.tencent.qqphoto.ui.model.PhotoItem;

public final class NetworkImageAdapter extends BaseAdapter{
	Activity activity;
	private PhotoFeed data;
    
	public NetworkImageAdapter(Activity activity){
		this.activity = activity;
	}

	public final void bindView(NetworkImageViewHolder viewHolder, PhotoItem photoItem) {
		View progressLayout = viewHolder.progressLayout;
		ImageView failView = viewHolder.failView;
		ProgressBar progressBar = viewHolder.progressBar;
		
		//默认情况下不显示错误标志
		failView.setVisibility(View.INVISIBLE);
		// Reset on every bind because recycled pages keep the progress and fail state of their
		// previous photo.
		progressBar.setProgress(0);
		
		// Null when the position is past the loaded photos; then the image and its url binding are cleared.
		if(photoItem != null){
			//将当前PhotoItem中的url与ImageView 绑定起来
			viewHolder.imageView.setTag(photoItem.imageUrl);
			
			//先从缓存取图片，取不到时返回null，载入结果通过回调通知
			Bitmap bmp = BitmapCache.loadBitmap(photoItem.imageUrl,  
					new NetworkImageLoadListener(this,viewHolder, progressLayout, progressBar, failView));
			
			if (bmp == null) {
				//图片尚未载入，此时不显示该图片，仅显示一个进度条
				progressLayout.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				viewHolder.imageView.setImageBitmap(null);
			} else {
				//图片已载入，将进度条隐藏，显示该图片
				progressLayout.setVisibility(View.INVISIBLE);
				viewHolder.imageView.setVisibility(View.VISIBLE);
				viewHolder.imageView.setImageBitmap(bmp);
			}
		} else {
			viewHolder.imageView.setTag(null);
			viewHolder.imageView.setImageBitmap(null);
		}
	}

	/**
	 * Only stores the feed; unlike the setters of the other adapters, it does not call
	 * notifyDataSetChanged.
	 */
	public final void setData(PhotoFeed data) {
		this.data = data;
	}

	@Override
	public final int getCount() {
		// A feed with total 30 and 12 loaded photos gives 30 pages, and positions 12 to 29 bind as
		// empty.
		return this.data.total;
	}

	@Override
	public final Object getItem(int position) {
		return data.photos.size() > position ? data.photos.get(position) : null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PhotoItem photoItem = (PhotoItem)this.getItem(position);
		NetworkImageViewHolder viewHolder = null;
		View view;
		
		if (convertView == null) {
			//创建View
			view= activity.getLayoutInflater().inflate(R.layout.network_image_item, null);
			viewHolder = new NetworkImageViewHolder(this, view);
			view.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
			viewHolder = new NetworkImageViewHolder(this, view);
			view.setTag(viewHolder);
		}
		 else{
			viewHolder = (NetworkImageViewHolder) convertView.getTag();
			view = convertView;
		}
		
		bindView(viewHolder, photoItem);
		return view;
	}
}
