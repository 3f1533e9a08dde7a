package com.tencent.qqphoto.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class InputTextWatcher implements TextWatcher {
    final LoginPage outer;

    InputTextWatcher(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // 0 is View.VISIBLE and 8 is View.GONE, so deletePwdButton shows only while there is text.
        byte byte0;
        if (editable.length() > 0)
            byte0 = 0;
        else
            byte0 = 8;
        outer.deletePwdButton.setVisibility(byte0);
        // Typing over a remembered password discards it, empties pwdEdit and keeps focus there for
        // a fresh entry.
        if (outer.useSavedPwd)
        {
            LoginPage.clearUseSavedPwd(outer);
            outer.pwdEdit.setText("");
            outer.pwdEdit.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
