/*
 * Lazily creates one shared ThumbnailThreadPool and hands it out through getPool for thumbnail
 * work.
 */
package com.tencent.qqphoto.image;

import java.util.concurrent.ThreadPoolExecutor;

public final class ThumbnailTaskExecutor
{

    private static byte lock[] = new byte[0];
    private static volatile ThumbnailTaskExecutor instance = null;
    private ThumbnailThreadPool pool;

    private ThumbnailTaskExecutor()
    {
        pool = new ThumbnailThreadPool();
    }


    public static ThumbnailTaskExecutor getInstance()
    {
        if(instance == null)
        {
            // Double-checked locking: the volatile field lets the unlocked check see a fully built
            // instance, and the second check under the lock prevents two threads from each
            // creating one.
            synchronized(lock)
            {
                if(instance == null)
                    instance = new ThumbnailTaskExecutor();
            }
        }
        return instance;
    }

    public final ThreadPoolExecutor getPool()
    {
        return pool;
    }

}
