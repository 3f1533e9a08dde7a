/*
 * Fixed pool of two threads with an unbounded queue, so tasks wait rather than being rejected
 * while the pool runs. Rejections, such as those after shutdown, are only logged by
 * RejectLogHandler.
 */
package com.tencent.qqphoto.image;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池的实现
 * 
 */
final class TaskThreadPool extends ThreadPoolExecutor {

    public TaskThreadPool() {
        super(2, 
                2, 
                30, 
                TimeUnit.SECONDS, 
                new LinkedBlockingQueue<Runnable>(), 
                new RejectLogHandler());
    }
}
