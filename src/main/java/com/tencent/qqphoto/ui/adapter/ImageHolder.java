/*
 * View holder for CloudAlbumAdapter rows that looks up the image view once when the row is
 * created.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.tencent.qqphoto.R;

final class ImageHolder {
	ImageView imageView;
	final CloudAlbumAdapter owner;
	
	public ImageHolder(CloudAlbumAdapter owner,View view){
		this.owner = owner;
		this.imageView = ((ImageView)view.findViewById(R.id.image));
	}
}
