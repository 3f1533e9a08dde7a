/*
 * Keeps the process-wide state of the SDK and moves requests between callers, a local send queue
 * and the remote service. init loads the ksid, network wrapper, config store, accounts, SSO
 * addresses and config map, starts MsgSendThread and MsgCallbackThread, and sets initialized last.
 * Request builders end in sendToService. It hands a message straight to ServiceProxyFactory, or,
 * for an empty destination, passes it to enqueueMsg, which records messages needing a reply in
 * sentMsgs and the timeout scheduler and offers them to sendQueue. dispatchResponse routes replies
 * and turns verify-code demands into verify rounds, whose command and listener wait in sentCmds
 * and sentListeners under a fresh sequence.
 */
package com.tencent.qphone.base.kernel;

import KQQConfig.SignatureReq;
import KQQConfig.GetServerListReq;
import KQQConfig.GrayUinReq;
import KQQConfig.SDKConfReq;

import android.os.RemoteException;
import android.telephony.TelephonyManager;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.HexUtil;
import com.tencent.msf.boot.config.NativeConfigStore;
import com.tencent.qphone.base.BaseConstants;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseActionListener;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.BusinessActionListener;
import com.tencent.qphone.base.util.CodecWarpper;
import com.tencent.qphone.base.util.HelperCallbacker;
import com.tencent.qphone.base.util.QLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class GlobalManagerImpl {
	/**
	 * Key in msg.extraData for the enqueue time in milliseconds. MsgSendThread reads it through
	 * the same literal, so renaming it means changing both.
	 */
	private static final String EXTRA_ADD_SEND_QUEUE_TIME = "__extraAddSendQueueTime";
	static final String LOG_TAG = "GlobalManagerImpl";
	public static final int PRIORITY_HIGH = 1;
	public static final int PRIORITY_LOW = 2;
	public static final String KEY_CHECK_SSO_TIME = "__loginSdk_checkssotime";

	public static final String KEY_CONF_GET_ESP_LAST_TIME = "__loginSdk_iConfGetEspLastTimeKe";

	public static final String KEY_CONF_MAP = "__loginSdk_confMap";

	public static final String KEY_CONF_SDK_LAST_TIME = "__loginSdk_iConfSdkLastTimeKey";

	public static final String KEY_CONF_VERSION = "__loginSdk_iConfVersionKey";

	public static final String KEY_SSO_LIST = "__loginSdk_ssolist";
	public static final String KEY_SSO_TIME = "__loginSdk_ssotime";
	public static final String REQ_KEY = "req";
	public static final String MSF_DIR = "/sdcard/msf";
	public static final String KSID_FILE = "/sdcard/msf/id";
	public static final String DEFAULT_UIN = "00000";
	public static final int LOGIN_SDK_APP_ID = 226;
	public static final String RES_DIR = "res";
	static final int MAX_CACHE = 8;
	static final String GRAY_CHECK_CMD = "GrayUinPro.Check";
	/**
	 * Set by init. refreshConfig stamps it on its messages, and MsgSendThread passes it twice to
	 * the frame encoder whatever app id the message itself carries.
	 */
	static int appId;
	/**
	 * Millisecond time of the last refreshConfig, restored from the store in init. 0 means never,
	 * which makes MsgSendThread refresh before its next message.
	 */
	static long checkSsoTime = 0L;
	/**
	 * Filled only in init from the stored KEY_CONF_MAP text; getConfig reads it.
	 */
	static HashMap confMap = new HashMap();
	static BaseApplication application;
	static HelperCallbacker helperCallbacker;
	static NetConnWrapper netConnWrapper;
	private static ConfigResponseHandler grayListener = new ConfigResponseHandler();
	static AtomicBoolean initialized = new AtomicBoolean();
	static NativeConfigStore store = null;
	/**
	 * Empty until loadKsid or saveKsid replaces it. Both pass the bytes to CodecWarpper.setKsid,
	 * saveKsid only when the directory exists or can be made.
	 */
	public static byte[] ksid = new byte[0];
	/**
	 * Maps a verify sequence to the original service command. handleBusinessVerify writes it;
	 * dispatchTimeout, dispatchVerifyResponse or removeCallbacks take it back out.
	 */
	private static ConcurrentHashMap sentCmds = new ConcurrentHashMap();
	/**
	 * Maps a verify sequence to the listener awaiting that verify round, with the same lifecycle
	 * as sentCmds.
	 */
	private static ConcurrentHashMap sentListeners = new ConcurrentHashMap();
	/**
	 * Maps a request sequence to a message awaiting a reply. enqueueMsg adds entries and
	 * removeSentMsg drops them; an empty map puts MsgCallbackThread to sleep.
	 */
	static ConcurrentHashMap sentMsgs = new ConcurrentHashMap();
	/**
	 * Capacity 1000. enqueueMsg uses a non-blocking offer and throws when the queue is full, while
	 * MsgSendThread blocks on take.
	 */
	static LinkedBlockingQueue sendQueue = new LinkedBlockingQueue(1000);

	private static String imei;
	private static String imsi = "";
	private static String networkOperatorName = "";
	/**
	 * Millisecond limit handed to each single NetConnWrapper.sendData attempt; the overall retry
	 * window is the message's own timeout.
	 */
	public static int sendRetryTimeout = 10000;
	/**
	 * Seeded with a random 0 to 999 and always advanced with incrementAndGet, so the first
	 * sequence handed out falls between 1 and 1000.
	 */
	public static final AtomicInteger seqFactory = new AtomicInteger(new Random().nextInt(1000));
	static MsgSendThread sendThread = new MsgSendThread();
	static MsgCallbackThread callbackThread = new MsgCallbackThread();
	/**
	 * Guards the callback thread's empty check and wait together with enqueueMsg's notify, so a
	 * wake-up cannot slip in between the two.
	 */
	static Object callbackLock = new Object();
	/**
	 * True only while MsgCallbackThread sits in wait; enqueueMsg notifies only then.
	 */
	static AtomicBoolean callbackWaiting = new AtomicBoolean();
	/**
	 * Holds each callback message for its timeout. MsgCallbackThread polls checkTimeouts with
	 * msgCallback every half second.
	 */
	static TimeoutQueue scheduler = new TimeoutQueue();
	static AtomicInteger unusedCounter = new AtomicInteger();
	static AtomicBoolean sendEnabled = new AtomicBoolean(true);
	static MsgCallback msgCallback = new TimeoutHandler();
	/**
	 * While false, sendToService and sendToServiceDirect only log and drop the message, and
	 * sendSync answers with a local response carrying result 2009.
	 */
	public static AtomicBoolean miniSdkRunning = new AtomicBoolean(true);
	static HashSet grayCheckedUins = new HashSet();
	/**
	 * Uins for which sendGrayCheck has queued a request; a uin already here is not sent again.
	 */
	static HashSet grayCheckPending = new HashSet();

	public static int sendRequest(int ssoSeq, int appId, byte msfCmd, String uin,
			String serviceCmd, byte[] wupBuffer, long timeout, IBaseActionListener listener)
			throws RemoteException {
		// Delegates with needCallback true, so the queued message is tracked in sentMsgs and the
		// timeout scheduler.
		return sendRequest(ssoSeq, appId, msfCmd, uin, serviceCmd, wupBuffer, timeout,
				listener, true);
	}

	public static int sendRequest(int ssoSeq, int appId, byte msfCmd, String uin,
			String serviceCmd, byte[] wupBuffer, long timeout, IBaseActionListener listener,
			boolean needCallback) throws RemoteException {
		// The empty destination service id sends the message through the local queue in
		// sendToService. The result is the message's sequence, or -1 while suspended.
		ToServiceMsg msg = new ToServiceMsg("", uin, msfCmd, serviceCmd);
		msg.setRequestSsoSeq(ssoSeq);
		msg.setAppId(appId);
		msg.putWupBuffer(wupBuffer);
		msg.setTimeout(timeout);
		msg.actionListener = listener;
		msg.setNeedCallback(needCallback);
		return sendToService(msg);
	}

	public static int sendSignatureCheck(int appId, int lcid, String[] signatures,
			BusinessActionListener listener) throws RemoteException {
		ToServiceMsg msg = new ToServiceMsg("", "0", BaseConstants.CMD_REQ_CHECKSIGNATURE);
		msg.actionListener = listener;
		SignatureReq req = new SignatureReq();
		req.signatures = new ArrayList();
		for (int i = 0; i < signatures.length; i++) {
			req.signatures.add(signatures[i]);
		}
		ArrayList accounts = AccountManager.getLoggedInAccounts();
		// When getLoggedInAccounts returns null, uins is left unset rather than empty.
		if (accounts != null) {
			req.uins = new ArrayList();
			for (SimpleAccount account : (ArrayList<SimpleAccount>) accounts) {
				req.uins.add(account.getUin());
			}
		}
		req.base = 1;
		req.lcid = lcid;
		UniPacket packet = new UniPacket(true);
		packet.setServantName("t");
		packet.setFuncName("t");
		packet.put(REQ_KEY, req);
		msg.putWupBuffer(packet.encode());
		// The sequence is set before sending and returned afterwards, so the caller gets it even
		// when sendToService returns -1 because the SDK is suspended.
		msg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
		msg.setAppId(appId);
		msg.setTimeout(60000L);
		sendToService(msg);
		return msg.getRequestSsoSeq();
	}

	public static int sendToService(ToServiceMsg msg) throws RemoteException {
		int seq = -1;
		// init must have completed. initialized is set on its last line, so calls made during init
		// also fail here.
		if (!initialized.get()) {
			throw new RuntimeException("must init GlobalManager at fitst");
		}
		if (!miniSdkRunning.get()) {
			QLog.e(LOG_TAG, "mini sdk is suspended. " + msg + " skipped.");
		} else if (msg.getDestServiceId().equals("")) {
			enqueueMsg(msg);
			seq = msg.getRequestSsoSeq();
		} else {
			sendToServiceDirect(msg);
		}
		return seq;
	}

	/**
	 * Asks for a fresh verification picture under the command suffixed ".__refresh".
	 */
	public static int sendReferVerifyCode(String serviceCmd, String uin, int appId, int ssoSeq,
			int wupRequestId, int seqNo, long timeout, IBaseActionListener listener)
			throws RemoteException {
		// Differs from sendSubmitVerifyCode in the suffix, the header's second field (2 here, 1
		// there) and the body object. Both pass the uin and appId into the header.
		String cmd = serviceCmd + ".__refresh";
		UniPacket packet = new UniPacket(true);
		packet.setServantName("test");
		packet.setFuncName("cmdstr");
		packet.put("RequestHeader",
				new Security.RequestHeader(1, 2, wupRequestId, seqNo, uin, appId, String
						.valueOf(appId), "123", 0));
		packet.put("RequestRefreshVPic", new Security.RequestRefreshVPic(1, 0));
		packet.setRequestId(wupRequestId);
		byte[] buffer = packet.encode();
		QLog.d(LOG_TAG, "sendReferVerifyCodeBuf seq:" + ssoSeq + " uin:" + uin + " cmd:" + serviceCmd
				+ " seqNo:" + seqNo);
		return sendRequest(ssoSeq, appId, (byte) 0, uin, cmd, buffer, timeout,
				listener);
	}

	public static int sendSubmitVerifyCode(String serviceCmd, String uin, int appId, int ssoSeq,
			int wupRequestId, String verifyCode, String sid, int seqNo, long timeout,
			IBaseActionListener listener) throws RemoteException {
		// dispatchResponse sends a successful reply to a command ending in this suffix to
		// dispatchVerifyResponse instead of straight to the listener.
		String cmd = serviceCmd + ".__verify";
		UniPacket packet = new UniPacket(true);
		packet.setServantName("test");
		packet.setFuncName("cmdstr");
		packet.put("RequestHeader",
				new Security.RequestHeader(1, 1, wupRequestId, seqNo, uin, appId, String
						.valueOf(appId), "123", 0));
		packet.put("RequestVerifyPic", new Security.RequestVerifyPic(sid, verifyCode));
		packet.setRequestId(wupRequestId);
		byte[] buffer = packet.encode();
		QLog.d(LOG_TAG, "sendSubmitVerifyCodeBuf seq:" + ssoSeq + " uin:" + uin + " cmd:" + serviceCmd
				+ " seqNo:" + seqNo + " sid:" + sid + " wupSeq:" + wupRequestId);
		return sendRequest(ssoSeq, appId, (byte) 0, uin, cmd, buffer, timeout,
				listener);
	}

	public static FromServiceMsg buildVerifyResponse(FromServiceMsg resp) {
		// Copies app id, request id, uin and command into a new message, then fills extraData from
		// the decoded header and its result-specific body.
		FromServiceMsg verifyMsg = new FromServiceMsg(resp.getAppId(), resp
				.getRequestId(), resp.getUin(), resp.getServiceCmd());
		verifyMsg.setRequestSsoSeq(resp.getRequestSsoSeq());
		UniPacket packet = new UniPacket(true);
		packet.setEncodeName("UTF-8");
		packet.decode(resp.getWupBuffer());
		Security.RespondHeader header = packet.getByClass(
				"RespondHeader", new Security.RespondHeader());
		String sid = null;
		int verifyAppSeq = 0;
		// Result codes 0, 1 and 2 each read a different body object and mark the message with
		// business fail 2002; only 0 and 2 put a notestr. Any other code sets no fail code and
		// leaves sid null and verifyAppSeq 0.
		switch (header.resultCode) {
		case 0: {
			Security.RespondAuth auth = packet.getByClass("RespondAuth",
					new Security.RespondAuth());
			sid = auth.sid;
			verifyAppSeq = header.getVerifyAppSeq();
			verifyMsg.setBusinessFail(2002);
			verifyMsg.extraData.putByteArray("pic", auth.picData);
			verifyMsg.extraData.putString("notestr", auth.noteStr);
			break;
		}
		case 1: {
			Security.RespondVerifyPic verifyPic = packet.getByClass(
					"RespondVerifyPic", new Security.RespondVerifyPic());
			sid = verifyPic.sid;
			verifyAppSeq = header.getVerifyAppSeq();
			verifyMsg.setBusinessFail(2002);
			verifyMsg.extraData.putByteArray("pic", verifyPic.picData);
			break;
		}
		case 2: {
			Security.RespondRefreshVPic refreshPic = packet
					.getByClass("RespondRefreshVPic", new Security.RespondRefreshVPic());
			sid = refreshPic.vpicSid;
			verifyAppSeq = header.getVerifyAppSeq();
			verifyMsg.setBusinessFail(2002);
			verifyMsg.extraData.putByteArray("pic", refreshPic.vpicBin);
			verifyMsg.extraData.putString("notestr", refreshPic.vpicTips);
			break;
		}
		default:
			break;
		}
		// These three entries are written for every result code, so handleBusinessVerify can read
		// them without checks.
		verifyMsg.extraData.putInt("verifyAppSeq", verifyAppSeq);
		verifyMsg.extraData.putString("verifySid", sid);
		verifyMsg.extraData.putInt("wupRequestId", header.wupRequestId);
		QLog.d(LOG_TAG, "rece businessVerifyCode seq:" + verifyMsg.getRequestSsoSeq() + " uin:"
				+ verifyMsg.getUin() + " cmd:" + verifyMsg.getServiceCmd() + " seqNo:" + verifyAppSeq
				+ " sid:" + sid + " wupSeq:" + header.wupRequestId);
		return verifyMsg;
	}

	/**
	 * Returns null when the sequence is not tracked, for example after a second removal.
	 */
	public static ToServiceMsg removeSentMsg(int ssoSeq) {
		QLog.d(LOG_TAG, "remove sended msg " + ssoSeq);
		return (ToServiceMsg) sentMsgs.remove(Integer.valueOf(ssoSeq));
	}

	/**
	 * Builds fifteen decimal digits, each from a fresh Random, with leading zeros possible. init
	 * uses it when no device id is available.
	 */
	public static String randomDigits() {
		StringBuffer digits = new StringBuffer();
		for (int i = 0;; i++) {
			if (i >= 15) {
				return digits.toString();
			}
			digits.append(new Random().nextInt(10));
		}
	}

	/**
	 * Returns null for a key missing from the config map.
	 */
	public static String getConfig(String key) {
		return (String) confMap.get(key);
	}

	public static void dispatchTimeout(FromServiceMsg resp, IBaseActionListener listener) {
		IBaseActionListener target = listener;
		// The response's sequence here is a verify sequence from handleBusinessVerify. When stored
		// entries exist, the stored command replaces the response's command and the stored
		// listener replaces the given one. Both are removed, so a second timeout for the same
		// sequence falls back to the passed listener.
		if (sentCmds.containsKey(Integer.valueOf(resp.getRequestSsoSeq()))) {
			resp.setServiceCmd((String) sentCmds
					.remove(Integer.valueOf(resp.getRequestSsoSeq())));
		}
		if (sentListeners.containsKey(Integer.valueOf(resp.getRequestSsoSeq()))) {
			target = (IBaseActionListener) sentListeners.remove(Integer.valueOf(resp
					.getRequestSsoSeq()));
		}
		// A BusinessActionListener gets a dedicated timeout callback; any other listener receives
		// the response as an ordinary reply.
		if ((target instanceof BusinessActionListener)) {
			((BusinessActionListener) target).onRecvBusinCodeTimeout(resp);
		} else
			try {
				target.onRecvFromMsg(resp);
			} catch (RemoteException e) {
				QLog.e(LOG_TAG, e.toString(), e);
			}
	}

	public static void dispatchResponse(ToServiceMsg msg, FromServiceMsg resp) {
		if (resp.isSuccess()) {
			// A successful reply to a verify request restores the original command and listener;
			// any other success goes straight to the message's listener.
			if (msg.serviceCmd.endsWith(".__verify")) {
				dispatchVerifyResponse(msg, resp, msg.actionListener);
			} else
				try {
					msg.actionListener.onRecvFromMsg(resp);
				} catch (RemoteException e) {
					QLog.e(LOG_TAG, e.toString(), e);
				}
		} else {
			// A failure is split by business code. A verify-code demand starts a verify round, a
			// verify timeout goes through dispatchTimeout, and anything else reaches the listener
			// unchanged.
			int failCode = resp.getBusinessFailCode();
			if (failCode == BusinessActionListener.CODE_VerifyCode) {
				handleBusinessVerify(msg, resp, msg.actionListener);
			} else if (failCode == BusinessActionListener.CODE_VerifyCodeTimeout) {
				dispatchTimeout(resp, msg.actionListener);
			} else
				try {
					msg.actionListener.onRecvFromMsg(resp);
				} catch (RemoteException e) {
					QLog.e(LOG_TAG, e.toString(), e);
				}
		}
	}

	public static void dispatchVerifyResponse(ToServiceMsg msg, FromServiceMsg resp,
			IBaseActionListener listener) {
		// Restores the command that handleBusinessVerify stored for this sequence, replacing the
		// response's command before the listener sees it.
		resp.setServiceCmd((String) sentCmds.remove(Integer
				.valueOf(resp.getRequestSsoSeq())));
		IBaseActionListener target = listener;
		if (sentListeners.containsKey(Integer.valueOf(resp.getRequestSsoSeq()))) {
			target = (IBaseActionListener) sentListeners.remove(Integer.valueOf(resp
					.getRequestSsoSeq()));
			QLog.d(LOG_TAG, "found callbacker before handle verifymsg");
		}
		// Only a BusinessActionListener also receives the request message alongside the reply.
		if ((target instanceof BusinessActionListener)) {
			((BusinessActionListener) target).onRecvBusinResp(msg, resp);
		} else
			try {
				target.onRecvFromMsg(resp);
			} catch (RemoteException e) {
				QLog.e(LOG_TAG, e.toString(), e);
			}
	}

	/**
	 * Must run once before any sendToService. The send and callback threads are static objects
	 * started here, so a second call fails at Thread.start with IllegalThreadStateException.
	 */
	public static void init(BaseApplication app, int appid, HelperCallbacker helperCallbacker) {
		QLog.d(LOG_TAG, "try init 226 LoginSdk");
		// Loaded first so CodecWarpper holds the ksid before the send thread can encode any frame.
		loadKsid();
		NetStatusCenter.startNotifyThread();
		netConnWrapper = new NetConnWrapper();
		QLog.d(LOG_TAG, "try netConnWrapper init");
		netConnWrapper.init(app);
		store = new NativeConfigStore(app);
		store.setSaveRootPath(KernelFileUtil.getFilesDirPath(app));
		QLog.d(LOG_TAG, "try store init");
		store.loadConfig(app, false);
		QLog.d(LOG_TAG, "try userAccount init");
		AccountManager.loadAccounts();
		NetStatusCenter.loadFlowConfig();
		application = app;
		GlobalManagerImpl.appId = appid;
		GlobalManagerImpl.helperCallbacker = helperCallbacker;
		NetConnWrapper.setMaxPackageSize(app.getMaxPackageSize());
		// The threads start before checkSsoTime is restored below. The send thread idles until
		// something is queued, and sendToService refuses work until initialized is set at the end.
		sendThread.start();
		callbackThread.start();
		String checkTime = store.getConfig(KEY_CHECK_SSO_TIME);
		if ((checkTime == null) || (checkTime.length() == 0))
			checkTime = "0";
		// Long.parseLong throws on stored text that is not a number, which aborts init before
		// initialized is set.
		checkSsoTime = Long.parseLong(checkTime);
		String ssoList = store.getConfig(KEY_SSO_LIST);
		if ((ssoList == null) || (ssoList.length() == 0))
			ssoList = "";
		// Semicolon-separated addresses with empty pieces skipped, so "a;;b;" yields two
		// addresses.
		String[] addresses = ssoList.split(";");
		ArrayList ssoAddresses = new ArrayList();
		for (int i = 0; i < addresses.length; i++) {
			if (addresses[i].length() > 0) {
				SsoAddress address = SsoAddress.parse(addresses[i]);
				ssoAddresses.add(address);
			}
		}
		NetConnWrapper.setSso(ssoAddresses);
		String confText = store.getConfig(KEY_CONF_MAP);
		if ((confText == null) || (confText.length() == 0))
			confText = "";
		// one "key=value" entry per line
		String[] lines = confText.split("\n");
		for (int j = 0; j < lines.length; j++) {
			if ((lines[j] == null) || (lines[j].length() <= 0))
				continue;
			// Only lines that split into exactly two parts are kept. "k=v" is stored, while
			// "k=a=b" (three parts) and "k=" (one part, since split drops trailing empties) are
			// dropped.
			String[] pair = lines[j].split("=");
			if ((pair == null) || (pair.length != 2))
				continue;
			confMap.put(pair[0], pair[1]);
		}
		TelephonyManager telephony = (TelephonyManager) app
				.getSystemService("phone");
		try {
			imsi = telephony.getSubscriberId();
			networkOperatorName = telephony.getNetworkOperatorName();
		} catch (Exception e) {
			QLog.e(LOG_TAG, "get imsi error " + e, e);
		}
		// Null becomes an empty string, and a longer value keeps only its first five characters.
		if (imsi == null)
			imsi = "";
		else if (imsi.length() > 5)
			imsi = imsi.substring(0, 5);
		QLog.d(LOG_TAG, "imsi:" + imsi + " networkOperatorName:" + networkOperatorName);
		// A thrown exception and a null or empty device id both end with 15 random digits, so imei
		// is never empty after init.
		try {
			setImei(telephony.getDeviceId());
		} catch (Exception e) {
			QLog.e(LOG_TAG, "get imei error " + e, e);
			setImei(randomDigits());
		}
		if ((imei == null) || (imei.length() == 0))
			setImei(randomDigits());
		NetStatusCenter.registerNetReceiver();
		initialized.set(true);
		QLog.d(LOG_TAG, "init 226 LoginSdk finished.");
	}

	public static void saveKsid(byte[] newKsid) {
		// The in-memory ksid changes first, even when the directory cannot be made. The file write
		// and the CodecWarpper update happen only when the directory exists or was created, and a
		// failed write is logged while the bytes still reach CodecWarpper.
		ksid = newKsid;
		File dir = new File(MSF_DIR);
		if ((!dir.exists()) && (!dir.mkdirs())) {
			QLog.d(LOG_TAG, "mkdir ksid path error");
		} else {
			File file = new File(KSID_FILE);
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(file);
				out.write(newKsid);
			} catch (Exception e) {
				QLog.d(LOG_TAG, "write ksid error.", e);
			} finally {
				if (out != null)
					try {
						out.close();
					} catch (Exception e) {
					}
			}
			QLog.d(LOG_TAG, "write ksid " + HexUtil.bytes2HexStr(newKsid));
			CodecWarpper.setKsid(newKsid);
		}
	}

	public static void loadKsid() {
		// Makes a single read of up to 512 bytes. A missing or empty file leaves the current ksid,
		// which starts as an empty array, and the result goes to CodecWarpper in every case.
		File file = new File(KSID_FILE);
		if (file.exists()) {
			FileInputStream in = null;
			try {
				in = new FileInputStream(file);
				byte[] buffer = new byte[512];
				int length = in.read(buffer);
				if (length > 0) {
					ksid = new byte[length];
					System.arraycopy(buffer, 0, ksid, 0, length);
				}
			} catch (Exception e) {
				QLog.d(LOG_TAG, "read ksid error.", e);
			} finally {
				if (in != null)
					try {
						in.close();
					} catch (Exception e) {
					}
			}
		}
		QLog.d(LOG_TAG, "read ksid " + HexUtil.bytes2HexStr(ksid));
		CodecWarpper.setKsid(ksid);
	}

	/**
	 * Drops a verify round's command and listener without calling anyone.
	 */
	public static void removeCallbacks(int seq) {
		sentCmds.remove(Integer.valueOf(seq));
		sentListeners.remove(Integer.valueOf(seq));
	}

	/**
	 * Skips the queue, sentMsgs and the timeout scheduler entirely, so no timeout callback comes
	 * from this path.
	 */
	public static void sendToServiceDirect(ToServiceMsg msg) throws RemoteException {
		if (!miniSdkRunning.get())
			QLog.e(LOG_TAG, "mini sdk is suspended.");
		else
			ServiceProxyFactory.sendToServiceMsg(msg);
	}

	/**
	 * Keys the stored command and listener by a new sequence taken from seqFactory.
	 * putIfAbsent keeps an earlier listener under the same number, while the command is
	 * overwritten.
	 */
	public static void handleBusinessVerify(ToServiceMsg msg, FromServiceMsg resp,
			IBaseActionListener listener) {
		FromServiceMsg verifyMsg = buildVerifyResponse(resp);
		int verifySeq = seqFactory.incrementAndGet();
		sentCmds.put(Integer.valueOf(verifySeq), msg.serviceCmd);
		sentListeners.putIfAbsent(Integer.valueOf(verifySeq), listener);
		// A BusinessActionListener gets the unpacked fields. Any other listener gets verifyMsg
		// with its sequence swapped to verifySeq, the number that dispatchTimeout and
		// dispatchVerifyResponse later look up.
		if ((listener instanceof BusinessActionListener)) {
			((BusinessActionListener) listener).onRecvBusinCode(verifySeq, verifyMsg.extraData
					.getInt("wupRequestId"), verifyMsg.extraData.getString("verifySid"),
					verifyMsg.extraData.getInt("verifyAppSeq"), verifyMsg.extraData
							.getByteArray("pic"), verifyMsg.extraData.getString("notestr"));
		} else
			try {
				verifyMsg.setRequestSsoSeq(verifySeq);
				listener.onRecvFromMsg(verifyMsg);
			} catch (RemoteException e) {
				QLog.e(LOG_TAG, e.toString(), e);
			}
	}

	/**
	 * Builds an iCmdType 8 request for a single uin, carrying the stored KEY_SSO_TIME or 0. A
	 * stored value that is not a valid int makes Integer.parseInt throw.
	 */
	private static byte[] buildServerListRequest(String uin) {
		UniPacket packet = new UniPacket(true);
		packet.setRequestId(0);
		packet.setServantName("KQQ.ConfigService.ConfigServantObj");
		packet.setFuncName("ClientReq");
		packet.put("iCmdType", Integer.valueOf(8));
		GetServerListReq req = new GetServerListReq();
		ArrayList uins = new ArrayList();
		uins.add(uin);
		req.uinList = uins;
		String ssoTime = store.getConfig(KEY_SSO_TIME);
		if ((ssoTime == null) || (ssoTime.length() == 0))
			ssoTime = "0";
		req.ssoTime = Integer.parseInt(ssoTime);
		packet.put("GetServerListReq", req);
		return packet.encode();
	}

	public static NetConnWrapper getNetConnWrapper() {
		return netConnWrapper;
	}

	/**
	 * Bypasses the queue and tracking and blocks on ServiceProxyFactory for the reply.
	 */
	public static FromServiceMsg sendSync(ToServiceMsg msg) throws RemoteException {
		FromServiceMsg resp;
		if (!miniSdkRunning.get()) {
			QLog.e(LOG_TAG, "mini sdk is suspended.");
			resp = new FromServiceMsg(msg.getAppId(), msg
					.getRequestSsoSeq(), msg.getUin(), msg.getServiceCmd());
			resp.setMsgResult(2009);
		} else {
			resp = ServiceProxyFactory.sendSyncToServiceMsg(msg);
		}
		return resp;
	}

	private static void setImei(String deviceId) {
		imei = deviceId;
	}

	/**
	 * Queues a server-list request and an SDK config request, each with its own sequence and the
	 * shared grayListener, then stamps checkSsoTime.
	 */
	static void refreshConfig(String uin, int timeout) {
		byte[] serverListBuffer = buildServerListRequest(uin);
		ToServiceMsg serverListMsg = new ToServiceMsg("", uin, (byte) 0, AccountManager.CMD_CONFIG_CLIENT_REQ);
		serverListMsg.setRequestSsoSeq(seqFactory.incrementAndGet());
		serverListMsg.setAppId(appId);
		serverListMsg.putWupBuffer(serverListBuffer);
		serverListMsg.setTimeout(timeout);
		serverListMsg.actionListener = grayListener;
		enqueueMsg(serverListMsg);
		byte[] configBuffer = buildConfigRequest();
		ToServiceMsg configMsg = new ToServiceMsg("", uin, (byte) 0, AccountManager.CMD_CONFIG_CLIENT_REQ);
		configMsg.setRequestSsoSeq(seqFactory.incrementAndGet());
		configMsg.setAppId(appId);
		configMsg.putWupBuffer(configBuffer);
		configMsg.setTimeout(timeout);
		configMsg.actionListener = grayListener;
		enqueueMsg(configMsg);
		// Stamped only after both messages are queued. If enqueueMsg throws on a full queue the
		// old time stays, so MsgSendThread tries again on its next message.
		checkSsoTime = System.currentTimeMillis();
		store.setConfig(KEY_CHECK_SSO_TIME, String.valueOf(checkSsoTime));
	}

	public static BaseApplication getApplication() {
		return application;
	}

	static void enqueueFromSend(ToServiceMsg msg) {
		enqueueMsg(msg);
	}

	static void sendGrayCheck(String uin, int appId) {
		// Uin "0" is never checked, and a uin already pending is not queued twice.
		if ((uin.equals("0")) || (grayCheckPending.contains(uin)))
			return;
		grayCheckPending.add(uin);
		UniPacket packet = new UniPacket(true);
		// The packet request id and the message sequence each take their own value from
		// seqFactory.
		packet.setRequestId(seqFactory.incrementAndGet());
		packet.setServantName("KQQ.ConfigService.ConfigServantObj");
		packet.setFuncName("ClientReq");
		GrayUinReq req = new GrayUinReq();
		// The request body carries the caller's appId, while the message itself carries the
		// application's app id.
		req.appId = appId;
		req.uin = uin;
		packet.put(REQ_KEY, req);
		// Each gray check gets a new handler rather than the shared grayListener.
		ConfigResponseHandler handler = new ConfigResponseHandler();
		ToServiceMsg msg = new ToServiceMsg("", uin, GRAY_CHECK_CMD);
		msg.setAppId(getApplication().getAppid());
		msg.setRequestSsoSeq(seqFactory.incrementAndGet());
		msg.putWupBuffer(packet.encode());
		msg.setTimeout(30000L);
		msg.actionListener = handler;
		enqueueMsg(msg);
		QLog.d(LOG_TAG, "...role send gray check for " + uin + " use " + appId + " to:" + msg);
	}

	public static int getAppId() {
		return appId;
	}

	/**
	 * Stamps the enqueue time first; MsgSendThread measures its send window from it. A message
	 * that wants a callback is tracked before it is queued, since its reply can arrive before
	 * this thread runs on. If the queue is full it throws, and the message is not tracked.
	 */
	private static void enqueueMsg(ToServiceMsg msg) {
		msg.extraData.putLong(EXTRA_ADD_SEND_QUEUE_TIME, System.currentTimeMillis());
		if (msg.isNeedCallback()) {
			QLog.d(LOG_TAG, "add " + msg + " to send");
			sentMsgs.put(Integer.valueOf(msg.getRequestSsoSeq()), msg);
			scheduler.addAfter(msg, msg.getTimeout());
			// wake the callback thread if it is idle waiting for messages
			synchronized (callbackLock) {
				if (callbackWaiting.get())
					callbackLock.notify();
			}
		} else
			QLog.d(LOG_TAG, "found not need callbacker msg " + msg + " ");
		if (!sendQueue.offer(msg)) {
			sentMsgs.remove(Integer.valueOf(msg.getRequestSsoSeq()));
			throw new RuntimeException("send queue is full!");
		}
	}

	public static HelperCallbacker getHelperCallbacker() {
		return helperCallbacker;
	}

	public static String getImei() {
		return imei;
	}

	public static NativeConfigStore getStore() {
		return store;
	}

	public static String getImsi() {
		return imsi;
	}

	public static String getOperatorName() {
		return networkOperatorName;
	}

	/**
	 * SDK config request (iCmdType 2) with the stored version and timestamps, each 0 when missing,
	 * plus the uins of all users from AccountManager.
	 */
	private static byte[] buildConfigRequest() {
		UniPacket packet = new UniPacket(true);
		packet.setServantName("KQQ.ConfigService.ConfigServantObj");
		packet.setFuncName("ClientReq");
		packet.put("iCmdType", Integer.valueOf(2));
		SDKConfReq req = new SDKConfReq();
		String storedVersion = store.getConfig(KEY_CONF_VERSION);
		if ((storedVersion == null) || (storedVersion.length() == 0))
			storedVersion = "0";
		// Integer.parseInt throws on a stored value that is not numeric or is outside int range,
		// and then no request is built.
		int i = Integer.parseInt(storedVersion);
		String storedSdkLastTime = store.getConfig(KEY_CONF_SDK_LAST_TIME);
		if ((storedSdkLastTime == null) || (storedSdkLastTime.length() == 0))
			storedSdkLastTime = "0";
		int j = Integer.parseInt(storedSdkLastTime);
		String storedEspLastTime = store.getConfig(KEY_CONF_GET_ESP_LAST_TIME);
		if ((storedEspLastTime == null) || (storedEspLastTime.length() == 0))
			storedEspLastTime = "0";
		int k = Integer.parseInt(storedEspLastTime);
		req.confVersion = i;
		req.sdkLastTime = j;
		req.getEspLastTime = k;
		ArrayList accounts = AccountManager.getLoggedInAccounts();
		ArrayList uins = new ArrayList();
		// Uins are listed in the order AccountManager returns the accounts.
		for (int m = 0; m < accounts.size(); m++) {
			uins.add(((SimpleAccount) accounts.get(m)).getUin());
		}
		req.uinList = uins;
		packet.put("SDKConfReq", req);
		return packet.encode();
	}

}
