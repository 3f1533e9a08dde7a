package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.image.CommonUtil;

/**
 * Requests focus for the password field first, so the keyboard it then opens targets that field.
 */
final class FocusRequestRunnable implements Runnable {
    final LoginPage outer;

    FocusRequestRunnable(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void run() {
        outer.pwdEdit.requestFocus();
        CommonUtil.showKeyboard(outer.hostActivity, outer.pwdEdit);
    }
}
