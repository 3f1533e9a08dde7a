/*
 * Sends friend-list, group-list, troop-list and avatar requests through GlobalManager.sendSsoMsg
 * and turns each reply into an attribute on the reply message. Each public Get method builds a
 * payload: a UniPacket for the three list calls, an AvatarRequest for the avatar. It wraps the
 * payload in a ToServiceMsg named by a service command, attaches a ResponseCallback bound to that
 * request, fills defaults in beforeSend and sends it. ResponseCallback later decodes the reply by
 * the request's command and forwards it to the listener given at construction. The static helper
 * field is shared by every instance and is read by ResponseCallback.onRecvBusinCode.
 */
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

public class FriendListHelper
{
  /**
   * Page size used when a friend-list request is built with a count of 0.
   */
  private static final int GET_COUNT_PER = 200;
  public static final String CMD_CUSTOMHEAD = "CImgService.GetUserDefineAvatar";
  /**
   * Static and overwritten by every getHelper call, so all callbacks see the BusinessHelper passed
   * most recently; it stays null until the first instance is built.
   */
  static BusinessHelper helper = null;
  IBaseActionListener callbacker;
  int appId;
  /**
   * Per-instance request id stamped on each UniPacket, starting at 1 and incremented by every list
   * builder.
   */
  private int listSeq = 1;
  protected final String tag = "FriendListHelper";
  /**
   * Milliseconds, applied in beforeSend only to messages whose timeout is still -1.
   */
  protected long timeout = 30000L;

  private FriendListHelper(int appId, IBaseActionListener listener, BusinessHelper businessHelper)
  {
    this.appId = appId;
    this.callbacker = listener;
    helper = businessHelper;
  }

  private byte[] createFriendListWup(String uin, short start, short count)
  {
    // uin must parse as a long, or Long.valueOf throws NumberFormatException before
    // anything is sent.
    return createGetFriendListWUP(3, (byte)1, Long.valueOf(uin).longValue(), start, count, (byte)0, (byte)0, (byte)0, (byte)0);
  }

  /**
   * Example: GetFriendList(uin, 0, 0) arrives here with count 0, which becomes 200; a groupCount
   * of 0 becomes -56, the byte whose unsigned value is also 200.
   */
  private byte[] createGetFriendListWUP(int reqType, byte flag, long uin, short start, short count, byte groupId, byte withGroups, byte groupStart, byte groupCount)
  {
    UniPacket packet = new UniPacket(true);
    packet.setEncodeName("utf-8");
    // Post-increment: the first packet from a new helper carries id 1 and the next carries 2.
    packet.setRequestId(this.listSeq++);
    packet.setServantName("mqq.IMService.FriendListServiceServantObj");
    packet.setFuncName("GetFriendListReq");
    if (count == 0)
      count = GET_COUNT_PER;
    if (groupCount == 0)
      groupCount = -56;
    // Arguments are passed by position, so their order must match the GetFriendListReq
    // constructor.
    GetFriendListReq request = new GetFriendListReq(reqType, flag, uin, start, count, groupId, withGroups, groupStart, groupCount);
    packet.put("FL", request);
    return packet.encode();
  }

  /**
   * GetGroupList has already narrowed start and count to byte, so an int such as 200 arrives here
   * as -56.
   */
  private byte[] createGetGroupListWUP(String uin, byte start, byte count)
  {
    UniPacket packet = new UniPacket(true);
    packet.setEncodeName("utf-8");
    packet.setRequestId(this.listSeq++);
    packet.setServantName("mqq.IMService.FriendListServiceServantObj");
    packet.setFuncName("GetGroupListReq");
    GetGroupListReq request = new GetGroupListReq(Long.parseLong(uin), start, count, (byte)1);
    packet.put("GL", request);
    return packet.encode();
  }

  private byte[] createGroupFriendListWup(String uin)
  {
    // Asks for the first 20 friends with the group flag set to 1; the builder replaces groupCount
    // 0 with -56.
    return createGetFriendListWUP(3, (byte)1, Long.valueOf(uin).longValue(), (short)0, (short)20, (byte)0, (byte)1, (byte)0, (byte)0);
  }

  private byte[] createTroopListWup(String uin)
  {
    GetTroopListReq request = new GetTroopListReq();
    request.uin = Long.parseLong(uin);
    UniPacket packet = new UniPacket(true);
    packet.setEncodeName("utf-8");
    packet.setRequestId(this.listSeq++);
    packet.setServantName("mqq.IMService.FriendListServiceServantObj");
    packet.setFuncName("GetTroopListReq");
    packet.put("GTL", request);
    return packet.encode();
  }

