package com.tencent.qphone.base.util.friendListHelper;

import android.os.RemoteException;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.kernel.GlobalManager;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseActionListener;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.BusinessHelper;
import com.tencent.qphone.base.util.LoginHelper;
import com.tencent.qphone.base.util.QLog;

import friendlist.GetFriendListReq;
import friendlist.GetFriendListResp;
import friendlist.GetGroupListReq;
import friendlist.GetGroupListResp;
import friendlist.GetTroopListReq;
import friendlist.GetTroopListResp;

/**
 * Builds WUP request packets for the friend, group and troop lists and a binary avatar request,
 * then sends each through GlobalManager with a ResponseCallback that decodes the reply for that
 * command.
 */
public class FriendListHelper
{
  private static final int GET_COUNT_PER = 200;
  public static final String CMD_CUSTOMHEAD = "CImgService.GetUserDefineAvatar";
  /**
   * Static, so each new FriendListHelper replaces it for every ResponseCallback, including those
   * made by earlier helpers, which read it in onRecvBusinCode.
   */
  static BusinessHelper helper = null;
  IBaseActionListener callbacker;
  int appId;
  /**
   * Per-helper UniPacket request id. It is post-incremented, so the first packet carries 1.
   */
  private int listSeq = 1;
  protected final String tag = "FriendListHelper";
  protected long timeout = 30000L;

  private FriendListHelper(int paramInt, IBaseActionListener paramIBaseActionListener, BusinessHelper paramBusinessHelper)
  {
    this.appId = paramInt;
    this.callbacker = paramIBaseActionListener;
    helper = paramBusinessHelper;
  }

  private byte[] createFriendListWup(String paramString, short paramShort1, short paramShort2)
  {
    // paramString must parse as a long, or Long.valueOf throws NumberFormatException before
    // anything is sent.
    return createGetFriendListWUP(3, (byte)1, Long.valueOf(paramString).longValue(), paramShort1, paramShort2, (byte)0, (byte)0, (byte)0, (byte)0);
  }

  private byte[] createGetFriendListWUP(int paramInt, byte paramByte1, long paramLong, short paramShort1, short paramShort2, byte paramByte2, byte paramByte3, byte paramByte4, byte paramByte5)
  {
    UniPacket localUniPacket = new UniPacket(true);
    localUniPacket.setEncodeName("utf-8");
    int i = this.listSeq;
    this.listSeq = (i + 1);
    localUniPacket.setRequestId(i);
    localUniPacket.setServantName("mqq.IMService.FriendListServiceServantObj");
    localUniPacket.setFuncName("GetFriendListReq");
    // A zero count falls back to a page of 200.
    if (paramShort2 == 0)
      paramShort2 = 200;
    // A zero last byte becomes -56, which is 200 narrowed to a byte ((byte)200 == -56).
    if (paramByte5 == 0)
      paramByte5 = -56;
    GetFriendListReq localGetFriendListReq = new GetFriendListReq(paramInt, paramByte1, paramLong, paramShort1, paramShort2, paramByte2, paramByte3, paramByte4, paramByte5);
    localUniPacket.put("FL", localGetFriendListReq);
    return localUniPacket.encode();
  }

  private byte[] createGetGroupListWUP(String paramString, byte paramByte1, byte paramByte2)
  {
    UniPacket localUniPacket = new UniPacket(true);
    localUniPacket.setEncodeName("utf-8");
    int i = this.listSeq;
    this.listSeq = (i + 1);
    localUniPacket.setRequestId(i);
    localUniPacket.setServantName("mqq.IMService.FriendListServiceServantObj");
    localUniPacket.setFuncName("GetGroupListReq");
    GetGroupListReq localGetGroupListReq = new GetGroupListReq(Long.parseLong(paramString), paramByte1, paramByte2, (byte)1);
    localUniPacket.put("GL", localGetGroupListReq);
    return localUniPacket.encode();
  }

  private byte[] createGroupFriendListWup(String paramString)
  {
    // Same request as createFriendListWup, but with a fixed start of 0, a count of 20 and a 1 in
    // the seventh argument.
    return createGetFriendListWUP(3, (byte)1, Long.valueOf(paramString).longValue(), (short)0, (short)20, (byte)0, (byte)1, (byte)0, (byte)0);
  }

  private byte[] createTroopListWup(String paramString)
  {
    GetTroopListReq localGetTroopListReq = new GetTroopListReq();
    localGetTroopListReq.uin = Long.parseLong(paramString);
    UniPacket localUniPacket = new UniPacket(true);
    localUniPacket.setEncodeName("utf-8");
    int i = this.listSeq;
    this.listSeq = (i + 1);
    localUniPacket.setRequestId(i);
    localUniPacket.setServantName("mqq.IMService.FriendListServiceServantObj");
    localUniPacket.setFuncName("GetTroopListReq");
    localUniPacket.put("GTL", localGetTroopListReq);
    return localUniPacket.encode();
  }

