/*
 * Advances the shared ToastUtil dialog under its lock. When the queue is empty the dialog is
 * dismissed and released; otherwise it shows the head item's message. Then one thread waiting on
 * the lock is woken, and exceptions are swallowed.
 */
package com.tencent.qqphoto.image;

import android.os.Handler;
import android.os.Message;

final class DialogUpdateHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        try {
            synchronized (com.tencent.qqphoto.image.ToastUtil.lock) {
                if (com.tencent.qqphoto.image.ToastUtil.queue.isEmpty()) {
                    com.tencent.qqphoto.image.ToastUtil.dialog.dismiss();
                    ToastUtil.releaseDialog();
                } else
                    com.tencent.qqphoto.image.ToastUtil.dialog
                            .setMessage(((MessageItem) com.tencent.qqphoto.image.ToastUtil.queue
                                    .peek()).message);
                com.tencent.qqphoto.image.ToastUtil.lock.notify();
            }
        } catch (Exception exception) {
        }
    }
}
