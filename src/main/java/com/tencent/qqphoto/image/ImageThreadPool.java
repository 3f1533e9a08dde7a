/*
 * Five core threads, ten maximum, 30-second keep-alive; the LinkedBlockingQueue is unbounded, so
 * extra work waits in the queue and at most five threads run.
 */
package com.tencent.qqphoto.image;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class ImageThreadPool extends ThreadPoolExecutor
{

    public ImageThreadPool()
    {
        super(5, 10, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ImageRejectHandler());
    }
}
