/*
 * Ties the input-method switch to the soft keyboard. Unchecking the switch shows the keyboard for
 * the comment field, and checking it hides the keyboard. The selection listener also sets this
 * switch on layout size changes, which triggers these calls too.
 */
package com.tencent.qqphoto.ui;

import android.widget.CompoundButton;

import com.tencent.qqphoto.image.CommonUtil;

final class CommentInputCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    final CommentInputActivity activity;

    CommentInputCheckListener(CommentInputActivity commentinputactivity) {
        super();
        activity = commentinputactivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (!flag) {
            CommonUtil.showKeyboard(activity, activity.inputText);
        } else {
            CommonUtil.hideKeyboard(activity, activity.inputText);
        }
    }
}
