package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.ToastUtil;

/**
 * Applies login page updates posted by callbacks. Codes 0 and 1 end a login attempt, 9 and 10
 * finish the login once the user config request has ended (10 when it succeeded), and unknown
 * codes are ignored.
 */
final class MessageHandler extends Handler {
    final LoginPage outer;

    MessageHandler(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        default:
            break;

        case 0: // '\0'
            // On failure, progress stops and login is clickable again. An open verify dialog is
            // dismissed and dropped before the error toast.
            outer.hostActivity.dismissWaitDialog();
            outer.loginButton.setClickable(true);
            if (outer.verifyDialog != null && outer.verifyDialog.isShowing())
            {
                outer.verifyDialog.dismiss();
                LoginPage.clearVerifyDialog(outer);
            }
            ToastUtil.showToast(outer.hostActivity, outer.errorMessage);
            break;

        case 1: // '\001'
            outer.hostActivity.dismissWaitDialog();
            outer.loginButton.setClickable(true);
            // The verify dialog opens only for a pending login; a later picture (after "change
            // picture" or a wrong code) replaces the shown one. message.obj holds the picture.
            if (outer.loginPending)
            {
                LoginPage.clearLoginPending(outer);
                LoginPage.showVerifyDialog(outer);
            }
            LoginPage.showVerifyCode(outer, (byte[])message.obj);
            break;

        case 2: // '\002'
            outer.preloadData();
            break;

        case 9: // '\t'
            LoginPage.finishLogin(outer, false);
            break;

        case 10: // '\n'
            LoginPage.finishLogin(outer, true);
            break;

        case 1001:
            LoginPage.showFirstRunDialog(outer);
            break;

        case 1002:
            outer.enterMain();
            break;

        case 1003:
            ToastUtil.showToast(outer.hostActivity, R.string.commit_qpai_blog);
            break;
        }
    }
}
