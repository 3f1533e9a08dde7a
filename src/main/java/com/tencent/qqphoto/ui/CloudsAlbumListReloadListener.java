package com.tencent.qqphoto.ui;

import android.view.View;

final class CloudsAlbumListReloadListener implements View.OnClickListener
{
    private final CloudsAlbumListActivity activity;

    CloudsAlbumListReloadListener(CloudsAlbumListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // Same action as the list click listener: reloadAlbumList on click.
        CloudsAlbumListActivity.reloadAlbumList(activity);
    }
}
