/*
 * Rejection policy that only logs the rejected task under tag DGC, so the submitter gets no
 * exception.
 */
package com.tencent.qqphoto.image;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

final class RejectLogHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        Log.e("DGC", "Reject executing runnable " + runnable.toString());
    }
}
