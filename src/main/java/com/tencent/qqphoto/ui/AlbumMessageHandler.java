package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;

final class AlbumMessageHandler extends Handler
{
  final CloudsAlbumActivity activity;

  AlbumMessageHandler(CloudsAlbumActivity paramCloudsAlbumActivity)
  {
    this.activity = paramCloudsAlbumActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    case 1:
      CloudsAlbumActivity.onPhotosLoaded(this.activity, paramMessage.obj);
      return;
    case 0:
    }
    CloudsAlbumActivity.onPhotosLoadFailed(this.activity, (String)paramMessage.obj);
    if (!this.activity.isLoadingMore)
      this.activity.footerView.setEnabled(true);
  }
}
