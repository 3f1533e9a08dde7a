/*
 * Caches bitmaps by url in a map of soft references, then in a file from CommonUtil.getCachePath,
 * then fetches them. Network fetches run as BitmapRequest and local loads as BitmapLoadTask, and
 * both end in notifyCallbacks. pendingCallbacks, guarded by lock, collects every callback waiting
 * on a url. Only the first caller for that url starts a task. notifyCallbacks then delivers the
 * result to all of them and clears the entry.
 */
package com.tencent.qqphoto.cache;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqphoto.image.BitmapDecoder;
import com.tencent.qqphoto.image.CommonUtil;
import com.tencent.qqphoto.image.FileTaskExecutor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

public final class BitmapCache {
    /**
     * Guards pendingCallbacks. Progress and result callbacks are invoked while holding it, so a
     * slow callback stalls other threads that need the lock.
     */
    static final Object lock = new Object();
    /**
     * Maps a url to the LinkedList of callbacks waiting on it. The first caller for a url creates
     * the entry and notifyCallbacks removes it.
     */
    static final HashMap pendingCallbacks = new HashMap();
    /**
     * Values are SoftReference<Bitmap>, so the collector may clear a bitmap under memory pressure;
     * readers then remove the stale key and load again.
     */
    public static final ConcurrentHashMap softCache = new ConcurrentHashMap();

    public static Bitmap loadBitmap(String url, BitmapCallback callback) {
        return loadBitmap(url, callback, false);
    }

    /**
     * Never reads the disk cache. On a miss the bitmap is produced on the file pool by
     * BitmapLoadTask, this returns null, and the result arrives through the callback. Pending
     * callbacks use the plain url as key, shared with loadBitmap.
     */
    public static Bitmap loadBitmapInActivity(Activity activity, String url, BitmapCallback callback) {
        Bitmap bitmap = null;
        boolean executing = false;
        // locally loaded bitmaps are cached under the url followed by 10000
        String key = new StringBuilder(String.valueOf(url)).append(10000).toString();
        if (softCache.containsKey(key)) {
            SoftReference<Bitmap> reference = (SoftReference) softCache.get(key);
            bitmap = reference.get();
            if (bitmap != null) {
                return bitmap;
            }
            softCache.remove(key);
        }
        synchronized (lock) {
            // containsKey is checked before the callback is added, so only the first caller sees
            // false and goes on to start the task.
            executing = pendingCallbacks.containsKey(url);
            LinkedList<BitmapCallback> callbacks = (LinkedList) pendingCallbacks.get(url);
            if (callbacks == null) {
                callbacks = new LinkedList();
                pendingCallbacks.put(url, callbacks);
            }
            callbacks.add(callback);
            if (executing) {
                return null;
            }
        }
        FileTaskExecutor.getInstance().getPool().execute(new BitmapLoadTask(activity, url));
        return bitmap;
    }

    /**
     * Checks memory, then decodes the disk copy synchronously on the calling thread. Only if both
     * miss does it register the callback and start a BitmapRequest with a 60000 ms timeout.
     * Returns the bitmap on a hit and null when the result will come through the callback.
     */
    public static Bitmap loadBitmap(String url, BitmapCallback callback, boolean downsample) {
        Bitmap bitmap = null;
        boolean executing = false;
        if (softCache.containsKey(url)) {
            SoftReference<Bitmap> reference = (SoftReference) softCache.get(url);
            bitmap = reference.get();
            if (bitmap != null) {
                return bitmap;
            }
            softCache.remove(url);
        }
        String filePath = CommonUtil.getCachePath(url);
        // A null path skips the disk step; the same null path is still handed to BitmapRequest.
        if (filePath != null) {
            bitmap = BitmapDecoder.decodeFile(filePath, downsample);
        }
        if (bitmap != null) {
            // A disk hit is copied into memory and returned directly; the callback is not called
            // for it.
            softCache.put(url, new SoftReference(bitmap));
        } else {
            synchronized (lock) {
                executing = pendingCallbacks.containsKey(url);
                LinkedList<BitmapCallback> callbacks = (LinkedList) pendingCallbacks.get(url);
                if (callbacks == null) {
                    callbacks = new LinkedList();
                    pendingCallbacks.put(url, callbacks);
                }
                callbacks.add(callback);
                if (executing) {
                    return null;
                }
            }
            new BitmapRequest(url, filePath, downsample).startTimeout(60000);
        }
        return bitmap;
    }

