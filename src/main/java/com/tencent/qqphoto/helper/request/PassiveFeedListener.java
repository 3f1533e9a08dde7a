/*
 * Turns replies to PassiveFeedHelper requests into RequestCallback events and updates the helper's
 * paging state. Every handler first calls the owner's handleNoLoginError. A business response is
 * decoded from its WUP buffer with UniPacket. Success means a zero retCode with a non-null feed
 * list: it advances pageNo, stores sicParam and the newest time, saves the raw buffer, and reports
 * onResult. Send errors and response timeouts call dispatchResults with the type-specific key
 * instead of an error callback.
 */
package com.tencent.qqphoto.helper.request;

import FenneTia.GetPassiveFeedListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.ArrayList;

final class PassiveFeedListener extends BusinessActionListener
{
  /**
   * Helper whose fields this listener both reads and changes.
   */
  final PassiveFeedHelper owner;

  PassiveFeedListener(PassiveFeedHelper owner)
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
    // Looked up by the literal response name, which is the same string getResultKey returns.
    GetPassiveFeedListRsp rsp = (GetPassiveFeedListRsp)packet.get("GetPassiveFeedListRsp");
    int retCode = rsp.responseHead.retCode;
    ArrayList feeds = rsp.vPassiveFeed;
    // A zero retCode with a null feed list still takes the failure branch and is reported through
    // onError.
    if ((retCode == 0) && (feeds != null))
    {
      // The success path passes 1 as the second argument, and every failure path here passes 2;
      // the third argument is 1, 2 or 3 for a bad reply, no login or a timeout.
      this.owner.scheduleRetry("GetPassiveFeedListReq", Long.valueOf(1L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
      // Must run before pageNo is incremented below, since saveNewTime only writes while pageNo is
      // still 1.
      this.owner.saveNewTime(rsp.newtime);
      this.owner.sicParam = rsp.getSICParam();
      // For example, a reply to page 1 with step 1 leaves pageNo at 2, so the next load call asks
      // for page 2.
      this.owner.pageNo += this.owner.step;
      // Gives e.g. "GetPassiveFeedListReq&3" for type 3, matching the key requestFeed posted with.
      String dataKey = this.owner.getDataKey() + "&" + this.owner.feedType;
      // The undecoded buffer is stored, not the decoded object.
      this.owner.saveResponse(SuiPaiApplication.getUinString(), dataKey, this.owner.getResultKey(), buffer);
      this.owner.lastCursor = String.valueOf(System.currentTimeMillis());
      if (this.owner.callback != null)
        this.owner.callback.onResult(resp, rsp);
    }
    else
    {
      this.owner.scheduleRetry("GetPassiveFeedListReq", Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
      if (this.owner.callback != null)
        this.owner.callback.onError(rsp.responseHead.resultDes);
    }
    // Runs after either branch, so update info is saved even when the reply reports an error.
    this.owner.saveUpdateInfo(rsp.responseHead.versionCode, rsp.responseHead.resultDes, rsp.responseHead.extend);
  }

  @Override
  public final void onSendMsgError(ToServiceMsg req, int errorCode, String errorMsg)
  {
    this.owner.handleNoLoginError(new Exception());
    // Built the same way as on success, so results are dispatched for the type of the latest
    // request.
    String dataKey = this.owner.getDataKey() + "&" + this.owner.feedType;
    this.owner.dispatchResults(dataKey);
  }

  @Override
  public final void onUserNoLogin(String serviceCmd, ToServiceMsg req, FromServiceMsg resp)
  {
    this.owner.scheduleRetry("GetPassiveFeedListReq", Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onCompleted();
  }

  @Override
  public final void onWaiteRespTimeout(ToServiceMsg req)
  {
    this.owner.scheduleRetry("GetPassiveFeedListReq", Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    String dataKey = this.owner.getDataKey() + "&" + this.owner.feedType;
    this.owner.dispatchResults(dataKey);
  }
}
