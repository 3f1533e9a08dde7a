/*
 * Receives the network layer's callbacks for the focus-on request and turns each one into a single
 * notification on the owner's callback, when a callback is set. Every handler first calls the
 * owner's handleNoLoginError with a new Exception. The response handler then decodes the reply
 * packet, branches on retCode, calls scheduleRetry and the callback, and finally saves the
 * response head's update info. The no-login and response-timeout handlers call scheduleRetry
 * before they notify the callback.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuipaiFocusOnOpRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class FocusOnListener extends BusinessActionListener {
    final FocusOnHelper owner;

    FocusOnListener(FocusOnHelper owner) {
        this.owner = owner;
    }

    /**
     * Forwards only pinfo as progress; appid, seq, uin, code and picbuff are not read.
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
     * A business-code timeout is reported to the callback as onStarted, and fromService is not
     * read.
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

        // The reply is a UniPacket decoded from the raw WUP buffer. The encoding is set to UTF-8
        // before decode so that string fields are read with it.
        UniPacket response = new UniPacket();
        byte[] buf = fromService.getWupBuffer();
        response.setEncodeName("UTF-8");
        response.decode(buf);

        // Looked up by the same key that FocusOnHelper.getResultKey returns, and the cast assumes
        // that key holds a SuipaiFocusOnOpRsp.
        SuipaiFocusOnOpRsp rsp = (SuipaiFocusOnOpRsp) response.get("SuipaiFocusOnOpRsp");

        // retCode 0 is the only success value. It calls scheduleRetry with 1L and null and passes
        // the whole response to onResult. Any other code calls scheduleRetry with 2L and 1L and
        // passes only resultDes to onError.
        if (rsp.responseHead.retCode == 0) {
            owner.scheduleRetry("SuipaiFocusOnOpReq", Long.valueOf(1L), null,
                    Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null) {
                owner.callback.onResult(fromService, rsp);
            }
        } else {
            owner.scheduleRetry("SuipaiFocusOnOpReq", Long.valueOf(2L),
                    Long.valueOf(1L),
                    Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null) {
                owner.callback.onError(rsp.responseHead.resultDes);
            }
        }
        // Runs after both branches, so versionCode, resultDes and extend from the response head
        // are saved whether the operation succeeded or failed.
        owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
    }

    /**
     * A send failure reports errDes to the callback; resultCode is not passed on.
     */
    @Override
    public final void onSendMsgError(ToServiceMsg toService, int resultCode, String errDes) {
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onError(errDes);
        }
    }

    @Override
    public final void onUserNoLogin(String uin, ToServiceMsg toService, FromServiceMsg fromService) {
        // No-login calls scheduleRetry with 2L and 2L, while the response timeout below uses 2L
        // and 3L. Both make this call before notifying the callback, and no-login is reported as
        // onCompleted.
        owner.scheduleRetry("SuipaiFocusOnOpReq", Long.valueOf(2L),
                Long.valueOf(2L), Long.valueOf(100L),
                Long.valueOf(10L));
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onCompleted();
        }
    }

    /**
     * A response timeout is reported as onEmpty after scheduleRetry.
     */
    @Override
    public final void onWaiteRespTimeout(ToServiceMsg toService) {
        owner.scheduleRetry("SuipaiFocusOnOpReq", Long.valueOf(2L),
                Long.valueOf(3L), Long.valueOf(100L),
                Long.valueOf(10L));
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onEmpty();
        }
    }
}
