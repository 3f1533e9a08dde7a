/*
 * Starts a GET whose whole body goes to the given ByteArrayCallback, with a 60000 ms timeout.
 */
package com.tencent.qqphoto.cache;

public abstract class BytesRequest extends AsyncHttpRequest {
    public static void get(String url, ByteArrayCallback callback) {
        new ByteArrayRequest(callback, url).startTimeout(60000);
    }
}
