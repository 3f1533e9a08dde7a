package com.tencent.qqphoto.ui;

import FenneTia.SuipaiFocusOnOpRsp;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qqphoto.helper.RequestCallback;

/**
 * Every callback reports failure to completeFocusOn, except a result whose response retCode is 0.
 */
final class FocusOpCallback implements RequestCallback {

    FocusOpCallback(FocusOpClickListener focusopclicklistener) {
        outer = focusopclicklistener;
    }

    @Override
    public final void onCompleted() {
        outer.outer.completeFocusOn(false);
    }

    @Override
    public final void onEmpty() {
        outer.outer.completeFocusOn(false);
    }

    @Override
    public final void onError(String s) {
        outer.outer.completeFocusOn(false);
    }

    @Override
    public final void onProgress(String s) {
        outer.outer.completeFocusOn(false);
    }

    @Override
    public final void onResult(FromServiceMsg servicemsg, Object obj) {
        // The result is cast without a check: a non-SuipaiFocusOnOpRsp object throws
        // ClassCastException, and null throws NullPointerException.
        if (((SuipaiFocusOnOpRsp) obj).responseHead.retCode == 0)
            outer.outer.completeFocusOn(true);
        else
            outer.outer.completeFocusOn(false);
    }

    @Override
    public final void onStarted() {
        outer.outer.completeFocusOn(false);
    }

    final FocusOpClickListener outer;
}
