package com.tencent.qphone.base.util;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseActionListener;

public abstract class BaseActionListener extends IBaseActionListener.Stub
{
  private boolean isCountinue(FromServiceMsg msg)
  {
    if (msg.getServiceCmd().equals("baseSdk.Mul.PingCallback"))
      return false;
    return true;
  }

  public abstract void onActionResult(FromServiceMsg msg);

  /**
   * Ping callbacks are dropped here, so onActionResult only ever sees messages whose command is
   * not "baseSdk.Mul.PingCallback".
   */
  public void onRecvFromMsg(FromServiceMsg msg)
  {
    if (isCountinue(msg))
      onActionResult(msg);
  }
}
