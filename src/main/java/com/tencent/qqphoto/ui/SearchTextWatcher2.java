package com.tencent.qqphoto.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * After each edit of the login page's number field, shows or hides the number clear button and
 * drops any saved password.
 */
final class SearchTextWatcher2 implements TextWatcher {

    SearchTextWatcher2(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The clear button shows only while the field holds text.
        int visibility;
        if (editable.length() > 0)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;
        outer.deleteUinButton.setVisibility(visibility);
        // Editing this field while a saved password is in use clears that mode and empties the
        // password field. Unlike InputTextWatcher, focus is not moved.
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
