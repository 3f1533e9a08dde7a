/*
 * Click handler that finishes the CloudsAlbumActivity passed to its constructor, so any view it is
 * attached to acts as a close button.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CloudsAlbumCloseListener implements View.OnClickListener
{
    private final CloudsAlbumActivity activity;

    CloudsAlbumCloseListener(CloudsAlbumActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
