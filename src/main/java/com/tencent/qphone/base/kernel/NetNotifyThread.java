/*
 * Consumes the "now,last" status pairs that NetStatusCenter.updateNetStatus queues, and turns each
 * transition into one application callback. The statuses are 1 for wifi, 0 for mobile, and -1 or
 * -2 for no network, as set by handleNetworkInfo. Switching from wifi to mobile or back, or losing
 * the network, first closes the current connection wrapper when one exists.
 */
package com.tencent.qphone.base.kernel;

import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;

class NetNotifyThread extends Thread
{
  @Override
  public void run()
  {
    do
    {
      try {
        int now = 0;
        int last = 0;
        // take() blocks until updateNetStatus offers an event. For example, "0,1" parses to now=0
        // and last=1, a switch from wifi to mobile.
        String data = (String)NetStatusCenter.netEventQueue.take();
        if (data == null)
          continue;
        int index = data.indexOf(",");
        now = Integer.parseInt(data.substring(0, index));
        last = Integer.parseInt(data.substring(index + 1));

        QLog.d(NetStatusCenter.logTag, "NotifyNetThread " + now + " last:" + last);
        if (now == 0)
        {
          // Coming from no network to mobile closes nothing; only the callback fires.
          if ((last == -1) || (last == -2))
          {
            BaseApplication.getApplicationHelperCallbacker().onNetNone2Mobile();
          }
          else if (last == 1)
          {
            if (GlobalManagerImpl.getNetConnWrapper() != null) {
              GlobalManagerImpl.getNetConnWrapper().closeConn();
            }
            BaseApplication.getApplicationHelperCallbacker().onNetWifi2Mobile();
          }
        }
        else if (now == 1)
        {
          if ((last == -1) || (last == -2))
          {
            BaseApplication.getApplicationHelperCallbacker().onNetNone2Wifi();
          }
          else if (last == 0)
          {
            if (GlobalManagerImpl.getNetConnWrapper() != null) {
              GlobalManagerImpl.getNetConnWrapper().closeConn();
            }
            BaseApplication.getApplicationHelperCallbacker().onNetMobile2Wifi();
          }
        }
        else if ((now == -1) || (now == -2))
        {
          // Losing the network closes the connection before any callback, whatever the previous
          // status, while a change between -1 and -2 fires no callback.
          if (GlobalManagerImpl.getNetConnWrapper() != null)
          {
            GlobalManagerImpl.getNetConnWrapper().closeConn();
          }

          if (last == 0)
            BaseApplication.getApplicationHelperCallbacker().onNetMobile2None();
          else if (last == 1)
            BaseApplication.getApplicationHelperCallbacker().onNetWifi2None();
        }
      }
      catch (Throwable th)
      {
        // Any failure, such as a malformed event string, is logged, and the loop goes on with the
        // next event, so the thread does not exit.
        QLog.e(NetStatusCenter.logTag, th.toString(), th);
      }
    }

    while (true);
  }
}
