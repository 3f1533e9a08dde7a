/*
 * Opens the photo viewer for a tapped album item, passing the tapped index, the album, the
 * adapter's photos and the total count as intent extras.
 */
package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AlbumItemClickListener2
  implements AdapterView.OnItemClickListener
{
  final CloudsAlbumActivity activity;

  AlbumItemClickListener2(CloudsAlbumActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent(this.activity, CloudsPhotoViewActivity.class);
    intent.putExtra("position", position);
    intent.putExtra("album", this.activity.albumInfo);
    // The photos are read from the adapter at tap time, so the viewer gets only what has been
    // loaded so far.
    intent.putExtra("photos", this.activity.photoAdapter.getPhotos());
    intent.putExtra("total", this.activity.totalNumber);
    this.activity.startActivity(intent);
  }
}
