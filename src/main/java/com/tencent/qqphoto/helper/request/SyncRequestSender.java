package com.tencent.qqphoto.helper.request;

import android.content.Context;
import android.os.RemoteException;

import com.tencent.qqphoto.helper.LoginCallback;
import com.tencent.qqphoto.helper.LoginRequest;

/**
 * Maps each send method onto a LoginRequest call and always passes the inherited timeout.
 */
public final class SyncRequestSender extends LoginRequest
{
  public SyncRequestSender(Context paramContext, LoginCallback paramLoginCallback)
  {
    super(paramContext, paramLoginCallback);
  }

  /**
   * RemoteException from loginWithData is not caught here and reaches the caller.
   */
  public final void sendBuffer(String paramString, byte[] paramArrayOfByte)
    throws RemoteException
  {
    loginWithData(paramString, paramArrayOfByte, this.timeout);
  }

  public final void sendCommand(String paramString)
    throws RemoteException
  {
    requestVerifyCode(paramString, this.timeout);
  }

  public final void sendCommandWithParam(String paramString1, String paramString2)
    throws RemoteException
  {
    sendVerifyCode(paramString1, paramString2, this.timeout);
  }
}
