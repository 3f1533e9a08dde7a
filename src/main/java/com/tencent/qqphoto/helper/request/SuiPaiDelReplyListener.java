/*
 * Relays the events of a delete-reply request to the owning SuiPaiDelReplyHelper and its callback.
 * Every handler calls handleNoLoginError; the no-login and wait-timeout handlers call
 * scheduleRetry before it. A received response is decoded as UTF-8 from its WUP buffer into a
 * SuiPaiDelReplyRsp. A zero return code sends the body to onResult and any other code sends
 * resultDes to onError, after which saveUpdateInfo records the header.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiDelReplyRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class SuiPaiDelReplyListener extends BusinessActionListener
{

    @Override
    public final void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picbuff, String pinfo)
    {
        owner.handleNoLoginError(new Exception());
        // The callback may be null, so every forward is guarded.
        if (owner.callback != null)
            owner.callback.onProgress(pinfo);
    }

    @Override
    public final void onRecvBusinCodeTimeout(FromServiceMsg msg)
    {
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onStarted();
    }

    @Override
    public final void onRecvBusinResp(ToServiceMsg req, FromServiceMsg resp)
    {
        owner.handleNoLoginError(new Exception());
        UniPacket packet = new UniPacket();
        byte[] buffer = resp.getWupBuffer();
        // The charset must be set before decode so that strings in the packet are read as UTF-8.
        packet.setEncodeName("UTF-8");
        packet.decode(buffer);
        SuiPaiDelReplyRsp rsp = (SuiPaiDelReplyRsp)packet.get("SuiPaiDelReplyRsp");
        // Only zero is success, and codes such as 1 or -1 go to the error branch.
        if (rsp.responseHead.retCode == 0)
        {
            owner.scheduleRetry("SuiPaiDelReplyReq", Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null)
                owner.callback.onResult(resp, rsp);
        }
        else
        {
            owner.scheduleRetry("SuiPaiDelReplyReq", Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null)
                owner.callback.onError(rsp.responseHead.resultDes);
        }
        // Runs after both branches, after the callback.
        owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
    }

    @Override
    public final void onSendMsgError(ToServiceMsg req, int reason, String errorMsg)
    {
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onError(errorMsg);
    }

    @Override
    public final void onUserNoLogin(String serviceCmd, ToServiceMsg req, FromServiceMsg resp)
    {
        // scheduleRetry runs before handleNoLoginError here and on wait timeout, the reverse of
        // the other handlers.
        owner.scheduleRetry("SuiPaiDelReplyReq", Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onCompleted();
    }

    @Override
    public final void onWaiteRespTimeout(ToServiceMsg req)
    {
        owner.scheduleRetry("SuiPaiDelReplyReq", Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onEmpty();
    }

    SuiPaiDelReplyListener(SuiPaiDelReplyHelper owner)
    {
        // Every handler reads this owner, so it must be set before any event arrives.
        this.owner = owner;
    }

    final SuiPaiDelReplyHelper owner;
}
