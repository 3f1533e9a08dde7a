/*
 * Turns replies to PhotoHallHelper requests into RequestCallback events. Every handler first calls
 * the owner's handleNoLoginError. With a zero retCode, the undecoded buffer goes to cacheResponse,
 * lastCursor is set to the current time, and onResult is called; any other retCode calls onError
 * with resultDes. Send errors and response timeouts fall back to loadCachedResults rather than an
 * error callback. Update info from the response head is saved whichever branch runs.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.GetPhotoHallListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class PhotoHallListener extends BusinessActionListener
{
  final PhotoHallHelper owner;

  PhotoHallListener(PhotoHallHelper owner)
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
    // Uses the owner's getResultKey, so the decoded name always matches the helper's response
    // name.
    GetPhotoHallListRsp rsp = (GetPhotoHallListRsp)packet.get(this.owner.getResultKey());
    if (rsp.responseHead.retCode == 0)
    {
      // Success passes null as the third argument. The failure paths pass 1, 2 or 3 for a bad
      // reply, no login or a timeout, with 2 as the second argument.
      this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
      rsp.getVPhotoList();
      // The raw WUP bytes are kept so loadPhotoHallList can decode them again the same way.
      this.owner.cacheResponse(buffer);
      // Set only on success; a failed reply leaves the cursor the next cache query uses unchanged.
      this.owner.lastCursor = String.valueOf(System.currentTimeMillis());
      if (this.owner.callback != null)
        this.owner.callback.onResult(resp, rsp);
    }
    else
    {
      this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
      if (this.owner.callback != null)
        this.owner.callback.onError(rsp.responseHead.resultDes);
    }
    // Runs after both branches, so version data is saved even from an error reply.
    this.owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
  }

  @Override
  public final void onSendMsgError(ToServiceMsg req, int errorCode, String errorMsg)
  {
    this.owner.handleNoLoginError(new Exception());
    // A send error brings up stored results instead of reporting failure.
    this.owner.loadCachedResults();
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
    this.owner.scheduleRetry(this.owner.getDataKey(), Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    // Handled like a send error, after recording the timeout in scheduleRetry.
    this.owner.loadCachedResults();
  }
}
