/*
 * Handles the expiry of a sent message's wait. It removes the message from
 * GlobalManagerImpl.sentMsgs by its SSO sequence and stops if the message is no longer there. It
 * then updates the shared timeout counter, closing the connection once the counter passes
 * BaseConstants.continueTimeoutCount. Finally it tells the listener: an ActionCallback through
 * onWaiteRespTimeout, any other listener through a synthetic 1002 response.
 */
package com.tencent.qphone.base.kernel;

import android.os.RemoteException;

import com.tencent.qphone.base.BaseConstants;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.QLog;
import com.tencent.qphone.base.util.Utils;

final class TimeoutHandler implements MsgCallback
{
  @Override
  public final void onTimeout(Object msg, long time)
  {
    onTimeout((ToServiceMsg)msg, time);
  }

  public final void onTimeout(ToServiceMsg msg, long time)
  {
    ToServiceMsg timeoutMsg = (ToServiceMsg)GlobalManagerImpl.sentMsgs.remove(Integer.valueOf(msg.getRequestSsoSeq()));
    if (timeoutMsg == null)
      return;
    QLog.d("GlobalManagerImpl", "found timeout msg " + timeoutMsg);
    if (!GlobalManagerImpl.miniSdkRunning.get())
    {
      QLog.e("GlobalManagerImpl", "mini sdk is suspended.");
      // While the mini SDK is suspended, the entry is removed but no listener is notified.
      return;
    }
    if (!GlobalManagerImpl.sendEnabled.get())
    {
      // A timeout that arrives while sending is disabled re-enables sending and is not counted.
      GlobalManagerImpl.sendEnabled.set(true);
    }
    else
    {
      // too many timeouts in a row: drop the connection
      int timeoutCount = GlobalManagerImpl.unusedCounter.incrementAndGet();
      // The counter is reset before closing, e.g. with a limit of 3 the fourth counted timeout
      // closes the connection and counting restarts at 0.
      if (timeoutCount > BaseConstants.continueTimeoutCount)
        try
        {
          QLog.e("GlobalManagerImpl", "continueTimeoutCount is " + timeoutCount + ",try close conn");
          GlobalManagerImpl.unusedCounter.set(0);
          GlobalManagerImpl.netConnWrapper.closeConn();
        }
        catch (Exception e)
        {
          QLog.e("GlobalManagerImpl", e.toString(), e);
        }
    }
    if ((timeoutMsg.actionListener instanceof ActionCallback))
    {
      ((ActionCallback)timeoutMsg.actionListener).onWaiteRespTimeout(timeoutMsg);
    }
    else if (timeoutMsg.actionListener != null)
    {
      // The response is built from the message passed in, with result 1002 and fail code 1002.
      FromServiceMsg resp = Utils.constructResponse(msg, 1002, 1002, "超时", null);
      try
      {
        timeoutMsg.actionListener.onRecvFromMsg(resp);
      }
      catch (RemoteException e)
      {
        QLog.e("GlobalManagerImpl", e.toString(), e);
      }
    }
    else {
      QLog.d("GlobalManagerImpl", "found null callbacker msg " + timeoutMsg);
    }
  }
}