  public static FriendListHelper getHelper(int paramInt, IBaseActionListener paramIBaseActionListener, BusinessHelper paramBusinessHelper)
  {
    return new FriendListHelper(paramInt, paramIBaseActionListener, paramBusinessHelper);
  }

  public void GetFriendList(String paramString, int paramInt1, int paramInt2)
    throws RemoteException
  {
    // Both ints are narrowed to short, so values above 32767 wrap to negative.
    byte[] arrayOfByte = createFriendListWup(paramString, (short)paramInt1, (short)paramInt2);
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString, "friendlist.getFriendList");
    localToServiceMsg.actionListener = new ResponseCallback(this, localToServiceMsg, this.callbacker);
    localToServiceMsg.putWupBuffer(arrayOfByte);
    // Must run before sendSsoMsg. It rejects an empty uin and fills in the appId, the default
    // timeout and the SSO sequence.
    beforeSend(localToServiceMsg);
    GlobalManager.sendSsoMsg(localToServiceMsg);
  }

  public void GetGroupList(String paramString, int paramInt1, int paramInt2)
    throws RemoteException
  {
    // Both ints are narrowed to byte, so values outside -128..127 wrap.
    byte[] arrayOfByte = createGetGroupListWUP(paramString, (byte)paramInt1, (byte)paramInt2);
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString, "friendlist.getGroupList");
    localToServiceMsg.actionListener = new ResponseCallback(this, localToServiceMsg, this.callbacker);
    localToServiceMsg.putWupBuffer(arrayOfByte);
    beforeSend(localToServiceMsg);
    GlobalManager.sendSsoMsg(localToServiceMsg);
  }

  public void GetHeadUrl(String paramString1, String paramString2)
    throws RemoteException
  {
    // Without a non-empty A2 ticket for paramString1 nothing is sent and no listener is called.
    byte[] arrayOfByte1 = LoginHelper.getA2(paramString1);
    if ((arrayOfByte1 != null) && (arrayOfByte1.length != 0))
    {
      AvatarRequest localAvatarRequest = new AvatarRequest(paramString1, paramString2, arrayOfByte1);
      byte[] arrayOfByte2 = localAvatarRequest.toBytes();
      ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString1, "CImgService.GetUserDefineAvatar");
      localToServiceMsg.actionListener = new ResponseCallback(this, localToServiceMsg, this.callbacker);
      localToServiceMsg.putWupBuffer(arrayOfByte2);
      beforeSend(localToServiceMsg);
      GlobalManager.sendSsoMsg(localToServiceMsg);
    }
  }

  public void GetTroopList(String paramString)
    throws RemoteException
  {
    byte[] arrayOfByte = createTroopListWup(paramString);
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString, "friendlist.getTroopList");
    localToServiceMsg.actionListener = new ResponseCallback(this, localToServiceMsg, this.callbacker);
    localToServiceMsg.putWupBuffer(arrayOfByte);
    beforeSend(localToServiceMsg);
    GlobalManager.sendSsoMsg(localToServiceMsg);
  }

  protected void beforeSend(ToServiceMsg paramToServiceMsg)
  {
    // Throws before anything is sent, so an empty uin never reaches the server.
    if ((paramToServiceMsg.getUin() == null) || (paramToServiceMsg.getUin().length() == 0))
      throw new RuntimeException("uin is empty");
    paramToServiceMsg.setAppId(this.appId);
    // A listener the caller already set is kept. The public senders here always set a
    // ResponseCallback.
    if (paramToServiceMsg.actionListener == null)
      paramToServiceMsg.actionListener = this.callbacker;
    // -1 means no timeout was set, and the 30000 ms default is used instead.
    if (paramToServiceMsg.getTimeout() == -1L)
      paramToServiceMsg.setTimeout(this.timeout);
    // The counter is shared through GlobalManager rather than per helper.
    paramToServiceMsg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
  }

  /**
   * Decodes the reply according to the command of the request it was built with. It stores the
   * result as an attribute keyed by the reply's serviceCmd and always forwards the message to
   * callback.
   */
  static class ResponseCallback extends BusinessActionListener
  {
    final FriendListHelper owner;
    IBaseActionListener callback;
    ToServiceMsg request;
    BusinessActionListener delegate = null;

    public ResponseCallback(FriendListHelper paramFriendListHelper, ToServiceMsg paramToServiceMsg, IBaseActionListener paramIBaseActionListener)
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
}
