/*
 * Handles one server response by matching the FromServiceMsg to its pending request through the
 * SSO sequence, which removes that request from the sent-message table. When the mini SDK is
 * suspended the response is dropped, and in gray mode a listed uin gets a local 2008 reply. An
 * unmatched response goes to the push center as a push message. A matched one first passes failure
 * handling for account-disabling codes, 302 and -10008; then login commands go to AccountManager
 * and others go to an ActionCallback listener or to GlobalManagerImpl.dispatchResponse.
 */
package com.tencent.qphone.base.kernel;

import android.os.RemoteException;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.LoginActionListener;
import com.tencent.qphone.base.util.QLog;
import com.tencent.qphone.base.util.Utils;

class ResponseTask
  implements Runnable
{
  final NetConnWrapper connWrapper;
  final Object response;

  ResponseTask(NetConnWrapper netconn, Object resp)
  {
    this.connWrapper = netconn;
    this.response = resp;
  }

  @Override
  public void run() {
    try
    {
      if (this.response != null)
      {
        FromServiceMsg fromMsg = (FromServiceMsg)this.response;
        // The response's request id is copied into its SSO sequence, which is the key
        // removeSentMsg uses to find the request.
        fromMsg.setRequestSsoSeq(fromMsg.getRequestId());
        if (fromMsg.getWupBuffer() != null)
          QLog.d("NetConnWrapper", "onResponse " + fromMsg + " wupLen:" + fromMsg.getWupBuffer().length);
        else
          QLog.d("NetConnWrapper", "onResponse " + fromMsg);
        ToServiceMsg toMsg = GlobalManagerImpl.removeSentMsg(fromMsg.getRequestSsoSeq());

        // The sent entry is already removed at this point, so a response dropped here is never
        // matched again.
        if (!GlobalManagerImpl.miniSdkRunning.get()) {
          QLog.e("NetConnWrapper", "mini sdk is suspended.");
        } else if ((GlobalManagerImpl.getApplication().isGrayMode()) && (GlobalManagerImpl.grayCheckedUins.contains(fromMsg.getUin())))
        {
          QLog.e("NetConnWrapper", "error, " + fromMsg.getUin() + " not in gray list");
          if (toMsg != null) {
            FromServiceMsg temp = Utils.constructResponse(toMsg.uin, toMsg.getServiceCmd(), toMsg.getAppId(), 2008, 2008, "号码不在灰度名单中", null);

            toMsg.actionListener.onRecvFromMsg(temp);
          }
        } else if (toMsg == null) {
          QLog.d("NetConnWrapper", "receiced push msg " + fromMsg);
          if (BaseApplication.getPushCenter() != null)
            BaseApplication.getPushCenter().onFromServiceMsg(fromMsg);
        }
        else {
          // A matched response re-enables sending and resets unusedCounter to zero.
          GlobalManagerImpl.sendEnabled.set(true);
          GlobalManagerImpl.unusedCounter.set(0);

          // The request's app id and request id are restored so the listener sees its own
          // identifiers.
          fromMsg.appId = toMsg.getAppId();
          fromMsg.setRequestId(toMsg.getRequestId());
          if (!fromMsg.isSuccess()) {
            int bcode = fromMsg.getBusinessFailCode();

            // These business codes disable the account and are reported as fail code 2001, keeping
            // the original code as detail. The listener type picks the callback, and processing
            // stops there.
            if ((bcode == -12003) || (bcode == 210) || (bcode == -10001) || (bcode == -10003) || (bcode == -10004) || (bcode == -10005))
            {
              AccountManager.disableAccount(fromMsg.uin);
              fromMsg.setBusinessFail(2001, bcode, fromMsg.getBusinessFailMsg());
              if ((toMsg.actionListener instanceof BusinessActionListener)) {
                ((BusinessActionListener)toMsg.actionListener).onUserNoLogin(fromMsg.uin, toMsg, fromMsg);
              }
              else if ((toMsg.actionListener instanceof LoginActionListener)) {
                ((LoginActionListener)toMsg.actionListener).onLoginFailed(toMsg.uin, fromMsg.getBusinessFailCode(), fromMsg.getBusinessFailMsg());
              }
              else
              {
                try
                {
                  toMsg.actionListener.onRecvFromMsg(fromMsg);
                }
                catch (RemoteException e)
                {
                  QLog.e("NetConnWrapper", e.toString(), e);
                }
              }
              return;
            }
            // Code 302 closes this connection and delivers nothing to the listener, while -10008
            // hands the request to GlobalManagerImpl.enqueueFromSend.
            if (bcode == 302) {
              connWrapper.closeConn();
              return;
            }
            if (bcode == -10008) {
              GlobalManagerImpl.enqueueFromSend(toMsg);
              return;
            }
          }
          String cmd = toMsg.getServiceCmd();
          // Login and token-change responses go to AccountManager, including failed replies with
          // other codes.
          if ((cmd.equals("login.auth")) || (cmd.equals("login.chgTok")))
          {
            AccountManager.handleLoginResponse(toMsg, fromMsg, toMsg.actionListener);
          }
          else {
            if ((toMsg.actionListener instanceof ActionCallback))
              ((ActionCallback)toMsg.actionListener).onRecvResp(toMsg, fromMsg);
            else {
              GlobalManagerImpl.dispatchResponse(toMsg, fromMsg);
            }
          }
        }
      }
    } catch (Throwable t) {
      // Any throwable is logged and swallowed, including a ClassCastException when response is not
      // a FromServiceMsg.
      QLog.e("NetConnWrapper", t.toString(), t);
    }
  }
}
