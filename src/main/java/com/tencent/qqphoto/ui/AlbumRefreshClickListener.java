/*
 * Handles a tap on the refresh control by disabling the tapped view and requesting photos again,
 * so it cannot be tapped twice while a request runs.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class AlbumRefreshClickListener
  implements View.OnClickListener
{
  final CloudsAlbumActivity activity;

  AlbumRefreshClickListener(CloudsAlbumActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    view.setEnabled(false);
    CloudsAlbumActivity.requestPhotos(this.activity);
  }
}
