/*
 * Runs on the file pool for BitmapCache.loadBitmapInActivity. It tries PhotoUtil.getThumbnail
 * first and then decodes the url as a file. A bitmap is cached under the url followed by the
 * suffix, and the bitmap or a failure string goes to BitmapCache.notifyCallbacks.
 */
package com.tencent.qqphoto.cache;

import android.app.Activity;
import android.graphics.Bitmap;

import com.tencent.qqphoto.image.BitmapDecoder;
import com.tencent.qqphoto.image.PhotoUtil;

import java.lang.ref.SoftReference;

final class BitmapLoadTask implements Runnable {
    private final Activity activity;
    private final int keySuffix;
    private final String url;

    BitmapLoadTask(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        // Must equal the suffix loadBitmapInActivity appends to build its lookup key, or cached
        // bitmaps are never found; it is also passed to decodeFile.
        this.keySuffix = 10000;
    }

    @Override
    public final void run() {
        Bitmap bm = PhotoUtil.getThumbnail(this.activity, this.url);
        if (bm == null) {
            bm = BitmapDecoder.decodeFile(this.url, this.keySuffix);
        }
        if (bm != null) {
            BitmapCache.softCache.put(new StringBuilder(String.valueOf(this.url)).append(this.keySuffix).toString(), new SoftReference(bm));
            BitmapCache.notifyCallbacks(this.url, bm);
            return;
        }
        BitmapCache.notifyCallbacks(this.url, "get bitmap failed");
    }
}
