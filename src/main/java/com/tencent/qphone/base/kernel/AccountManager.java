/*
 * Coordinates account login against the login.auth service and keeps the resulting account
 * sessions. Requests are built by buildPacket, buildLoginPacket and the verify-picture builders as
 * UniPacket buffers whose RequestHeader carries a cmdId. handleLoginResponse decodes each reply,
 * dispatches on resultCode and cmdId, and hands results to an IBaseActionListener, or to a
 * LoginActionListener when it is one. Sessions in progress live in pendingAccounts until
 * onLoginSuccess moves them into accountCache, persists them through the global store and
 * registers their keys with CodecWarpper. accountCache is refilled from the store by loadAccounts,
 * at most once a minute on a cache miss, and two further static maps hold login-name mappings and
 * listeners waiting on a verify-code reply.
 */
package com.tencent.qphone.base.kernel;

import Security.AuthKeyResultBody;
import Security.AuthandGetKeyParas;
import Security.CustomSigContent;
import Security.RequestAuthWloginBody;
import Security.RequestHeader;
import Security.RequestNameExchangeBody;
import Security.RequestReFetchSid;
import Security.RequestRefreshVPic;
import Security.RequestVerifyPic;
import Security.RespondAuth;
import Security.RespondCustomSig;
import Security.RespondHeader;
import Security.RespondNameExchangeBody;
import Security.RespondReFetchSidBody;
import Security.RespondRefreshVPic;
import Security.RespondVerifyPic;
import Security.ResponseAuthWloginBody;
import Security.UserMainAccountBody;
import Security.UserSimpleInfoBody;

import android.content.Intent;
import android.os.RemoteException;

