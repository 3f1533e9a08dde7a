/*
 * Builds ToServiceMsg requests for login, session-id fetch, verify codes, upgrade checks and
 * signature checks, then hands them to AccountManager, LoginHelper or GlobalManagerImpl. Local
 * queries such as user lists and login status are answered at once with responses from
 * Utils.constructResponse, and nothing is sent for them. Each instance comes from the static
 * factory and is bound to one appid and one default listener. beforeSend is the shared preparation
 * step that every outgoing path calls after filling in its command-specific data. sendMsg and
 * sendSyncToServiceMsg also stamp a fresh SSO sequence number from the global counter.
 */
package com.tencent.qphone.base.util;

import KQQConfig.SdkUpgradeReq;
import KQQConfig.SignatureReq;

import android.os.RemoteException;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.HexUtil;
import com.tencent.qphone.base.BaseConstants;
import com.tencent.qphone.base.kernel.AccountManager;
import com.tencent.qphone.base.kernel.GlobalManager;
import com.tencent.qphone.base.kernel.GlobalManagerImpl;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.remote.ToServiceMsg;

import java.util.ArrayList;
import java.util.Iterator;

public class BaseServiceHelper
{
  public static String tag = "BaseServiceHelper";
  int appid;
  BaseActionListener callbacker;
  /**
   * Default timeout that beforeSend gives to messages whose timeout is still -1; setTimeout
   * changes it only for messages prepared afterwards.
   */
  protected long timeout = 30000L;

  private BaseServiceHelper(int appid, BaseActionListener callbacker)
  {
    this.appid = appid;
    this.callbacker = callbacker;
  }

  /**
   * The constructor is private, so this factory is the only way to bind an appid and a default
   * listener.
   */
  public static BaseServiceHelper getBaseServiceHelper(int appid, BaseActionListener callbacker)
  {
    return new BaseServiceHelper(appid, callbacker);
  }

  public static String getUinMapping(String uin)
  {
    return AccountManager.getUinMapping(uin);
  }

  /**
   * A null or empty uin throws before anything is changed. The app id is always overwritten, but
   * an actionListener or timeout set by the caller beforehand is kept, so those must be set before
   * this call to take effect.
   */
  protected void beforeSend(ToServiceMsg msg)
  {
    if ((msg.getUin() == null) || (msg.getUin().length() == 0))
      throw new RuntimeException("uin is empty");
    msg.setAppId(this.appid);
    if (msg.actionListener == null)
      msg.actionListener = this.callbacker;
    if (msg.getTimeout() == -1L)
      msg.setTimeout(this.timeout);
  }

  public void cancelBusinessVerifyCode(String serviceCmd, int seq)
  {
    GlobalManagerImpl.removeCallbacks(seq);
  }

  /**
   * Nothing is sent here: it only builds a local "login.auth" response with result code 1000 and
   * no payload.
   */
  public FromServiceMsg cancelLoginVerifyCode(String uin)
  {
    return Utils.constructResponse(uin, "login.auth", this.appid, 1000, 0, "", null);
  }

  /**
   * The timeout is set before beforeSend, so the caller's value survives; for example 10000 stays
   * 10000, while -1 is replaced by the 30000 default.
   */
  public int changeUinAndLogin(String uin, byte[] password, int timeout, boolean verifyStatus, int businessType)
    throws RemoteException
  {
    if ((password == null) || (password.length == 0))
      throw new RuntimeException("login password is empty");
    ToServiceMsg msg = new ToServiceMsg("", uin, "login.changeUinAuth");
    msg.extraData.putInt("__buFlag", 16);
    msg.extraData.putInt("__businessType", businessType);
    msg.setTimeout(timeout);
    beforeSend(msg);
    return AccountManager.requestNameExchange(uin, password, verifyStatus, msg);
  }

  public void checkUpgrade()
    throws RemoteException
  {
    // Uin "0" passes beforeSend's non-empty check even though no account is involved.
    ToServiceMsg msg = new ToServiceMsg("", "0", "ConfigService.ClientReq");
    UniPacket packet = new UniPacket(true);
    packet.setRequestId(GlobalManagerImpl.seqFactory.incrementAndGet());
    packet.setServantName("KQQ.ConfigService.ConfigServantObj");
    packet.setFuncName("ClientReq");
    packet.put("iCmdType", Integer.valueOf(1));
    SdkUpgradeReq upgradeReq = new SdkUpgradeReq();
    upgradeReq.cmdType = 1;
    // Collects the uin of each logged-in account. When the iterator is exhausted, the request is
    // finished and sent; with no accounts, uinList is an empty list.
    Iterator accounts = AccountManager.getLoggedInAccounts().iterator();
    ArrayList uins = new ArrayList();
    while (true)
    {
      if (!accounts.hasNext())
      {
        upgradeReq.uinList = uins;
        upgradeReq.forceCheck = false;
        ArrayList appIds = new ArrayList();
        // The app id list uses BaseApplication.appid, not this helper's appid field.
        appIds.add(Integer.valueOf(BaseApplication.appid));
        upgradeReq.appIdList = appIds;
        packet.put("SDKUpgradeReq", upgradeReq);
        byte[] wup = packet.encode();
        QLog.d(tag, "read bytes:" + wup.length);
        msg.putWupBuffer(wup);
        beforeSend(msg);
        // Wrapping after beforeSend means the wrapper encloses whichever listener beforeSend
        // settled on. sendMsg's own beforeSend then finds a non-null listener and keeps the
        // wrapper.
        msg.actionListener = new UpdateCheckCallback(msg.actionListener);
        sendMsg(msg);
        return;
      }
      uins.add(((SimpleAccount)accounts.next()).getUin());
    }
  }

