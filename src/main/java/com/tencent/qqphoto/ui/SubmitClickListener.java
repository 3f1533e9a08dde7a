package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.R;
import com.tencent.qqphoto.image.ToastUtil;

/**
 * Sends the typed code for the login page's uin, showing a wait dialog first. An empty or blank
 * entry only shows a toast.
 */
final class SubmitClickListener implements View.OnClickListener {

    SubmitClickListener(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void onClick(View view) {
        // codeShown is set before validation, so it is true even when the entry is empty or the
        // send throws.
        outer.codeShown = true;
        try {
            String s = outer.codeEdit.getText().toString().trim();
            if (!s.equals("")) {
                outer.hostActivity.showWaitDialog();
                outer.loginManager.sendCommandWithParam(outer.uin, s);
            } else {
                ToastUtil.showToast(outer.hostActivity, R.string.code_not_null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    final LoginPage outer;
}
