package com.tencent.qqphoto.ui;

import android.content.DialogInterface;

import com.tencent.qqphoto.image.CommonUtil;

/**
 * Once the attached dialog is showing, opens the soft keyboard for the login page's code field so
 * typing can start at once.
 */
final class DialogShowListener implements android.content.DialogInterface.OnShowListener {
    final LoginPage outer;

    DialogShowListener(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void onShow(DialogInterface dialoginterface) {
        CommonUtil.showKeyboard(outer.hostActivity, outer.codeEdit);
    }
}
