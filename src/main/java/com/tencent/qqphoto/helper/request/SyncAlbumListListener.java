/*
 * Turns replies to SyncAlbumListHelper requests into RequestCallback events. Every handler first
 * calls the owner's handleNoLoginError. A zero retCode advances the owner's pageNo and reports
 * onResult; other codes report onError with resultDes. Unlike the photo hall listener, a send
 * error goes straight to onError with the error message and a response timeout is reported as
 * onEmpty. Nothing is cached, and update info from the response head is saved on both branches.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.QPaiGetSyncAlbumListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class SyncAlbumListListener extends BusinessActionListener
{
  final SyncAlbumListHelper owner;

  SyncAlbumListListener(SyncAlbumListHelper owner)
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
    // Uses the owner's getResultKey so the lookup name matches the request type.
    QPaiGetSyncAlbumListRsp rsp = (QPaiGetSyncAlbumListRsp)packet.get(this.owner.getResultKey());
    if (rsp.responseHead.retCode == 0)
    {
      // Success passes null as the third argument. Here the bad-reply and timeout paths pass 1 as
      // the second argument, while the no-login path passes 2.
      this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
      // Only a successful reply moves paging forward; e.g. page 1 then becomes 2.
      this.owner.pageNo += this.owner.step;
      this.owner.lastCursor = String.valueOf(System.currentTimeMillis());
      if (this.owner.callback != null)
        this.owner.callback.onResult(resp, rsp);
    }
    else
    {
      // pageNo is not touched here, so the next requestAlbums repeats the failed page.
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
    // The transport's own message is passed on unchanged.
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
    // A timeout is reported as empty rather than as an error.
    if (this.owner.callback != null)
      this.owner.callback.onEmpty();
  }
}
