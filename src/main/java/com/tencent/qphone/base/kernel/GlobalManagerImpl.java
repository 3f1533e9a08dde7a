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

/**
 * Process-wide static state for the login SDK: the send queue, tables of pending callbacks, device
 * identifiers and cached config. init must finish before sendToService, which throws until it
 * does.
 */
public class GlobalManagerImpl {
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
	static int appId;
	static long checkSsoTime = 0L;
	static HashMap confMap = new HashMap();
	static BaseApplication application;
	static HelperCallbacker helperCallbacker;
	static NetConnWrapper netConnWrapper;
	private static ConfigResponseHandler grayListener = new ConfigResponseHandler();
	static AtomicBoolean initialized = new AtomicBoolean();
	static NativeConfigStore store = null;
	public static byte[] ksid = new byte[0];
	/**
	 * sentCmds and sentListeners are keyed by the sequence that handleBusinessVerify hands to the
	 * listener. They let a later verify or timeout reply go back to the original command name and
	 * listener.
	 */
	private static ConcurrentHashMap sentCmds = new ConcurrentHashMap();
	private static ConcurrentHashMap sentListeners = new ConcurrentHashMap();
	/**
	 * Messages waiting for a reply or a timeout, keyed by request SSO sequence. MsgCallbackThread
	 * waits on callbackLock while this map is empty.
	 */
	static ConcurrentHashMap sentMsgs = new ConcurrentHashMap();
	/**
	 * Bounded at 1000 entries. enqueueMsg throws when the queue is full rather than blocking.
	 */
	static LinkedBlockingQueue sendQueue = new LinkedBlockingQueue(1000);

	private static String imei;
	private static String imsi = "";
	private static String networkOperatorName = "";
	public static int sendRetryTimeout = 10000;
	/**
	 * Seeded with a random value in 0..999. New requests take incrementAndGet.
	 */
	public static final AtomicInteger seqFactory = new AtomicInteger(new Random().nextInt(1000));
	static MsgSendThread sendThread = new MsgSendThread();
	static MsgCallbackThread callbackThread = new MsgCallbackThread();
	static Object callbackLock = new Object();
	static AtomicBoolean callbackWaiting = new AtomicBoolean();
	static TimeoutQueue scheduler = new TimeoutQueue();
	static AtomicInteger unusedCounter = new AtomicInteger();
	static AtomicBoolean sendEnabled = new AtomicBoolean(true);
	static MsgCallback msgCallback = new TimeoutHandler();
	/**
	 * When false, sendToService, sendToServiceDirect and sendSync only log and skip the send.
	 * sendSync returns a reply with result 2009 instead.
	 */
	public static AtomicBoolean miniSdkRunning = new AtomicBoolean(true);
	static HashSet grayCheckedUins = new HashSet();
	/**
	 * Uins that already have a gray check queued. sendGrayCheck adds to this set and nothing shown
	 * removes from it, so each uin is checked at most once per process.
	 */
	static HashSet grayCheckPending = new HashSet();

	/**
	 * Same as the full overload, with needCallback set to true.
	 */
	public static int sendRequest(int paramInt1, int paramInt2, byte paramByte, String paramString1,
			String paramString2, byte[] paramArrayOfByte, long paramLong, IBaseActionListener paramIBaseActionListener)
			throws RemoteException {
		return sendRequest(paramInt1, paramInt2, paramByte, paramString1, paramString2, paramArrayOfByte, paramLong,
				paramIBaseActionListener, true);
	}

