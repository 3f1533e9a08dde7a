/*
 * Sends one praise operation at a time through the PhotoRequest base class. sendPraise packs the
 * type, the target uin, the two uid strings and extrasInfo, together with the request head and
 * this helper's sicParam, into pendingRequest. It then posts that object under
 * "SuiPaiPraiseOpReq", and buildRequestData hands the same object back. Replies go to
 * PraiseListener, which reports to the inherited callback.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiPraiseOpReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class PraiseHelper extends PhotoRequest {
    @SuppressWarnings("unused")
    private final String actionLabel = "赞操作";

    private final BusinessActionListener listener;
    @SuppressWarnings("unused")
    private int offset = 0;
    @SuppressWarnings("unused")
    private int page = 1;

    /**
     * Never reassigned in this class, so every praise request carries its initial value.
     */
    private String sicParam = "";

    public PraiseHelper(Context context, RequestCallback callback) {
        super(context, callback);

        // The listener is built first because the BusinessHelper takes it as a constructor
        // argument.
        listener = new PraiseListener(this);
        helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), listener);
    }

    public final void sendPraise(int type, long uin, String suipai_uid, String msg_uid, String extrasInfo) {
        try {
            // Each call replaces pendingRequest, so buildRequestData reflects only the latest
            // praise.
            pendingRequest = new SuiPaiPraiseOpReq(SuiPaiApplication.getRequestHead(), type, uin, suipai_uid, msg_uid,
                    extrasInfo, sicParam);

            postRequest("SuiPaiPraiseOpReq");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object buildRequestData() {
        return pendingRequest;
    }

    @Override
    public final String getFuncName() {
        return "op_suipai_praise";
    }

    @Override
    public final String getDataKey() {
        // Must stay equal to the key passed to postRequest and to PraiseListener's scheduleRetry
        // calls.
        return "SuiPaiPraiseOpReq";
    }

    @Override
    public final String getResultKey() {
        // Must stay equal to the key PraiseListener reads from the decoded packet.
        return "SuiPaiPraiseOpRsp";
    }

    @Override
    protected final boolean hasCachedData() {
        // There is no local fallback for praise results.
        return false;
    }
}
