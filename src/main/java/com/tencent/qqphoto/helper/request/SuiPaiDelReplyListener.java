package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiDelReplyRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

/**
 * Routes delete-reply events to the owner's callback. The mapping matches the other listeners:
 * code to onProgress, code timeout to onStarted, no login to onCompleted, and reply timeout to
 * onEmpty.
 */
final class SuiPaiDelReplyListener extends BusinessActionListener
{

    @Override
    public final void onRecvBusinCode(int type, int flag, String param, int index, byte[] data, String described)
    {
        owner.handleNoLoginError(new Exception());
        // When the callback is null, only the notice is dropped. The retry and saveUpdateInfo
        // steps still run.
        if (owner.callback != null)
            owner.callback.onProgress(described);
    }

    @Override
    public final void onRecvBusinCodeTimeout(FromServiceMsg paramFromServiceMsg)
    {
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onStarted();
    }

    @Override
    public final void onRecvBusinResp(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg)
    {
        owner.handleNoLoginError(new Exception());
        UniPacket localUniPacket = new UniPacket();
        byte[] arrayOfByte = paramFromServiceMsg.getWupBuffer();
        // The encoding must be set before decode so that strings come out as UTF-8.
        localUniPacket.setEncodeName("UTF-8");
        localUniPacket.decode(arrayOfByte);
        // This key must match getResultKey() of SuiPaiDelReplyHelper. The result is used
        // unchecked, so it must be present.
        SuiPaiDelReplyRsp localSuiPaiDelReplyRsp = (SuiPaiDelReplyRsp)localUniPacket.get("SuiPaiDelReplyRsp");
        // A retCode of 0 is success. Anything else sends resultDes to onError.
        if (localSuiPaiDelReplyRsp.responseHead.retCode == 0)
        {
            // The success mark is 1 with a null second value. Failure uses 2/1, no login 2/2 and
            // reply timeout 2/3, and every call ends with 100 and 10.
            owner.scheduleRetry("SuiPaiDelReplyReq", Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null)
                owner.callback.onResult(paramFromServiceMsg, localSuiPaiDelReplyRsp);
        }
        else
        {
            owner.scheduleRetry("SuiPaiDelReplyReq", Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null)
                owner.callback.onError(localSuiPaiDelReplyRsp.responseHead.resultDes);
        }
        // This is saved after both branches, so failed replies still update the stored version
        // info.
        owner.saveUpdateInfo(localSuiPaiDelReplyRsp.responseHead.versionCode, localSuiPaiDelReplyRsp.responseHead.resultDes, localSuiPaiDelReplyRsp.responseHead.extend);
    }

    @Override
    public final void onSendMsgError(ToServiceMsg paramToServiceMsg, int reason, String paramString)
    {
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onError(paramString);
    }

    @Override
    public final void onUserNoLogin(String paramString, ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg)
    {
        // The retry is scheduled before handleNoLoginError on this path and on reply timeout.
        owner.scheduleRetry("SuiPaiDelReplyReq", Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onCompleted();
    }

    @Override
    public final void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg)
    {
        owner.scheduleRetry("SuiPaiDelReplyReq", Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onEmpty();
    }

    SuiPaiDelReplyListener(SuiPaiDelReplyHelper paramSuiPaiDelReplyHelper)
    {
        owner = paramSuiPaiDelReplyHelper;
    }

    final SuiPaiDelReplyHelper owner;
}
