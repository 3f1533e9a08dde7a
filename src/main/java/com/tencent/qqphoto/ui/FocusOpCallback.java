/*
 * Receives the outcome of the focus request sent by FocusOpClickListener and reports it to the
 * login page through LoginPage.setFocused.
 */
package com.tencent.qqphoto.ui;

import FenneTia.SuipaiFocusOnOpRsp;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

/**
 * Every callback stores failure through LoginPage.setFocused, except a result whose response retCode is 0.
 */
final class FocusOpCallback implements RequestCallback {

    FocusOpCallback(FocusOpClickListener focusopclicklistener) {
        outer = focusopclicklistener;
    }

    @Override
    public final void onCompleted() {
        LoginPage.setFocused(outer.outer, false);
    }

    @Override
    public final void onEmpty() {
        LoginPage.setFocused(outer.outer, false);
    }

    @Override
    public final void onError(String s) {
        LoginPage.setFocused(outer.outer, false);
    }

    @Override
    public final void onProgress(String s) {
        // Even a progress report stores false, and onStarted does the same before any result has
        // arrived.
        LoginPage.setFocused(outer.outer, false);
    }

    @Override
    public final void onResult(FromServiceMsg servicemsg, Object obj) {
        // obj is cast to SuipaiFocusOnOpRsp without a check, so the helper must deliver that type.
        // A null obj or responseHead would throw.
        if (((SuipaiFocusOnOpRsp) obj).responseHead.retCode == 0)
            LoginPage.setFocused(outer.outer, true);
        else
            LoginPage.setFocused(outer.outer, false);
    }

    @Override
    public final void onStarted() {
        LoginPage.setFocused(outer.outer, false);
    }

    /**
     * outer.outer reaches the LoginPage through the click listener that created this callback.
     */
    final FocusOpClickListener outer;
}
