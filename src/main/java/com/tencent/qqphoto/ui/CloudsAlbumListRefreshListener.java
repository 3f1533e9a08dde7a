/*
 * Click handler that disables the clicked view and then starts the activity's album list load.
 */
package com.tencent.qqphoto.ui;

import android.view.View;

final class CloudsAlbumListRefreshListener implements View.OnClickListener
{
    private final CloudsAlbumListActivity activity;

    CloudsAlbumListRefreshListener(CloudsAlbumListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        // Disabling before loading keeps repeated taps from starting overlapping loads.
        v.setEnabled(false);
        activity.loadAlbumList();
    }
}
