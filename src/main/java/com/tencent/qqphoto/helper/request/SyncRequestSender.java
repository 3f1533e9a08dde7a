/*
 * Thin wrapper over LoginRequest that passes an account along with signature data, a verify-code
 * request, or a submitted code to the inherited login calls. Each call uses the inherited timeout
 * field. Any RemoteException from those calls goes to the caller.
 */
package com.tencent.qqphoto.helper.request;

import android.content.Context;
import android.os.RemoteException;

import com.tencent.qqphoto.helper.LoginCallback;
import com.tencent.qqphoto.helper.LoginRequest;

public final class SyncRequestSender extends LoginRequest
{
  public SyncRequestSender(Context context, LoginCallback loginCallback)
  {
    super(context, loginCallback);
  }

  public final void sendBuffer(String account, byte[] sig)
    throws RemoteException
  {
    loginWithData(account, sig, this.timeout);
  }

  public final void sendCommand(String account)
    throws RemoteException
  {
    requestVerifyCode(account, this.timeout);
  }

  public final void sendCommandWithParam(String account, String code)
    throws RemoteException
  {
    sendVerifyCode(account, code, this.timeout);
  }
}