  /**
   * Each call returns a new instance and also replaces the static helper that every existing
   * ResponseCallback reads.
   */
  public static FriendListHelper getHelper(int appId, IBaseActionListener listener, BusinessHelper businessHelper)
  {
    return new FriendListHelper(appId, listener, businessHelper);
  }

  /**
   * start and count are cast to short, keeping the low 16 bits; the listener is attached before
   * beforeSend, so beforeSend does not fall back to callbacker.
   */
  public void GetFriendList(String uin, int start, int count)
    throws RemoteException
  {
    byte[] wup = createFriendListWup(uin, (short)start, (short)count);
    // ResponseCallback picks its decoder by comparing request.serviceCmd with this same literal,
    // so the two spellings must agree.
    ToServiceMsg msg = new ToServiceMsg("", uin, "friendlist.getFriendList");
    msg.actionListener = new ResponseCallback(this, msg, this.callbacker);
    msg.putWupBuffer(wup);
    beforeSend(msg);
    GlobalManager.sendSsoMsg(msg);
  }

  public void GetGroupList(String uin, int start, int count)
    throws RemoteException
  {
    byte[] wup = createGetGroupListWUP(uin, (byte)start, (byte)count);
    ToServiceMsg msg = new ToServiceMsg("", uin, "friendlist.getGroupList");
    msg.actionListener = new ResponseCallback(this, msg, this.callbacker);
    msg.putWupBuffer(wup);
    beforeSend(msg);
    GlobalManager.sendSsoMsg(msg);
  }

  public void GetHeadUrl(String uin, String peerUin)
    throws RemoteException
  {
    // Without a non-empty A2 ticket for uin nothing is sent and no listener is called.
    byte[] a2 = LoginHelper.getA2(uin);
    if ((a2 != null) && (a2.length != 0))
    {
      // AvatarRequest parses uin and peerUin as numbers, so a non-numeric value throws here, after
      // the ticket check.
      AvatarRequest avatarRequest = new AvatarRequest(uin, peerUin, a2);
      byte[] wup = avatarRequest.toBytes();
      ToServiceMsg msg = new ToServiceMsg("", uin, "CImgService.GetUserDefineAvatar");
      msg.actionListener = new ResponseCallback(this, msg, this.callbacker);
      msg.putWupBuffer(wup);
      beforeSend(msg);
      GlobalManager.sendSsoMsg(msg);
    }
  }

  public void GetTroopList(String uin)
    throws RemoteException
  {
    byte[] wup = createTroopListWup(uin);
    ToServiceMsg msg = new ToServiceMsg("", uin, "friendlist.getTroopList");
    msg.actionListener = new ResponseCallback(this, msg, this.callbacker);
    msg.putWupBuffer(wup);
    beforeSend(msg);
    GlobalManager.sendSsoMsg(msg);
  }

  /**
   * Must run before sendSsoMsg. It rejects a null or empty uin with a RuntimeException and stamps
   * the app id. It fills the listener and timeout only where the caller left them unset.
   */
  protected void beforeSend(ToServiceMsg msg)
  {
    if ((msg.getUin() == null) || (msg.getUin().length() == 0))
      throw new RuntimeException("uin is empty");
    msg.setAppId(this.appId);
    if (msg.actionListener == null)
      msg.actionListener = this.callbacker;
    if (msg.getTimeout() == -1L)
      msg.setTimeout(this.timeout);
    // The SSO sequence comes from GlobalManager's shared counter, not from this helper's listSeq.
    msg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
  }

  /**
   * Per-request listener. On a successful reply it decodes the payload by the original request's
   * command, stores the result as an attribute keyed by the reply's serviceCmd and hands the reply
   * to callback. The business-code hooks forward to delegate, which only onRecvBusinCode fills.
   */
  static class ResponseCallback extends BusinessActionListener
  {
    final FriendListHelper owner;
    IBaseActionListener callback;
    ToServiceMsg request;
    BusinessActionListener delegate = null;

    public ResponseCallback(FriendListHelper owner, ToServiceMsg request, IBaseActionListener callback)
    {
      super();
      this.owner = owner;
      this.request = request;
      this.callback = callback;
    }

