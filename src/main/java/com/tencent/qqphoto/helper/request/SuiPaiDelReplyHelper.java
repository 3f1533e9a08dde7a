/*
 * Builds and posts a request to delete a reply and names the keys and the function for it. The
 * constructor binds a SuiPaiDelReplyListener to this helper and passes it to a new BusinessHelper,
 * which delivers replies to it. sendDelReply stores the request in pendingRequest, which
 * buildRequestData returns, and then posts it under the key that getDataKey reports.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiDelReplyReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class SuiPaiDelReplyHelper extends PhotoRequest
{
    private final BusinessActionListener listener;
    private final String description = "删除随拍回复";

    public SuiPaiDelReplyHelper(Context context, RequestCallback requestcallback)
    {
        super(context, requestcallback);
        listener = new SuiPaiDelReplyListener(this);
        // The listener is built first because the BusinessHelper takes it at construction.
        helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), listener);
    }

    @Override
    public final Object buildRequestData() {
        return pendingRequest;
    }

    @Override
    public final String getDataKey() {
        return "SuiPaiDelReplyReq";
    }

    @Override
    public final String getFuncName() {
        return "del_suipai_cmtreply";
    }

    @Override
    public final String getResultKey() {
        return "SuiPaiDelReplyRsp";
    }

    @Override
    protected final boolean hasCachedData() {
        return false;
    }

    public final void sendDelReply(long uin, String iLoc, String iLon, int commentSeq, String replyId, String replyContent)
    {
        try {
            // Each call replaces any earlier pendingRequest. The comment sequence, reply id and
            // content are passed in as given.
            pendingRequest = new SuiPaiDelReplyReq(SuiPaiApplication.getRequestHead(), uin, iLoc, iLon, commentSeq, replyId, replyContent);
            postRequest("SuiPaiDelReplyReq");
        } catch (Exception param) {
            // A failure is only printed, and no callback is made.
            param.printStackTrace();
        }
    }
}
