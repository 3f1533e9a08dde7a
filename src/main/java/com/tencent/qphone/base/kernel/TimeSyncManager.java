/*
 * Builds and sends a server-time request on the login.auth command. The caller's message supplies
 * the uin, timeout and SSO sequence, and a LoginResponseHandler holds the session and login
 * parameters that apply when the reply comes back. timeInterval stores a value set through
 * setTimeInterval and read through getTimeInterval.
 */
package com.tencent.qphone.base.kernel;

import android.os.RemoteException;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.QLog;

public class TimeSyncManager
{
  static String logTag = "TimeManager";

  static int timeInterval = 0;

  static int getTimeInterval() {
    return timeInterval;
  }

  public static int sendTimeRequest(ToServiceMsg msg, byte[] sessionID, boolean bNewSession, int type, int loginFlag, boolean isSuite, byte[] suiteKey)
    throws RemoteException
  {
    // The caller's SSO sequence is reused for the new message, so it must already be set; -1 means
    // unset.
    if (msg.getRequestSsoSeq() == -1) {
      throw new RuntimeException("must set msg seq at first.");
    }
    Security.RequestHeader headerBody = new Security.RequestHeader(1, 15, GlobalManagerImpl.seqFactory.incrementAndGet(), 1, msg.getUin(), GlobalManager.getAppid(), String.valueOf(GlobalManager.getAppid()), "123", 0);

    Security.RequestGetServerTime serverTime = new Security.RequestGetServerTime();
    // The client clock in whole seconds since the epoch, narrowed to int.
    serverTime.clientTime = ((int)(System.currentTimeMillis() / 1000L));

    UniPacket uniPacket = new UniPacket(true);
    uniPacket.setServantName("test");
    uniPacket.setFuncName("cmdstr");

    uniPacket.put("RequestHeader", headerBody);
    uniPacket.put("RequestGetServerTime", serverTime);
    // The encoded packet becomes the payload of the new message, and its reply goes to
    // timeHandler.
    ToServiceMsg toMsg = new ToServiceMsg("", msg.getUin(), "login.auth");
    toMsg.putWupBuffer(uniPacket.encode());
    toMsg.setTimeout(msg.getTimeout());
    LoginResponseHandler timeHandler = new LoginResponseHandler(msg);

    timeHandler.sessionKey = sessionID;
    timeHandler.forceNew = bNewSession;
    timeHandler.protocolVersion = type;
    timeHandler.loginType = loginFlag;
    timeHandler.useTls = isSuite;
    timeHandler.tgtBytes = suiteKey;
    toMsg.actionListener = timeHandler;
    toMsg.setRequestSsoSeq(msg.getRequestSsoSeq());
    return GlobalManager.sendSsoMsg(toMsg);
  }

  static void setTimeInterval(int timeRst) {
    timeInterval = timeRst;
    QLog.d(logTag, "set time interv is " + timeRst);
  }
}
