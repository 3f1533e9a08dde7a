/*
 * Lazily creates one shared ImageThreadPool and hands it out through getPool for image work.
 */
package com.tencent.qqphoto.image;

import java.util.concurrent.ThreadPoolExecutor;

public final class ImageTaskExecutor
{

    private static byte lock[] = new byte[0];
    private static volatile ImageTaskExecutor instance = null;
    private ImageThreadPool pool;

    private ImageTaskExecutor()
    {
        pool = new ImageThreadPool();
    }


    public static ImageTaskExecutor getInstance()
    {
        if(instance == null)
        {
            // Double-checked locking: the volatile field lets the unlocked check see a fully built
            // instance, and the second check under the lock prevents two threads from each
            // creating one.
            synchronized(lock)
            {
                if(instance == null)
                    instance = new ImageTaskExecutor();
            }
        }
        return instance;
    }

    public final ThreadPoolExecutor getPool()
    {
        return pool;
    }

}
