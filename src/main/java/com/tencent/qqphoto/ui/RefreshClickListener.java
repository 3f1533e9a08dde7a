package com.tencent.qqphoto.ui;

import android.view.View;

/**
 * Starts a new scan on the album list activity when clicked, through its startScan method.
 */
final class RefreshClickListener implements android.view.View.OnClickListener {

    RefreshClickListener(MobileAlbumListActivity mobilealbumlistactivity) {
        outer = mobilealbumlistactivity;
    }

    @Override
    public final void onClick(View view) {
        outer.startScan();
    }

    final MobileAlbumListActivity outer;
}
