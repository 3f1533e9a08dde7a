/*
 * Turns BusinessHelper events for a photo-abstract request into calls on the owning
 * PhotoAbstractHelper's callback. Each handler calls the owner's handleNoLoginError, and the
 * no-login and wait-timeout handlers call scheduleRetry with the request key first. A response is
 * decoded as UTF-8 from its WUP buffer and read under SuiPaiGetPhotoAbstractRsp, which is the
 * helper's result key. A zero return code delivers the body to onResult, and any other code sends
 * resultDes to onError. Either way, the header's version, description and extend fields go to
 * saveUpdateInfo last.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiGetPhotoAbstractRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class PhotoAbstractListener extends BusinessActionListener
{

    @Override
    public final void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picbuff, String pinfo)
    {
        owner.handleNoLoginError(new Exception());
        // Each forward is guarded, because a helper may be built without a callback.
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
        byte[] recvMsgBuffer = fromServiceMsg.getWupBuffer();
        uniPacket.setEncodeName("UTF-8");
        uniPacket.decode(recvMsgBuffer);
        SuiPaiGetPhotoAbstractRsp respBody = (SuiPaiGetPhotoAbstractRsp)uniPacket.get("SuiPaiGetPhotoAbstractRsp");

        // Only zero is success, so a code of -1 or 5 takes the error branch.
        if (respBody.responseHead.retCode != 0)
        {
            owner.scheduleRetry("SuiPaiGetPhotoAbstractReq", Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null)
                owner.callback.onError(respBody.responseHead.resultDes);
        }
        else
        {
            // On success the third argument is null, while the failure paths pass 1, 2 or 3.
            owner.scheduleRetry("SuiPaiGetPhotoAbstractReq", Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null)
                owner.callback.onResult(fromServiceMsg, respBody);
        }

        owner.saveUpdateInfo(respBody.responseHead.versionCode, respBody.responseHead.resultDes, respBody.responseHead.extend);
    }

    @Override
    public final void onSendMsgError(ToServiceMsg toServiceMsg, int reason, String msgDescribe)
    {
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onError(msgDescribe);
    }

    @Override
    public final void onUserNoLogin(String serviceCmd, ToServiceMsg toServiceMsg, FromServiceMsg fromServiceMsg)
    {
        // scheduleRetry runs before handleNoLoginError here and in the wait-timeout handler, which
        // is the reverse of the other handlers.
        owner.scheduleRetry("SuiPaiGetPhotoAbstractReq", Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onCompleted();
    }

    @Override
    public final void onWaiteRespTimeout(ToServiceMsg toServiceMsg)
    {
        owner.scheduleRetry("SuiPaiGetPhotoAbstractReq", Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onEmpty();
    }

    PhotoAbstractListener(PhotoAbstractHelper photoabstracthelper)
    {
        super();
        // Set once at construction. Every handler reads it, so it cannot be null.
        owner = photoabstracthelper;
    }

    final PhotoAbstractHelper owner;
}
