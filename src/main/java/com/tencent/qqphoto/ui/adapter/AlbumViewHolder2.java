/*
 * Caches a cloud-album row's cover and name views and keeps the owning CloudAlbumAdapter2, so
 * cover callbacks can reach its context.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphoto.R;

final class AlbumViewHolder2 {

	final CloudAlbumAdapter2 adapter;
	ImageView cover;
	TextView name;

	public AlbumViewHolder2(CloudAlbumAdapter2 adapter, View layout) {
		this.adapter = adapter;
		cover = (ImageView) layout.findViewById(R.id.image);
		name = (TextView) layout.findViewById(R.id.name);
	}
}
