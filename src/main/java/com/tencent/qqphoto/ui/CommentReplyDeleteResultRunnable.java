package com.tencent.qqphoto.ui;

import android.content.Intent;

/**
 * 删除成功
 */
final class CommentReplyDeleteResultRunnable implements Runnable {
    
    final CommentReplyListHandler handler;

    CommentReplyDeleteResultRunnable(CommentReplyListHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // hidePromptTask runs before the result is set. The caller receives RESULT_OK (-1) with
        // reply.count -1.
        handler.activity.hidePromptTask.run();
        Intent intent = new Intent();
        intent.putExtra("reply.count", -1);
        handler.activity.setResult(-1, intent);
        handler.activity.finish();
    }
}
