/*
 * Handler that turns results posted by CloudsAlbumListSyncCallback into UI updates on its thread:
 * what 1 carries the loaded album data and what 0 carries an error text.
 */
package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;

final class CloudsAlbumListHandler extends Handler
{
    private final CloudsAlbumListActivity activity;

    CloudsAlbumListHandler(CloudsAlbumListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 1:
            CloudsAlbumListActivity.onAlbumsLoaded(activity, msg.obj);
            break;
        case 0:
            CloudsAlbumListActivity.onAlbumsLoadFailed(activity, (String) msg.obj);
            // After a failure the footer is turned back on only while isLoadingMore is false.
            if (!activity.isLoadingMore)
                activity.footerView.setEnabled(true);
            break;

        // Any other message code is ignored.
        default:
        }
    }
}
