/*
 * Message handler for the comment screen. It passes every message to the base Handler and adds no
 * handling of its own.
 */
package com.tencent.qqphoto.ui;

import android.os.Handler;
import android.os.Message;

final class CommentInputHandler extends Handler {

    final CommentInputActivity activity;

    CommentInputHandler(CommentInputActivity commentinputactivity) {
        super();
        activity = commentinputactivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
