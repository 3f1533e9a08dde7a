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

/**
 * Builds, stamps and sends requests for one app id, with one default listener and timeout for
 * every message it sends.
 */
public class BaseServiceHelper
{
  public static String tag = "BaseServiceHelper";
  int appid;
  BaseActionListener callbacker;
  /**
   * Used only for messages whose own timeout is still -1. Changing it affects later sends, not
   * messages already stamped.
   */
  protected long timeout = 30000L;

  private BaseServiceHelper(int paramInt, BaseActionListener paramBaseActionListener)
  {
    this.appid = paramInt;
    this.callbacker = paramBaseActionListener;
  }

  public static BaseServiceHelper getBaseServiceHelper(int paramInt, BaseActionListener paramBaseActionListener)
  {
    return new BaseServiceHelper(paramInt, paramBaseActionListener);
  }

  public static String getUinMapping(String paramString)
  {
    return AccountManager.getUinMapping(paramString);
  }

  /**
   * Stamps a message before it is sent. An empty or null uin throws, so requests with no account
   * use "0". The app id is always overwritten. The listener and timeout are filled only when
   * unset, so values the caller set beforehand are kept.
   */
  protected void beforeSend(ToServiceMsg paramToServiceMsg)
  {
    if ((paramToServiceMsg.getUin() == null) || (paramToServiceMsg.getUin().length() == 0))
      throw new RuntimeException("uin is empty");
    paramToServiceMsg.setAppId(this.appid);
    if (paramToServiceMsg.actionListener == null)
      paramToServiceMsg.actionListener = this.callbacker;
    if (paramToServiceMsg.getTimeout() == -1L)
      paramToServiceMsg.setTimeout(this.timeout);
  }

  public void cancelBusinessVerifyCode(String paramString, int paramInt)
  {
    GlobalManagerImpl.removeCallbacks(paramInt);
  }

  public FromServiceMsg cancelLoginVerifyCode(String paramString)
  {
    return Utils.constructResponse(paramString, "login.auth", this.appid, 1000, 0, "", null);
  }