	/**
	 * The empty destination service id makes sendToService route through the local send queue.
	 * Returns the given SSO sequence, or -1 when the SDK is suspended.
	 */
	public static int sendRequest(int paramInt1, int paramInt2, byte paramByte, String paramString1,
			String paramString2, byte[] paramArrayOfByte, long paramLong, IBaseActionListener paramIBaseActionListener,
			boolean paramBoolean) throws RemoteException {
		ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString1, paramByte, paramString2);
		localToServiceMsg.setRequestSsoSeq(paramInt1);
		localToServiceMsg.setAppId(paramInt2);
		localToServiceMsg.putWupBuffer(paramArrayOfByte);
		localToServiceMsg.setTimeout(paramLong);
		localToServiceMsg.actionListener = paramIBaseActionListener;
		localToServiceMsg.setNeedCallback(paramBoolean);
		return sendToService(localToServiceMsg);
	}

	/**
	 * Requests a signature check for every given signature plus the uin of every known account,
	 * with a 60 s timeout. Returns the request's sequence whatever sendToService did with it.
	 */
	public static int sendSignatureCheck(int paramInt1, int paramInt2, String[] paramArrayOfString,
			BusinessActionListener paramBusinessActionListener) throws RemoteException {
		ToServiceMsg localToServiceMsg = new ToServiceMsg("", "0", BaseConstants.CMD_REQ_CHECKSIGNATURE);
		localToServiceMsg.actionListener = paramBusinessActionListener;
		SignatureReq localSignatureReq = new SignatureReq();
		localSignatureReq.signatures = new ArrayList();
		for (int i = 0; i < paramArrayOfString.length; i++) {
			localSignatureReq.signatures.add(paramArrayOfString[i]);
		}
		ArrayList localArrayList = AccountManager.getLoggedInAccounts();
		// When getLoggedInAccounts returns null, uins is left unset rather than empty.
		if (localArrayList != null) {
			localSignatureReq.uins = new ArrayList();
			for (SimpleAccount localSimpleAccount : (ArrayList<SimpleAccount>) localArrayList) {
				localSignatureReq.uins.add(localSimpleAccount.getUin());
			}
		}
		localSignatureReq.base = 1;
		localSignatureReq.lcid = paramInt2;
		UniPacket localUniPacket = new UniPacket(true);
		localUniPacket.setServantName("t");
		localUniPacket.setFuncName("t");
		localUniPacket.put("req", localSignatureReq);
		localToServiceMsg.putWupBuffer(localUniPacket.encode());
		localToServiceMsg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
		localToServiceMsg.setAppId(paramInt1);
		localToServiceMsg.setTimeout(60000L);
		sendToService(localToServiceMsg);
		return localToServiceMsg.getRequestSsoSeq();
	}

	/**
	 * An empty destination service id means the local queue, and the return is the message's
	 * sequence. Any other id means a direct forward, and the return is -1. Throws RuntimeException
	 * before init completes.
	 */
	public static int sendToService(ToServiceMsg paramToServiceMsg) throws RemoteException {
		int i = -1;
		if (!initialized.get()) {
			throw new RuntimeException("must init GlobalManager at fitst");
		}
		if (!miniSdkRunning.get()) {
			QLog.e(LOG_TAG, "mini sdk is suspended. " + paramToServiceMsg + " skipped.");
		} else if (paramToServiceMsg.getDestServiceId().equals("")) {
			enqueueMsg(paramToServiceMsg);
			i = paramToServiceMsg.getRequestSsoSeq();
		} else {
			sendToServiceDirect(paramToServiceMsg);
		}
		return i;
	}

	/**
	 * Asks for a fresh verification picture under the command suffixed ".__refresh".
	 */
	public static int sendReferVerifyCode(String serviceCmd, String uin, int appId, int ssoSeq,
			int wupRequestId, int seqNo, long timeout, IBaseActionListener listener)
			throws RemoteException {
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

	/**
	 * Sends the verification answer under the command suffixed ".__verify". dispatchResponse
	 * relies on that suffix to send the successful reply to dispatchVerifyResponse.
	 */
	public static int sendSubmitVerifyCode(String serviceCmd, String uin, int appId, int ssoSeq,
			int wupRequestId, String verifyCode, String sid, int seqNo, long timeout,
			IBaseActionListener listener) throws RemoteException {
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

	/**
	 * Turns a verification reply into a message marked business failure 2002, with pic, notestr,
	 * verifySid, verifyAppSeq and wupRequestId in extraData. Any result code other than 0..2
	 * leaves the sid null and verifyAppSeq at 0, and sets no business failure.
	 */
	public static FromServiceMsg buildVerifyResponse(FromServiceMsg paramFromServiceMsg) {
		FromServiceMsg localFromServiceMsg = new FromServiceMsg(paramFromServiceMsg.getAppId(), paramFromServiceMsg
				.getRequestId(), paramFromServiceMsg.getUin(), paramFromServiceMsg.getServiceCmd());
		localFromServiceMsg.setRequestSsoSeq(paramFromServiceMsg.getRequestSsoSeq());
		UniPacket localUniPacket = new UniPacket(true);
		localUniPacket.setEncodeName("UTF-8");
		localUniPacket.decode(paramFromServiceMsg.getWupBuffer());
		Security.RespondHeader localRespondHeader = (Security.RespondHeader) localUniPacket.getByClass(
				"RespondHeader", new Security.RespondHeader());
		String str = null;
		int i = 0;
		switch (localRespondHeader.resultCode) {
		case 0: {
			Security.RespondAuth localRespondAuth = (Security.RespondAuth) localUniPacket.getByClass("RespondAuth",
					new Security.RespondAuth());
			str = localRespondAuth.sid;
			i = localRespondHeader.getVerifyAppSeq();
			localFromServiceMsg.setBusinessFail(2002);
			localFromServiceMsg.extraData.putByteArray("pic", localRespondAuth.picData);
			localFromServiceMsg.extraData.putString("notestr", localRespondAuth.noteStr);
			break;
		}
		// This reply type has no note string, so "notestr" is not put.
		case 1: {
			Security.RespondVerifyPic localRespondVerifyPic = (Security.RespondVerifyPic) localUniPacket.getByClass(
					"RespondVerifyPic", new Security.RespondVerifyPic());
			str = localRespondVerifyPic.sid;
			i = localRespondHeader.getVerifyAppSeq();
			localFromServiceMsg.setBusinessFail(2002);
			localFromServiceMsg.extraData.putByteArray("pic", localRespondVerifyPic.picData);
			break;
		}
		case 2: {
			Security.RespondRefreshVPic localRespondRefreshVPic = (Security.RespondRefreshVPic) localUniPacket
					.getByClass("RespondRefreshVPic", new Security.RespondRefreshVPic());
			str = localRespondRefreshVPic.vpicSid;
			i = localRespondHeader.getVerifyAppSeq();
			localFromServiceMsg.setBusinessFail(2002);
			localFromServiceMsg.extraData.putByteArray("pic", localRespondRefreshVPic.vpicBin);
			localFromServiceMsg.extraData.putString("notestr", localRespondRefreshVPic.vpicTips);
			break;
		}
		default:
			break;
		}
		localFromServiceMsg.extraData.putInt("verifyAppSeq", i);
		localFromServiceMsg.extraData.putString("verifySid", str);
		localFromServiceMsg.extraData.putInt("wupRequestId", localRespondHeader.wupRequestId);
		QLog.d(LOG_TAG, "rece businessVerifyCode seq:" + localFromServiceMsg.getRequestSsoSeq() + " uin:"
				+ localFromServiceMsg.getUin() + " cmd:" + localFromServiceMsg.getServiceCmd() + " seqNo:" + i
				+ " sid:" + str + " wupSeq:" + localRespondHeader.wupRequestId);
		return localFromServiceMsg;
	}

	/**
	 * Returns null when nothing is pending under this sequence.
	 */
	public static ToServiceMsg removeSentMsg(int paramInt) {
		QLog.d(LOG_TAG, "remove sended msg " + paramInt);
		return (ToServiceMsg) sentMsgs.remove(Integer.valueOf(paramInt));
	}

	/**
	 * Fallback IMEI: always 15 decimal digits, with leading zeros kept (for example "042...").
	 */
	public static String randomDigits() {
		StringBuffer localStringBuffer = new StringBuffer();
		for (int i = 0;; i++) {
			if (i >= 15) {
				return localStringBuffer.toString();
			}
			localStringBuffer.append(new Random().nextInt(10));
		}
	}

	/**
	 * Values come from the "key=value" lines parsed in init. Returns null for an unknown key.
	 */
	public static String getConfig(String paramString) {
		return (String) confMap.get(paramString);
	}

	/**
	 * The stored command name and listener for this sequence, when present, replace the ones on
	 * the message before notifying. Business listeners get onRecvBusinCodeTimeout. RemoteException
	 * from other listeners is only logged.
	 */
	public static void dispatchTimeout(FromServiceMsg paramFromServiceMsg, IBaseActionListener paramIBaseActionListener) {
		IBaseActionListener localIBaseActionListener = paramIBaseActionListener;
		if (sentCmds.containsKey(Integer.valueOf(paramFromServiceMsg.getRequestSsoSeq()))) {
			paramFromServiceMsg.setServiceCmd((String) sentCmds
					.remove(Integer.valueOf(paramFromServiceMsg.getRequestSsoSeq())));
		}
		if (sentListeners.containsKey(Integer.valueOf(paramFromServiceMsg.getRequestSsoSeq()))) {
			localIBaseActionListener = (IBaseActionListener) sentListeners.remove(Integer.valueOf(paramFromServiceMsg
					.getRequestSsoSeq()));
		}
		if ((localIBaseActionListener instanceof BusinessActionListener)) {
			((BusinessActionListener) localIBaseActionListener).onRecvBusinCodeTimeout(paramFromServiceMsg);
		} else
			try {
				localIBaseActionListener.onRecvFromMsg(paramFromServiceMsg);
			} catch (RemoteException localRemoteException) {
				QLog.e(LOG_TAG, localRemoteException.toString(), localRemoteException);
			}
	}

	/**
	 * Failure code -10000 is treated as a verification challenge and -10007 as a timeout. Every
	 * other reply goes straight to the request's listener.
	 */
	public static void dispatchResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg) {
		if (paramFromServiceMsg.isSuccess()) {
			if (paramToServiceMsg.serviceCmd.endsWith(".__verify")) {
				dispatchVerifyResponse(paramToServiceMsg, paramFromServiceMsg, paramToServiceMsg.actionListener);
			} else
				try {
					paramToServiceMsg.actionListener.onRecvFromMsg(paramFromServiceMsg);
				} catch (RemoteException localRemoteException1) {
					QLog.e(LOG_TAG, localRemoteException1.toString(), localRemoteException1);
				}
		} else {
			int i = paramFromServiceMsg.getBusinessFailCode();
			if (i == BusinessActionListener.CODE_VerifyCode) {
				handleBusinessVerify(paramToServiceMsg, paramFromServiceMsg, paramToServiceMsg.actionListener);
			} else if (i == BusinessActionListener.CODE_VerifyCodeTimeout) {
				dispatchTimeout(paramFromServiceMsg, paramToServiceMsg.actionListener);
			} else
				try {
					paramToServiceMsg.actionListener.onRecvFromMsg(paramFromServiceMsg);
				} catch (RemoteException localRemoteException2) {
					QLog.e(LOG_TAG, localRemoteException2.toString(), localRemoteException2);
				}
		}
	}

	/**
	 * The service command is replaced by the stored one, or by null when nothing is stored under
	 * the sequence.
	 */
	public static void dispatchVerifyResponse(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg,
			IBaseActionListener paramIBaseActionListener) {
		paramFromServiceMsg.setServiceCmd((String) sentCmds.remove(Integer
				.valueOf(paramFromServiceMsg.getRequestSsoSeq())));
		IBaseActionListener localIBaseActionListener = paramIBaseActionListener;
		if (sentListeners.containsKey(Integer.valueOf(paramFromServiceMsg.getRequestSsoSeq()))) {
			localIBaseActionListener = (IBaseActionListener) sentListeners.remove(Integer.valueOf(paramFromServiceMsg
					.getRequestSsoSeq()));
			QLog.d(LOG_TAG, "found callbacker before handle verifymsg");
		}
		if ((localIBaseActionListener instanceof BusinessActionListener)) {
			((BusinessActionListener) localIBaseActionListener).onRecvBusinResp(paramToServiceMsg, paramFromServiceMsg);
		} else
			try {
				localIBaseActionListener.onRecvFromMsg(paramFromServiceMsg);
			} catch (RemoteException localRemoteException) {
				QLog.e(LOG_TAG, localRemoteException.toString(), localRemoteException);
			}
	}

	/**
	 * Must run once only: a second call starts the same threads again, and Thread.start then
	 * throws IllegalThreadStateException. The store must be loaded before its keys are read below.
	 * The send and callback threads start early, but sendToService refuses work until initialized
	 * is set at the end.
	 */
	public static void init(BaseApplication localBaseApplication, int appid, HelperCallbacker helperCallbacker) {
		QLog.d(LOG_TAG, "try init 226 LoginSdk");
		loadKsid();
		NetStatusCenter.startNotifyThread();
		netConnWrapper = new NetConnWrapper();
		QLog.d(LOG_TAG, "try netConnWrapper init");
		netConnWrapper.init(localBaseApplication);
		store = new NativeConfigStore(localBaseApplication);
		store.setSaveRootPath(KernelFileUtil.getFilesDirPath(localBaseApplication));
		QLog.d(LOG_TAG, "try store init");
		store.loadConfig(localBaseApplication, false);
		QLog.d(LOG_TAG, "try userAccount init");
		AccountManager.loadAccounts();
		NetStatusCenter.loadFlowConfig();
		application = localBaseApplication;
		GlobalManagerImpl.appId = appid;
		GlobalManagerImpl.helperCallbacker = helperCallbacker;
		NetConnWrapper.setMaxPackageSize(localBaseApplication.getMaxPackageSize());
		sendThread.start();
		callbackThread.start();
		// Missing values default to 0 or empty. A non-numeric value makes parseLong throw, and
		// init then stops before initialized is set.
		String str1 = store.getConfig("__loginSdk_checkssotime");
		if ((str1 == null) || (str1.length() == 0))
			str1 = "0";
		checkSsoTime = Long.parseLong(str1);
		String str2 = store.getConfig("__loginSdk_ssolist");
		if ((str2 == null) || (str2.length() == 0))
			str2 = "";
		// Semicolon-separated SSO addresses. Empty pieces, such as from a trailing ";" or an empty
		// config, are skipped.
		String[] arrayOfString = str2.split(";");
		ArrayList localArrayList = new ArrayList();
		for (int i = 0; i < arrayOfString.length; i++) {
			if (arrayOfString[i].length() > 0) {
				SsoAddress addr2 = SsoAddress.parse(arrayOfString[i]);
				localArrayList.add(addr2);
			}
		}
		NetConnWrapper.setSso(localArrayList);
		String str3 = store.getConfig("__loginSdk_confMap");
		if ((str3 == null) || (str3.length() == 0))
			str3 = "";
		// one "key=value" entry per line
		String[] arrayOfString2 = str3.split("\n");
		for (int j = 0; j < arrayOfString2.length; j++) {
			if ((arrayOfString2[j] == null) || (arrayOfString2[j].length() <= 0))
				continue;
			// A line must split into exactly two parts. "a=b=c" gives 3 parts and "a=" gives 1, so
			// both are skipped.
			String[] arrayOfString3 = arrayOfString2[j].split("=");
			if ((arrayOfString3 == null) || (arrayOfString3.length != 2))
				continue;
			confMap.put(arrayOfString3[0], arrayOfString3[1]);
		}
		// "phone" is the telephony service name.
		TelephonyManager localTelephonyManager = (TelephonyManager) localBaseApplication
				.getSystemService("phone");
		// On any exception imsi and networkOperatorName keep their prior values.
		try {
			imsi = localTelephonyManager.getSubscriberId();
			networkOperatorName = localTelephonyManager.getNetworkOperatorName();
		} catch (Exception e) {
			QLog.e(LOG_TAG, "get imsi error " + e, e);
		}
		// Only the first five characters are kept, so "123456789" becomes "12345". A null result
		// becomes "".
		if (imsi == null)
			imsi = "";
		else if (imsi.length() > 5)
			imsi = imsi.substring(0, 5);
		QLog.d(LOG_TAG, "imsi:" + imsi + " networkOperatorName:" + networkOperatorName);
		// If the device id throws, is null or is empty, a random 15-digit string is used, so
		// getImei is non-empty after init.
		try {
			setImei(localTelephonyManager.getDeviceId());
		} catch (Exception localException2) {
			QLog.e(LOG_TAG, "get imei error " + localException2, localException2);
			setImei(randomDigits());
		}
		if ((imei == null) || (imei.length() == 0))
			setImei(randomDigits());
		NetStatusCenter.registerNetReceiver();
		initialized.set(true);
		QLog.d(LOG_TAG, "init 226 LoginSdk finished.");
	}

	/**
	 * ksid changes in memory even when the directory cannot be made. The codec gets the new value
	 * only when the directory exists, even if writing the file failed.
	 */
	public static void saveKsid(byte[] paramArrayOfByte) {
		ksid = paramArrayOfByte;
		File localFile = new File("/sdcard/msf");
		if ((!localFile.exists()) && (!localFile.mkdirs())) {
			QLog.d(LOG_TAG, "mkdir ksid path error");
		} else {
			File localFile2 = new File("/sdcard/msf/id");
			FileOutputStream localFileOutputStream = null;
			try {
				localFileOutputStream = new FileOutputStream(localFile2);
				localFileOutputStream.write(paramArrayOfByte);
			} catch (Exception localException) {
				QLog.d(LOG_TAG, "write ksid error.", localException);
			} finally {
				if (localFileOutputStream != null)
					try {
						localFileOutputStream.close();
					} catch (Exception localException2) {
					}
			}
			QLog.d(LOG_TAG, "write ksid " + HexUtil.bytes2HexStr(paramArrayOfByte));
			CodecWarpper.setKsid(paramArrayOfByte);
		}
	}

	/**
	 * Reads at most 512 bytes in a single read call, keeping only what that call returned. A
	 * missing or empty file leaves ksid unchanged, initially an empty array, and it is still
	 * passed to the codec.
	 */
	public static void loadKsid() {
		File localFile = new File("/sdcard/msf/id");
		if (localFile.exists()) {
			FileInputStream localFileInputStream = null;
			try {
				localFileInputStream = new FileInputStream(localFile);
				byte[] arrayOfByte = new byte[512];
				int i = localFileInputStream.read(arrayOfByte);
				if (i > 0) {
					ksid = new byte[i];
					System.arraycopy(arrayOfByte, 0, ksid, 0, i);
				}
			} catch (Exception localException) {
				QLog.d(LOG_TAG, "read ksid error.", localException);
			} finally {
				if (localFileInputStream != null)
					try {
						localFileInputStream.close();
					} catch (Exception localException2) {
					}
			}
		}
		QLog.d(LOG_TAG, "read ksid " + HexUtil.bytes2HexStr(ksid));
		CodecWarpper.setKsid(ksid);
	}

	/**
	 * Drops the command and listener stored for a verify sequence.
	 */
	public static void removeCallbacks(int paramInt) {
		sentCmds.remove(Integer.valueOf(paramInt));
		sentListeners.remove(Integer.valueOf(paramInt));
	}

	public static void sendToServiceDirect(ToServiceMsg paramToServiceMsg) throws RemoteException {
		if (!miniSdkRunning.get())
			QLog.e(LOG_TAG, "mini sdk is suspended.");
		else
			ServiceProxyFactory.sendToServiceMsg(paramToServiceMsg);
	}

	/**
	 * Keys the stored command and listener by a new sequence taken from seqFactory.
	 * putIfAbsent keeps an earlier listener under the same number, while the command is
	 * overwritten.
	 */
	public static void handleBusinessVerify(ToServiceMsg paramToServiceMsg, FromServiceMsg paramFromServiceMsg,
			IBaseActionListener paramIBaseActionListener) {
		FromServiceMsg localFromServiceMsg = buildVerifyResponse(paramFromServiceMsg);
		int i = seqFactory.incrementAndGet();
		sentCmds.put(Integer.valueOf(i), paramToServiceMsg.serviceCmd);
		sentListeners.putIfAbsent(Integer.valueOf(i), paramIBaseActionListener);
		if ((paramIBaseActionListener instanceof BusinessActionListener)) {
			((BusinessActionListener) paramIBaseActionListener).onRecvBusinCode(i, localFromServiceMsg.extraData
					.getInt("wupRequestId"), localFromServiceMsg.extraData.getString("verifySid"),
					localFromServiceMsg.extraData.getInt("verifyAppSeq"), localFromServiceMsg.extraData
							.getByteArray("pic"), localFromServiceMsg.extraData.getString("notestr"));
		} else
			try {
				// Only non-business listeners get the verify sequence inside the message; business
				// listeners receive it as the first argument.
				localFromServiceMsg.setRequestSsoSeq(i);
				paramIBaseActionListener.onRecvFromMsg(localFromServiceMsg);
			} catch (RemoteException localRemoteException) {
				QLog.e(LOG_TAG, localRemoteException.toString(), localRemoteException);
			}
	}

	/**
	 * Server-list request (iCmdType 8) for one uin with the stored ssotime, 0 when missing. A
	 * non-numeric value makes parseInt throw.
	 */
	private static byte[] buildServerListRequest(String paramString) {
		UniPacket localUniPacket = new UniPacket(true);
		localUniPacket.setRequestId(0);
		localUniPacket.setServantName("KQQ.ConfigService.ConfigServantObj");
		localUniPacket.setFuncName("ClientReq");
		localUniPacket.put("iCmdType", Integer.valueOf(8));
		GetServerListReq localGetServerListReq = new GetServerListReq();
		ArrayList localArrayList = new ArrayList();
		localArrayList.add(paramString);
		localGetServerListReq.uinList = localArrayList;
		String str = store.getConfig("__loginSdk_ssotime");
		if ((str == null) || (str.length() == 0))
			str = "0";
		localGetServerListReq.ssoTime = Integer.parseInt(str);
		localUniPacket.put("GetServerListReq", localGetServerListReq);
		return localUniPacket.encode();
	}

	public static NetConnWrapper getNetConnWrapper() {
		return netConnWrapper;
	}

	/**
	 * Blocking send. When suspended it returns a local reply with result 2009 without sending.
	 */
	public static FromServiceMsg sendSync(ToServiceMsg paramToServiceMsg) throws RemoteException {
		FromServiceMsg localFromServiceMsg;
		if (!miniSdkRunning.get()) {
			QLog.e(LOG_TAG, "mini sdk is suspended.");
			localFromServiceMsg = new FromServiceMsg(paramToServiceMsg.getAppId(), paramToServiceMsg
					.getRequestSsoSeq(), paramToServiceMsg.getUin(), paramToServiceMsg.getServiceCmd());
			localFromServiceMsg.setMsgResult(2009);
		} else {
			localFromServiceMsg = ServiceProxyFactory.sendSyncToServiceMsg(paramToServiceMsg);
		}
		return localFromServiceMsg;
	}

	private static void setImei(String paramString) {
		imei = paramString;
	}

	/**
	 * Queues a server-list request, then an SDK config request, both for this uin with the same
	 * timeout and handled by grayListener. checkSsoTime is stamped once both are queued, not when
	 * replies arrive. If either enqueue throws, the stamp is skipped and MsgSendThread tries again
	 * on its next message.
	 */
	static void refreshConfig(String paramString, int paramInt) {
		byte[] arrayOfByte1 = buildServerListRequest(paramString);
		ToServiceMsg localToServiceMsg1 = new ToServiceMsg("", paramString, (byte) 0, "ConfigService.ClientReq");
		localToServiceMsg1.setRequestSsoSeq(seqFactory.incrementAndGet());
		localToServiceMsg1.setAppId(appId);
		localToServiceMsg1.putWupBuffer(arrayOfByte1);
		localToServiceMsg1.setTimeout(paramInt);
		localToServiceMsg1.actionListener = grayListener;
		enqueueMsg(localToServiceMsg1);
		byte[] arrayOfByte2 = buildConfigRequest();
		ToServiceMsg localToServiceMsg2 = new ToServiceMsg("", paramString, (byte) 0, "ConfigService.ClientReq");
		localToServiceMsg2.setRequestSsoSeq(seqFactory.incrementAndGet());
		localToServiceMsg2.setAppId(appId);
		localToServiceMsg2.putWupBuffer(arrayOfByte2);
		localToServiceMsg2.setTimeout(paramInt);
		localToServiceMsg2.actionListener = grayListener;
		enqueueMsg(localToServiceMsg2);
		checkSsoTime = System.currentTimeMillis();
		store.setConfig("__loginSdk_checkssotime", String.valueOf(checkSsoTime));
	}

	public static BaseApplication getApplication() {
		return application;
	}

	static void enqueueFromSend(ToServiceMsg paramToServiceMsg) {
		enqueueMsg(paramToServiceMsg);
	}

	/**
	 * Uin "0" is never checked. The WUP request id and the SSO sequence each take a separate
	 * number from seqFactory.
	 */
	static void sendGrayCheck(String paramString, int paramInt) {
		if ((paramString.equals("0")) || (grayCheckPending.contains(paramString)))
			return;
		grayCheckPending.add(paramString);
		UniPacket localUniPacket = new UniPacket(true);
		localUniPacket.setRequestId(seqFactory.incrementAndGet());
		localUniPacket.setServantName("KQQ.ConfigService.ConfigServantObj");
		localUniPacket.setFuncName("ClientReq");
		GrayUinReq localGrayUinReq = new GrayUinReq();
		localGrayUinReq.appId = paramInt;
		localGrayUinReq.uin = paramString;
		localUniPacket.put("req", localGrayUinReq);
		ConfigResponseHandler localConfigResponseHandler = new ConfigResponseHandler();
		ToServiceMsg localToServiceMsg = new ToServiceMsg("", paramString, GRAY_CHECK_CMD);
		localToServiceMsg.setAppId(getApplication().getAppid());
		localToServiceMsg.setRequestSsoSeq(seqFactory.incrementAndGet());
		localToServiceMsg.putWupBuffer(localUniPacket.encode());
		localToServiceMsg.setTimeout(30000L);
		localToServiceMsg.actionListener = localConfigResponseHandler;
		enqueueMsg(localToServiceMsg);
		QLog.d(LOG_TAG, "...role send gray check for " + paramString + " use " + paramInt + " to:" + localToServiceMsg);
	}

	public static int getAppId() {
		return appId;
	}

	/**
	 * Stamps the enqueue time first; MsgSendThread measures its send window from it. A message
	 * that wants a callback is tracked before it is queued, since its reply can arrive before
	 * this thread runs on. If the queue is full it throws, and the message is not tracked.
	 */
	private static void enqueueMsg(ToServiceMsg paramToServiceMsg) {
		paramToServiceMsg.extraData.putLong("__extraAddSendQueueTime", System.currentTimeMillis());
		if (paramToServiceMsg.isNeedCallback()) {
			QLog.d(LOG_TAG, "add " + paramToServiceMsg + " to send");
			// Stored before callbackLock is taken. MsgCallbackThread checks the size and sets
			// callbackWaiting under the same lock, so this put is either seen by its check or
			// followed by the notify below.
			sentMsgs.put(Integer.valueOf(paramToServiceMsg.getRequestSsoSeq()), paramToServiceMsg);
			scheduler.addAfter(paramToServiceMsg, paramToServiceMsg.getTimeout());
			// wake the callback thread if it is idle waiting for messages
			synchronized (callbackLock) {
				if (callbackWaiting.get())
					callbackLock.notify();
			}
		} else
			QLog.d(LOG_TAG, "found not need callbacker msg " + paramToServiceMsg + " ");
		if (!sendQueue.offer(paramToServiceMsg)) {
			sentMsgs.remove(Integer.valueOf(paramToServiceMsg.getRequestSsoSeq()));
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
		UniPacket localUniPacket = new UniPacket(true);
		localUniPacket.setServantName("KQQ.ConfigService.ConfigServantObj");
		localUniPacket.setFuncName("ClientReq");
		localUniPacket.put("iCmdType", Integer.valueOf(2));
		SDKConfReq localSDKConfReq = new SDKConfReq();
		String str1 = store.getConfig("__loginSdk_iConfVersionKey");
		if ((str1 == null) || (str1.length() == 0))
			str1 = "0";
		int i = Integer.parseInt(str1);
		String str2 = store.getConfig("__loginSdk_iConfSdkLastTimeKey");
		if ((str2 == null) || (str2.length() == 0))
			str2 = "0";
		int j = Integer.parseInt(str2);
		String str3 = store.getConfig("__loginSdk_iConfGetEspLastTimeKe");
		if ((str3 == null) || (str3.length() == 0))
			str3 = "0";
		int k = Integer.parseInt(str3);
		localSDKConfReq.confVersion = i;
		localSDKConfReq.sdkLastTime = j;
		localSDKConfReq.getEspLastTime = k;
		ArrayList localArrayList1 = AccountManager.getLoggedInAccounts();
		ArrayList localArrayList2 = new ArrayList();
		for (int m = 0; m < localArrayList1.size(); m++) {
			localArrayList2.add(((SimpleAccount) localArrayList1.get(m)).getUin());
		}
		localSDKConfReq.uinList = localArrayList2;
		localUniPacket.put("SDKConfReq", localSDKConfReq);
		return localUniPacket.encode();
	}

}
