/*
 * Reports scan progress on the album list activity. Each message with what 10 carries one scanned
 * PhotoUploadTask, and the handler raises the activity's counters and rewrites its status texts;
 * other codes are ignored.
 */
package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.ui.model.PhotoUploadTask;

final class AlbumListHandler extends Handler {
    final MobileAlbumListActivity outer;

    AlbumListHandler(MobileAlbumListActivity mobilealbumlistactivity) {
        outer = mobilealbumlistactivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(message.what) {
        case 10: // '\n'
            PhotoUploadTask datausetask = (PhotoUploadTask)message.obj;
            // Because of the pre-increment, the first photo shows 1. unsyncedCount rises for every
            // scanned photo, hashed or not, and fills the scan tip.
            outer.totalView.setText(outer.getString(R.string.scan_photo_tips, new Object[] {
            Integer.valueOf(++outer.unsyncedCount)
            }));
            outer.pathView.setText(datausetask.file.getPath());
            // photoCount rises only for photos whose hashed flag is clear. That count fills the
            // not-synced tip, which is parsed as HTML.
            if(!datausetask.hashed)
            {
                outer.notSyncView.setText(Html.fromHtml(outer.getString(R.string.not_sync_tips, new Object[] {
                Integer.valueOf(++outer.photoCount)
                })));
            }
            break;

        default:
            break;
        }
    }
}
