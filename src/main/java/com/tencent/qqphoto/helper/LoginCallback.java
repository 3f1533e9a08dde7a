/*
 * Lists the outcomes a login can report. LoginListener calls these for success, failure, password
 * error, send error, timeout and verify-code data.
 */
package com.tencent.qqphoto.helper;

public abstract interface LoginCallback {
    public abstract void onLoginFailed(String errMsg);

    public abstract void onSendFailed(String errMsg);

    public abstract void onLoginSucceeded();

    public abstract void onPasswordError(String errMsg);

    public abstract void onTimeout();

    public abstract void onVerifyCodeReceived(byte[] data);
}
