package com.tencent.qqphoto.helper.request;

import FenneTia.QPaiGetSyncPhotoListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

/**
 * Receives callbacks for one SyncPhotoListHelper. It advances paging only on success and has no
 * cached fallback.
 */
final class SyncPhotoListListener extends BusinessActionListener
{
  final SyncPhotoListHelper owner;

  SyncPhotoListListener(SyncPhotoListHelper paramSyncPhotoListHelper)
  {
    this.owner = paramSyncPhotoListHelper;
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
    QPaiGetSyncPhotoListRsp localQPaiGetSyncPhotoListRsp = (QPaiGetSyncPhotoListRsp)localUniPacket.get(this.owner.getResultKey());
    // Only retCode is checked. The photo list is not tested for null.
    if (localQPaiGetSyncPhotoListRsp.responseHead.retCode == 0)
    {
      // Success passes null as the third argument, while the failure paths pass 1, 2 and 3.
      this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
      SyncPhotoListHelper localSyncPhotoListHelper = this.owner;
      // pageNo grows only after a success, so a failed page is asked for again on the next
      // requestPhotos.
      localSyncPhotoListHelper.pageNo += this.owner.step;
      this.owner.lastCursor = String.valueOf(System.currentTimeMillis());
      if (this.owner.callback != null)
        this.owner.callback.onResult(paramFromServiceMsg, localQPaiGetSyncPhotoListRsp);
    }
    else
    {
      this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
      if (this.owner.callback != null)
        this.owner.callback.onError(localQPaiGetSyncPhotoListRsp.responseHead.resultDes);
    }
    // Runs whether retCode was 0 or not.
    this.owner.saveUpdateInfo(localQPaiGetSyncPhotoListRsp.responseHead.versionCode, localQPaiGetSyncPhotoListRsp.responseHead.resultDes, localQPaiGetSyncPhotoListRsp.responseHead.extend);
  }

  @Override
  public final void onSendMsgError(ToServiceMsg paramToServiceMsg, int paramInt, String paramString)
  {
    this.owner.handleNoLoginError(new Exception());
    // The transport message goes straight to onError, because this request keeps no cache.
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
    // A wait timeout reports onEmpty, not onError.
    this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onEmpty();
  }
}
