package com.tencent.qqphoto.ui;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

/**
 * Maps the user config request's lifecycle to the login page's finish messages. Only onResult
 * sends 10; start, completion, empty and error send 9, and progress sends nothing.
 */
final class ConfigRequestListener implements RequestCallback {
    final LoginPage outer;

    ConfigRequestListener(LoginPage loginpage) {
        outer = loginpage;
    }

    @Override
    public final void onCompleted() {
        outer.handler.sendEmptyMessage(9);
    }

    @Override
    public final void onEmpty() {
        outer.handler.sendEmptyMessage(9);
    }

    @Override
    public final void onError(String s) {
        outer.handler.sendEmptyMessage(9);
    }

    @Override
    public final void onProgress(String s) {
    }

    @Override
    public final void onResult(FromServiceMsg servicemsg, Object obj) {
        outer.handler.sendEmptyMessage(10);
    }

    @Override
    public final void onStarted() {
        outer.handler.sendEmptyMessage(9);
    }
}
