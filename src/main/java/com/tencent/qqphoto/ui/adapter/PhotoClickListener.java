/*
 * Opens page 8 of the main activity singleton with the photo feed of the tapped photo hall cell.
 * One instance is created per bind and captures that row's feed.
 */
package com.tencent.qqphoto.ui.adapter;

import android.view.View;

import com.tencent.qqphoto.ui.QpaiMainActivity;
import com.tencent.qqphoto.ui.model.PhotoFeed;

final class PhotoClickListener implements View.OnClickListener
				{
					final PhotoHallAdapter adapter;
					private final PhotoFeed photo;
					
					PhotoClickListener(PhotoHallAdapter photoHallAdapter, PhotoFeed photo){
						this.adapter = photoHallAdapter;
						this.photo = photo;
					}

					@Override
					public final void onClick(View v) {
						QpaiMainActivity.getInstance().openPage(8, this.photo);
					}
				}
