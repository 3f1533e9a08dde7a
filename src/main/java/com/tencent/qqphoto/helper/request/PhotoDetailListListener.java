/*
 * Handles replies to the photo detail list request and updates the owner's paging state. Only the
 * response handler changes state. An accepted reply copies the new sicParam into the owner and
 * advances pageIndex by pageStep before the callback sees the result, so a callback that calls
 * loadPhotos right away requests the next page. The other handlers call the owner's
 * handleNoLoginError and forward one notification, and the no-login and response-timeout handlers
 * call scheduleRetry first.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.UinSuiPaiPhotoDetailListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

import java.util.ArrayList;

final class PhotoDetailListListener extends BusinessActionListener {
    final PhotoDetailListHelper owner;

    PhotoDetailListListener(PhotoDetailListHelper owner) {
        this.owner = owner;
    }

    /**
     * Only pinfo is forwarded, as progress.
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
     * A business-code timeout reaches the callback as onStarted.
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

        // The encoding is set to UTF-8 before the WUP buffer is decoded, so string fields are read
        // with it.
        UniPacket response = new UniPacket();
        byte[] buf = fromService.getWupBuffer();
        response.setEncodeName("UTF-8");
        response.decode(buf);

        // Uses the same key as PhotoDetailListHelper.getResultKey, and the cast assumes that key
        // holds an UinSuiPaiPhotoDetailListRsp.
        UinSuiPaiPhotoDetailListRsp rsp = (UinSuiPaiPhotoDetailListRsp) response.get("UinSuiPaiPhotoDetailListRsp");

        int retCode = rsp.responseHead.retCode;
        ArrayList photos = rsp.vPhotoList;
        // Both 0 and -8010 are accepted, but only when vPhotoList is non-null, so retCode 0 with a
        // null list goes to onError. Example: pageIndex 3 with pageStep 1 becomes 4 on acceptance.
        // A rejected reply leaves pageIndex and sicParam unchanged, so the next loadPhotos asks
        // for the same page again.
        if ((retCode == 0 || retCode == -8010) && photos != null) {
            owner.scheduleRetry("UinSuiPaiPhotoDetailListReq", Long.valueOf(1L), null,
                    Long.valueOf(100L), Long.valueOf(10L));
            // sicParam is replaced before the page index moves and before the callback runs.
            owner.sicParam = rsp.getSICParam();
            owner.pageIndex += owner.pageStep;
            if (owner.callback != null) {
                owner.callback.onResult(fromService, rsp);
            }
        } else {
            owner.scheduleRetry("UinSuiPaiPhotoDetailListReq", Long.valueOf(2L),
                    Long.valueOf(1L),
                    Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null) {
                owner.callback.onError(rsp.responseHead.resultDes);
            }
        }
        // Runs on both branches, so the response head's update info is saved even for a rejected
        // page.
        owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
    }

    /**
     * A send failure reports errDes and leaves paging untouched.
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
     * No-login calls scheduleRetry with 2L and 2L, then reports onCompleted; paging state is not
     * changed.
     */
    @Override
    public final void onUserNoLogin(String uin, ToServiceMsg toService, FromServiceMsg fromService) {
        owner.scheduleRetry("UinSuiPaiPhotoDetailListReq", Long.valueOf(2L),
                Long.valueOf(2L), Long.valueOf(100L),
                Long.valueOf(10L));
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onCompleted();
        }
    }

    /**
     * A response timeout calls scheduleRetry with 2L and 3L, then reports onEmpty, and leaves
     * pageIndex where it was.
     */
    @Override
    public final void onWaiteRespTimeout(ToServiceMsg toService) {
        owner.scheduleRetry("UinSuiPaiPhotoDetailListReq", Long.valueOf(2L),
                Long.valueOf(3L), Long.valueOf(100L),
                Long.valueOf(10L));
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onEmpty();
        }
    }
}