  public int changeUinAndLogin(String paramString, byte[] paramArrayOfByte, int paramInt1, boolean paramBoolean, int paramInt2)
    throws RemoteException
  {
    // An empty password throws before any message is built or any state changes.
    if ((paramArrayOfByte == null) || (paramArrayOfByte.length == 0))
      throw new RuntimeException("login password is empty");
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString, "login.changeUinAuth");
    localToServiceMsg.extraData.putInt("__buFlag", 16);
    localToServiceMsg.extraData.putInt("__businessType", paramInt2);
    // Set before beforeSend, so any value other than -1 is kept. Passing -1 falls back to the
    // helper default.
    localToServiceMsg.setTimeout(paramInt1);
    beforeSend(localToServiceMsg);
    return AccountManager.requestNameExchange(paramString, paramArrayOfByte, paramBoolean, localToServiceMsg);
  }

  public void checkUpgrade()
    throws RemoteException
  {
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", "0", "ConfigService.ClientReq");
    UniPacket localUniPacket = new UniPacket(true);
    localUniPacket.setRequestId(GlobalManagerImpl.seqFactory.incrementAndGet());
    localUniPacket.setServantName("KQQ.ConfigService.ConfigServantObj");
    localUniPacket.setFuncName("ClientReq");
    localUniPacket.put("iCmdType", Integer.valueOf(1));
    SdkUpgradeReq localSdkUpgradeReq = new SdkUpgradeReq();
    localSdkUpgradeReq.cmdType = 1;
    // Collects the uin of every logged-in account. With none, the request carries an empty list.
    Iterator localIterator = AccountManager.getLoggedInAccounts().iterator();
    ArrayList localArrayList = new ArrayList();
    while (true)
    {
      if (!localIterator.hasNext())
      {
        localSdkUpgradeReq.uinList = localArrayList;
        localSdkUpgradeReq.forceCheck = false;
        ArrayList localArrayList2 = new ArrayList();
        localArrayList2.add(Integer.valueOf(BaseApplication.appid));
        localSdkUpgradeReq.appIdList = localArrayList2;
        localUniPacket.put("SDKUpgradeReq", localSdkUpgradeReq);
        byte[] arrayOfByte = localUniPacket.encode();
        QLog.d(tag, "read bytes:" + arrayOfByte.length);
        localToServiceMsg.putWupBuffer(arrayOfByte);
        beforeSend(localToServiceMsg);
        // Wraps the listener only after beforeSend has filled in the default. sendMsg calls
        // beforeSend again, but it leaves the wrapper in place because the listener is no longer
        // null.
        localToServiceMsg.actionListener = new UpdateCheckCallback(localToServiceMsg.actionListener);
        sendMsg(localToServiceMsg);
        return;
      }
      localArrayList.add(((SimpleAccount)localIterator.next()).getUin());
    }
  }

  public void clearMainUser()
  {
    AccountManager.clearMainAccount();
  }

  public byte[] getHA3(String paramString)
  {
    return AccountManager.encryptAccountData(paramString);
  }

  public SimpleAccount getMainUser()
  {
    return AccountManager.getMainAccount();
  }

  public FromServiceMsg getSID(String paramString)
  {
    SimpleAccount localSimpleAccount = AccountManager.getSimpleAccount(paramString);
    // Reports success either way. With no account for the uin, the payload is null instead of a
    // sid.
    if (localSimpleAccount != null)
      return Utils.constructResponse(paramString, "login.getSid", this.appid, 1000, 0, "", localSimpleAccount.getSid());
    return Utils.constructResponse(paramString, "login.getSid", this.appid, 1000, 0, "", null);
  }

  public FromServiceMsg getSimpleUser(String paramString)
  {
    return Utils.constructResponse(paramString, "baseSdk.auth.getSimpleUser", this.appid, 1000, 0, "", AccountManager.getSimpleAccount(paramString));
  }

  public long getTimeout()
  {
    return this.timeout;
  }

  public FromServiceMsg getUserList()
  {
    return Utils.constructResponse("0", "baseSdk.auth.getAllSimpleUser", this.appid, 1000, 0, "", AccountManager.getLoggedInAccounts());
  }

  public FromServiceMsg isUserLogined(String paramString)
  {
    SimpleAccount localSimpleAccount = AccountManager.getSimpleAccount(paramString);
    int i = 0;
    // A missing account counts as not logged in. The result code and payload are both 1000 for
    // logged in and 2001 otherwise.
    if (localSimpleAccount != null)
    {
      boolean bool = localSimpleAccount.isLogined();
      i = 0;
      if (bool)
        i = 1;
    }
    if (i != 0)
      return Utils.constructResponse(paramString, "login.getStatus", this.appid, 1000, 0, "", Integer.valueOf(1000));
    return Utils.constructResponse(paramString, "login.getStatus", this.appid, 2001, 0, "", Integer.valueOf(2001));
  }

  public int login(String paramString, byte[] paramArrayOfByte, boolean paramBoolean)
    throws RemoteException
  {
    return login(paramString, paramArrayOfByte, paramBoolean, false);
  }

  public int login(String paramString, byte[] paramArrayOfByte, boolean paramBoolean1, boolean paramBoolean2)
    throws RemoteException
  {
    return login(paramString, paramArrayOfByte, paramBoolean1, paramBoolean2, 16);
  }

  public int login(String paramString, byte[] paramArrayOfByte, boolean paramBoolean1, boolean paramBoolean2, int paramInt)
    throws RemoteException
  {
    if ((paramArrayOfByte == null) || (paramArrayOfByte.length == 0))
      throw new RuntimeException("login password is empty");
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString, "login.auth");
    // The sequence is assigned here because this path bypasses sendMsg, which would otherwise
    // assign it.
    localToServiceMsg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
    beforeSend(localToServiceMsg);
    // Unless the first flag is set, the current uin is cleared to an empty string rather than set
    // to this uin.
    String str = !paramBoolean1 ? "" : paramString;
    AccountManager.setCurrentUin(str);
    int i = AccountManager.encodeLoginMsg(localToServiceMsg, paramArrayOfByte, paramBoolean2, paramInt, 0, false, new byte[0]);
    return i;
  }

  public void login(String paramString, byte[] paramArrayOfByte)
    throws RemoteException
  {
    login(paramString, paramArrayOfByte, false);
  }

  public void loginTencentMicBlog(String paramString, byte[] paramArrayOfByte)
    throws RemoteException
  {
    loginTencentMicBlog(paramString, paramArrayOfByte, 16);
  }

  public void loginTencentMicBlog(String paramString, byte[] paramArrayOfByte, int paramInt)
    throws RemoteException
  {
    if ((paramArrayOfByte == null) || (paramArrayOfByte.length == 0))
      throw new RuntimeException("login password is empty");
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString, "baseSdk.auth.tencent.micblog");
    localToServiceMsg.extraData.putInt("__buFlag", paramInt);
    beforeSend(localToServiceMsg);
    AccountManager.sendLoginRequest(paramString, paramArrayOfByte, localToServiceMsg);
  }

  public int refetchSid(String paramString, int paramInt)
    throws RemoteException
  {
    // Answers at once through the default listener without sending anything and returns -1. This
    // branch therefore needs callbacker to be non-null.
    if (!AccountManager.isLoggedIn(paramString))
    {
      FromServiceMsg localFromServiceMsg = Utils.constructResponse(paramString, "login.getSid", this.appid, 2001, 0, "未登录", null);
      this.callbacker.onRecvFromMsg(localFromServiceMsg);
      return -1;
    }
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString, (byte)0, "login.getSid");
    beforeSend(localToServiceMsg);
    return AccountManager.requestSidFetch(paramString, localToServiceMsg);
  }

  public int refreshBusinessVerifyPicBuffer(String paramString1, String paramString2, String paramString3, int paramInt1, int paramInt2, int paramInt3)
    throws RemoteException
  {
    // This message is never sent. It exists so beforeSend can check the uin and supply the timeout
    // and listener passed on below.
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString2, paramString1);
    beforeSend(localToServiceMsg);
    return GlobalManagerImpl.sendReferVerifyCode(paramString1, paramString2, this.appid, paramInt3, paramInt2, paramInt1, localToServiceMsg.getTimeout(), localToServiceMsg.actionListener);
  }

  public void refreshLoginVerifyCode(String paramString)
    throws RemoteException
  {
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString, "login.auth");
    beforeSend(localToServiceMsg);
    LoginHelper.referLoginVerifyCode(localToServiceMsg);
  }

  public FromServiceMsg removeUser(String paramString)
  {
    AccountManager.removeAccount(paramString);
    return Utils.constructResponse(paramString, "baseSdk.auth.remove", this.appid, 1000, 0, "", null);
  }

  public int sendBusinessVerifyCode(String paramString1, String paramString2, String paramString3, String paramString4, int paramInt1, int paramInt2, int paramInt3)
    throws RemoteException
  {
    // Built only to run beforeSend, like the refresh path, so the stamped timeout and listener
    // reach sendSubmitVerifyCode.
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString2, paramString1);
    beforeSend(localToServiceMsg);
    return GlobalManagerImpl.sendSubmitVerifyCode(paramString1, paramString2, this.appid, paramInt3, paramInt2, paramString3, paramString4, paramInt1, localToServiceMsg.getTimeout(), localToServiceMsg.actionListener);
  }

  public void sendLoginVerifyCode(String paramString1, String paramString2)
    throws RemoteException
  {
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString1, "login.auth");
    localToServiceMsg.getExtraData().putString("verifyCode", paramString2);
    beforeSend(localToServiceMsg);
    LoginHelper.sendLoginVerifyCode(localToServiceMsg);
  }

  public int sendMsg(ToServiceMsg paramToServiceMsg)
    throws RemoteException
  {
    // Every send draws a fresh sequence number, so resending the same message gives it a new one.
    beforeSend(paramToServiceMsg);
    // "MAIN_SERVICE" is sent as an empty service name.
    if (paramToServiceMsg.serviceName.equals("MAIN_SERVICE"))
      paramToServiceMsg.serviceName = "";
    paramToServiceMsg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
    return GlobalManagerImpl.sendToService(paramToServiceMsg);
  }

  public int sendSignatureReq(int paramInt, String[] paramArrayOfString)
    throws RemoteException
  {
    ToServiceMsg localToServiceMsg = new ToServiceMsg("", "0", BaseConstants.CMD_REQ_CHECKSIGNATURE);
    // Set explicitly to the default listener, so it is kept even though beforeSend runs twice on
    // this path.
    localToServiceMsg.actionListener = this.callbacker;
    SignatureReq localSignatureReq = new SignatureReq();
    localSignatureReq.signatures = new ArrayList();
    for (int i = 0; i < paramArrayOfString.length; ++i)
      localSignatureReq.signatures.add(paramArrayOfString[i]);
    ArrayList localArrayList = AccountManager.getLoggedInAccounts();
    // If the account list is null, uins stays unset instead of becoming an empty list.
    if (localArrayList != null)
    {
      localSignatureReq.uins = new ArrayList();
      Iterator localIterator = localArrayList.iterator();
      while (localIterator.hasNext())
        localSignatureReq.uins.add(((SimpleAccount)localIterator.next()).getUin());
    }
    localSignatureReq.base = 1;
    localSignatureReq.lcid = paramInt;
    UniPacket localUniPacket = new UniPacket(true);
    localUniPacket.setServantName("t");
    localUniPacket.setFuncName("t");
    localUniPacket.put("req", localSignatureReq);
    byte[] arrayOfByte = localUniPacket.encode();
    QLog.d(tag, "sendSignatureReq " + HexUtil.bytes2HexStr(arrayOfByte));
    localToServiceMsg.putWupBuffer(arrayOfByte);
    beforeSend(localToServiceMsg);
    return sendMsg(localToServiceMsg);
  }

  /**
   * Stamps the message the same way as sendMsg, but waits for the reply and returns it instead of
   * returning a send result.
   */
  public FromServiceMsg sendSyncToServiceMsg(ToServiceMsg paramToServiceMsg)
    throws RemoteException
  {
    beforeSend(paramToServiceMsg);
    if (paramToServiceMsg.serviceName.equals("MAIN_SERVICE"))
      paramToServiceMsg.serviceName = "";
    paramToServiceMsg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
    return GlobalManagerImpl.sendSync(paramToServiceMsg);
  }

  public void setMainUser(String paramString)
  {
    AccountManager.setMainAccount(paramString);
  }

  public void setSimpleUser(SimpleAccount paramSimpleAccount)
  {
    AccountManager.updateAccountNick(paramSimpleAccount);
  }

  public void setTimeout(long paramLong)
  {
    this.timeout = paramLong;
  }
}
