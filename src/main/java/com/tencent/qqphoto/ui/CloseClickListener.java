package com.tencent.qqphoto.ui;

import android.view.View;

/**
 * Closes the album list activity on click by calling finish, which removes it from the back stack.
 */
final class CloseClickListener implements android.view.View.OnClickListener{
    final MobileAlbumListActivity outer;

    CloseClickListener(MobileAlbumListActivity mobilealbumlistactivity) {
        outer = mobilealbumlistactivity;
    }

    @Override
    public final void onClick(View view) {
        outer.finish();
    }
}
