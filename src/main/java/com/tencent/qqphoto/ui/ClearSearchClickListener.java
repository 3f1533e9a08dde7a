package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.image.CommonUtil;

/**
 * Empties the login page's password field, returns focus to it, and calls CommonUtil.prepare,
 * matching the number clear button.
 */
final class ClearSearchClickListener implements View.OnClickListener {

    ClearSearchClickListener(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void onClick(View view) {
        outer.pwdEdit.setText("");
        outer.pwdEdit.requestFocus();
        CommonUtil.prepare();
    }

    final LoginPage outer;
}
