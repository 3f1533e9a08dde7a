/*
 * Applies DownloadThread's progress messages on the thread whose Looper the handler was bound to
 * when DownloadThread was constructed, updating the optional progress bar, the text view and the
 * notification. The message codes are -1 cancelled, 0 started, 1 progress and 2 finished. It reads
 * the owner's downloaded and contentLength fields, where a contentLength of -1 means the size is
 * unknown.
 */
package com.tencent.qqphoto.http;

import android.os.Handler;
import android.os.Message;

final class DownloadHandler extends Handler {

    final DownloadThread owner;

    DownloadHandler(DownloadThread downloadThread) {
        this.owner = downloadThread;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Messages are ignored entirely when the handling thread has been interrupted.
        if (!Thread.currentThread().isInterrupted()) {
            switch (msg.what) {
                case -1:
                    owner.onCancelled();
                    break;
                case 0:
                    if (-1 != owner.contentLength) {
                        if (owner.progressBar != null) {
                            owner.progressBar.setMax(100);
                        }
                    }
                    owner.updateNotification(0);
                    break;
                case 1:
                    if (-1 != owner.contentLength) {
                        // Long arithmetic keeps downloaded*100 from overflowing int; for example
                        // 262,144 of 1,048,576 bytes gives 25.
                        int downloadPersent = (int) (owner.downloaded * 100L / owner.contentLength);
                        if (owner.progressBar != null) {
                            owner.progressBar.setIndeterminate(false);
                            owner.progressBar.setProgress(downloadPersent);
                        }
                        if (owner.textView != null) {
                            owner.textView.setText("已下载:" + downloadPersent + "%");
                        }
                        owner.updateNotification(downloadPersent);
                    } else {
                        // When the length is unknown, only the byte count is shown, in whole KB,
                        // and the notification is not updated.
                        if (owner.textView != null) {
                            owner.textView.setText("已下载" + (owner.downloaded / 1024) + "KB");
                        }
                    }
                    break;
                case 2:
                    if (owner.progressBar != null) {
                        owner.progressBar.setProgress(100);
                    }
                    if (owner.textView != null) {
                        owner.textView.setText("已下载 100%");
                    }
                    owner.updateNotification(100);
                    // Replaces the progress notification with the tap-to-install one before the
                    // owner's completion hook runs.
                    owner.showInstallNotification();
                    owner.onComplete();
                    break;
                default:
                    break;
            }
        }
        super.handleMessage(msg);
    }
}
