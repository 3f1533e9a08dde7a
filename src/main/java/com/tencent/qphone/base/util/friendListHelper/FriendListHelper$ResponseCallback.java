package com.tencent.qphone.base.util.friendListHelper;

import android.os.RemoteException;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseActionListener;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.QLog;

import friendlist.GetFriendListResp;
import friendlist.GetGroupListResp;
import friendlist.GetTroopListResp;

/**
 * Decodes the reply according to the command of the request it was built with. It stores the
 * result as an attribute keyed by the reply's serviceCmd and always forwards the message to
 * callback.
 */
class FriendListHelper$ResponseCallback extends BusinessActionListener
{
  final FriendListHelper owner;
  IBaseActionListener callback;
  ToServiceMsg request;
  BusinessActionListener delegate = null;

  public FriendListHelper$ResponseCallback(FriendListHelper paramFriendListHelper, ToServiceMsg paramToServiceMsg, IBaseActionListener paramIBaseActionListener)
  {
    super();
    this.owner = paramFriendListHelper;
    this.request = paramToServiceMsg;
    this.callback = paramIBaseActionListener;
  }

  @Override
  public void onActionResult(FromServiceMsg paramFromServiceMsg)
  {
    if (paramFromServiceMsg.isSuccess())
    {
      // Clearing it after a success stops later timeout and error hooks from being forwarded.
      if (this.delegate != null)
        this.delegate = null;
      byte[] arrayOfByte = paramFromServiceMsg.getWupBuffer();
      // Avatar replies use the binary ResponseDecoder layout. Every other command is a UniPacket.
      if (this.request.serviceCmd.equals("CImgService.GetUserDefineAvatar"))
      {
        ResponseDecoder localResponseDecoder = new ResponseDecoder();
        if (localResponseDecoder.decode(arrayOfByte))
        {
          String str = localResponseDecoder.getBodyText();
          // without a text body the numeric code is reported instead
          if (str == null)
            paramFromServiceMsg.addAttribute(paramFromServiceMsg.serviceCmd, "" + (int)localResponseDecoder.getBodyCode());
          else
            paramFromServiceMsg.addAttribute(paramFromServiceMsg.serviceCmd, str);
        }
        else
        {
          // A decode failure becomes business failure 1005, and the callback is still notified
          // below.
          paramFromServiceMsg.setBusinessFail(1005, "返回结果解包有误");
        }
      }
      else
      {
        UniPacket localUniPacket = new UniPacket(true);
        localUniPacket.setEncodeName("UTF-8");
        localUniPacket.decode(arrayOfByte);
        QLog.d("FriendListHelper", "receive GetFriendListCallbacker fromServiceMsg version is " + localUniPacket.getPackageVersion());
        if (this.request.serviceCmd.equals("friendlist.getFriendList"))
        {
          // A missing "FLRESP" entry yields null and is reported as failure 1005. The two branches
          // below do the same with their own keys.
          GetFriendListResp localGetFriendListResp = (GetFriendListResp)localUniPacket.getByClass("FLRESP", new GetFriendListResp());
          if (localGetFriendListResp == null)
            paramFromServiceMsg.setBusinessFail(1005, "返回结果有误");
          else
            paramFromServiceMsg.addAttribute(paramFromServiceMsg.serviceCmd, localGetFriendListResp);
        }
        else if (this.request.serviceCmd.equals("friendlist.getGroupList"))
        {
          GetGroupListResp localGetGroupListResp = (GetGroupListResp)localUniPacket.getByClass("GLRESP", new GetGroupListResp());
          if (localGetGroupListResp == null)
            paramFromServiceMsg.setBusinessFail(1005, "返回结果有误");
          else
            paramFromServiceMsg.addAttribute(paramFromServiceMsg.serviceCmd, localGetGroupListResp);
        }
        else if (this.request.serviceCmd.equals("friendlist.getTroopList"))
        {
          GetTroopListResp localGetTroopListResp = (GetTroopListResp)localUniPacket.getByClass("GTLRESP", new GetTroopListResp());
          if (localGetTroopListResp == null)
            paramFromServiceMsg.setBusinessFail(1005, "返回结果有误");
          else
            paramFromServiceMsg.addAttribute(paramFromServiceMsg.serviceCmd, localGetTroopListResp);
        }
      }
    }
    // Runs for failed replies too, so the callback also sees unsuccessful messages. Its
    // RemoteException is logged and dropped.
    if (this.callback != null)
    {
      try
      {
        this.callback.onRecvFromMsg(paramFromServiceMsg);
      }
      catch (RemoteException localRemoteException)
      {
        QLog.e("FriendListHelper", "callback msg error", localRemoteException);
      }
    }
  }

  @Override
  public void onRecvBusinCode(int paramInt1, int paramInt2, String paramString1, int paramInt3, byte[] paramArrayOfByte, String paramString2)
  {
    // The delegate comes from the static FriendListHelper.helper. The timeout, send-error and
    // no-login hooks forward only after this method has run and left it non-null.
    this.delegate = FriendListHelper.helper.callbacker;
    if (this.delegate != null)
    {
      try
      {
        this.delegate.onRecvBusinCode(paramInt1, paramInt2, paramString1, paramInt3, paramArrayOfByte, paramString2);
      }
      catch (Exception localException)
      {
        QLog.e("FriendListHelper", "callback msg error", localException);
      }
    }
  }

  @Override
  public void onRecvBusinCodeTimeout(FromServiceMsg paramFromServiceMsg)
  {
    // Does nothing unless onRecvBusinCode set a delegate first.
    if (this.delegate != null)
    {
      try
      {
        this.delegate.onRecvBusinCodeTimeout(paramFromServiceMsg);
      }
      catch (Exception localException)
      {
        QLog.e("FriendListHelper", "callback msg error", localException);
      }
    }
  }

  @Override
  public void onRecvBusinResp(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg)
  {
    QLog.d("FriendListHelper", "onRecvBusinResp");
    // Routes through onActionResult so this path decodes exactly like a direct result.
    onActionResult(paramFromServiceMsg);
  }

  @Override
  public void onSendMsgError(ToServiceMsg paramToServiceMsg, int paramInt, String paramString)
  {
    if (this.delegate != null)
    {
      try
      {
        this.delegate.onSendMsgError(paramToServiceMsg, paramInt, paramString);
      }
      catch (Exception localException)
      {
        QLog.e("FriendListHelper", "callback msg error", localException);
      }
    }
  }

  @Override
  public void onUserNoLogin(String paramString, ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg)
  {
    if (this.delegate != null)
    {
      try
      {
        this.delegate.onUserNoLogin(paramString, paramToServiceMsg, paramFromServiceMsg);
      }
      catch (Exception localException)
      {
        QLog.e("FriendListHelper", "callback msg error", localException);
      }
    }
  }

  @Override
  public void onWaiteRespTimeout(ToServiceMsg paramToServiceMsg)
  {
    if (this.delegate != null)
    {
      try
      {
        this.delegate.onWaiteRespTimeout(paramToServiceMsg);
      }
      catch (Exception localException)
      {
        QLog.e("FriendListHelper", "callback msg error", localException);
      }
    }
  }
}
