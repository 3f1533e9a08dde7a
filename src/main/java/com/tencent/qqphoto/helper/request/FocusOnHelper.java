/*
 * Sends one focus-on operation for a list of area codes through the PhotoRequest base class.
 * sendFocusOn builds the request into the inherited pendingRequest field and posts it under the
 * key "SuipaiFocusOnOpReq". buildRequestData returns that stored object, and the key getters name
 * the remote function and the packet keys. Replies go to the FocusOnListener created in the
 * constructor, which decodes them and reports to the inherited callback.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuipaiFocusOnOpReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.ArrayList;

public final class FocusOnHelper extends PhotoRequest {
    @SuppressWarnings("unused")
    private final String actionLabel = "随拍关注微博，认证空间等功能";

    private final BusinessActionListener listener;

    public FocusOnHelper(Context context, RequestCallback callback) {
        super(context, callback);

        // The listener must exist before the BusinessHelper is built, because the helper receives
        // it as its listener. The listener keeps a reference back to this object so it can reach
        // callback and the shared request methods.
        listener = new FocusOnListener(this);
        helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), listener);
    }

    public final void sendFocusOn(ArrayList areaCodes) {
        try {
            // The request head and the application uin are read at call time, so each call picks
            // up their current values. areaCodes is handed to the request constructor as given,
            // and each call replaces pendingRequest.
            pendingRequest = new SuipaiFocusOnOpReq(SuiPaiApplication.getRequestHead(), SuiPaiApplication.uin,
                    2, 0, areaCodes);

            postRequest("SuipaiFocusOnOpReq");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object buildRequestData() {
        // Returns whatever the most recent sendFocusOn call stored, so it reflects only the latest
        // request.
        return pendingRequest;
    }

    @Override
    public final String getFuncName() {
        return "op_focus_on";
    }

    @Override
    public final String getDataKey() {
        // Must stay equal to the key passed to postRequest and to the listener's scheduleRetry
        // calls.
        return "SuipaiFocusOnOpReq";
    }

    @Override
    public final String getResultKey() {
        // Must stay equal to the key FocusOnListener reads from the decoded UniPacket.
        return "SuipaiFocusOnOpRsp";
    }

    @Override
    protected final boolean hasCachedData() {
        // There is no local fallback for this request, unlike UserConfigHelper, which returns
        // true.
        return false;
    }
}
