/*
 * Logs a rejected task under the tag "DGC" and drops it without throwing; with
 * ThumbnailThreadPool's unbounded queue, rejection comes only after shutdown.
 */
package com.tencent.qqphoto.image;

import android.util.Log;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

final class ThumbnailRejectHandler
    implements RejectedExecutionHandler
{

    ThumbnailRejectHandler()
    {
    }

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor)
    {
        Log.e("DGC", (new StringBuilder("Reject executing runnable ")).append(r.toString()).toString());
    }
}
