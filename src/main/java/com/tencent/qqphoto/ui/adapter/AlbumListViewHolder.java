/*
 * Caches the image, name and value views of one album list row, found once when the row is
 * inflated, plus the adapter whose activity later loads and posts thumbnails.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphoto.R;

final class AlbumListViewHolder{
		final AlbumListAdapter adapter;
		ImageView imageView;
		TextView nameView;
		TextView valueView;
		
		public AlbumListViewHolder(AlbumListAdapter albumListAdapter, View convertView) {
			this.adapter = albumListAdapter;
			imageView = (ImageView) convertView.findViewById(R.id.image);
			nameView = (TextView) convertView.findViewById(R.id.name);
			valueView = (TextView) convertView.findViewById(R.id.value);
		}
	}
