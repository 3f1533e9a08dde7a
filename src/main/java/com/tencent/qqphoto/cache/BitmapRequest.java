/*
 * Network fetch that BitmapCache.loadBitmap starts when both caches miss. The body arrives as a
 * raw stream. onSuccess first tries to save it to filePath and decode that file, and otherwise
 * decodes what remains of the stream in memory. Every outcome, including timeout and I/O errors
 * routed through onError, ends in BitmapCache.notifyCallbacks for the url.
 */
package com.tencent.qqphoto.cache;

import android.graphics.Bitmap;

import com.tencent.qqphoto.image.BitmapDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

final class BitmapRequest extends AsyncHttpRequest {
    private final boolean downsample;
    private final String filePath;
    private final String key;

    BitmapRequest(String url, String filePath, boolean downsample) {
        this.key = url;
        this.filePath = filePath;
        this.downsample = downsample;
    }

    @Override
    public final String getUrl() {
        return this.key;
    }

    @Override
    public final String getMethod() {
        return "GET";
    }

    @Override
    protected final void onSuccess(HttpRequest hr) {
        InputStream in = (InputStream) hr.getContent();
        // A length of -1 (unknown) makes saveToDisk return false, so such bodies are decoded in
        // memory.
        long length = hr.getContentLength();
        boolean flag = BitmapCache.saveToDisk(in, this.filePath, length, this.key);
        Bitmap bm = null;
        if (flag) {
            bm = BitmapDecoder.decodeFile(this.filePath, this.downsample);
        } else {
            bm = BitmapCache.decodeStream(in, this.downsample, length, this.key);
        }
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bm != null) {
            BitmapCache.notifyCallbacks(this.key, bm);
            BitmapCache.softCache.put(this.key, new SoftReference(bm));
            return;
        }
        // A failed decode reaches every waiting callback as onFailed through onError.
        onError(new StringBuilder("Can not decode ").append(this.key).append(" as a bitmap.").toString());
    }

    @Override
    public final void onError(String content) {
        // Also reached from TimeoutTask and from handleResult on an I/O error.
        BitmapCache.notifyCallbacks(this.key, content);
    }

    @Override
    public final int getResponseType() {
        // 3 makes execute() keep the entity as a raw InputStream, which onSuccess closes.
        return 3;
    }
}
