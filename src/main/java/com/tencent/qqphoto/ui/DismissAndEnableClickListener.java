package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.ui.widget.ConfirmDialog;

final class DismissAndEnableClickListener implements View.OnClickListener {

    DismissAndEnableClickListener(LoginPage loginpage, ConfirmDialog confirmdialog) {
        outer = loginpage;
        dialog = confirmdialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes first, then success is stored by LoginPage.setFocused without sending
        // any request.
        dialog.dismiss();
        LoginPage.setFocused(outer, true);
    }

    final LoginPage outer;
    private final ConfirmDialog dialog;
}
