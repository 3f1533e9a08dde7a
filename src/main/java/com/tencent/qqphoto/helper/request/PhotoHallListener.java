package com.tencent.qqphoto.helper.request;

import FenneTia.GetPhotoHallListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

/**
 * Receives callbacks for one PhotoHallHelper. Success caches the raw buffer, and a send error or
 * timeout falls back to the cached results.
 */
final class PhotoHallListener extends BusinessActionListener
{
  final PhotoHallHelper owner;

  PhotoHallListener(PhotoHallHelper paramPhotoHallHelper)
  {
    this.owner = paramPhotoHallHelper;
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
    GetPhotoHallListRsp localGetPhotoHallListRsp = (GetPhotoHallListRsp)localUniPacket.get(this.owner.getResultKey());
    // Only retCode is checked here. The photo list is not tested for null.
    if (localGetPhotoHallListRsp.responseHead.retCode == 0)
    {
      // Success passes null as the third argument, while the failure paths pass 1, 2 and 3.
      this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
      localGetPhotoHallListRsp.getVPhotoList();
      // The undecoded bytes are cached so that loadPhotoHallList can decode them later with the
      // same UniPacket steps.
      this.owner.cacheResponse(arrayOfByte);
      this.owner.lastCursor = String.valueOf(System.currentTimeMillis());
      if (this.owner.callback != null)
        this.owner.callback.onResult(paramFromServiceMsg, localGetPhotoHallListRsp);
    }
    else
    {
      this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
      if (this.owner.callback != null)
        this.owner.callback.onError(localGetPhotoHallListRsp.responseHead.resultDes);
    }
    // Runs whether retCode was 0 or not.
    this.owner.saveUpdateInfo(localGetPhotoHallListRsp.responseHead.versionCode, localGetPhotoHallListRsp.responseHead.resultDes, localGetPhotoHallListRsp.responseHead.extend);
  }

  @Override
  public final void onSendMsgError(ToServiceMsg paramToServiceMsg, int paramInt, String paramString)
  {
    this.owner.handleNoLoginError(new Exception());
    // A send failure serves cached results instead of calling onError.
    this.owner.loadCachedResults();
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
    this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    this.owner.loadCachedResults();
  }
}
