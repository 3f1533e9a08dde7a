/*
 * Handles replies to the user config request and keeps the application's user config set, from
 * either the live reply or the local cache. A reply with retCode 0 is cached as raw bytes and
 * applied. Any other retCode, a send error or a response timeout falls back to applyCachedConfig.
 * Unlike the other listeners here, the response handler calls onResult on both branches, after
 * setUserConfig or the cache fallback has run.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SvcResponseUserConfig;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qqphoto.helper.SuiPaiApplication;

final class UserConfigListener extends BusinessActionListener {
    final UserConfigHelper owner;

    UserConfigListener(UserConfigHelper owner) {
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
     * A business-code timeout is reported as onStarted, with no cache fallback.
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

        // UTF-8 is set before decode so string fields in the WUP buffer are read with it.
        UniPacket response = new UniPacket();
        byte[] buf = fromService.getWupBuffer();
        response.setEncodeName("UTF-8");
        response.decode(buf);

        // The key matches UserConfigHelper.getResultKey, and the cast assumes an
        // SvcResponseUserConfig is stored there.
        SvcResponseUserConfig rsp = (SvcResponseUserConfig) response.get("SvcResponseUserConfig");

        // On success the raw buffer, not the decoded object, goes to cacheResponse, which matches
        // how applyCachedConfig decodes stored bytes with UniPacket. On failure the responses
        // cached under getDataKey are applied instead.
        if (rsp.responseHead.retCode == 0) {
            owner.scheduleRetry("SvcRequestUserConfig", Long.valueOf(1L), null,
                    Long.valueOf(100L), Long.valueOf(10L));
            owner.cacheResponse(buf);
            SuiPaiApplication.setUserConfig(rsp);
        } else {
            owner.scheduleRetry("SvcRequestUserConfig", Long.valueOf(2L),
                    Long.valueOf(1L),
                    Long.valueOf(100L), Long.valueOf(10L));
            owner.applyCachedConfig(owner.getDataKey());
        }
        // onResult fires for both outcomes with the decoded response, so the callback has to check
        // retCode itself to tell success from the cache fallback.
        if (owner.callback != null) {
            owner.callback.onResult(fromService, rsp);
        }
        // The update info is saved after the callback, on both branches.
        owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
    }

    /**
     * The error is reported to the callback before applyCachedConfig runs.
     */
    @Override
    public final void onSendMsgError(ToServiceMsg toService, int resultCode, String errDes) {
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onError(errDes);
        }
        owner.applyCachedConfig(owner.getDataKey());
    }

    /**
     * No-login calls scheduleRetry with 2L and 2L and reports onCompleted, but unlike the other
     * failure paths it does not apply the cached config.
     */
    @Override
    public final void onUserNoLogin(String uin, ToServiceMsg toService, FromServiceMsg fromService) {
        owner.scheduleRetry("SvcRequestUserConfig", Long.valueOf(2L),
                Long.valueOf(2L), Long.valueOf(100L),
                Long.valueOf(10L));
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onCompleted();
        }
    }

    /**
     * A response timeout calls scheduleRetry with 2L and 3L, notifies onEmpty, then falls back to
     * the cached config.
     */
    @Override
    public final void onWaiteRespTimeout(ToServiceMsg toService) {
        owner.scheduleRetry("SvcRequestUserConfig", Long.valueOf(2L),
                Long.valueOf(3L), Long.valueOf(100L),
                Long.valueOf(10L));
        System.currentTimeMillis();
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null) {
            owner.callback.onEmpty();
        }
        owner.applyCachedConfig(owner.getDataKey());
    }
}