    /**
     * Only empties the memory map; files on disk and pending callbacks are kept.
     */
    public static void clearCache() {
        if (softCache != null) {
            softCache.clear();
        }
    }

    /**
     * Streams the body to filePath plus ".tmp" and renames it to filePath only after all bytes are
     * written, so filePath never holds a partly written body. Returns false for an unknown or zero
     * length (total <= 0), a missing SD card path, a directory that cannot be created or an I/O
     * error. In those cases BitmapRequest decodes from the stream instead.
     */
    static boolean saveToDisk(InputStream is, String filePath, long total, String url) {
        if (total <= 0) {
            return false;
        }
        String sdcard = CommonUtil.getSdcardPath();
        if (sdcard == null) {
            return false;
        }
        // Only this directory is created here; filePath is used as given.
        String filedir = new StringBuilder(String.valueOf(sdcard)).append("qpai/cache/").toString();
        File fpath = new File(filedir);
        if (!fpath.exists() && !fpath.mkdirs()) {
            return false;
        }
        String tmpPath = new StringBuilder(String.valueOf(filePath)).append(".tmp").toString();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tmpPath);
            byte[] buff = new byte[8192];
            int currFinished = 0;
            while (true) {
                int read = is.read(buff);
                if (read <= 0) {
                    break;
                }
                currFinished += read;
                synchronized (lock) {
                    LinkedList<BitmapCallback> callbacks = (LinkedList) pendingCallbacks.get(url);
                    if (callbacks != null) {
                        Iterator it = callbacks.iterator();
                        while (it.hasNext()) {
                            BitmapCallback callback = (BitmapCallback) it.next();
                            if (callback != null) {
                                // Percent done in integer arithmetic, e.g. 8192 of 200000 bytes
                                // gives 819200 / 200000 = 4.
                                callback.onProgress((int) (currFinished * 100 / total), url);
                            }
                        }
                    }
                }
                fos.write(buff, 0, read);
            }
            fos.flush();
            new File(tmpPath).renameTo(new File(filePath));
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the rest of the stream into memory while reporting progress, then decodes the bytes.
     * With an unknown length (total <= 0) no progress is reported, and after an IOException null
     * is passed to decodeByteArray.
     */
    static Bitmap decodeStream(InputStream is, boolean downsample, long total, String url) {
        byte[] bytes;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buff = new byte[8192];
        int currFinished = 0;
        try {
            while (true) {
                int read = is.read(buff);
                if (read <= 0) {
                    break;
                }
                currFinished += read;
                synchronized (lock) {
                    LinkedList<BitmapCallback> callbacks = (LinkedList) pendingCallbacks.get(url);
                    if (callbacks != null) {
                        Iterator it = callbacks.iterator();
                        while (it.hasNext()) {
                            BitmapCallback callback = (BitmapCallback) it.next();
                            if (callback != null && total > 0) {
                                callback.onProgress((int) (currFinished * 100 / total), url);
                            }
                        }
                    }
                }
                baos.write(buff, 0, read);
            }
            baos.flush();
            bytes = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            bytes = null;
        } finally {
            try {
                baos.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return BitmapDecoder.decodeByteArray(bytes, downsample);
    }

    /**
     * Treats a Bitmap result as success and any other object, such as an error message string, as
     * failure. It runs on whichever thread finishes the load or fires the timeout. Removing the
     * entry lets the next load of the url start a fresh task. A url without an entry is ignored,
     * so a second result for the same url reaches no one.
     */
    static void notifyCallbacks(String url, Object result) {
        synchronized (lock) {
            LinkedList<BitmapCallback> callbacks = (LinkedList) pendingCallbacks.get(url);
            if (callbacks != null) {
                Iterator it = callbacks.iterator();
                while (it.hasNext()) {
                    BitmapCallback callback = (BitmapCallback) it.next();
                    if (callback != null) {
                        if (result instanceof Bitmap) {
                            callback.onLoaded((Bitmap) result, url);
                        } else {
                            callback.onFailed(url);
                        }
                    }
                }
                pendingCallbacks.remove(url);
            }
        }
    }
}
