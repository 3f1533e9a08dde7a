/*
 * Click handler that makes the CloudsAlbumActivity it was given load its photos again by calling
 * loadPhotos.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CloudsAlbumRefreshListener implements View.OnClickListener
{
    private final CloudsAlbumActivity activity;

    CloudsAlbumRefreshListener(CloudsAlbumActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.loadPhotos();
    }
}
