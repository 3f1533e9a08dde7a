/*
 * Three core threads, four maximum, 30-second keep-alive; the unbounded queue holds extra work, so
 * at most three threads run.
 */
package com.tencent.qqphoto.image;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class ThumbnailThreadPool extends ThreadPoolExecutor
{

    public ThumbnailThreadPool()
    {
        super(3, 4, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThumbnailRejectHandler());
    }
}
