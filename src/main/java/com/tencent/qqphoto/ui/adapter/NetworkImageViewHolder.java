/*
 * Holds the four views of one gallery page from network_image_item: the photo, its progress bar
 * and surrounding layout, and the fail marker. The adapter and its listeners toggle these views
 * for each load state.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.tencent.qqphoto.R;

public final class NetworkImageViewHolder {
	public ImageView imageView;
	public ProgressBar progressBar;
	public View progressLayout;
	public ImageView failView;
	final NetworkImageAdapter adapter;

	public NetworkImageViewHolder(NetworkImageAdapter networkImageAdapter,View convertView) {
		this.adapter = networkImageAdapter;
		imageView = (ImageView) convertView.findViewById(R.id.image);
		progressBar = (ProgressBar) convertView.findViewById(R.id.progress);
		progressLayout = ((View) convertView.findViewById(R.id.progress_layout));
		failView = (ImageView) convertView.findViewById(R.id.fail);
	}
}
