package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.helper.request.FocusOnHelper;
import com.tencent.qqphoto.ui.widget.ConfirmDialog;

import java.util.ArrayList;

/**
 * On confirmation, sends a focus request with an empty list through FocusOnHelper. It then posts
 * message 1003 so the login page shows its toast, and closes the confirm dialog.
 */
final class FocusOpClickListener implements View.OnClickListener {

    FocusOpClickListener(LoginPage loginpage, ConfirmDialog confirmdialog) {
        outer = loginpage;
        dialog = confirmdialog;
    }

    @Override
    public final void onClick(View view) {
        (new FocusOnHelper(outer.hostActivity, new FocusOpCallback(this))).sendFocusOn(new ArrayList());
        // The toast is queued right after the send and does not wait for FocusOpCallback.
        outer.handler.sendEmptyMessage(1003);
        dialog.dismiss();
    }

    final LoginPage outer;
    private final ConfirmDialog dialog;
}
