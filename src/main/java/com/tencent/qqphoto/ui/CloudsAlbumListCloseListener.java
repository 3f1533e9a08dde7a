/*
 * Click handler that finishes the CloudsAlbumListActivity given at construction, so the view it is
 * set on closes that screen.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CloudsAlbumListCloseListener implements View.OnClickListener
{
    private final CloudsAlbumListActivity activity;

    CloudsAlbumListCloseListener(CloudsAlbumListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.finish();
    }
}
