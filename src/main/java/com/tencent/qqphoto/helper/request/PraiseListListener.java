/*
 * Handles the events of a praise-list request and keeps the owning PraiseListHelper's paging in
 * step. Every handler calls the owner's handleNoLoginError and forwards to the callback if one
 * exists; on the no-login and wait-timeout paths, scheduleRetry runs first. A response is decoded
 * from its WUP buffer, and it fails when the return code is nonzero or the praise list is null. On
 * success the page index moves on, and the total handed to the callback is replaced by the count
 * of entries still to come.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.SuiPaiPraiseListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class PraiseListListener extends BusinessActionListener
{

    @Override
    public final void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picbuff, String pinfo)
    {
        owner.handleNoLoginError(new Exception());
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
        byte abyte[] = fromServiceMsg.getWupBuffer();
        uniPacket.setEncodeName("UTF-8");
        uniPacket.decode(abyte);
        SuiPaiPraiseListRsp suipaipraiselistrsp = (SuiPaiPraiseListRsp)uniPacket.get("SuiPaiPraiseListRsp");
        int retCode = suipaipraiselistrsp.responseHead.retCode;
        // A zero code with a null vPraise is also reported as an error, and paging does not
        // advance.
        if (retCode != 0 || suipaipraiselistrsp.vPraise == null)
        {
            owner.scheduleRetry("SuiPaiPraiseListReq", Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
            if (owner.callback != null)
                owner.callback.onError(suipaipraiselistrsp.responseHead.resultDes);
        } else {
            owner.scheduleRetry("SuiPaiPraiseListReq", Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
            // This runs before onResult, so a callback that requests the next page at once gets
            // the new index.
            owner.pageIndex = owner.pageIndex + owner.pageStep;
            // The total from the first page is counted down by one page per response.
            if (owner.remaining == -1)
                owner.remaining = suipaipraiselistrsp.iTotal;
            // Worked example with iTotal 25: the first response takes 25 and leaves 15, the second
            // leaves 5, and the third reaches -5, which is clamped to 0.
            owner.remaining = owner.remaining - 10;

            if (owner.remaining < 0)
                owner.remaining = 0;
            // The body's iTotal is overwritten, so the callback sees the count left after this
            // page, not the server's total.
            suipaipraiselistrsp.setITotal(owner.remaining);
            if (owner.callback != null)
                owner.callback.onResult(fromServiceMsg, suipaipraiselistrsp);
        }
        // Runs after either branch and uses the header fields of the decoded body.
        owner.saveUpdateInfo(suipaipraiselistrsp.responseHead.versionCode, suipaipraiselistrsp.responseHead.resultDes, suipaipraiselistrsp.responseHead.extend);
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
        // On this path and on wait timeout, scheduleRetry comes before handleNoLoginError. Paging
        // state is not touched here.
        owner.scheduleRetry("SuiPaiPraiseListReq", Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onCompleted();
    }

    @Override
    public final void onWaiteRespTimeout(ToServiceMsg toServiceMsg)
    {
        owner.scheduleRetry("SuiPaiPraiseListReq", Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
        owner.handleNoLoginError(new Exception());
        if (owner.callback != null)
            owner.callback.onEmpty();
    }

    PraiseListListener(PraiseListHelper praiselisthelper)
    {
        super();
        owner = praiselisthelper;
    }

    final PraiseListHelper owner;
}