  public void clearMainUser()
  {
    AccountManager.clearMainAccount();
  }

  public byte[] getHA3(String uin)
  {
    return AccountManager.encryptAccountData(uin);
  }

  public SimpleAccount getMainUser()
  {
    return AccountManager.getMainAccount();
  }

  /**
   * Both outcomes use result code 1000; an unknown uin yields a null sid payload rather than an
   * error code.
   */
  public FromServiceMsg getSID(String uin)
  {
    SimpleAccount account = AccountManager.getSimpleAccount(uin);
    if (account != null)
      return Utils.constructResponse(uin, "login.getSid", this.appid, 1000, 0, "", account.getSid());
    return Utils.constructResponse(uin, "login.getSid", this.appid, 1000, 0, "", null);
  }

  public FromServiceMsg getSimpleUser(String uin)
  {
    return Utils.constructResponse(uin, "baseSdk.auth.getSimpleUser", this.appid, 1000, 0, "", AccountManager.getSimpleAccount(uin));
  }

  public long getTimeout()
  {
    return this.timeout;
  }

  public FromServiceMsg getUserList()
  {
    return Utils.constructResponse("0", "baseSdk.auth.getAllSimpleUser", this.appid, 1000, 0, "", AccountManager.getLoggedInAccounts());
  }

  /**
   * A known, logged-in account gives 1000 as both result code and payload; an unknown uin or a
   * logged-out account gives 2001 for both.
   */
  public FromServiceMsg isUserLogined(String uin)
  {
    SimpleAccount account = AccountManager.getSimpleAccount(uin);
    int logined = 0;
    if (account != null)
    {
      if (account.isLogined())
        logined = 1;
    }
    if (logined != 0)
      return Utils.constructResponse(uin, "login.getStatus", this.appid, 1000, 0, "", Integer.valueOf(1000));
    return Utils.constructResponse(uin, "login.getStatus", this.appid, 2001, 0, "", Integer.valueOf(2001));
  }

  public int login(String uin, byte[] password, boolean makeCurrent)
    throws RemoteException
  {
    // Overload chain: the three-argument form passes verifyStatus false, and the four-argument
    // form passes bid 16.
    return login(uin, password, makeCurrent, false);
  }

  public int login(String uin, byte[] password, boolean makeCurrent, boolean verifyStatus)
    throws RemoteException
  {
    return login(uin, password, makeCurrent, verifyStatus, 16);
  }

  /**
   * The password check runs before any message is built. The SSO sequence is taken from the global
   * counter before beforeSend. When makeCurrent is false, the current uin is set to an empty
   * string rather than left as it was.
   */
  public int login(String uin, byte[] password, boolean makeCurrent, boolean verifyStatus, int bid)
    throws RemoteException
  {
    if ((password == null) || (password.length == 0))
      throw new RuntimeException("login password is empty");
    ToServiceMsg msg = new ToServiceMsg("", uin, "login.auth");
    msg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
    beforeSend(msg);
    AccountManager.setCurrentUin(!makeCurrent ? "" : uin);
    return AccountManager.encodeLoginMsg(msg, password, verifyStatus, bid, 0, false, new byte[0]);
  }

  /**
   * Discards the int returned by the login chain.
   */
  public void login(String uin, byte[] password)
    throws RemoteException
  {
    login(uin, password, false);
  }

  public void loginTencentMicBlog(String uin, byte[] password)
    throws RemoteException
  {
    loginTencentMicBlog(uin, password, 16);
  }

  public void loginTencentMicBlog(String uin, byte[] password, int buFlag)
    throws RemoteException
  {
    if ((password == null) || (password.length == 0))
      throw new RuntimeException("login password is empty");
    ToServiceMsg msg = new ToServiceMsg("", uin, "baseSdk.auth.tencent.micblog");
    msg.extraData.putInt("__buFlag", buFlag);
    beforeSend(msg);
    AccountManager.sendLoginRequest(uin, password, msg);
  }

  /**
   * When the uin is not logged in, no request is sent. A 2001 response goes straight to the
   * default callbacker, even if the caller expected another listener, and -1 is returned.
   */
  public int refetchSid(String uin, int timeout)
    throws RemoteException
  {
    if (!AccountManager.isLoggedIn(uin))
    {
      FromServiceMsg reply = Utils.constructResponse(uin, "login.getSid", this.appid, 2001, 0, "未登录", null);
      this.callbacker.onRecvFromMsg(reply);
      return -1;
    }
    ToServiceMsg msg = new ToServiceMsg("", uin, (byte)0, "login.getSid");
    beforeSend(msg);
    return AccountManager.requestSidFetch(uin, msg);
  }

