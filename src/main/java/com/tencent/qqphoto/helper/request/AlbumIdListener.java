/*
 * Turns the network layer's events for the album-ID request into calls on the owning
 * AlbumIdRequest's RequestCallback. A decoded reply with retCode 0 goes to onResult, and a
 * non-zero retCode goes to onError with the server's description. The other events map to fixed
 * callbacks: a business code goes to onProgress, a code timeout to onStarted, a send error to
 * onError, a user with no login to onCompleted, and a reply timeout to onEmpty. Every callback use
 * is null-checked, so a request built without a callback still runs its side effects.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.QpaiGetUploadAlbumIdByNameRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class AlbumIdListener
  extends BusinessActionListener
{
  final AlbumIdRequest owner;
  
  AlbumIdListener(AlbumIdRequest owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picbuff, String pinfo)
  {
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null) {
      this.owner.callback.onProgress(pinfo);
    }
  }
  
  @Override
  public final void onRecvBusinCodeTimeout(FromServiceMsg response)
  {
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null) {
      this.owner.callback.onStarted();
    }
  }
  
  @Override
  public final void onRecvBusinResp(ToServiceMsg request, FromServiceMsg response)
  {
    this.owner.handleNoLoginError(new Exception());
    // The encoding is set before decode so the reply's strings are read as UTF-8; the key looked
    // up matches AlbumIdRequest.getResultKey.
    UniPacket packet = new UniPacket();
    byte[] wupBuffer = response.getWupBuffer();
    packet.setEncodeName("UTF-8");
    packet.decode(wupBuffer);
    QpaiGetUploadAlbumIdByNameRsp rsp = (QpaiGetUploadAlbumIdByNameRsp)packet.get("QpaiGetUploadAlbumIdByNameRsp");
    // A missing response object ends here with an empty error, before saveUpdateInfo, so nothing
    // from the header is saved.
    if (rsp == null)
    {
      if (this.owner.callback != null) {
        this.owner.callback.onError("");
      }
      return;
    }
    if (rsp.responseHead.retCode == 0)
    {
      this.owner.scheduleRetry("QpaiGetUploadAlbumIdByNameReq", Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
      // On success the owner's lastCursor records the reply time as a decimal millisecond string,
      // set before the callback runs.
      this.owner.lastCursor = new StringBuilder(String.valueOf(System.currentTimeMillis())).toString();
      if (this.owner.callback != null) {
        this.owner.callback.onResult(response, rsp);
      }
    }
    else
    {
      this.owner.scheduleRetry("QpaiGetUploadAlbumIdByNameReq", Long.valueOf(1L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
      if (this.owner.callback != null) {
        this.owner.callback.onError(rsp.responseHead.resultDes);
      }
    }
    // Reached on both the success and the server-error path, so version and extend data are saved
    // whatever retCode was.
    this.owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
  }
  
  @Override
  public final void onSendMsgError(ToServiceMsg request, int errorCode, String message)
  {
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null) {
      this.owner.callback.onError(message);
    }
  }
  
  @Override
  public final void onUserNoLogin(String uin, ToServiceMsg request, FromServiceMsg response)
  {
    this.owner.scheduleRetry("QpaiGetUploadAlbumIdByNameReq", Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null) {
      this.owner.callback.onCompleted();
    }
  }
  
  @Override
  public final void onWaiteRespTimeout(ToServiceMsg request)
  {
    this.owner.scheduleRetry("QpaiGetUploadAlbumIdByNameReq", Long.valueOf(1L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null) {
      this.owner.callback.onEmpty();
    }
  }
}
