package com.tencent.qqphoto.helper.request;

import FenneTia.QPaiGetSyncAlbumListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

/**
 * Receives callbacks for one SyncAlbumListHelper. Only a successful response moves paging forward.
 */
final class SyncAlbumListListener extends BusinessActionListener
{
  final SyncAlbumListHelper owner;

  SyncAlbumListListener(SyncAlbumListHelper paramSyncAlbumListHelper)
  {
    this.owner = paramSyncAlbumListHelper;
  }

  @Override
  public final void onRecvBusinCode(int paramInt1, int paramInt2, String paramString1, int paramInt3, byte[] paramArrayOfByte, String paramString2)
  {
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onProgress(paramString2);
  }

  @Override
  public final void onRecvBusinCodeTimeout(FromServiceMsg paramFromServiceMsg)
  {
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onStarted();
  }

  @Override
  public final void onRecvBusinResp(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg)
  {
    this.owner.handleNoLoginError(new Exception());
    UniPacket localUniPacket = new UniPacket();
    byte[] arrayOfByte = paramFromServiceMsg.getWupBuffer();
    localUniPacket.setEncodeName("UTF-8");
    localUniPacket.decode(arrayOfByte);
    QPaiGetSyncAlbumListRsp localQPaiGetSyncAlbumListRsp = (QPaiGetSyncAlbumListRsp)localUniPacket.get(this.owner.getResultKey());
    // Only retCode decides between success and error. The album list itself is not checked.
    if (localQPaiGetSyncAlbumListRsp.responseHead.retCode == 0)
    {
      this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
      SyncAlbumListHelper localSyncAlbumListHelper = this.owner;
      // pageNo grows only here, so after a failure the next requestAlbums repeats the same page.
      localSyncAlbumListHelper.pageNo += this.owner.step;
      this.owner.lastCursor = String.valueOf(System.currentTimeMillis());
      if (this.owner.callback != null)
        this.owner.callback.onResult(paramFromServiceMsg, localQPaiGetSyncAlbumListRsp);
    }
    else
    {
      this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
      if (this.owner.callback != null)
        this.owner.callback.onError(localQPaiGetSyncAlbumListRsp.responseHead.resultDes);
    }
    // Runs after both branches.
    this.owner.saveUpdateInfo(localQPaiGetSyncAlbumListRsp.responseHead.versionCode, localQPaiGetSyncAlbumListRsp.responseHead.resultDes, localQPaiGetSyncAlbumListRsp.responseHead.extend);
  }

  @Override
  public final void onSendMsgError(ToServiceMsg paramToServiceMsg, int paramInt, String paramString)
  {
    this.owner.handleNoLoginError(new Exception());
    // With no cache to fall back on, a send error passes the transport message straight to
    // onError.
    if (this.owner.callback != null)
      this.owner.callback.onError(paramString);
  }

  @Override
  public final void onUserNoLogin(String paramString, ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg)
  {
    this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onCompleted();
  }

  @Override
  public final void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg)
  {
    // A wait timeout ends with onEmpty rather than onError. Callers must handle both.
    this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onEmpty();
  }
}
