package com.tencent.qqphoto.ui;

import android.view.View;

/**
 * Closes the login page's verify dialog on click. Any dismiss listener set on that dialog then
 * runs.
 */
final class DismissDialogClickListener implements View.OnClickListener {
    final LoginPage outer;

    DismissDialogClickListener(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void onClick(View view) {
        outer.verifyDialog.dismiss();
    }
}
