/*
 * Runs the DCIM image scan. It then schedules AlbumShowRunnable on the activity's scan handler 200
 * ms later to display the resulting list.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.image.PhotoUtil;

import java.util.ArrayList;

final class AlbumScanRunnable implements Runnable {
    final MobileAlbumListActivity outer;

    AlbumScanRunnable(MobileAlbumListActivity mobilealbumlistactivity) {
        outer = mobilealbumlistactivity;
    }

    @Override
    public final void run() {
        ArrayList list = PhotoUtil.scanDcimImages(outer.scanHandler, 0L);
        // The same handler that received the scan runs the display step.
        outer.scanHandler.postDelayed(new AlbumShowRunnable(this, list), 200L);
    }
}
