package com.tencent.qqphoto.ui;

import android.view.View;

/**
 * Closes the single-album activity on click by calling finish on it.
 */
final class FinishClickListener implements View.OnClickListener {
    final MobileAlbumActivity outer;

    FinishClickListener(MobileAlbumActivity mobilealbumactivity) {
        outer = mobilealbumactivity;
    }

    @Override
    public final void onClick(View view) {
        outer.finish();
    }
}
