/*
 * Receives the network layer's callbacks for a praise request and forwards each one to the owner's
 * callback, when a callback is set. Every handler first calls the owner's handleNoLoginError with
 * a new Exception. The response handler decodes the reply, splits on retCode, calls scheduleRetry
 * and notifies the callback, then saves the response head's update info. The no-login and
 * response-timeout handlers call scheduleRetry before they notify.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiPraiseOpRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class PraiseListener extends BusinessActionListener {
    final PraiseHelper owner;

    PraiseListener(PraiseHelper owner) {
        this.owner = owner;
    }

    /**
     * The only argument passed on is pinfo, as progress.
     */
    @Override
    public final void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picbuff, String pinfo) {
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onProgress(pinfo);
        }
    }

    /**
     * A business-code timeout is reported as onStarted.
     */
    @Override
    public final void onRecvBusinCodeTimeout(FromServiceMsg fromService) {
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onStarted();
        }
    }

    @Override
    public final void onRecvBusinResp(ToServiceMsg toService, FromServiceMsg fromService) {
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());

        // The UTF-8 encoding is set before decode, so string fields in the WUP buffer are read
        // with it.
        UniPacket response = new UniPacket();
        byte[] buf = fromService.getWupBuffer();
        response.setEncodeName("UTF-8");
        response.decode(buf);
        // The key matches PraiseHelper.getResultKey, and the cast assumes a SuiPaiPraiseOpRsp is
        // stored there.
        SuiPaiPraiseOpRsp rsp = (SuiPaiPraiseOpRsp) response.get("SuiPaiPraiseOpRsp");

        // Only retCode 0 counts as success: it calls scheduleRetry with 1L and null and passes the
        // full response to onResult. Any other code calls scheduleRetry with 2L and 1L and passes
        // only resultDes to onError.
        if (rsp.responseHead.retCode == 0) {
            owner.scheduleRetry("SuiPaiPraiseOpReq", Long.valueOf(1L), null,
                    Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null) {
                owner.callback.onResult(fromService, rsp);
            }
        } else {
            owner.scheduleRetry("SuiPaiPraiseOpReq", Long.valueOf(2L),
                    Long.valueOf(1L),
                    Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null) {
                owner.callback.onError(rsp.responseHead.resultDes);
            }
        }
        // Saved after either branch, so the update info is kept whether or not the praise
        // succeeded.
        owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
    }

    /**
     * A send failure reports errDes; resultCode is dropped.
     */
    @Override
    public final void onSendMsgError(ToServiceMsg toService, int resultCode, String errDes) {
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onError(errDes);
        }
    }

    /**
     * No-login calls scheduleRetry with 2L and 2L before reporting onCompleted.
     */
    @Override
    public final void onUserNoLogin(String uin, ToServiceMsg toService, FromServiceMsg fromService) {
        owner.scheduleRetry("SuiPaiPraiseOpReq", Long.valueOf(2L),
                Long.valueOf(2L), Long.valueOf(100L),
                Long.valueOf(10L));
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onCompleted();
        }
    }

    /**
     * A response timeout calls scheduleRetry with 2L and 3L before reporting onEmpty.
     */
    @Override
    public final void onWaiteRespTimeout(ToServiceMsg toService) {
        owner.scheduleRetry("SuiPaiPraiseOpReq", Long.valueOf(2L),
                Long.valueOf(3L), Long.valueOf(100L),
                Long.valueOf(10L));
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onEmpty();
        }
    }
}
