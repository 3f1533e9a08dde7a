/*
 * Click handler that makes the CloudsAlbumListActivity passed at construction reload its albums,
 * so any view it is attached to triggers a fresh list load.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CloudsAlbumListClickListener implements View.OnClickListener
{
    private final CloudsAlbumListActivity activity;

    CloudsAlbumListClickListener(CloudsAlbumListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // Reloads the album list through the activity's static reloadAlbumList.
        CloudsAlbumListActivity.reloadAlbumList(activity);
    }
}
