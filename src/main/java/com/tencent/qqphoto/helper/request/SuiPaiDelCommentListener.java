/*
 * Relays the events of a delete-comment request to the owning SuiPaiDelCommentHelper and its
 * callback. Each handler calls handleNoLoginError. The no-login and wait-timeout handlers call
 * scheduleRetry before it, and the others call scheduleRetry only after a response arrives. A
 * response is decoded as UTF-8 from its WUP buffer into a SuiPaiDelCommentRsp, which is looked up
 * under the helper's result key. Its return code picks onResult or onError, and saveUpdateInfo
 * then records the header.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiDelCommentRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class SuiPaiDelCommentListener extends BusinessActionListener
{

    @Override
    public final void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picbuff, String pinfo)
    {
        owner.handleNoLoginError(new Exception());
        // Every forward checks for a null callback first.
        if (owner.callback != null)
            owner.callback.onProgress(pinfo);
    }

    @Override
    public final void onRecvBusinCodeTimeout(FromServiceMsg fromServiceMsg)
    {
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onStarted();
    }

    @Override
    public final void onRecvBusinResp(ToServiceMsg toServiceMsg, FromServiceMsg fromServiceMsg)
    {
        owner.handleNoLoginError(new Exception());
        UniPacket uniPacket = new UniPacket();
        byte[] buffer = fromServiceMsg.getWupBuffer();
        uniPacket.setEncodeName("UTF-8");
        // The charset is set before decoding so that strings in the packet are read as UTF-8.
        uniPacket.decode(buffer);
        SuiPaiDelCommentRsp rsp = (SuiPaiDelCommentRsp)uniPacket.get("SuiPaiDelCommentRsp");
        // Only zero is success, so any other code, such as 1, sends the server's resultDes to
        // onError.
        if (rsp.responseHead.retCode == 0)
        {
            // Success passes null as the third argument, while the failure paths pass 1, 2 or 3.
            owner.scheduleRetry("SuiPaiDelCommentReq", Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null)
                owner.callback.onResult(fromServiceMsg, rsp);
        }
        else
        {
            owner.scheduleRetry("SuiPaiDelCommentReq", Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null)
                owner.callback.onError(rsp.responseHead.resultDes);
        }
        // Saved after either branch, once the callback has run.
        owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
    }

    @Override
    public final void onSendMsgError(ToServiceMsg toServiceMsg, int errorCode, String errorInfo)
    {
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onError(errorInfo);
    }

    @Override
    public final void onUserNoLogin(String uin, ToServiceMsg toServiceMsg, FromServiceMsg fromServiceMsg)
    {
        // scheduleRetry precedes handleNoLoginError here and on wait timeout, unlike the other
        // handlers.
        owner.scheduleRetry("SuiPaiDelCommentReq", Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onCompleted();
    }

    @Override
    public final void onWaiteRespTimeout(ToServiceMsg toServiceMsg)
    {
        owner.scheduleRetry("SuiPaiDelCommentReq", Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onEmpty();
    }

    SuiPaiDelCommentListener(SuiPaiDelCommentHelper suipaidelcommenthelper)
    {
        super();
        // Bound once, and every handler reaches the helper's callback through it.
        owner = suipaidelcommenthelper;
    }

    final SuiPaiDelCommentHelper owner;
}
