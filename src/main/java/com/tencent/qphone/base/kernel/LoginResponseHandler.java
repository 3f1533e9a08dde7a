/*
 * Callback for the server-time request sent before a login. On success it adjusts the local clock
 * from the server time, builds the login packet from this handler's fields, and sends the original
 * request. On a failed response, a send error or a timeout it reports a login failure to the
 * request's listener. The fields used to build the packet must be set before the response arrives.
 */
package com.tencent.qphone.base.kernel;

import android.os.RemoteException;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.LoginActionListener;
import com.tencent.qphone.base.util.QLog;
import com.tencent.qphone.base.util.Utils;

class LoginResponseHandler extends ActionCallback
{
  ToServiceMsg request;
  boolean forceNew;
  byte[] tgtBytes;
  boolean useTls;
  int loginType;
  byte[] sessionKey;
  int protocolVersion;

  public LoginResponseHandler(ToServiceMsg request)
  {
    this.request = request;
  }

  @Override
  public void onRecvResp(ToServiceMsg msg, FromServiceMsg resp)
  {
    if (resp.isSuccess())
    {
      UniPacket packet = new UniPacket(true);
      packet.setEncodeName("UTF-8");
      packet.decode(resp.getWupBuffer());
      Security.ServerTimeResp serverTimeResp = (Security.ServerTimeResp)packet.getByClass("RespondGetServerTime", new Security.ServerTimeResp());
      // The clock is adjusted before the login packet is built, so the packet is built after the
      // server-time offset is set.
      TimeSyncManager.setTimeInterval(serverTimeResp.getServerTime());
      try
      {
        byte[] loginPacket = AccountManager.buildLoginPacket(this.request.getUin(), this.sessionKey, this.forceNew, this.protocolVersion, this.loginType, this.useTls, this.tgtBytes);
        // The original request object is reused; the login packet replaces its WUP buffer before
        // it is resent.
        this.request.putWupBuffer(loginPacket);


        GlobalManagerImpl.sendToService(this.request);
      }
      catch (Exception e)
      {
        QLog.e(TimeSyncManager.logTag, "create login msg error ", e);
        // Code 1009 is shared by packet-build failures and send errors, so the listener cannot
        // tell them apart.
        sendLoginFailure(this.request, 1009, "发送请求失败");
      }
    }
    else
    {
      // A failed time response passes on the server's own business fail code and message.
      sendLoginFailure(this.request, resp.getBusinessFailCode(), resp.getBusinessFailMsg());
    }
  }

  @Override
  public void onSendMsgError(ToServiceMsg msg, int errorCode, String errorMsg)
  {
    sendLoginFailure(this.request, 1009, "发送请求失败");
  }

  @Override
  public void onWaiteRespTimeout(ToServiceMsg msg)
  {
    sendLoginFailure(this.request, 1002, "等待应答超时");
  }

  /**
   * Builds a synthetic response with result 1001 and the given fail code. A LoginActionListener
   * gets onLoginFailed directly; any other listener gets the response through onActionResult, and
   * a RemoteException there is only logged.
   */
  static void sendLoginFailure(ToServiceMsg msg, int failCode, String failMsg)
  {
    FromServiceMsg resp = Utils.constructResponse(msg.getUin(), msg.serviceCmd, msg.getAppId(), 1001, failCode, failMsg, null);
    if ((msg.actionListener instanceof LoginActionListener))
    {
      ((LoginActionListener)msg.actionListener).onLoginFailed(msg.getUin(), resp.getBusinessFailCode(), resp.getBusinessFailMsg());
    }
    else
      try
      {
        msg.actionListener.onActionResult(resp);
      } catch (RemoteException e) {
        QLog.e(TimeSyncManager.logTag, e.toString(), e);
      }
  }
}
