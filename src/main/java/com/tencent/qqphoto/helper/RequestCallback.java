/*
 * Receives a request's events. PhotoRequest delivers cached results, empty caches and no-network
 * errors through it.
 */
package com.tencent.qqphoto.helper;

import com.tencent.qphone.base.remote.FromServiceMsg;

public interface RequestCallback {
    void onError(String message);

    void onProgress(String cursor);

    void onCompleted();

    void onEmpty();

    void onResult(FromServiceMsg response, Object data);

    void onStarted();
}
