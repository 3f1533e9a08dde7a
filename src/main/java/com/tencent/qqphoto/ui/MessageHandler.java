package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.ToastUtil;

/**
 * Applies login page updates posted by callbacks. Codes 0 and 1 end a login attempt, 9 and 10 set
 * the sync icon, and unknown codes are ignored.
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
            // dismissed and closeOpenId is called before the error toast.
            outer.hostActivity.hideProgress();
            outer.loginButton.setClickable(true);
            if (outer.verifyDialog != null && outer.verifyDialog.isShowing())
            {
                outer.verifyDialog.dismiss();
                outer.closeOpenId();
            }
            ToastUtil.showToast(outer.hostActivity, outer.errorMessage);
            break;

        case 1: // '\001'
            outer.hostActivity.hideProgress();
            outer.loginButton.setClickable(true);
            // The uin is verified and saved only while a login is pending. message.obj must be a
            // byte array or null for the logo.
            if (outer.loginPending)
            {
                outer.verifyAndSaveUin();
                outer.switchToMain();
            }
            outer.setUnloginLogo((byte[])message.obj);
            break;

        case 2: // '\002'
            outer.preloadData();
            break;

        case 9: // '\t'
            outer.setSyncIconStatus(false);
            break;

        case 10: // '\n'
            outer.setSyncIconStatus(true);
            break;

        case 1001:
            outer.showConfirmDialog();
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
