/*
 * Turns each connectivity-change broadcast into a call to NetStatusCenter.handleNetworkInfo, using
 * the NetworkInfo from the intent's "networkInfo" extra; any exception is logged rather than
 * rethrown.
 */
package com.tencent.qphone.base.kernel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.tencent.qphone.base.util.QLog;

final class NetChangeReceiver extends BroadcastReceiver
{
  @Override
  public final void onReceive(Context context, Intent intent)
  {
    try
    {
      NetworkInfo netInfo = (NetworkInfo)intent.getParcelableExtra("networkInfo");

      NetStatusCenter.handleNetworkInfo(netInfo);
    } catch (Exception e) {
      QLog.e(NetStatusCenter.logTag, e.toString(), e);
    }
  }
}
