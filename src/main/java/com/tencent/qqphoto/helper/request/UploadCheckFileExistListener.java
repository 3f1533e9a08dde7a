/*
 * Receives the outcome of a file-exists check and turns each business event into a call on the
 * helper's RequestCallback. Every handler calls handleNoLoginError on the helper. The response
 * handler also decodes the UniPacket, calls scheduleRetry and saves the response head's update
 * info. The mapping is: business code to onProgress, code timeout to onStarted, send error to
 * onError, no login to onCompleted, and reply timeout to onEmpty.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.AlviRenCheckFileExsitRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;

final class UploadCheckFileExistListener extends BusinessActionListener
{
  final UploadCheckFileExistHelper owner;

  UploadCheckFileExistListener(UploadCheckFileExistHelper owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picbuff, String pinfo)
  {
    // This Exception is never thrown. It only carries a stack trace for handleNoLoginError.
    System.currentTimeMillis();
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onProgress(pinfo);
  }

  @Override
  public final void onRecvBusinCodeTimeout(FromServiceMsg msg)
  {
    System.currentTimeMillis();
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onStarted();
  }

  @Override
  public final void onRecvBusinResp(ToServiceMsg req, FromServiceMsg resp)
  {
    System.currentTimeMillis();
    this.owner.handleNoLoginError(new Exception());
    UniPacket packet = new UniPacket();
    byte[] buffer = resp.getWupBuffer();
    packet.setEncodeName("UTF-8");
    // The buffer is decoded as UTF-8 before the response is read by name. The key is the same
    // string the helper returns from getResultKey.
    packet.decode(buffer);
    AlviRenCheckFileExsitRsp rsp = (AlviRenCheckFileExsitRsp)packet.get("AlviRenCheckFileExsitRsp");
    // The packet must hold an entry under this key, since rsp is dereferenced without a check.
    if (rsp.responseHead.retCode == 0)
    {
      // Success and failure differ only in the third scheduleRetry argument: null here, 1 on failure.
      this.owner.scheduleRetry("AlviRenCheckFileExsitReq", Long.valueOf(1L), null, Long.valueOf(100L), Long.valueOf(10L));
      // lastCursor is set only on success, to the current time in milliseconds as a string.
      this.owner.lastCursor = String.valueOf(System.currentTimeMillis());
      if (this.owner.callback != null)
        this.owner.callback.onResult(resp, rsp);
    }
    else
    {
      this.owner.scheduleRetry("AlviRenCheckFileExsitReq", Long.valueOf(1L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
      if (this.owner.callback != null)
        this.owner.callback.onError(rsp.responseHead.resultDes);
    }
    // Runs after either branch, so update info is saved whether retCode is zero or not.
    this.owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
  }

  @Override
  public final void onSendMsgError(ToServiceMsg req, int errorCode, String errorMsg)
  {
    System.currentTimeMillis();
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onError(errorMsg);
  }

  @Override
  public final void onUserNoLogin(String serviceCmd, ToServiceMsg req, FromServiceMsg resp)
  {
    // The no-login path passes 2 and 2 in the first two numeric slots and the reply-timeout path
    // passes 1 and 3, setting these cases apart from the success and error calls in
    // onRecvBusinResp.
    this.owner.scheduleRetry("AlviRenCheckFileExsitReq", Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
    System.currentTimeMillis();
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onCompleted();
  }

  @Override
  public final void onWaiteRespTimeout(ToServiceMsg req)
  {
    this.owner.scheduleRetry("AlviRenCheckFileExsitReq", Long.valueOf(1L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
    System.currentTimeMillis();
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onEmpty();
  }
}
