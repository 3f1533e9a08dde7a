/*
 * Runnable that shows the soft keyboard for the comment input field each time it runs, using the
 * activity as the context.
 */
package com.tencent.qqphoto.ui;

import com.tencent.qqphoto.image.CommonUtil;

final class CommentInputShowKeyboardRunnable implements Runnable {

    final CommentInputActivity activity;

    CommentInputShowKeyboardRunnable(CommentInputActivity commentinputactivity) {
        super();
        activity = commentinputactivity;
    }

    @Override
    public final void run() {
        CommonUtil.showKeyboard(activity, activity.inputText);
    }
}
