package com.tencent.qqphoto.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * Re-enables the view it was given once the dialog closes. This undoes the disabling that
 * WifiCheckClickListener does before it shows the no-Wi-Fi dialog.
 */
final class EnableOnDismissListener implements android.content.DialogInterface.OnDismissListener {


    EnableOnDismissListener(WifiCheckClickListener wificheckclicklistener, View view) {
        outer = wificheckclicklistener;
        button = view;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface) {
        button.setEnabled(true);
    }

    final WifiCheckClickListener outer;
    private final View button;
}
