/*
 * Click handler with the same effect as the refresh listener: it calls loadPhotos on the
 * CloudsAlbumActivity passed at construction.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CloudsAlbumUpdateListener implements View.OnClickListener
{
    private final CloudsAlbumActivity activity;

    CloudsAlbumUpdateListener(CloudsAlbumActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.loadPhotos();
    }
}
