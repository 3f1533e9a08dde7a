/*
 * Lazily creates one shared TaskThreadPool and hands it out through getPool for file work.
 */
package com.tencent.qqphoto.image;

import java.util.concurrent.ThreadPoolExecutor;

public final class FileTaskExecutor
{

    private static byte lock[] = new byte[0];
    private static volatile FileTaskExecutor instance = null;
    private TaskThreadPool pool;

    private FileTaskExecutor()
    {
        pool = new TaskThreadPool();
    }


    public static FileTaskExecutor getInstance()
    {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the second check inside the lock stops two threads from each creating one.
        if(instance == null)
        {
            synchronized(lock)
            {
                if(instance == null)
                    instance = new FileTaskExecutor();
            }
        }
        return instance;
    }

    public final ThreadPoolExecutor getPool()
    {
        return pool;
    }

}
