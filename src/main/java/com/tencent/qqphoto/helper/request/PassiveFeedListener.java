package com.tencent.qqphoto.helper.request;

import FenneTia.GetPassiveFeedListRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qqphoto.helper.SuiPaiApplication;

import java.util.ArrayList;

/**
 * Receives BusinessHelper callbacks for one PassiveFeedHelper. On success it updates the owner's
 * paging state and caches the raw response bytes.
 */
final class PassiveFeedListener extends BusinessActionListener
{
  final PassiveFeedHelper owner;

  PassiveFeedListener(PassiveFeedHelper paramPassiveFeedHelper)
  {
    this.owner = paramPassiveFeedHelper;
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
    GetPassiveFeedListRsp localGetPassiveFeedListRsp = (GetPassiveFeedListRsp)localUniPacket.get("GetPassiveFeedListRsp");
    int i = localGetPassiveFeedListRsp.responseHead.retCode;
    ArrayList localArrayList = localGetPassiveFeedListRsp.vPassiveFeed;
    // A response is a success only when retCode is 0 and the feed list is not null. Any other
    // response goes to onError with resultDes.
    if ((i == 0) && (localArrayList != null))
    {
      this.owner.scheduleRetry("GetPassiveFeedListReq", Long.valueOf(1L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
      // This has to run before pageNo is advanced, because saveNewTime stores the time only while
      // pageNo is still 1.
      this.owner.saveNewTime(localGetPassiveFeedListRsp.newtime);
      // The sicParam from the server is sent back with the next page request.
      this.owner.sicParam = localGetPassiveFeedListRsp.getSICParam();
      PassiveFeedHelper localPassiveFeedHelper = this.owner;
      localPassiveFeedHelper.pageNo += this.owner.step;
      // Uses the same key form as the post key in requestFeed, e.g. "GetPassiveFeedListReq&1", so
      // each feed type's bytes are saved apart.
      String str1 = this.owner.getDataKey() + "&" + this.owner.feedType;
      this.owner.saveResponse(SuiPaiApplication.getUinString(), str1, this.owner.getResultKey(), arrayOfByte);
      this.owner.lastCursor = String.valueOf(System.currentTimeMillis());
      if (this.owner.callback != null)
        this.owner.callback.onResult(paramFromServiceMsg, localGetPassiveFeedListRsp);
    }
    else
    {
      this.owner.scheduleRetry("GetPassiveFeedListReq", Long.valueOf(2L), Long.valueOf(1L), Long.valueOf(100L), Long.valueOf(10L));
      if (this.owner.callback != null)
        this.owner.callback.onError(localGetPassiveFeedListRsp.responseHead.resultDes);
    }
    // Runs after both the success and the error branch.
    this.owner.saveUpdateInfo(localGetPassiveFeedListRsp.responseHead.versionCode, localGetPassiveFeedListRsp.responseHead.resultDes, localGetPassiveFeedListRsp.responseHead.extend);
  }

  @Override
  public final void onSendMsgError(ToServiceMsg paramToServiceMsg, int paramInt, String paramString)
  {
    this.owner.handleNoLoginError(new Exception());
    // Dispatches by the same per-type key used when saving, so a send error gets results for the
    // type that was requested.
    String str = this.owner.getDataKey() + "&" + this.owner.feedType;
    this.owner.dispatchResults(str);
  }

  @Override
  public final void onUserNoLogin(String paramString, ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg)
  {
    this.owner.scheduleRetry("GetPassiveFeedListReq", Long.valueOf(2L), Long.valueOf(2L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    if (this.owner.callback != null)
      this.owner.callback.onCompleted();
  }

  @Override
  public final void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg)
  {
    // A timeout schedules a retry and then dispatches by the per-type key, the same way a send
    // error does.
    this.owner.scheduleRetry("GetPassiveFeedListReq", Long.valueOf(2L), Long.valueOf(3L), Long.valueOf(100L), Long.valueOf(10L));
    this.owner.handleNoLoginError(new Exception());
    String str = this.owner.getDataKey() + "&" + this.owner.feedType;
    this.owner.dispatchResults(str);
  }
}
