/*
 * Receives the result or failure of a bitmap load and its progress in percent, with the url as the
 * last argument.
 */
package com.tencent.qqphoto.cache;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onFailed(String str);

    void onLoaded(Bitmap bitmap, String str);

    void onProgress(int i, String str);
}
