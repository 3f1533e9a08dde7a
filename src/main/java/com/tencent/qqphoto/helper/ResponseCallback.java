/*
 * Single-method callback that takes a service response message and an accompanying data object.
 */
package com.tencent.qqphoto.helper;

import com.tencent.qphone.base.remote.FromServiceMsg;

public abstract interface ResponseCallback {
    public abstract void onResponse(FromServiceMsg resp, Object data);
}
