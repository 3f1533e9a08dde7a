/*
 * Builds and posts a request to delete a comment on a photo and names the keys and the function
 * for it. The constructor gives a SuiPaiDelCommentListener, bound to this helper, to a new
 * BusinessHelper, so replies arrive at that listener. sendDelComment stores the request in
 * pendingRequest, which buildRequestData returns, and then posts it under the same key that
 * getDataKey reports.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiDelCommentReq;

import android.content.Context;

import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qqphoto.helper.PhotoRequest;
import com.tencent.qqphoto.helper.RequestCallback;
import com.tencent.qqphoto.helper.SuiPaiApplication;

public final class SuiPaiDelCommentHelper extends PhotoRequest
{
    private final BusinessActionListener listener;
    private final String description = "删除图片评论";

    public SuiPaiDelCommentHelper(Context context, RequestCallback callback)
    {
        super(context, callback);
        this.listener = new SuiPaiDelCommentListener(this);
        // The listener must exist before this line because the BusinessHelper is built with it.
        this.helper = new BusinessHelper(this.context, SuiPaiApplication.getApplicationAppid(), this.listener);
    }

    @Override
    public final Object buildRequestData() {
        return this.pendingRequest;
    }

    @Override
    public final String getDataKey() {
        return "SuiPaiDelCommentReq";
    }

    @Override
    public final String getFuncName() {
        return "del_suipai_comment";
    }

    @Override
    public final String getResultKey() {
        return "SuiPaiDelCommentRsp";
    }

    @Override
    protected final boolean hasCachedData() {
        return false;
    }

    public final void sendDelComment(long ownerUin, String photoId, String commentId, String location, String albumId) {
        try {
            // Each call replaces pendingRequest, so only the latest request is held.
            this.pendingRequest = new SuiPaiDelCommentReq(SuiPaiApplication.getRequestHead(), ownerUin, photoId, commentId, location, albumId);
            postRequest("SuiPaiDelCommentReq");

            return;
        } catch (Exception e) {
            // A thrown exception is only printed, and the callback is not told.
            e.printStackTrace();
        }
    }
}
