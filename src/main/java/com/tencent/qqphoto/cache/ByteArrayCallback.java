/*
 * Receives the raw body of a ByteArrayRequest, or onError without details on any failure.
 */
package com.tencent.qqphoto.cache;

public interface ByteArrayCallback {
    void onError();

    void onSuccess(byte[] data);
}
