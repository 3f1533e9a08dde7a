/*
 * Turns replies to SyncPhotoListHelper requests into RequestCallback events, the same way as the
 * album list listener. Every handler first calls the owner's handleNoLoginError. A zero retCode
 * advances the owner's pageNo, stamps lastCursor and reports onResult; other codes report onError
 * with resultDes. A send error goes to onError with the transport message, and a response timeout
 * is reported as onEmpty. Update info from the response head is saved whichever branch runs.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.QPaiGetSyncPhotoListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class SyncPhotoListListener extends BusinessActionListener
{
  final SyncPhotoListHelper owner;

  SyncPhotoListListener(SyncPhotoListHelper owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picbuff, String pinfo)
  {
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onProgress(pinfo);
  }

  @Override
  public final void onRecvBusinCodeTimeout(FromServiceMsg msg)
  {
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onStarted();
  }

  @Override
  public final void onRecvBusinResp(ToServiceMsg req, FromServiceMsg resp)
  {
    this.owner.handleNoLoginError(new Exception());
    UniPacket packet = new UniPacket();
    byte[] buffer = resp.getWupBuffer();
    packet.setEncodeName("UTF-8");
    packet.decode(buffer);
    // Looked up with the owner's getResultKey, which gives the photo-list response name.
    QPaiGetSyncPhotoListRsp rsp = (QPaiGetSyncPhotoListRsp)packet.get(this.owner.getResultKey());
    if (rsp.responseHead.retCode == 0)
    {
      // Success passes null as the third argument. The bad-reply and timeout paths pass 1 as the
      // second argument with 1 or 3 as the third; no login passes 2 and 2.
      this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
      // For example, after page 3 succeeds with step 1, the next requestPhotos asks for page 4.
      this.owner.pageNo += this.owner.step;
      this.owner.lastCursor = String.valueOf(System.currentTimeMillis());
      if (this.owner.callback != null)
        this.owner.callback.onResult(resp, rsp);
    }
    else
    {
      // pageNo is left as it was, so a retry requests the same page.
      this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
      if (this.owner.callback != null)
        this.owner.callback.onError(rsp.responseHead.resultDes);
    }
    // Runs after either branch.
    this.owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
  }

  @Override
  public final void onSendMsgError(ToServiceMsg req, int errorCode, String errorMsg)
  {
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onError(errorMsg);
  }

  @Override
  public final void onUserNoLogin(String serviceCmd, ToServiceMsg req, FromServiceMsg resp)
  {
    this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onCompleted();
  }

  @Override
  public final void onWaiteRespTimeout(ToServiceMsg req)
  {
    this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onEmpty();
  }
}
