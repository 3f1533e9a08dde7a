package com.tencent.qqphoto.ui;

import android.view.View;

import com.tencent.qqphoto.image.CommonUtil;

/**
 * Empties the login page's QQ number field, returns focus to it, and calls CommonUtil.prepare.
 */
final class ClearFieldClickListener implements View.OnClickListener {

    ClearFieldClickListener(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void onClick(View view) {
        outer.qqEdit.setText("");
        outer.qqEdit.requestFocus();
        CommonUtil.prepare();
    }

    final LoginPage outer;
}
