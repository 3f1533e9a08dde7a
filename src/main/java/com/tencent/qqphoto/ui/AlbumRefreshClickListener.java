package com.tencent.qqphoto.ui;

import android.view.View;

final class AlbumRefreshClickListener
  implements View.OnClickListener
{
  final CloudsAlbumActivity activity;

  AlbumRefreshClickListener(CloudsAlbumActivity paramCloudsAlbumActivity)
  {
    this.activity = paramCloudsAlbumActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    paramView.setEnabled(false);
    CloudsAlbumActivity.requestPhotos(this.activity);
  }
}