  /**
   * The built message only serves to collect the timeout and listener that beforeSend fills in.
   * The request itself goes out through sendReferVerifyCode with the caller's sequence numbers.
   */
  public int refreshBusinessVerifyPicBuffer(String serviceCmd, String uin, String paramString3, int seqNo, int wupRequestId, int ssoSeq)
    throws RemoteException
  {
    ToServiceMsg msg = new ToServiceMsg("", uin, serviceCmd);
    beforeSend(msg);
    return GlobalManagerImpl.sendReferVerifyCode(serviceCmd, uin, this.appid, ssoSeq, wupRequestId, seqNo, msg.getTimeout(), msg.actionListener);
  }

  public void refreshLoginVerifyCode(String uin)
    throws RemoteException
  {
    ToServiceMsg msg = new ToServiceMsg("", uin, "login.auth");
    beforeSend(msg);
    LoginHelper.referLoginVerifyCode(msg);
  }

  public FromServiceMsg removeUser(String uin)
  {
    AccountManager.removeAccount(uin);
    return Utils.constructResponse(uin, "baseSdk.auth.remove", this.appid, 1000, 0, "", null);
  }

  /**
   * As with the picture refresh, the message only supplies its prepared timeout and listener. The
   * verify code and sid travel as direct arguments to sendSubmitVerifyCode.
   */
  public int sendBusinessVerifyCode(String serviceCmd, String uin, String verifyCode, String sid, int seqNo, int wupRequestId, int ssoSeq)
    throws RemoteException
  {
    ToServiceMsg msg = new ToServiceMsg("", uin, serviceCmd);
    beforeSend(msg);
    return GlobalManagerImpl.sendSubmitVerifyCode(serviceCmd, uin, this.appid, ssoSeq, wupRequestId, verifyCode, sid, seqNo, msg.getTimeout(), msg.actionListener);
  }

  public void sendLoginVerifyCode(String uin, String verifyCode)
    throws RemoteException
  {
    ToServiceMsg msg = new ToServiceMsg("", uin, "login.auth");
    // The code goes into extraData before beforeSend, so a null or empty uin still throws only
    // after this put.
    msg.getExtraData().putString("verifyCode", verifyCode);
    beforeSend(msg);
    LoginHelper.sendLoginVerifyCode(msg);
  }

  /**
   * A service name of "MAIN_SERVICE" is replaced with an empty one. Each call stamps a new
   * sequence number, so resending the same message gives it a different one.
   */
  public int sendMsg(ToServiceMsg msg)
    throws RemoteException
  {
    beforeSend(msg);
    if (msg.serviceName.equals("MAIN_SERVICE"))
      msg.serviceName = "";
    msg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
    return GlobalManagerImpl.sendToService(msg);
  }

  public int sendSignatureReq(int lcid, String[] signatures)
    throws RemoteException
  {
    ToServiceMsg msg = new ToServiceMsg("", "0", BaseConstants.CMD_REQ_CHECKSIGNATURE);
    // Set before beforeSend, so the default callbacker is used even though the message is new.
    msg.actionListener = this.callbacker;
    SignatureReq signatureReq = new SignatureReq();
    signatureReq.signatures = new ArrayList();
    // Signatures are copied in array order; a null array throws when its length is read.
    for (int i = 0; i < signatures.length; ++i)
      signatureReq.signatures.add(signatures[i]);
    ArrayList accounts = AccountManager.getLoggedInAccounts();
    // When getLoggedInAccounts returns null, uins stays unset instead of becoming an empty list.
    if (accounts != null)
    {
      signatureReq.uins = new ArrayList();
      Iterator iterator = accounts.iterator();
      while (iterator.hasNext())
        signatureReq.uins.add(((SimpleAccount)iterator.next()).getUin());
    }
    signatureReq.base = 1;
    signatureReq.lcid = lcid;
    UniPacket packet = new UniPacket(true);
    packet.setServantName("t");
    packet.setFuncName("t");
    packet.put("req", signatureReq);
    byte[] wup = packet.encode();
    QLog.d(tag, "sendSignatureReq " + HexUtil.bytes2HexStr(wup));
    msg.putWupBuffer(wup);
    beforeSend(msg);
    return sendMsg(msg);
  }

  /**
   * Uses the same preparation as sendMsg, but returns the reply from sendSync instead of an int
   * result.
   */
  public FromServiceMsg sendSyncToServiceMsg(ToServiceMsg msg)
    throws RemoteException
  {
    beforeSend(msg);
    if (msg.serviceName.equals("MAIN_SERVICE"))
      msg.serviceName = "";
    msg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
    return GlobalManagerImpl.sendSync(msg);
  }

  public void setMainUser(String uin)
  {
    AccountManager.setMainAccount(uin);
  }

  public void setSimpleUser(SimpleAccount account)
  {
    AccountManager.updateAccountNick(account);
  }

  public void setTimeout(long timeout)
  {
    this.timeout = timeout;
  }
}
