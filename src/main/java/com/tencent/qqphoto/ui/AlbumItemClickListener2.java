package com.tencent.qqphoto.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class AlbumItemClickListener2
  implements AdapterView.OnItemClickListener
{
  final CloudsAlbumActivity activity;

  AlbumItemClickListener2(CloudsAlbumActivity paramCloudsAlbumActivity)
  {
    this.activity = paramCloudsAlbumActivity;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Intent localIntent = new Intent(this.activity, CloudsPhotoViewActivity.class);
    localIntent.putExtra("position", paramInt);
    localIntent.putExtra("album", this.activity.albumInfo);
    localIntent.putExtra("photos", this.activity.photoAdapter.getPhotos());
    localIntent.putExtra("total", this.activity.totalNumber);
    this.activity.startActivity(localIntent);
  }
}
