/*
 * Posted by DownloadThread.showError so that the owner's onFailed hook runs on the download
 * handler's thread.
 */
package com.tencent.qqphoto.http;

final class ErrorRunnable implements Runnable {

    private final String message;

    final DownloadThread owner;

    ErrorRunnable(DownloadThread downloadThread, String message1) {
        this.owner = downloadThread;
        this.message = message1;
    }

    @Override
    public final void run() {
        owner.onFailed();
    }
}