    @Override
    public void onActionResult(FromServiceMsg msg)
    {
      // Failed replies skip decoding and go straight to callback below.
      if (msg.isSuccess())
      {
        // A successful reply drops any delegate set by onRecvBusinCode, so later business hooks on
        // this instance do nothing until it is set again.
        if (this.delegate != null)
          this.delegate = null;
        byte[] wup = msg.getWupBuffer();
        // Dispatch uses the request's command, not the reply's.
        if (this.request.serviceCmd.equals("CImgService.GetUserDefineAvatar"))
        {
          // The avatar reply is the raw binary layout that ResponseDecoder parses, not a
          // UniPacket.
          ResponseDecoder decoder = new ResponseDecoder();
          if (decoder.decode(wup))
          {
            String text = decoder.getBodyText();
            // without a text body the numeric code is reported instead
            if (text == null)
              msg.addAttribute(msg.serviceCmd, "" + (int)decoder.getBodyCode());
            else
              msg.addAttribute(msg.serviceCmd, text);
          }
          else
          {
            // A decode failure, such as a truncated reply or a negative length, is reported as
            // business error 1005 instead of an attribute.
            msg.setBusinessFail(1005, "返回结果解包有误");
          }
        }
        else
        {
          // The list replies are UniPackets; each command reads its own key, and a null result is
          // reported as business error 1005.
          UniPacket packet = new UniPacket(true);
          packet.setEncodeName("UTF-8");
          packet.decode(wup);
          QLog.d("FriendListHelper", "receive GetFriendListCallbacker fromServiceMsg version is " + packet.getPackageVersion());
          if (this.request.serviceCmd.equals("friendlist.getFriendList"))
          {
            GetFriendListResp friendList = packet.getByClass("FLRESP", new GetFriendListResp());
            if (friendList == null)
              msg.setBusinessFail(1005, "返回结果有误");
            else
              msg.addAttribute(msg.serviceCmd, friendList);
          }
          else if (this.request.serviceCmd.equals("friendlist.getGroupList"))
          {
            GetGroupListResp groupList = packet.getByClass("GLRESP", new GetGroupListResp());
            if (groupList == null)
              msg.setBusinessFail(1005, "返回结果有误");
            else
              msg.addAttribute(msg.serviceCmd, groupList);
          }
          else if (this.request.serviceCmd.equals("friendlist.getTroopList"))
          {
            GetTroopListResp troopList = packet.getByClass("GTLRESP", new GetTroopListResp());
            if (troopList == null)
              msg.setBusinessFail(1005, "返回结果有误");
            else
              msg.addAttribute(msg.serviceCmd, troopList);
          }
        }
      }
      // Runs for successful and failed replies alike; a RemoteException from the listener is
      // logged and not rethrown.
      if (this.callback != null)
      {
        try
        {
          this.callback.onRecvFromMsg(msg);
        }
        catch (RemoteException e)
        {
          QLog.e("FriendListHelper", "callback msg error", e);
        }
      }
    }

    @Override
    public void onRecvBusinCode(int appid, int seq, String uin, int code, byte[] picbuff, String pinfo)
    {
      // delegate is read from the static helper at call time, so getHelper must have run first or
      // this line throws NullPointerException; a null callbacker leaves the hooks below inert.
      this.delegate = FriendListHelper.helper.callbacker;
      if (this.delegate != null)
      {
        try
        {
          this.delegate.onRecvBusinCode(appid, seq, uin, code, picbuff, pinfo);
        }
        catch (Exception e)
        {
          QLog.e("FriendListHelper", "callback msg error", e);
        }
      }
    }

    @Override
    public void onRecvBusinCodeTimeout(FromServiceMsg msg)
    {
      // Like the hooks after it, this does nothing unless onRecvBusinCode set delegate and no
      // successful reply has cleared it since; any exception from delegate is logged.
      if (this.delegate != null)
      {
        try
        {
          this.delegate.onRecvBusinCodeTimeout(msg);
        }
        catch (Exception e)
        {
          QLog.e("FriendListHelper", "callback msg error", e);
        }
      }
    }

    @Override
    public void onRecvBusinResp(ToServiceMsg req, FromServiceMsg msg)
    {
      QLog.d("FriendListHelper", "onRecvBusinResp");
      // The req argument is ignored; decoding relies on the request captured at construction.
      onActionResult(msg);
    }

    @Override
    public void onSendMsgError(ToServiceMsg req, int errorCode, String errorMsg)
    {
      if (this.delegate != null)
      {
        try
        {
          this.delegate.onSendMsgError(req, errorCode, errorMsg);
        }
        catch (Exception e)
        {
          QLog.e("FriendListHelper", "callback msg error", e);
        }
      }
    }

    @Override
    public void onUserNoLogin(String serviceCmd, ToServiceMsg req, FromServiceMsg msg)
    {
      if (this.delegate != null)
      {
        try
        {
          this.delegate.onUserNoLogin(serviceCmd, req, msg);
        }
        catch (Exception e)
        {
          QLog.e("FriendListHelper", "callback msg error", e);
        }
      }
    }

    @Override
    public void onWaiteRespTimeout(ToServiceMsg req)
    {
      if (this.delegate != null)
      {
        try
        {
          this.delegate.onWaiteRespTimeout(req);
        }
        catch (Exception e)
        {
          QLog.e("FriendListHelper", "callback msg error", e);
        }
      }
    }
  }
}
