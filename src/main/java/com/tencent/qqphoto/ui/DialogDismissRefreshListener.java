package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

/**
 * Moves on to the main screen through LoginPage.enterMain whenever the attached dialog is
 * dismissed, however it was closed.
 */
final class DialogDismissRefreshListener implements android.content.DialogInterface.OnDismissListener {
    final LoginPage outer;

    DialogDismissRefreshListener(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface) {
        outer.enterMain();
    }
}
