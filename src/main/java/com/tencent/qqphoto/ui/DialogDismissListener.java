package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

import com.tencent.qqphoto.image.CommonUtil;

/**
 * When the attached dialog closes, clears the login page's codeShown flag and hides the soft
 * keyboard for the code field.
 */
final class DialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    final LoginPage outer;

    DialogDismissListener(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface) {
        outer.codeShown = false;
        CommonUtil.hideKeyboard(outer.hostActivity, outer.codeEdit);
    }
}
