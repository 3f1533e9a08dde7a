/*
 * Caches a row's cover view and links back to the adapter, whose Activity the image callback posts
 * to.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.tencent.qqphoto.R;

final class AlbumItemViewHolder {

	final AlbumItemAdapter adapter;
	ImageView cover;

	public AlbumItemViewHolder(AlbumItemAdapter adapter, View layout) {
		this.adapter = adapter;
		cover = (ImageView) layout.findViewById(R.id.image);
	}
}