import com.qq.jce.wup.UniPacket;
import com.qq.jce.wup.WupHexUtil;
import com.qq.taf.jce.HexUtil;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseActionListener;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.CodecWarpper;
import com.tencent.qphone.base.util.TeaCipher;
import com.tencent.qphone.base.util.LoginActionListener;
import com.tencent.qphone.base.util.MD5;
import com.tencent.qphone.base.util.QLog;
import com.tencent.qphone.base.util.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AccountManager {
	private static final String ACCOUNT_SYNC_ACTION = "com.tencent.msf.intent.account.sync";
	private static final String ACCOUNT_SYNC_PERMISSION = "com.tencent.msf.permission.account.sync";

	static final String SERVANT_NAME = "test";
	static final String FUNC_NAME = "cmdstr";

	public static final String KEY_REQUEST_HEADER = "RequestHeader";
	public static final String KEY_REQUEST_VERIFY_PIC = "RequestVerifyPic";
	public static final String KEY_RESPOND_VERIFY_PIC = "RespondVerifyPic";
	public static final String KEY_REQUEST_REFRESH_VPIC = "RequestRefreshVPic";
	public static final String KEY_RESPOND_REFRESH_VPIC = "RespondRefreshVPic";
	static final String KEY_RESPOND_AUTH = "RespondAuth";
	public static final String KEY_RESPOND_HEADER = "RespondHeader";
	public static final String KEY_REQUEST_CUSTOM_SIG = "RequestCustomSig";
	public static final String KEY_RESPOND_CUSTOM_SIG = "RespondCustomSig";

	public static final String CLIENT_VERSION = "123";
	public static final int DEFAULT_VALUE = 0;

	public static final String CMD_LOGIN_AUTH = "login.auth";

	public static final String CMD_LOGIN_CHG_TOKEN = "login.chgTok";

	public static final String CMD_CONFIG_CLIENT_REQ = "ConfigService.ClientReq";

	static final String EXTRA_UIN = "uin";

	static final String EXTRA_SERVICE = "service";

	static final String EXTRA_PACKAGE = "package";
	public static final String CONFIG_KEY_ACCOUNT_HEAD = "key_account_head_";
	public static final String CONFIG_KEY_ACCOUNT_MAIN = "key_account_main";

	/**
	 * Set by setCurrentUin; onLoginSuccess makes a freshly logged-in account the main account only
	 * when its uin equals this value.
	 */
	static String currentUin;

	private static final String LOG_TAG = "AccountCenter";

	private static Random random = new Random();

	/**
	 * Per-uin sessions for logins in progress, created by ensureAccount and removed by
	 * onLoginSuccess once the login completes; the response handlers read keys and request ids
	 * from here.
	 */
	static ConcurrentHashMap pendingAccounts = new ConcurrentHashMap();
	/**
	 * Finished or stored sessions keyed by uin; every lookup through getAccountCached reads this
	 * map.
	 */
	private static ConcurrentHashMap accountCache = new ConcurrentHashMap();

	/**
	 * Time of the last loadAccounts call in milliseconds; -1 means the store has never been read,
	 * which forces the first load.
	 */
	private static long lastLoadTime = -1L;
	private static String mainUin;

	/**
	 * Maps the SSO sequence of a verify-code reply (as an Integer) to the listener that started
	 * the login, so handleLoginResponse can answer the later result through that same listener.
	 */
	static ConcurrentHashMap pendingVerifyListeners = new ConcurrentHashMap();

	/**
	 * Maps a resolved uin to the login name it was exchanged from; filled by saveUinMapping and
	 * restored by loadAccounts from store keys made of uinMappingKey, "_" and the uin.
	 */
	static ConcurrentHashMap uinMappings = new ConcurrentHashMap();
	static String uinMappingKey = "__loginSdk_uinMapping";

	/**
	 * Returns a status code instead of throwing: -1 no account, -2 account not valid, -3 sync
	 * disabled, -4 no sync service configured, 1 broadcast sent. The broadcast reaches only
	 * receivers registered at runtime that hold ACCOUNT_SYNC_PERMISSION.
	 */
	public static int sendAccountSyncBroadcast(AccountSession account)
	{
		int status;
		if (account == null) {
			status = -1;
		} else {
			if (!account.isValid()) {
				status = -2;
			} else {
				if (!account.isSyncEnabled()) {
					status = -3;
				} else {
					if (BaseApplication.getSyncServiceName() == null) {
						status = -4;
					} else {
						Intent intent = new Intent(ACCOUNT_SYNC_ACTION);
						intent.putExtra(EXTRA_UIN, account.getUin());
						intent.putExtra(EXTRA_SERVICE, BaseApplication.getSyncServiceName());
						intent.putExtra(EXTRA_PACKAGE, BaseApplication.getContext().getPackageName());
						intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
						BaseApplication.getContext().sendBroadcast(intent, ACCOUNT_SYNC_PERMISSION);
						status = 1;
					}
				}
			}
		}
		return status;
	}

	/**
	 * Returns whatever TimeSyncManager.sendTimeRequest returns; both listeners call this with
	 * reget false once a uin has been resolved.
	 */
	public static int encodeLoginMsg(ToServiceMsg to, byte[] msgBody, boolean verifyStatus, int bid, int businessType, boolean reget, byte[] ssoData)
			throws RemoteException
	{
		return TimeSyncManager.sendTimeRequest(to, msgBody, verifyStatus, bid, businessType, reget, ssoData);
	}

	/**
	 * Asks for a new sid with cmdId 6, using the account's A3, which is null when the account is
	 * not cached as valid. The reply goes straight to the caller's listener, and the returned
	 * value is the SSO sequence also set on the request.
	 */
	public static int requestSidFetch(String uin, ToServiceMsg to)
			throws RemoteException
	{
		HashMap body = new HashMap();
		RequestReFetchSid sidFetch = new RequestReFetchSid();
		sidFetch.a3Data = getSessionA3(uin);
		sidFetch.reserveData = "00".getBytes();
		body.put("RequestReFetchSid", sidFetch);

		byte[] sendBuffer = buildPacket(uin, 6, body);
		int ssoSeq = GlobalManager.getSeqFactory().incrementAndGet();
		to.setRequestSsoSeq(ssoSeq);

		GlobalManagerImpl.sendRequest(ssoSeq, to.getAppId(), (byte)0, uin, CMD_LOGIN_AUTH, sendBuffer, to.getTimeout(), to.actionListener);

		return ssoSeq;
	}

	/**
	 * Sends a cmdId 13 name-exchange request. A LoginAuthListener keeps msgBody and verifyStatus
	 * so that, once the reply carries the resolved uin, it can send the real login without another
	 * call from the caller.
	 */
	public static int requestNameExchange(String uin, byte[] msgBody, boolean verifyStatus, ToServiceMsg to)
			throws RemoteException
	{
		HashMap body = new HashMap();
		RequestNameExchangeBody reqBody = new RequestNameExchangeBody();
		reqBody.flag = 0;
		reqBody.type = 1;
		reqBody.data = new byte[0];
		body.put("RequestNameExchangeUin", reqBody);

		byte[] sendBuffer = buildPacket(uin, 13, body);
		int ssoSeq = GlobalManager.getSeqFactory().incrementAndGet();
		to.setRequestSsoSeq(ssoSeq);
		LoginAuthListener exListener = new LoginAuthListener();
		exListener.useVerifyFlag = verifyStatus;
		exListener.request = to;
		exListener.data = msgBody;
		exListener.listener = to.actionListener;

		GlobalManagerImpl.sendRequest(ssoSeq, to.getAppId(), (byte)0, uin, CMD_LOGIN_AUTH, sendBuffer, to.getTimeout(), exListener);

		return ssoSeq;
	}

	/**
	 * Reloads from the store only on a cache miss with lazyLoad set, and only when no load
	 * happened yet or the last one is over 60000 ms old. For example, after a load at t=0 a miss
	 * at t=30 s returns null without reading the store, while a miss at t=61 s reloads first.
	 */
	private static AccountSession getAccountCached(String uin, boolean lazyLoad)
	{
		if ((!accountCache.containsKey(uin)) &&
				(lazyLoad) &&
				((lastLoadTime == -1L) ||
						(System.currentTimeMillis() - lastLoadTime > 60000L))) {
			loadAccounts();
		}
		return (AccountSession)accountCache.get(uin);
	}

	/**
	 * Only a resultCode of 0 in AuthandGetKeyResult yields a key; otherwise the map is empty. The
	 * header's sessionKey is decrypted together with the stored S2; the first 16 bytes become the
	 * key that decrypts encKey and the rest are stored with setSessionKey. A 40-byte result gives
	 * a 16-byte key and 24 stored bytes, while fewer than 16 bytes makes the array size negative
	 * and throws.
	 */
	private static HashMap decodeKeyResult(UniPacket packet, RespondHeader header, AccountSession user)
	{
		AuthKeyResultBody authKey = packet.getByClass("AuthandGetKeyResult", new AuthKeyResultBody());
		HashMap keysResult = new HashMap();
		if (authKey.resultCode == 0) {
			TeaCipher cryptor = new TeaCipher();

			byte[] rand = authKey.encKey;

			byte[] s2 = user.getS2();

			byte[] decrypted = cryptor.decrypt(header.sessionKey, s2);

			byte[] sessionKey = new byte[16];
			byte[] newS2 = new byte[decrypted.length - 16];
			copyBytes(sessionKey, 0, decrypted, 16);
			copyBytesRange(newS2, 0, decrypted, 16, decrypted.length - 16);

			user.setSessionKey(newS2);
			byte[] ckey = cryptor.decrypt(rand, sessionKey);
			// The key is returned in hex under "KEY_TYPE.CKEY", which onLoginSuccess copies onto
			// the SimpleAccount as an attribute.
			keysResult.put("KEY_TYPE.CKEY", HexUtil.bytes2HexStr(ckey));
		}

		return keysResult;
	}


	/**
	 * Reads the main uin and every stored account record, caching each session and pushing its
	 * keys into CodecWarpper. A failing record is logged and skipped so the others still load.
	 */
	public static void loadAccounts()
	{
		mainUin = GlobalManagerImpl.getStore().getConfig(CONFIG_KEY_ACCOUNT_MAIN);

		String[] headSet = GlobalManagerImpl.getStore().getConfigList(CONFIG_KEY_ACCOUNT_HEAD);
		if (headSet != null) {
			QLog.d(LOG_TAG, "try load accounts " + headSet.length);
			for (String uid : headSet) {
				try {
					QLog.d(LOG_TAG, "load account:" + uid);
					AccountSession accountInfo = AccountSession.load(uid);
					cacheAccount(accountInfo);
					CodecWarpper.setAccountKey(accountInfo.getUin(), accountInfo.getSessionKey(), accountInfo.getAuthKey(), accountInfo.getA3(), accountInfo.getD1(), accountInfo.getSecret(), accountInfo.getS2(), accountInfo.getTgtKey(), accountInfo.getNickBytes(), accountInfo.getSigContent());

					// Restores the login-name mapping written by saveUinMapping; missing or empty
					// values are ignored.
					String uinMapping = GlobalManagerImpl.getStore().getConfig(uinMappingKey + "_" + accountInfo.getUin());
					if ((uinMapping != null) && (uinMapping.length() > 0))
						uinMappings.put(accountInfo.getUin(), uinMapping);
				}
				catch (Throwable e)
				{
					QLog.e(LOG_TAG, e.toString(), e);
				}
			}
		}

		// Set even when nothing loaded, so getAccountCached and getLoggedInAccounts wait another
		// 60 s before reading the store again.
		lastLoadTime = System.currentTimeMillis();
	}

	/**
	 * Copies optional reply parts into the session: a custom signature of type 1 becomes the sig
	 * content, and a later type-1 entry overwrites an earlier one. The main account bytes come
	 * from the reply when accountType is 2 and are the uin's own bytes otherwise, and the
	 * simple-info block supplies D1, D2, alias and nick.
	 */
	private static void applyCustomSigs(UniPacket packet, AccountSession user) {
		RespondCustomSig respondCustomSig = packet.getByClass(KEY_RESPOND_CUSTOM_SIG, new RespondCustomSig());
		if (respondCustomSig != null) {
			for (int i = 0; i < respondCustomSig.SigList.size(); i++) {
				CustomSigContent content = (CustomSigContent)respondCustomSig.SigList.get(i);
				if (content.ulSigType == 1L)
					user.setSigContent(content.SigContent);
			}
		}
		UserMainAccountBody mainAccount = packet.getByClass("UserMainAccount", new UserMainAccountBody());
		if (mainAccount != null)
			if (mainAccount.accountType == 2L)
				user.setMainAccountBytes(mainAccount.mainAccountBytes);
			else {
				user.setMainAccountBytes(user.getUin().getBytes());
			}

		UserSimpleInfoBody simpleInfo = packet.getByClass("UserSimpleInfo", new UserSimpleInfoBody());
		if (simpleInfo != null) {
			user.setD1(simpleInfo.d1Data);
			user.setD2(simpleInfo.storeString);
			user.setAlias(simpleInfo.alias);
			user.setNickBytes(simpleInfo.nickBytes);
		}
	}

	/**
	 * Called for cmdIds 0, 1, 12 and 14 when resultCode is 0 or 10. The pending session is removed
	 * here, so a later request for the same uin starts from a fresh session made by ensureAccount.
	 */
	private static void onLoginSuccess(FromServiceMsg from, RespondHeader header, IBaseActionListener baseListener, Map attribute)
	{
		LoginActionListener listener = null;
		if ((baseListener instanceof LoginActionListener)) {
			listener = (LoginActionListener)baseListener;
		}
		AccountSession user = (AccountSession)pendingAccounts.remove(from.getUin());
		if (user == null) {
			QLog.e(LOG_TAG, "can not find account " + from.getUin() + " info.");
		} else {
			// The session is cached before decoding so saveAccountConfig, which looks it up
			// through getAccountCached, can find it.
			cacheAccount(user);
			if (decodeAccountSession(header, user)) {
				long loginTime = System.currentTimeMillis();
				user.setLoggedIn(true);
				user.setLoginTime(loginTime);
				// Keys are registered with an empty session key and empty nick bytes, unlike
				// loadAccounts, which passes the stored values.
				CodecWarpper.setAccountKey(user.getUin(), new byte[0], user.getAuthKey(), user.getA3(), user.getD1(), user.getSecret(), user.getS2(), user.getTgtKey(), new byte[0], user.getSigContent());

				saveAccountConfig(user.getUin());

				// Only the uin chosen by setCurrentUin becomes the persisted main account.
				if ((currentUin != null) && (currentUin.equals(user.getUin())))
				{
					setMainAccount(user.getUin());
				}

				if (user.isSyncEnabled()) {
					int status = sendAccountSyncBroadcast(user);
					if (status <= 0)
					{
						QLog.d(LOG_TAG, "send sync account broadcast failed.result is " + status);
					}

				}

			}

			// Attributes such as the hex key from decodeKeyResult are copied onto the reported
			// account; keys and values must be Strings because of the casts.
			SimpleAccount sa = user.toSimpleAccount();
			if (attribute != null) {
				Iterator entries = attribute.entrySet().iterator();
				while (entries.hasNext()) {
					Map.Entry entry = (Map.Entry)entries.next();
					sa.setAttribute((String)entry.getKey(), (String)entry.getValue());
				}
			}

			// A plain listener gets a constructed response with codes 1000 carrying the account; a
			// LoginActionListener gets onLoginSucc.
			if (listener == null)
				try {
					FromServiceMsg to = Utils.constructResponse(from.getUin(), from.getServiceCmd(), from.getAppId(), 1000, 1000, "", sa);
					baseListener.onRecvFromMsg(to);
				}
				catch (RemoteException e) {
					QLog.e(LOG_TAG, e.toString(), e);
				}
			else
				listener.onLoginSucc(sa);
		}
	}

	/**
	 * Handles resultCode 101, where the server asks for a verify code. The listener is stored
	 * under the request's SSO sequence, keeping any one stored earlier, so the result of the
	 * follow-up verify request reaches it. The branches for cmdIds 0, 12, 1, 13 and 14 store the
	 * new auth key, cmdId 2 stores the picture sid through setTips, and all six set the last
	 * return code and mark the message with business failure 2002 plus the picture and, except for
	 * cmdId 1, the note.
	 */
	private static void onVerifyResponse(FromServiceMsg from, UniPacket packet, RespondHeader header, AccountSession user, IBaseActionListener baseListener) {
		LoginActionListener listener = null;
		if ((baseListener instanceof LoginActionListener)) {
			listener = (LoginActionListener)baseListener;
		}
		pendingVerifyListeners.putIfAbsent(Integer.valueOf(from.getRequestSsoSeq()), baseListener);
		byte[] verifyPic = new byte[0];
		String noteStr = "";
		if (header.cmdId == 0) {
			RespondAuth auth = packet.getByClass(KEY_RESPOND_AUTH, new RespondAuth());
			user.setAuthKey(auth.authKey);
			user.setLastResult(header.getRetCode());
			verifyPic = auth.picData;
			noteStr = auth.noteStr;
			from.setBusinessFail(2002);
			from.extraData.putByteArray("pic", auth.picData);
			from.extraData.putString("notestr", auth.noteStr);
		}
		else if (header.cmdId == 12) {
			RespondAuth auth = packet.getByClass(KEY_RESPOND_AUTH, new RespondAuth());
			user.setAuthKey(auth.authKey);
			user.setLastResult(header.getRetCode());
			verifyPic = auth.picData;
			noteStr = auth.noteStr;
			from.setBusinessFail(2002);
			from.extraData.putByteArray("pic", auth.picData);
			from.extraData.putString("notestr", auth.noteStr);
		} else if (header.cmdId == 1) {
			RespondVerifyPic respond = packet.getByClass(KEY_RESPOND_VERIFY_PIC, new RespondVerifyPic());
			user.setAuthKey(respond.authKey);
			user.setLastResult(header.getRetCode());
			from.setBusinessFail(2002);
			from.extraData.putByteArray("pic", respond.picData);
			verifyPic = respond.picData;
		} else if (header.cmdId == 2) {
			RespondRefreshVPic respond = packet.getByClass(KEY_RESPOND_REFRESH_VPIC, new RespondRefreshVPic());
			user.setTips(respond.vpicSid);
			user.setLastResult(header.getRetCode());
			verifyPic = respond.vpicBin;
			noteStr = respond.vpicTips;
			from.setBusinessFail(2002);
			from.extraData.putByteArray("pic", respond.vpicBin);
			from.extraData.putString("notestr", respond.vpicTips);
		}
		else if (header.cmdId == 8) {
			// cmdId 8 only adds the uin and sets no business failure; an unlisted cmdId adds
			// nothing.
			from.extraData.putString("uin", header.uin);
		}
		else if (header.cmdId == 13) {
			RespondNameExchangeBody exchange = packet.getByClass("ResponseNameExchangeUin", new RespondNameExchangeBody());
			user.setAuthKey(exchange.authKey);
			user.setLastResult(header.getRetCode());
			verifyPic = exchange.picData;
			noteStr = exchange.noteStr;
			from.setBusinessFail(2002);
			from.extraData.putByteArray("pic", exchange.picData);
			from.extraData.putString("notestr", exchange.noteStr);
		} else if (header.cmdId == 14) {
			ResponseAuthWloginBody auth = packet.getByClass("ResponseAuthWlogin", new ResponseAuthWloginBody());
			// A non-empty ksid in the reply is saved before the verify picture is reported.
			if ((auth.ksid != null) && (auth.ksid.length > 0)) {
				GlobalManagerImpl.saveKsid(auth.ksid);
			}
			user.setAuthKey(auth.authKey);
			user.setLastResult(header.getRetCode());
			verifyPic = auth.picData;
			noteStr = auth.noteStr;
			from.setBusinessFail(2002);
			from.extraData.putByteArray("pic", auth.picData);
			from.extraData.putString("notestr", auth.noteStr);
		}
		// The sequence and request id are kept on the session because buildVerifyPicPacket and
		// buildRefreshVerifyPacket reuse the request id in the follow-up packet.
		user.setSsoSeq(from.getRequestSsoSeq());
		user.setRequestId(packet.getRequestId());
		if (listener == null) {
			try {
				baseListener.onRecvFromMsg(from);
			} catch (RemoteException e) {
				QLog.e(LOG_TAG, e.toString(), e);
			}
		} else {
			// verifyPic and noteStr stay empty for cmdId 8 and unlisted cmdIds, and noteStr stays
			// empty for cmdId 1.
			listener.onLoginRecvVerifyCode(user.getUin(), verifyPic, noteStr);
		}
	}

	/**
	 * Stores the nick as UTF-8 bytes and the account's store string, then persists; an unknown uin
	 * is ignored, and a null nick keeps the old nick bytes.
	 */
	public static void updateAccountNick(SimpleAccount account) {
		String nick = account.getNickName();
		AccountSession user = getAccountCached(account.getUin(), true);
		if (user != null) {
			if (nick != null)
				try {
					user.setNickBytes(nick.getBytes("UTF-8"));
				} catch (Exception e) {
					QLog.e(LOG_TAG, e.toString(), e);
				}
			user.setStoreString(account.toStoreString());
			saveAccountConfig(user.getUin());
		}
	}

	/**
	 * Answers a sync request with the account's stored form as an attribute keyed by the service
	 * command; an unknown uin gets no reply.
	 */
	public static void onAccountSyncRequest(ToServiceMsg request) {
		AccountSession user = getAccountCached(request.uin, true);
		if (user != null) {
			FromServiceMsg from = new FromServiceMsg(request.uin, request.serviceCmd);
			from.addAttribute(from.serviceCmd, user.toStoreString());
			from.setMsgSuccess();
			try {
				request.actionListener.onActionResult(from);
			} catch (Exception e) {
				QLog.e(LOG_TAG, "send account sync resp error", e);
			}
		}
	}

	/**
	 * Entry point for login.auth replies; transport failures get no handling here. For a decoded
	 * reply the resultCode picks the path: 101 asks for a verify code, 0 and 10 are successes
	 * dispatched on cmdId, 203 is reported as failure 2005, and any other value is a failure
	 * carrying the server's resultCode.
	 */
	public static void handleLoginResponse(ToServiceMsg request, FromServiceMsg from, IBaseActionListener baseListener)
	{
		QLog.d(LOG_TAG, "handler login resp msg " + from);
		if (from.isSuccess()) {
			UniPacket packet = new UniPacket(true);
			packet.setEncodeName("UTF-8");
			packet.decode(from.getWupBuffer());

			RespondHeader header = packet.getByClass(KEY_RESPOND_HEADER, new RespondHeader());
			// Guarantees a session exists for the header uin, since the branches below dereference
			// it.
			if (!pendingAccounts.containsKey(header.uin)) {
				ensureAccount(header.uin);
			}
			AccountSession accountSession = (AccountSession)pendingAccounts.get(header.uin);
			if (header.resultCode == 101) {
				onVerifyResponse(from, packet, header, accountSession, baseListener);
			} else {
				IBaseActionListener replyListener;
				// A listener stored by onVerifyResponse for this SSO sequence replaces the
				// caller's listener and is removed, so it is used once.
				if (pendingVerifyListeners.containsKey(from.getRequestSsoSeq())) {
					replyListener = (IBaseActionListener)pendingVerifyListeners.remove(Integer.valueOf(from.getRequestSsoSeq()));
					QLog.d(LOG_TAG, "found callbacker before handle verifymsg,changed.");
				} else {
					replyListener = baseListener;
				}
				LoginActionListener listener = null;
				if ((replyListener instanceof LoginActionListener)) {
					listener = (LoginActionListener)replyListener;
				}
				if ((header.resultCode == 0) || (header.resultCode == 10)) {
					// A successful reply whose cmdId has no case below gets no reply at all.
					switch (header.cmdId) {
						case 0:
							onLoginSuccess(from, header, replyListener, null);
							break;
						// Custom signature reply. Entries of type 12 are decrypted with S2 and
						// reformatted, and other entries are kept as their toString text. If any
						// type-12 entry was seen, the attribute is this list of strings; otherwise
						// it is the raw RespondCustomSig.
						case 9:
							RespondCustomSig respondCustomSig = packet.getByClass(KEY_RESPOND_CUSTOM_SIG, new RespondCustomSig());
							ArrayList sigContents = new ArrayList();
							boolean isOptimized = false;
							for (int i = 0; i < respondCustomSig.SigList.size(); i++) {
								CustomSigContent content = (CustomSigContent)respondCustomSig.SigList.get(i);
								if (content.ulSigType == 12L)
								{
									isOptimized = true;
									TeaCipher cryptor = new TeaCipher();
									byte[] encryptData = content.SigContent;
									// When the pending session has no S2, the cached session's S2
									// is used; with neither, the entry is skipped and left out of
									// the list.
									byte[] deviceKey = accountSession.getS2();
									if ((deviceKey == null) || (deviceKey.length == 0)) {
										AccountSession cachedAccount = getAccountCached(header.uin, false);
										if (cachedAccount == null) {
											QLog.e(LOG_TAG, "no device key for account " + header.uin);
											continue;
										}
										deviceKey = cachedAccount.getS2();
									}
									// Decrypted layout: bytes 0-3 a random value, 4-19 a 16-byte
									// key, 20-21 a big-endian length n, then n bytes of session
									// key, so the total must be 22 + n. For example, bytes 20-21
									// of 0x00 0x10 give n = 16 and require 38 bytes; any other
									// size logs an error and drops the entry.
									byte[] authData = cryptor.decrypt(encryptData, deviceKey);
									byte[] ulRandomSessKey = new byte[4];
									byte[] sessKey = new byte[16];
									byte[] bSessKeyLen = new byte[2];
									copyBytes(ulRandomSessKey, 0, authData, 4);
									copyBytesRange(sessKey, 0, authData, 4, 16);
									copyBytesRange(bSessKeyLen, 0, authData, 20, 2);
									// two-byte length of the trailing session key
									int sessKeyLen = bSessKeyLen[0] & 0xFF;
									sessKeyLen <<= 8;
									sessKeyLen += bSessKeyLen[1] & 0xFF;
									if (authData.length != 22 + sessKeyLen) {
										QLog.e(LOG_TAG, "D3.length is " + authData.length + ", but expected to be " + (22 + sessKeyLen));
									} else {
										byte[] sessionKey = new byte[sessKeyLen];
										copyBytesRange(sessionKey, 0, authData, 22, sessKeyLen);
										// Each good entry becomes three hex strings joined by
										// commas: random value, key and session key.
										sigContents.add(new StringBuilder().append(WupHexUtil.bytes2HexStr(ulRandomSessKey)).append(",").append(WupHexUtil.bytes2HexStr(sessKey)).append(",").append(WupHexUtil.bytes2HexStr(sessionKey)).toString());
									}
								}
								else {
									sigContents.add(content.toString());
								}
							}

							if (isOptimized)
								from.addAttribute(from.serviceCmd, sigContents);
							else {
								from.addAttribute(from.serviceCmd, respondCustomSig);
							}
							if (listener == null)
								try {
									replyListener.onRecvFromMsg(from);
								}
								catch (RemoteException e2) {
									QLog.e(LOG_TAG, e2.toString(), e2);
								}
							else {
								listener.onChangeTokenSucc(request, from);
							}
							break;
						// Result of a verify-picture submit: saves any ksid, decodes a key result
						// only when the packet carries AuthandGetKeyResult, applies custom
						// signatures and finishes the login. Any exception is only logged, and the
						// listener then gets no reply.
						case 1:
							try{
								ResponseAuthWloginBody respond = packet.getByClass("ResponseAuthWlogin", new ResponseAuthWloginBody());
								if (respond != null) {
									byte[] ksid = respond.ksid;
									if ((ksid != null) && (ksid.length > 0))
									{
										GlobalManagerImpl.saveKsid(ksid);
									}
								}
								HashMap keysResult = null;
								Set keys = packet.getKeySet();
								if (keys.contains("AuthandGetKeyResult"))
									keysResult = decodeKeyResult(packet, header, accountSession);

								applyCustomSigs(packet, accountSession);
								onLoginSuccess(from, header, replyListener, keysResult);
							} catch (Exception e) {
								QLog.d(LOG_TAG, "handle _CMD_ID_VERIFY_PIC failed.", e);
							}

							break;
						// Forwarded unchanged through onRecvFromMsg, even when the listener is a
						// LoginActionListener.
						case 15:
							try {
								replyListener.onRecvFromMsg(from);
							} catch (RemoteException e) {
								QLog.e(LOG_TAG, e.toString(), e);
							}
							break;
						// Name-exchange result. The two attributes set here, the uin under the
						// service command and the sigSession, are what LoginAuthListener reads to
						// send the real login.
						case 13:
							// request.getUin() is the name the caller logged in with; it is
							// recorded against the resolved uin.
							saveUinMapping(request.getUin(), header);
							accountSession.setAuthKey(header.authKey);
							from.addAttribute(from.serviceCmd, header.uin);
							RespondNameExchangeBody body = packet.getByClass("ResponseNameExchangeUin", new RespondNameExchangeBody());
							byte[] ksid = body.ksid;
							if ((ksid != null) && (ksid.length > 0)) {
								GlobalManagerImpl.saveKsid(ksid);
							}
							from.addAttribute("__base_tag_sigSession", body.sigSession);

							if (listener == null)
								try {
									replyListener.onRecvFromMsg(from);
								}
								catch (RemoteException e3) {
									QLog.e(LOG_TAG, e3.toString(), e3);
								}
							else {
								listener.onChangeTokenSucc(request, from);
							}
							break;
						case 14:
							ResponseAuthWloginBody authBody = packet.getByClass("ResponseAuthWlogin", new ResponseAuthWloginBody());

							ksid = authBody.ksid;
							if ((ksid != null) && (ksid.length > 0)) {
								GlobalManagerImpl.saveKsid(ksid);
							}
							// Clears the sequence recorded by onVerifyResponse before the login is
							// finished.
							accountSession.setSsoSeq(0);
							applyCustomSigs(packet, accountSession);
							onLoginSuccess(from, header, replyListener, null);
							break;
						case 6:
							RespondReFetchSidBody respond = packet.getByClass("RespondReFetchSid", new RespondReFetchSidBody());
							if (respond != null) {
								accountSession.setSid(new String(respond.getSidBytes()));
								// The service command is renamed before the attribute is added, so
								// the sid bytes are keyed by "RespondReFetchSid".
								from.setServiceCmd("RespondReFetchSid");
								from.addAttribute(from.serviceCmd, respond.getSidBytes());
								if (listener == null)
									try {
										replyListener.onRecvFromMsg(from);
									} catch (RemoteException e) {
										QLog.e(LOG_TAG, e.toString(), e);
									}
								else
									listener.onChangeTokenSucc(request, from);
							}
							break;
						// cmdIds 8 and 10 are the requests sendLoginRequest sends; the mapping is
						// stored and the resolved uin is returned under the service command.
						case 8:
							saveUinMapping(request.getUin(), header);
							from.addAttribute(from.serviceCmd, header.uin);

							if (listener == null)
								try {
									replyListener.onRecvFromMsg(from);
								}
								catch (RemoteException e3) {
									QLog.e(LOG_TAG, e3.toString(), e3);
								}
							else {
								listener.onChangeTokenSucc(request, from);
							}
							break;
						// Same handling as cmdId 8.
						case 10:
							saveUinMapping(request.getUin(), header);
							from.addAttribute(from.serviceCmd, header.uin);

							if (listener == null)
								try {
									replyListener.onRecvFromMsg(from);
								}
								catch (RemoteException e3) {
									QLog.e(LOG_TAG, e3.toString(), e3);
								}
							else {
								listener.onChangeTokenSucc(request, from);
							}
							break;
						// Reply to a reget login from buildLoginPacket; the key result is always
						// decoded here, unlike cmdId 1, where it is optional.
						case 12:
							onLoginSuccess(from, header, replyListener, decodeKeyResult(packet, header, accountSession));
							break;
					}
				} else if (header.resultCode == 203) {
					// Without a note in RespondAuth, a fixed default message is used.
					RespondAuth auth = packet.getByClass(KEY_RESPOND_AUTH, new RespondAuth());
					String note = null;
					if ((auth != null) && (auth.noteStr != null)) {
						note = auth.noteStr;
					} else {
						note = "密码错误";
					}
					from.setBusinessFail(2005, 2005, note);

					if (listener == null)
						try {
							replyListener.onRecvFromMsg(from);
						} catch (RemoteException e) {
							QLog.e(LOG_TAG, e.toString(), e);
						}
					else
						listener.onLoginPassError(from.uin, note);
				}
				else {
					// Without a note in RespondAuth, a fixed default message is used.
					RespondAuth auth = packet.getByClass(KEY_RESPOND_AUTH, new RespondAuth());
					String note = null;
					if ((auth != null) && (auth.noteStr != null)) {
						note = auth.noteStr;
					} else {
						note = "登录失败";
					}

					// The resultCode becomes the business failure code, while a
					// LoginActionListener receives getRetCode() instead.
					from.setBusinessFail(header.resultCode, note);

					if (listener == null)
						try {
							replyListener.onRecvFromMsg(from);
						} catch (RemoteException e) {
							QLog.e(LOG_TAG, e.toString(), e);
						}
					else
						listener.onLoginFailed(from.uin, header.getRetCode(), note);
				}
			}
		}
	}
	
	/**
	 * Unlike logoutAccount, this also removes the account's key through NetConnWrapper.
	 */
	public static void removeAccount(String uin)
	{
		removeAccountLocal(uin);
		NetConnWrapper.removeAccountKey(uin);
	}

	/**
	 * A null login name stores nothing. The mapping is kept in memory and persisted so
	 * loadAccounts can restore it.
	 */
	private static void saveUinMapping(String loginNum, RespondHeader header) {
		if (loginNum != null) {
			uinMappings.put(header.uin, loginNum);
			GlobalManagerImpl.getStore().setConfig(uinMappingKey + "_" + header.uin, loginNum);
		}
	}

	public static void sendLoginRequest(String uin, byte[] msgBody, ToServiceMsg to)
			throws RemoteException
	{
		HashMap body = new HashMap();
		byte[] sendBuffer = buildPacket(uin, uin.indexOf("@") > 0 ? 10 : 8, body);
		int ssoSeq = GlobalManager.getSeqFactory().incrementAndGet();

		NameExchangeListener exchangeListener = new NameExchangeListener();
		exchangeListener.data = msgBody;
		exchangeListener.request = to;
		exchangeListener.listener = to.actionListener;
		GlobalManagerImpl.sendRequest(ssoSeq, to.getAppId(), (byte)0, uin, CMD_LOGIN_AUTH, sendBuffer, to.getTimeout(), exchangeListener);
	}

	/**
	 * The destination comes first, unlike System.arraycopy; an out-of-range start or length throws
	 * IndexOutOfBoundsException.
	 */
	public static void copyBytesRange(byte[] dst, int offset, byte[] src, int start, int length)
	{
		System.arraycopy(src, start, dst, offset, length);
	}

	/**
	 * Writes the low 32 bits of token big-endian into dst at offset through offset+3; higher bits
	 * are dropped, so 0x0102030405 writes 02 03 04 05.
	 */
	public static void writeInt32(byte[] dst, int offset, long token)
	{
		dst[(offset + 0)] = ((byte)(int)(token >> 24 & 0xFF));
		dst[(offset + 1)] = ((byte)(int)(token >> 16 & 0xFF));
		dst[(offset + 2)] = ((byte)(int)(token >> 8 & 0xFF));
		dst[(offset + 3)] = ((byte)(int)((token & 0xFF) >> 0));
	}

	/**
	 * Copies the first length bytes of src into dst at offset.
	 */
	public static void copyBytes(byte[] dst, int offset, byte[] src, int length)
	{
		System.arraycopy(src, 0, dst, offset, length);
	}

	/**
	 * Turns a successful login header into session keys and returns false for a null session or a
	 * malformed body. S2 is used as a key before it is replaced at the end, so decoding the same
	 * header twice would use a different S2.
	 */
	private static boolean decodeAccountSession(RespondHeader header, AccountSession session)
	{
		boolean ret = false;
		byte[] iKey = header.sessionKey;
		TeaCipher cryptor = new TeaCipher();
		if (session != null) {
			session.setD1(header.getD1Bytes());

			QLog.d(LOG_TAG, "decode userAuthKey.D1=" + HexUtil.bytes2HexStr(session.getD1()));

			session.setAuthKey(header.getEncKey());
			byte[] s2 = session.getS2();
			QLog.d(LOG_TAG, "decode userAuthKey.S2=" + HexUtil.bytes2HexStr(session.getS2()));

			// Same split as decodeKeyResult: the first 16 bytes decrypt encKey and the remaining
			// bytes are stored with setSessionKey.
			byte[] decrypted = cryptor.decrypt(iKey, s2);
			byte[] sessionKey = new byte[16];
			byte[] newS2 = new byte[decrypted.length - 16];
			copyBytes(sessionKey, 0, decrypted, 16);
			copyBytesRange(newS2, 0, decrypted, 16, decrypted.length - 16);
			session.setSessionKey(newS2);

			// Body layout: a 4-byte length that counts itself, then D2, then 4 more bytes, then
			// the sid.
			byte[] body = cryptor.decrypt(header.getEncKey(), sessionKey);
			ByteArrayInputStream is = new ByteArrayInputStream(body);
			DataInputStream iray = new DataInputStream(is);
			try {
				int d2Len = iray.readInt();
				// The length includes its own 4 bytes, so 36 means 32 bytes of D2; a value below 4
				// or beyond the remaining data is rejected.
				if ((d2Len < 4) || (d2Len - 4 > iray.available())) {
					throw new IOException("invalid D2 length " + d2Len);
				}
				byte[] d2 = new byte[d2Len - 4];
				iray.read(d2);
				session.setD2(d2);

				byte[] DdVer = new byte[4];
				iray.read(DdVer);
				// resultCode 10 replies carry no sid. Otherwise nameLen gives the sid length, and
				// 0 means a fixed 24 bytes.
				if (header.resultCode != 10) {
					byte[] rawSid;
					if (header.nameLen != 0) {
						if ((header.nameLen < 0) || (header.nameLen > iray.available())) {
							throw new IOException("invalid sid length " + header.nameLen);
						}
						byte[] sidBuf = new byte[header.nameLen];
						iray.read(sidBuf);
						session.setSid(new String(sidBuf));
					} else {
						rawSid = new byte[24];
						iray.read(rawSid);
						session.setSid(new String(rawSid));
					}
				} else {
					session.setSid("");
				}

				// The new S2 is 16 bytes whose first 4 are the bytes read after D2; the rest stay
				// zero.
				byte[] deviceKey = new byte[16];
				copyBytes(deviceKey, 0, DdVer, DdVer.length);
				session.setS2(deviceKey);
			}
			catch (IOException e) {
				QLog.e(LOG_TAG, "decode account session failed", e);
				return false;
			}
			finally {
				try {
					is.close();
					iray.close();
				}
				catch (Exception e)
				{
				}
			}

			// the body was read without an error, so it counts as decoded
			ret = true;
		}

		return ret;
	}

	/**
	 * Creates a pending session if needed, then encodes a header with cmdId and a fresh sequence,
	 * plus every entry of contents under its own key; an empty map yields a header-only packet.
	 */
	public static byte[] buildPacket(String uin, int cmdId, HashMap contents)
	{
		ensureAccount(uin);

		UniPacket packet = new UniPacket(true);
		packet.setServantName(SERVANT_NAME);
		packet.setFuncName(FUNC_NAME);

		packet.put(KEY_REQUEST_HEADER, new RequestHeader(1, cmdId, GlobalManagerImpl.seqFactory.incrementAndGet(), 1, uin, GlobalManager.getAppid(), String.valueOf(GlobalManager.getAppid()), CLIENT_VERSION, 0));

		Iterator entries = contents.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry entry = (Map.Entry)entries.next();
			packet.put((String)entry.getKey(), entry.getValue());
		}
		return packet.encode();
	}

	/**
	 * Builds a cmdId 2 request for a new verify picture. It needs the pending session left by
	 * onVerifyResponse, whose request id and business type are reused; without one, the listener
	 * is told of failure 1007 and null is returned.
	 */
	public static byte[] buildRefreshVerifyPacket(String uin, String remark, int businessId, IBaseActionListener listener)
	{
		byte[] ret = null;
		UniPacket packet = new UniPacket(true);
		packet.setServantName(SERVANT_NAME);
		packet.setFuncName(FUNC_NAME);

		AccountSession user = (AccountSession)pendingAccounts.get(uin);
		if (user == null) {
			if ((listener instanceof LoginActionListener))
				((LoginActionListener)listener).onLoginFailed(uin, 1007, "未发现账户" + uin + "对应的信息");
			else {
				FromServiceMsg response = Utils.constructResponse(uin, remark, businessId, 1007, 1005, "登录信息输入有误", null);
				try {
					listener.onActionResult(response);
				} catch (RemoteException e) {
					QLog.e(LOG_TAG, e.toString(), e);
				}
			}
		} else {
			packet.put(KEY_REQUEST_HEADER, new RequestHeader(1, 2, user.getRequestId(), user.getBusinessType(), uin, GlobalManager.getAppid(), String.valueOf(GlobalManager.getAppid()), CLIENT_VERSION, 0));

			packet.put(KEY_REQUEST_REFRESH_VPIC, new RequestRefreshVPic(1, 0));
			packet.setRequestId(user.getRequestId());
			ret = packet.encode();
		}
		return ret;
	}

	/**
	 * Builds a cmdId 1 request that submits the typed code with the session's verify token; when
	 * no pending session exists it behaves like buildRefreshVerifyPacket.
	 */
	public static byte[] buildVerifyPicPacket(String uin, String code, String remark, int businessId, IBaseActionListener listener)
	{
		UniPacket packet = new UniPacket(true);
		packet.setServantName(SERVANT_NAME);
		packet.setFuncName(FUNC_NAME);

		byte[] ret = null;
		AccountSession user = (AccountSession)pendingAccounts.get(uin);
		if (user == null) {
			if ((listener instanceof LoginActionListener))
				((LoginActionListener)listener).onLoginFailed(uin, 1007, "未发现账户" + uin + "对应的信息");
			else {
				FromServiceMsg response = Utils.constructResponse(uin, remark, businessId, 1007, 1005, "登录信息输入有误", null);
				try {
					listener.onActionResult(response);
				} catch (RemoteException e) {
					QLog.e(LOG_TAG, e.toString(), e);
				}
			}
		} else {
			packet.put(KEY_REQUEST_HEADER, new RequestHeader(1, 1, user.getRequestId(), user.getBusinessType(), uin, GlobalManager.getAppid(), String.valueOf(GlobalManager.getAppid()), CLIENT_VERSION, 0));

			packet.put(KEY_REQUEST_VERIFY_PIC, new RequestVerifyPic(user.getVerifyToken(), code));
			packet.setRequestId(user.getRequestId());
			ret = packet.encode();
		}

		return ret;
	}

	/**
	 * Returns null for an empty uin or empty data, or when the account is not cached as valid;
	 * otherwise it applies TeaCipher.encrypt with the auth key.
	 */
	public static byte[] encryptWithAuthKey(String uin, byte[] data)
	{
		byte[] result = null;
		if ((uin == null) || (uin.length() == 0) || (data == null) || (data.length == 0))
			return result;
		AccountSession user = getAccountCached(uin, true);
		if ((user != null) && (user.isValid())) {
			TeaCipher cryptor = new TeaCipher();
			result = cryptor.encrypt(user.getAuthKey(), data);
		}

		return result;
	}

	/**
	 * With reget true, the packet asks for keys again with cmdId 12 and business type 1; otherwise
	 * cmdId 14 uses the session's state as business type. Both carry a RequestAuthWlogin built
	 * from A1.
	 */
	public static byte[] buildLoginPacket(String uin, byte[] authData, boolean verifyStatus, int bid, int businessType, boolean reget, byte[] ssoData)
	{
		UniPacket packet = new UniPacket(true);
		packet.setServantName(SERVANT_NAME);
		packet.setFuncName(FUNC_NAME);

		ensureAccount(uin);

		AccountSession user = (AccountSession)pendingAccounts.get(uin);
		packet.put(KEY_REQUEST_HEADER, reget ? new RequestHeader(1, 12, GlobalManagerImpl.seqFactory.incrementAndGet(), 1, uin, GlobalManager.getAppid(), String.valueOf(GlobalManager.getAppid()), CLIENT_VERSION, 0) : new RequestHeader(1, 14, GlobalManagerImpl.seqFactory.incrementAndGet(), user.getState(), uin, GlobalManager.getAppid(), String.valueOf(GlobalManager.getAppid()), CLIENT_VERSION, 0));

		if (reget) {
			AuthandGetKeyParas reGetKey = new AuthandGetKeyParas();
			reGetKey.keyType = 0;
			TeaCipher cryptor = new TeaCipher();
			// The parameters are TeaCipher.encrypt applied to authData and a fixed constant.
			reGetKey.paras = cryptor.encrypt(authData, "KEY_PLACEHOLDER_".getBytes());
			packet.put("AuthandGetKeyParas", reGetKey);
		}

		// The key is the MD5 of authData and the uin from buildSessionKey; it encrypts A1 and is
		// kept as the session secret.
		byte[] key = buildSessionKey(uin, authData);

		byte[] authA1 = buildA1(key, uin, authData, bid);

		// Only a true verifyStatus changes forceNew; false leaves the earlier value.
		if (verifyStatus) {
			user.setForceNew(verifyStatus);
		}
		user.setSecret(key);

		// Carries the current ksid from GlobalManagerImpl, which the reply handlers update.
		packet.put("RequestAuthWlogin", new RequestAuthWloginBody(authA1, 1, 0, GlobalManagerImpl.ksid, businessType, ssoData));
		return packet.encode();
	}

	// Builds the A1 block and encrypts it with the given key; on failure the unencrypted or null result is returned.
	private static byte[] buildA1(byte[] key, String uin, byte[] A2Data, int bid)
	{
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		DataOutputStream dout = new DataOutputStream(bout);
		byte[] result = null;
		try {
			// Layout: short 1, a random int, int 1, bid, int 1, the uin as a long, an expiry in
			// seconds, int 0, byte 0, A2Data, 16 zero bytes and short 0, so the plain block is 53
			// bytes plus A2Data.
			dout.writeShort(1);
			int rand = random.nextInt();
			// The unsigned shift clears the sign bit, keeping the value non-negative.
			rand >>>= 1;
			dout.writeInt(rand);
			dout.writeInt(1);
			dout.writeInt(bid);
			dout.writeInt(1);
			// A non-numeric uin throws NumberFormatException here, which the catch below logs.
			dout.writeLong(Long.parseLong(uin));
			// Current time in seconds shifted by the interval TimeSyncManager reports.
			int expiredTime = (int)(System.currentTimeMillis() / 1000L) + TimeSyncManager.getTimeInterval();
			dout.writeInt(expiredTime);
			dout.writeInt(0);
			dout.writeByte(0);
			dout.write(A2Data);
			byte[] client_ip = new byte[16];
			dout.write(client_ip);
			dout.writeShort(0);
			dout.flush();
			result = bout.toByteArray();
			TeaCipher cryptor = new TeaCipher();
			result = cryptor.encrypt(result, key);
		}
		catch (Exception e)
		{
			QLog.e(LOG_TAG, "createA1 error", e);
		}
		finally {
			try {
				bout.close();
				dout.close();
			}
			catch (Exception e)
			{
			}
		}
		return result;
	}

	/**
	 * Returns the same status codes as sendAccountSyncBroadcast and sends the broadcast when all
	 * checks pass; an unknown uin gives -1.
	 */
	public static int getAccountStatus(String uin)
	{
		AccountSession account = getAccountCached(uin, true);
		return sendAccountSyncBroadcast(account);
	}

	/**
	 * Reloads only when the cache is empty and the 60 s throttle allows. Every cached account is
	 * returned, without filtering on isValid.
	 */
	public static ArrayList getLoggedInAccounts()
	{
		if ((accountCache.size() == 0) && (
				(lastLoadTime == -1L) || (System.currentTimeMillis() - lastLoadTime > 60000L))) {
			loadAccounts();
		}
		ArrayList ret = new ArrayList();
		Iterator entries = accountCache.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry entry = (Map.Entry)entries.next();
			AccountSession user = (AccountSession)entry.getValue();
			ret.add(user.toSimpleAccount());
		}
		return ret;
	}

	private static void cacheAccount(AccountSession user) {
		accountCache.put(user.getUin(), user);
	}

	/**
	 * Same rules as encryptWithAuthKey, but A3 is the key.
	 */
	public static byte[] encryptWithDeviceKey(String uin, byte[] data)
	{
		byte[] result = null;
		if ((uin == null) || (uin.length() == 0) || (data == null) || (data.length == 0))
			return result;
		AccountSession user = getAccountCached(uin, true);
		if ((user != null) && (user.isValid())) {
			TeaCipher cryptor = new TeaCipher();
			result = cryptor.encrypt(user.getA3(), data);
		}

		return result;
	}

	/**
	 * Null when no main uin is set, including after clearMainAccount, or when that uin is not
	 * cached.
	 */
	public static SimpleAccount getMainAccount() {
		SimpleAccount info = null;
		if ((mainUin != null) && (mainUin.length() > 0)) {
			info = getSimpleAccount(mainUin);
		}
		return info;
	}

	/**
	 * Plain data is a 4-byte length, the uin bytes and the secret, encrypted with getTgtKey(); uin
	 * "10001" with a 16-byte secret gives 4 + 5 + 16 = 25 bytes before encryption. Null when the
	 * account is not cached as valid.
	 */
	public static byte[] encryptAccountData(String uin)
	{
		byte[] uinBytes = uin.getBytes();
		byte[] uinLength = KernelFileUtil.intToBytes(uinBytes.length);

		byte[] result = null;
		AccountSession user = getAccountCached(uin, true);
		if ((user != null) && (user.isValid())) {
			byte[] plain = new byte[4 + uinBytes.length + user.getSecret().length];
			System.arraycopy(uinLength, 0, plain, 0, 4);
			System.arraycopy(uinBytes, 0, plain, 4, uinBytes.length);

			System.arraycopy(user.getSecret(), 0, plain, uinBytes.length + 4, user.getSecret().length);

			TeaCipher cryptor = new TeaCipher();
			result = cryptor.encrypt(plain, user.getTgtKey());
		}

		return result;
	}

	/**
	 * The 24-byte MD5 input is up to 16 bytes of authData, zero padded, then 8 bytes whose first 4
	 * are zero and last 4 are the uin's low 32 bits big-endian. For uin "10001" (0x2711), bytes
	 * 16-23 are 00 00 00 00 00 00 27 11; a non-numeric uin throws.
	 */
	private static byte[] buildSessionKey(String uin, byte[] authData)
	{
		byte[] keySource = new byte[24];
		short dataLen = (short)authData.length;
		if (dataLen > 16) dataLen = 16;

		long uinValue = Long.valueOf(uin).longValue();
		byte[] uinBytes = new byte[8];
		writeInt32(uinBytes, 4, uinValue);
		copyBytes(keySource, 0, authData, dataLen);
		copyBytes(keySource, 16, uinBytes, uinBytes.length);
		byte[] sessionKey = MD5.toMD5Byte(keySource);
		return sessionKey;
	}

	/**
	 * Stores an empty string rather than removing the key; getMainAccount treats it as unset.
	 */
	public static void clearMainAccount() {
		mainUin = "";
		GlobalManagerImpl.getStore().setConfig(CONFIG_KEY_ACCOUNT_MAIN, mainUin);
	}

	/**
	 * Drops the cached session and its stored record but, unlike removeAccount, does not call
	 * NetConnWrapper.removeAccountKey.
	 */
	public static void logoutAccount(String uin) {
		removeAccountLocal(uin);
	}

	/**
	 * True only when the account is cached, loading from the store if the throttle allows, and
	 * isValid.
	 */
	public static boolean isLoggedIn(String uin)
	{
		AccountSession user = getAccountCached(uin, true);
		return (user != null) && (user.isValid());
	}

	public static SimpleAccount getSimpleAccount(String uin)
	{
		AccountSession user = getAccountCached(uin, true);
		return user != null ? user.toSimpleAccount() : null;
	}

	/**
	 * Synchronized so two callers cannot both create a session for the same uin; an existing
	 * session is never replaced.
	 */
	public static synchronized void ensureAccount(String uin)
	{
		if (!pendingAccounts.containsKey(uin)) {
			AccountSession user = new AccountSession(uin);
			pendingAccounts.put(uin, user);
		}
	}

	/**
	 * Reads only pending sessions and returns -1 when none exists.
	 */
	public static int getAccountState(String uin)
	{
		AccountSession user = (AccountSession)pendingAccounts.get(uin);
		return user != null ? user.getState() : -1;
	}

	/**
	 * Keeps the stored record but marks it not logged in, removes its key from CodecWarpper, then
	 * persists the change.
	 */
	public static void disableAccount(String uin) {
		AccountSession user = getAccountCached(uin, true);
		if (user != null) {
			user.setLoggedIn(false);
			CodecWarpper.removeAccountKey(uin);
			saveAccountConfig(uin);
		}
	}

	/**
	 * Loads a stored record, caches and re-persists it, and registers its keys as onLoginSuccess
	 * does, with an empty session key and nick.
	 */
	public static String importAccount(String uin)
	{
		AccountSession user = AccountSession.load(uin);

		accountCache.put(user.getUin(), user);
		saveAccountConfig(user.getUin());
		CodecWarpper.setAccountKey(user.getUin(), new byte[0], user.getAuthKey(), user.getA3(), user.getD1(), user.getSecret(), user.getS2(), user.getTgtKey(), new byte[0], user.getSigContent());

		QLog.d(LOG_TAG, "sync account " + user.getUin() + " succ.");
		return user.getUin();
	}

	/**
	 * Persisted so loadAccounts restores it.
	 */
	public static void setMainAccount(String uin) {
		mainUin = uin;
		GlobalManagerImpl.getStore().setConfig(CONFIG_KEY_ACCOUNT_MAIN, mainUin);
	}

	/**
	 * Read only by onLoginSuccess when it decides the main account.
	 */
	public static void setCurrentUin(String currentUin)
	{
		AccountManager.currentUin = currentUin;
	}

	/**
	 * Null when the uin was never exchanged from a login name.
	 */
	public static String getUinMapping(String uin)
	{
		return (String)uinMappings.get(uin);
	}

	/**
	 * Null for an empty uin or an account not cached as valid.
	 */
	public static byte[] getAccountKey(String uin) {
		byte[] result = null;
		if ((uin == null) || (uin.length() == 0))
			return result;
		AccountSession user = getAccountCached(uin, true);
		if ((user != null) && (user.isValid())) {
			result = user.getAuthKey();
		}
		return result;
	}

	/**
	 * Leaves the pending session and the uin mapping in place.
	 */
	private static void removeAccountLocal(String uin)
	{
		accountCache.remove(uin);
		GlobalManagerImpl.getStore().removeConfig(CONFIG_KEY_ACCOUNT_HEAD + uin);
	}

	/**
	 * The account must be cached or loadable from the store; otherwise user is null and this
	 * throws.
	 */
	private static void saveAccountConfig(String uin) {
		AccountSession user = getAccountCached(uin, true);
		String userInfo = user.toStoreString();
		GlobalManagerImpl.getStore().setConfig(CONFIG_KEY_ACCOUNT_HEAD + user.getUin(), userInfo);
		QLog.d(LOG_TAG, "save account:" + userInfo);
	}

	/**
	 * Returns null and logs when the uin is empty or the account is not cached as valid.
	 */
	private static byte[] getSessionA3(String uin)
	{
		if ((uin == null) || (uin.length() == 0)) return null;
		byte[] session_a3 = null;
		AccountSession user = getAccountCached(uin, true);

		if ((user != null) && (user.isValid()))
			session_a3 = user.getA3();
		else {
			QLog.e(LOG_TAG, "getA3 failed, uin " + uin + " did not login in!");
		}
		return session_a3;
	}
}
