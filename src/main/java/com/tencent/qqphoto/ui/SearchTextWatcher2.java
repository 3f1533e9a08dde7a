package com.tencent.qqphoto.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher2 implements TextWatcher {

    SearchTextWatcher2(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // 0 is View.VISIBLE and 8 is View.GONE, so the clear button shows only while the field
        // holds text.
        byte byte0;
        if (editable.length() > 0)
            byte0 = 0;
        else
            byte0 = 8;
        outer.deleteUinButton.setVisibility(byte0);
        // Any edit here invalidates a remembered password, so it is discarded and pwdEdit is
        // emptied.
        if (outer.useSavedPwd)
        {
            LoginPage.clearUseSavedPwd(outer);
            outer.pwdEdit.setText("");
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    final LoginPage outer;
}
