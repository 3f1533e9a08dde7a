/*
 * Applies album load results on the handler's thread: what 1 hands the result to onPhotosLoaded,
 * what 0 reports a failure text, and other codes are ignored.
 */
package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;

final class AlbumMessageHandler extends Handler
{
  final CloudsAlbumActivity activity;

  AlbumMessageHandler(CloudsAlbumActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    default:
      return;
    case 1:
      CloudsAlbumActivity.onPhotosLoaded(this.activity, message.obj);
      return;
    // Case 0 leaves the switch and runs the failure steps below.
    case 0:
    }
    CloudsAlbumActivity.onPhotosLoadFailed(this.activity, (String)message.obj);
    if (!this.activity.isLoadingMore)
      this.activity.footerView.setEnabled(true);
  }
}
