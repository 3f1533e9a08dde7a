package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

/**
 * Starts the album sync when the no-Wi-Fi dialog is confirmed. It reaches the activity through the
 * WifiCheckClickListener that built the dialog.
 */
final class WifiDialogOkListener implements android.content.DialogInterface.OnClickListener {
    final WifiCheckClickListener outer;

    WifiDialogOkListener(WifiCheckClickListener wificheckclicklistener) {
        outer = wificheckclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        MobileAlbumActivity.startSync(outer.outer);
    }
}
