/*
 * Runs a background loop that waits on callbackLock while no message awaits a reply. Otherwise it
 * has the timeout scheduler fire expired entries through msgCallback, pausing 500 ms between
 * passes.
 */
package com.tencent.qphone.base.kernel;

import com.tencent.qphone.base.util.QLog;

class MsgCallbackThread extends Thread
{
  @Override
  public void run()
  {
    while (true)
    {
      synchronized (GlobalManagerImpl.callbackLock)
      {
        // idle until a message that needs a callback is queued
        if (GlobalManagerImpl.sentMsgs.size() == 0)
        {
          GlobalManagerImpl.callbackWaiting.set(true);
          try
          {
            GlobalManagerImpl.callbackLock.wait();
          }
          catch (InterruptedException e)
          {
            QLog.e("GlobalManagerImpl", e.toString(), e);
          }
          GlobalManagerImpl.callbackWaiting.set(false);
        }
      }
      GlobalManagerImpl.scheduler.checkTimeouts(GlobalManagerImpl.msgCallback);
      try
      {
        Thread.sleep(500L);
      }
      catch (InterruptedException e)
      {
        QLog.e("GlobalManagerImpl", e.toString(), e);
      }
    }
  }
}
