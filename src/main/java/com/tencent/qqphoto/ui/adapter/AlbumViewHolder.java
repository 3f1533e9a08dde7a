/*
 * Caches the thumbnail, check box and text views of one mobile album cell, found once at
 * inflation, plus the adapter whose activity the image callback uses to reach the UI thread.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphoto.R;

final class AlbumViewHolder{
		final MobileAlbumAdapter adapter;
		CheckBox checkBox;
		ImageView imageView;
		TextView textView;
		
		public AlbumViewHolder(MobileAlbumAdapter mobileAlbumAdapter, View convertView) {
			this.adapter = mobileAlbumAdapter;
			imageView = (ImageView) convertView.findViewById(R.id.image);
			checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
			textView = (TextView) convertView.findViewById(R.id.text);
		}
	}
