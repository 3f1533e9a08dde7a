/*
 * Fires on the request's handler thread after the delay RequestTask posted, setting the timed-out
 * flag before calling onError so that a later handleResult drops its result.
 */
package com.tencent.qqphoto.cache;

final class TimeoutTask implements Runnable {
    final AsyncHttpRequest request;

    TimeoutTask(AsyncHttpRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        this.request.markTimedOut();
        this.request.onError("Timeout to connect to " + this.request.getUrl());
    }
}
