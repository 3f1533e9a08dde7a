/*
 * Base for HTTP requests that run on a background pool with a timeout. startTimeout queues a
 * RequestTask on the thumbnail pool; that task arms timeoutTask on handler and then calls
 * handleResult with the outcome. A timeout sets timedOut, so a later result is dropped.
 * handleResult removes the pending timeout after delivering a result. Subclasses supply the url,
 * method, response type and the onSuccess and onError handlers.
 */
package com.tencent.qqphoto.cache;

import android.os.Handler;

import com.tencent.qqphoto.image.ThumbnailTaskExecutor;

import java.util.concurrent.ThreadPoolExecutor;

public abstract class AsyncHttpRequest extends HttpRequest {
    /**
     * The no-argument Handler binds to the constructing thread's Looper. Requests must therefore
     * be created on a thread that has one, and the timeout fires on that thread.
     */
    protected final Handler handler = new Handler();
    private boolean timerStarted = false;
    protected Runnable timeoutTask = new TimeoutTask(this);
    /**
     * Volatile because the timeout sets it on the handler thread while handleResult reads it on a
     * pool thread.
     */
    private volatile boolean timedOut = false;

    protected abstract void onSuccess(HttpRequest httpRequest);

    public abstract void onError(String str);

    /**
     * If the pool is null nothing runs and neither handler is ever called; the timeout is only
     * armed once the RequestTask starts.
     */
    public final void startTimeout(int timeout) {
        this.timerStarted = true;
        ThreadPoolExecutor pool = ThumbnailTaskExecutor.getInstance().getPool();
        if (pool != null) {
            pool.execute(new RequestTask(this, timeout));
        }
    }

    // messageType 12 means success, 13 an I/O error
    public final void handleResult(HttpRequest request, int messageType) {
        // Once the timeout has fired, onError has already been reported, so the result is dropped.
        if (!this.timedOut) {
            if (12 == messageType) {
                onSuccess(request);
                request.release();
            } else if (13 == messageType) {
                onError("HTTP request IO error");
                request.release();
            }
            this.handler.removeCallbacks(this.timeoutTask);
        }
    }

    protected final void markTimedOut() {
        this.timedOut = true;
    }

    public final void start() {
        startTimeout(100000);
    }
}
