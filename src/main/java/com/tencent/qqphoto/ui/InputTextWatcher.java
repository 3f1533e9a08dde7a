package com.tencent.qqphoto.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * After each edit, shows or hides the password delete button. While a saved password is in use, it
 * drops that password.
 */
final class InputTextWatcher implements TextWatcher {
    final LoginPage outer;

    InputTextWatcher(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // deletePwdButton shows only while there is text.
        int visibility;
        if (editable.length() > 0)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        outer.deletePwdButton.setVisibility(visibility);
        // Any edit while a saved password is in use clears that mode and wipes the field, so the
        // password is retyped in full. clearUseSavedPwd runs before setText, which fires this
        // watcher again; the flag must already be off, or this branch would repeat.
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
