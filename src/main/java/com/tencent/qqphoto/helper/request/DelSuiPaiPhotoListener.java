/*
 * Relays the result events of a delete request sent through a BusinessHelper to the owning
 * DelSuiPaiPhotoHelper. Every handler calls the owner's handleNoLoginError, and then forwards to
 * the owner's callback when one is set. On the no-login and wait-timeout paths, scheduleRetry runs
 * before handleNoLoginError. A received response is decoded from its WUP buffer into a
 * DelSuiPaiPhotoRsp, and its return code picks the error path or the result path. After either
 * path the response header goes to saveUpdateInfo.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.DelSuiPaiPhotoRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class DelSuiPaiPhotoListener extends BusinessActionListener
{
    /**
     * Every handler reaches handleNoLoginError, scheduleRetry, saveUpdateInfo and the callback
     * through this helper, which is fixed at construction.
     */
    final DelSuiPaiPhotoHelper owner;

    DelSuiPaiPhotoListener(DelSuiPaiPhotoHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picbuff, String pinfo) {
        owner.handleNoLoginError(new Exception());
        // The callback is checked for null at each use, because the owner may have been built
        // without one.
        if (owner.callback != null)
            owner.callback.onProgress(pinfo);
    }

    @Override
    public final void onRecvBusinCodeTimeout(FromServiceMsg msg)
    {
        this.owner.handleNoLoginError(new Exception());

        if (this.owner.callback != null)
            this.owner.callback.onStarted();
    }

    @Override
    public final void onRecvBusinResp(ToServiceMsg reqMsg, FromServiceMsg respMsg)
    {
        this.owner.handleNoLoginError(new Exception());

        UniPacket uniPacket = new UniPacket();
        byte[] buffer = respMsg.getWupBuffer();
        // The charset is set before decoding so that strings in the packet are read as UTF-8.
        uniPacket.setEncodeName("UTF-8");
        uniPacket.decode(buffer);
        // The key has to match the name under which the response body was packed, or the lookup
        // finds nothing.
        DelSuiPaiPhotoRsp rsp = (DelSuiPaiPhotoRsp)uniPacket.get("DelSuiPaiPhotoRsp");

        // Only zero counts as success, so a code of 1 or -1 goes to onError with the server's
        // resultDes.
        if (rsp.responseHead.retCode != 0)
        {
            this.owner.scheduleRetry("DelSuiPaiPhotoReq", Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
            if (this.owner.callback != null)
                this.owner.callback.onError(rsp.responseHead.resultDes);
        }
        else
        {
            // On success the third argument is null. The failure paths pass 1 here, 2 for no login
            // and 3 for a wait timeout.
            this.owner.scheduleRetry("DelSuiPaiPhotoReq", Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
            if (this.owner.callback != null)
                this.owner.callback.onResult(respMsg, rsp);
        }
        // Runs after both branches, once the callback has been told.
        this.owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
    }

    @Override
    public final void onSendMsgError(ToServiceMsg reqMsg, int errorCode, String err) {
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onError(err);
    }

    @Override
    public final void onUserNoLogin(String user, ToServiceMsg reqMsg, FromServiceMsg respMsg) {
        // Here and in the wait-timeout handler, scheduleRetry comes before handleNoLoginError,
        // which is the reverse of the other handlers.
        owner.scheduleRetry("DelSuiPaiPhotoReq", Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onCompleted();
    }

    @Override
    public final void onWaiteRespTimeout(ToServiceMsg reqMsg) {
        owner.scheduleRetry("DelSuiPaiPhotoReq", Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onEmpty();
    }
}
