/*
 * Drives login and credential requests for one app id and one LoginActionListener. Password login,
 * verify-code submit and refresh, sid refetch, token change and uin exchange each build a message
 * or packet through AccountManager and attach callbacker, so replies arrive via
 * LoginActionListener.onRecvResp. When AccountManager builds no packet, the change methods report
 * code 1007 through onLoginFailed and the verify-code methods return -1 without sending. Static
 * members serve callers that already hold a prepared message, plus key and signature lookups.
 */
package com.tencent.qphone.base.util;

import Security.RequestNameExchangeBody;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.RemoteException;

import com.tencent.qphone.base.kernel.AccountManager;
import com.tencent.qphone.base.kernel.GlobalManager;
import com.tencent.qphone.base.kernel.GlobalManagerImpl;
import com.tencent.qphone.base.remote.ToServiceMsg;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginHelper {
	static final String tag = "LoginHelper";
	int appid;
	Context context;
	AccountManager accountCenter;
	LoginActionListener callbacker;

	public LoginHelper(Context context, int appid, LoginActionListener cb) {
		this.context = context;
		this.appid = appid;
		this.callbacker = cb;
	}

	public static byte[] getA2(String uin) {
		return AccountManager.getAccountKey(uin);
	}

	/**
	 * Returns the lower-case MD5 of each signing certificate's char string, one entry per
	 * signature in PackageManager order; throws NameNotFoundException if the package lookup fails.
	 */
	public static String[] getSignMd5() throws PackageManager.NameNotFoundException {
		String packageName = BaseApplication.getContext().getPackageName();
		Signature[] sigs = BaseApplication.getContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
		String[] signs = new String[sigs.length];
		for (int i = 0; i < sigs.length; i++) {
			String signStr = sigs[i].toCharsString();
			signs[i] = MD5.toMD5(signStr).toLowerCase();
		}
		return signs;
	}

	public static String getUinMapping(String uin) {
		return AccountManager.getUinMapping(uin);
	}

	/**
	 * Private core of every public login overload. It builds a "login.auth" message carrying
	 * appid, timeout, listener and a fresh seq, then returns whatever
	 * AccountManager.encodeLoginMsg returns; the trailing 0 and the empty array are fixed
	 * arguments.
	 */
	private int login(String uin, byte[] password, int timeout, boolean pure, boolean localLogin, int bid) throws RemoteException {

		ToServiceMsg msg = new ToServiceMsg("", uin, (byte)0, "login.auth");
		msg.setAppId(appid);
		msg.setTimeout(timeout);
		msg.actionListener = callbacker;
		msg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
		return AccountManager.encodeLoginMsg(msg, password, localLogin, bid, 0, pure, new byte[0]);
	}

	/**
	 * Static form for a prepared message: uin, command, app id and listener all come from msg
	 * itself.
	 */
	public static int referLoginVerifyCode(ToServiceMsg msg) throws RemoteException{
		byte[] body = AccountManager.buildRefreshVerifyPacket(msg.getUin(), msg.serviceCmd, msg.getAppId(), msg.actionListener);
		if (body != null) {
			msg.putWupBuffer(body);

			// A value from getAccountState becomes the request seq as is; only -1 means none, and
			// then a fresh seq is drawn.
			int seq = AccountManager.getAccountState(msg.getUin());
			if (seq == -1) {
				seq = GlobalManager.getSeqFactory().incrementAndGet();
			}
			msg.setRequestSsoSeq(seq);
			return GlobalManager.sendSsoMsg(msg);
		}
		return -1;
	}

	public static int sendLoginVerifyCode(ToServiceMsg msg) throws RemoteException {
		// The caller must have put the typed code into extraData under "verifyCode".
		String code = msg.getExtraData().getString("verifyCode");
		byte[] body = AccountManager.buildVerifyPicPacket(msg.getUin(), code, msg.serviceCmd, msg.getAppId(), msg.actionListener);
		if (body != null) {
			msg.putWupBuffer(body);
		
			int seq = AccountManager.getAccountState(msg.getUin());
			if (seq == -1) {
				seq = GlobalManager.getSeqFactory().incrementAndGet();
			}
			msg.setRequestSsoSeq(seq);
			return GlobalManager.sendSsoMsg(msg);
		}
		return -1;
	}

	/**
	 * Throws RuntimeException for a null or empty uin. It always overwrites the app id with this
	 * helper's, but keeps a listener that is already set on msg.
	 */
	protected void beforeSend(ToServiceMsg msg) {
		if (msg.getUin() == null || msg.getUin().length() == 0) {
			throw new RuntimeException("uin is empty");
		}
		msg.setAppId(this.appid);
		if (msg.actionListener == null)
			msg.actionListener = this.callbacker;
	}

	/**
	 * Identical to changeTokenAfterLogin except that it sends "login.auth" instead of
	 * "login.chgTok"; the send result is dropped.
	 */
	public void changeToken(String uin, int bid, HashMap body, int timeout) throws RemoteException {
		byte[] data = AccountManager.buildPacket(uin, bid, body);
		if (data != null) {
			String serviceCmd = "login.auth";
			GlobalManagerImpl.sendRequest(GlobalManager.getSeqFactory().incrementAndGet(), appid, (byte)0, uin, serviceCmd, data, timeout, callbacker);
		}
		else {
			// Reported through the listener, not thrown, with code 1007 and a fixed message.
			callbacker.onLoginFailed(uin, 1007, "组装凭据包错误");
		}
	}

	public void changeTokenAfterLogin(String uin, int bid, HashMap body, int timeout) throws RemoteException {
		byte[] data = AccountManager.buildPacket(uin, bid, body);
		if (data != null) {
			String serviceCmd = "login.chgTok";
			GlobalManagerImpl.sendRequest(GlobalManager.getSeqFactory().incrementAndGet(), appid, (byte)0, uin, serviceCmd, data, timeout, callbacker);
		}
		else {
			callbacker.onLoginFailed(uin, 1007, "组装凭据包错误");
		}
	}

	public void changeUin(String uin, int timeout) throws RemoteException{
		HashMap<String, RequestNameExchangeBody> body = new HashMap<String, RequestNameExchangeBody>();
		RequestNameExchangeBody exchangePack = new RequestNameExchangeBody();
		int iCmdType = 1;
		exchangePack.type = iCmdType;
		exchangePack.data = new byte[0];
		body.put("RequestNameExchangeUin", exchangePack);
		// The name-exchange packet is built with bid 13 and an empty data payload.
		byte[] data = AccountManager.buildPacket(uin, 13, body);
		if (data != null) {
			String serviceCmd = "login.auth";
			GlobalManagerImpl.sendRequest(GlobalManager.getSeqFactory().incrementAndGet(), appid, (byte)0, uin, serviceCmd, data, timeout, callbacker);
		}
		else {
			callbacker.onLoginFailed(uin, 1007, "组装凭据包错误");
		}
	}

	/**
	 * Defaults bid to 0, whereas the login overloads default to 16.
	 */
	public int changeUinAndLogin(String uin, byte[] password, int timeout, boolean localLogin) throws RemoteException {
		return changeUinAndLogin(uin, password, timeout, localLogin, 0);
	}

	public int changeUinAndLogin(String uin, byte[] password, int timeout, boolean localLogin, int bid) throws RemoteException {
		if (password == null || password.length == 0) {
			// Checked before anything is built, so an empty password never reaches AccountManager.
			throw new RuntimeException("login password is empty");
		}
		ToServiceMsg msg = new ToServiceMsg("", uin, "login.changeUinAuth");
		msg.extraData.putInt("__buFlag", 16);
		msg.extraData.putInt("__businessType", bid);
		msg.setTimeout(timeout);

		// Runs after extraData is filled and fills in app id and listener; a null or empty uin
		// throws here.
		beforeSend(msg);

		return AccountManager.requestNameExchange(uin, password, localLogin, msg);
	}

	public void delUser(String uin) {
		AccountManager.logoutAccount(uin);
	}

	public byte[] getHA3(String uin) {
		return AccountManager.encryptAccountData(uin);
	}

	public byte[] getUserA2(String uin, byte[] key) {
		return AccountManager.encryptWithAuthKey(uin, key);
	}

	public byte[] getUserA3(String uin, byte[] key) {
		return AccountManager.encryptWithDeviceKey(uin, key);
	}

	public ArrayList getUserList() {
		return AccountManager.getLoggedInAccounts();
	}

	public int login(String uin, byte[] password, int timeout) throws RemoteException {
		// The overloads chain, defaulting pure to false, localLogin to false and bid to 16.
		return login(uin, password, timeout, false);
	}

	public int login(String uin, byte[] password, int timeout, boolean pure) throws RemoteException {
		return login(uin, password, timeout, pure, false);
	}

	public int login(String uin, byte[] password, int timeout, boolean pure, boolean localLogin) throws RemoteException {
		return login(uin, password, timeout, pure, localLogin, 16);
	}

	public int loginSync(String uin, byte[] password, int timeout) throws RemoteException {
		// Same path as login with localLogin true and pure false.
		return login(uin, password, timeout, false, true);
	}

	public int referLoginVerifyCode(String uin, int timeout) throws RemoteException {
		// Instance form of the static referLoginVerifyCode, building the "login.auth" message
		// itself from uin and this helper's settings.
		byte[] body = AccountManager.buildRefreshVerifyPacket(uin, "login.auth", appid, callbacker);
		if (body != null) {
			ToServiceMsg msg = new ToServiceMsg("", uin, (byte)0, "login.auth");

			msg.setAppId(appid);
			msg.putWupBuffer(body);
			msg.setTimeout(timeout);
			msg.actionListener = callbacker;

			int seq = AccountManager.getAccountState(uin);
			if (seq == -1) {
				seq = GlobalManager.getSeqFactory().incrementAndGet();
			}
			msg.setRequestSsoSeq(seq);
			return GlobalManager.sendSsoMsg(msg);
		}
		return -1;
	}

	public int refetchSid(String uin, int timeout) throws RemoteException {
		// A uin that is not logged in gets onLoginFailed with 2001 and a -1 return, and nothing is
		// sent.
		if (!AccountManager.isLoggedIn(uin)) {
			this.callbacker.onLoginFailed(uin, 2001, "未登录");
			return -1;
		}

		ToServiceMsg msg = new ToServiceMsg("", uin, (byte)0, "login.getSid");
		msg.setAppId(appid);
		msg.setTimeout(timeout);

		msg.actionListener = callbacker;
		// The returned seq comes from AccountManager.requestSidFetch, not from the seq factory.
		int seq = AccountManager.requestSidFetch(uin, msg);
		return seq;
	}

	public int sendLoginVerifyCode(String uin, String verifyCode, int timeout) throws RemoteException{
		// This local shadows the field: the packet is built with the application app id, while the
		// message below carries this.appid.
		int appid = BaseApplication.getApplicationAppid();
		byte[] body = AccountManager.buildVerifyPicPacket(uin, verifyCode, "login.auth", appid, callbacker);

		if (body != null) {
			ToServiceMsg msg = new ToServiceMsg("", uin, (byte)0, "login.auth");

			msg.setAppId(this.appid);
			msg.putWupBuffer(body);
			msg.setTimeout(timeout);

			msg.actionListener = callbacker;

			int seq = AccountManager.getAccountState(uin);
			if (seq == -1) {
				seq = GlobalManager.getSeqFactory().incrementAndGet();
			}
			msg.setRequestSsoSeq(seq);
			return GlobalManager.sendSsoMsg(msg);
		}
		return -1;
	}
}
