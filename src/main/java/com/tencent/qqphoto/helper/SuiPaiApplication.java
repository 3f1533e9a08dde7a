/*
 * Application object that also keeps process-wide session state in static fields: the account uin
 * and nick, cached request headers, key, ticket and sig bytes, server user config and a string
 * extras map. initSession resets that state for an account, setUserConfig applies server-sent
 * timers and the port, and getServerUrl reads addresses out of the config. Requests parked in
 * callbackMap by putCallback are replayed by resendPendingRequests once the network is connected;
 * otherwise the no-network dialog is shown. openChannel connects a non-blocking socket to the
 * server and falls back to a backup port.
 */
package com.tencent.qqphoto.helper;

import FenneTia.SvcRequestHead;
import FenneTia.SvcResponseUserConfig;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.HelperCallbacker;
import com.tencent.qqphoto.cache.BitmapCache;
import com.tencent.qqphoto.helper.request.SyncRequestSender;
import com.tencent.qqphoto.helper.request.UserConfigHelper;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SuiPaiApplication extends BaseApplication {
	/**
	 * Placeholder account 1 until initSession sets the real one; request headers built before then
	 * carry it.
	 */
	public static long uin = 1;
	public static String nick = "";
	private static String host = "server.example";
	private static int port = 19999;
	private static int backupPort = 433;
	/**
	 * Defaults to 10 minutes (1000*10*60 = 600000 ms); setUserConfig replaces both timeouts.
	 */
	public static long newsTimeoutMs = 1000 * 10 * 60;
	public static long configTimeoutMs = newsTimeoutMs;
	private static short versionCode = 11;
	private static String osVersion = "";
	private static String productName = "Qpai";
	private static SvcRequestHead requestHead;
	/**
	 * Start empty, and the setters ignore null, so the getters normally return a non-null array.
	 */
	private static byte[] keyBytes = new byte[0];
	private static byte[] ticketBytes = new byte[0];
	private static byte[] sigBytes = new byte[0];
	private static SvcResponseUserConfig userConfig;
	public static HashMap configMap = new HashMap();
	private static AlviRen.SvcRequestHead uploadRequestHead;
	private static byte[] extraBytes = new byte[0];
	private static HashMap extraMap = new HashMap();
	/**
	 * Set in onCreate; getInstance returns null before then.
	 */
	private static SuiPaiApplication instance;
	private int appId = 537032261;
	private Handler handler = new ToastHandler(this);

	@Override
	public void onCreate() {
		super.onCreate();
		setInstance(this);
	}

	@Override
	public void onLowMemory() {
		// Drops cached bitmaps first so the collections requested afterwards can reclaim them.
		BitmapCache.clearCache();
		System.gc();
		System.gc();
		System.gc();
	}

	@Override
	public int getAppid() {
		return appId;
	}

	/**
	 * 返回帮助回调
	 */
	@Override
	public HelperCallbacker getHelpCallbacker() {
		// Returns a new ConnCallback on every call.
		return new ConnCallback(this);
	}

	/**
	 * 需要初始化的子服务
	 */
	@Override
	public ArrayList needInitSubServie() {
		ArrayList arrayList = new ArrayList();
		arrayList.add("qphone.sub.demo");
		return arrayList;
	}

	/**
	 * 创建套接字，主端口失败时改用备份端口
	 */
	public static SocketChannel openChannel() {
		SocketChannel channel = null;
		try {
			SocketAddress remote = new InetSocketAddress(host, port);
			channel = SocketChannel.open();
			// Non-blocking, so connect may return before the connection is made; callers must
			// complete it with finishConnect.
			channel.configureBlocking(false);
			channel.connect(remote);
		} catch (Exception e1) {
			// Any failure on the primary port retries on the backup port; if that also fails, the
			// first error is printed and null is returned.
			try {
				SocketAddress remote = new InetSocketAddress(host, backupPort);
				channel = SocketChannel.open();
				channel.configureBlocking(false);
				channel.connect(remote);
			} catch (Exception e2) {
				e1.printStackTrace();
				channel = null;
			}
		}
		return channel;
	}

	/**
	 * 网络恢复后需要重新发送的请求
	 */
	public static HashMap callbackMap = new HashMap();
	/**
	 * 无网络对话框
	 */
	private AlertDialog noNetworkDialog;
	/**
	 * wap提醒对话框
	 */
	private AlertDialog wapDialog;
	String sessionTag = "";

	/**
	 * 将请求的回调保存到callbackMap中
	 * @param servantId 请求的ID
	 * @param object 回调参数
	 */
	public static void putCallback(int servantId, Object object) {
		// Keyed by request ID, so a second request with the same ID replaces the first. The int is
		// boxed to Integer, matching the cast in resendPendingRequests.
		callbackMap.put(servantId, object);
	}

	/**
	 * 设置用户登录后，服务器返回的用户登录信息
	 * @param iserConfig 服务端返回的用户信息
	 */
	public static void setUserConfig(SvcResponseUserConfig iserConfig) {
	    if(iserConfig != null){
    		nick = iserConfig.getSNick();
    		// Server timers are in seconds: an iNewsTimer of 600 gives 600000 ms.
    		newsTimeoutMs = iserConfig.iNewsTimer * 1000;
    		configTimeoutMs = iserConfig.iConfigTimer * 1000;
    		// openChannel connects to this port from now on.
    		port = iserConfig.iPartUploadPort;
	    }
		// Stored even when null, which clears the config while the fields above keep their
		// previous values.
		userConfig = iserConfig;
	}

	public static void initHelpers(Context context) {
		// Requests the user config, then sends the sync command for the current uin; a
		// RemoteException is only printed.
		UserConfigHelper helper = new UserConfigHelper(context, null);
		helper.requestUserConfig();
		SyncRequestSender sender = new SyncRequestSender(context,null);
		try {
			sender.sendCommand(getUinString());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public static void setInstance(SuiPaiApplication instance1) {
		instance = instance1;
	}

	public static void setConfigMap(HashMap map) {
		configMap = map;
	}

	public static void putAllExtras(Map map) {
		if (extraMap == null)
			extraMap = new HashMap();
		extraMap.putAll(map);
	}

	/**
	 * 保存收到的sig
	 * @param sig
	 */
	public static void setSigBytes(byte[] sig) {
		if (sig != null)
			sigBytes = sig;
	}

	public static String getUinString() {
		return Long.toString(uin);
	}

	/**
	 * 设置相关属性
	 */
	public static String putExtra(String extraName, String extraValue) {
		if (extraMap == null)
			extraMap = new HashMap();
		// Returns the previous value for the name, or null.
		return (String) extraMap.put(extraName, extraValue);
	}

	public static void initSessionHelper(Context context) {
		SyncRequestSender sessionSender = new SyncRequestSender(context, null);
		try {
			sessionSender.sendCommand(getUinString());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存收到的ticket
	 * @param ticket
	 */
	public static void setTicketBytes(byte[] ticket) {
		if (ticket != null)
			ticketBytes = ticket;
	}

	public static int getVersionCode(Context context) {
		// Falls back to the stored versionCode (11 until initSession updates it) when context is
		// null or the package is not found.
		int verCode = versionCode;
		if (context == null) {
			return verCode;
		}
		try {
			PackageInfo packInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			verCode = packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("SDK", "not found app version");
		}
		return verCode;
	}

	public static long getUin() {
		return uin;
	}

	/**
	 * 保存收到的key
	 * @param password
	 */
	public static void setKeyBytes(byte[] password) {
		if (password != null)
			keyBytes = password;
	}

	/**
	 * 获取用户登录后保存的信息
	 */
	public static SvcResponseUserConfig getUserConfig() {
		return userConfig;
	}

	public static String getVersionName(Context context) {
		String versionName = "";
		if (context == null) {
			return versionName;
		}
		try {
			PackageInfo packInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("SDK", "not found app version name");
		}
		return versionName;
	}

	/**
	 * 获取请求的帧信息
	 */
	public static SvcRequestHead getRequestHead() {
		// Built lazily from the current uin and version, then reused until initSession rebuilds
		// it.
		if (requestHead == null){
			requestHead = new SvcRequestHead(versionCode, "android_version", "",
					uin, (short) 1, 2, osVersion);
		}
		return requestHead;
	}
	
	
	/**
	 * 获取上传请求的帧信息
	 */
	public static AlviRen.SvcRequestHead getUploadRequestHead() {
		if (uploadRequestHead == null){
			uploadRequestHead = new AlviRen.SvcRequestHead(versionCode, "android_version", "",
					uin, (short) 1, 2, osVersion,productName);			
		}	
		return uploadRequestHead;
	}

	private static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeInfo = cm.getActiveNetworkInfo();
		if (activeInfo != null) {
			return activeInfo.isConnected();
		} else {
			return false;
		}
	}

	/**
	 * Returns the shared array itself; the setters never store null.
	 */
	public static byte[] getSigBytes() {
		synchronized (sigBytes) {
			if (sigBytes == null)
				sigBytes = new byte[0];
			return sigBytes;
		}
	}
	
	public static byte[] getTicketBytes() {
		synchronized (ticketBytes) {
			if (ticketBytes == null)
				ticketBytes = new byte[0];
			return ticketBytes;
		}
	}

	public static byte[] getKeyBytes() {
		synchronized (keyBytes) {
			if (keyBytes == null)
				keyBytes = new byte[0];
			return keyBytes;
		}
	}

	public static SuiPaiApplication getInstance() {
		return instance;
	}

	/**
	 * 获取服务器下发的地址
	 * @param index 地址类型
	 */
	public static String getServerUrl(int index) {
		// Returns the first address in the list chosen by index, or null when there is no config
		// or the list is empty. Index 0 gives a fixed URL. Indexes outside 0..8 keep the list from
		// getVUpgradeUrlSeq.
		String serUrl = null;
		if (getUserConfig() != null) {
			SvcResponseUserConfig cfg = getUserConfig();
			ArrayList list = cfg.getVUpgradeUrlSeq();
			switch (index) {
			case 0:
				serUrl = "http://speed.example/cgi-bin/v.cgi";
				break;
			case 1: // 头像地址
				list = cfg.vUinIconAddrSeq;
				break;
			case 2: // 大头像地址
				list = cfg.vUinBigIconAddrSeq;
				break;
			case 3: // 新版本下载地址
				list = cfg.vUpgradeUrlSeq;
				break;
			case 4: // 图片上传通道
				list =cfg.vPicUpLoadCMCCSeq;
				break;
			case 5: // 图片上传通道
				list=cfg.vPicUpLoadUNICOMSeq;
				break;
			case 6: // 图片上传通道
				list=cfg.vPicUpLoadTELECOMSeq;
				break;
			case 7: // 反馈地址
				list=cfg.vFeedBackAddrSeq;
				break;
			case 8: // 获取QQ好友列表
				list=cfg.vListFriendSeq;
				break;
			}
			if (serUrl == null && list != null && list.size() > 0) {
				serUrl = (String) list.get(0);
			}
		}
		return serUrl;
	}

	public static void clearExtras() {
		if (extraMap != null)
			extraMap.clear();
	}

	public static String getExtra(String extraName) {
		// A missing name gives the empty string, never null.
		String extra = "";
		synchronized (extraMap) {
			if (extraMap != null) {
				extra = (String) extraMap.get(extraName);
				if (extra == null)
					extra = "";
				return extra;
			}
		}
		return extra;
	}

	/**
	 * A null or empty config value falls back to defaultNum; the + "" turns a null default into
	 * the string "null".
	 */
	public static String getConfigOrDefault(String cmd, String defaultNum) {
		String result = defaultNum;
		String config = (String) configMap.get(cmd);
		if (config != null && !config.equals("")) {
			result = config;
		}
		return result + "";
	}

	/**
	 * When connected, replays every parked request, choosing the helper call by key: 10071 login,
	 * 10072 sendLoginVerifyCode, 10073 referLoginVerifyCode, 10074 sendSsoMsg, 10075 GetGroupList,
	 * 10076 GetFriendList. Other keys are skipped. Entries stay in the map, and each failure is
	 * printed so later entries still run.
	 */
	public final void resendPendingRequests(Context context) {
		if ((context == null) || (context == null)) {
			return;
		}
		if ((isNetworkConnected(context)) && (callbackMap != null)
				&& (callbackMap.size() > 0)) {
			Iterator iterator = callbackMap.entrySet().iterator();
			while (true) {
				// Returning here means the offline check below runs only when offline or when
				// nothing is parked.
				if (!iterator.hasNext()) {
					return;
				}
				Map.Entry entry = (Map.Entry) iterator.next();
				switch ((Integer) entry.getKey()) {
				default:
					break;
				case 10071:
					try {
						LoginTask task = (LoginTask) entry
								.getValue();
						task.helper.login(task.account,
								task.sig, task.mode);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					break;
				case 10072:
					try {
						LoginTask task = (LoginTask) entry
								.getValue();
						task.helper.sendLoginVerifyCode(
								task.account, task.code,
								task.mode);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					break;
				case 10073:
					try {
						LoginTask task = (LoginTask) entry
								.getValue();
						task.helper.referLoginVerifyCode(
								task.account, task.mode);
					} catch (Exception e3) {
						e3.printStackTrace();
					}
					break;
				case 10074:
					try {
						SsoMessage ssoMessage = (SsoMessage) entry
								.getValue();
						ssoMessage.helper.sendSsoMsg(ssoMessage.uin,
								ssoMessage.cmd, ssoMessage.data,
								ssoMessage.timeout);
					} catch (Exception e4) {
						e4.printStackTrace();
					}
					break;
				case 10075:
					try {
						FriendListRequest request = (FriendListRequest) entry
								.getValue();
						request.helper.GetGroupList(
								request.uin, request.startIndex,
								request.count);
					} catch (Exception e5) {
						e5.printStackTrace();
					}
					break;
				case 10076:
					try {
						FriendListRequest request = (FriendListRequest) entry
								.getValue();
						request.helper.GetFriendList(
								request.uin, request.startIndex,
								request.count);
					} catch (Exception e6) {
						e6.printStackTrace();
					}
				}
			}
		}
		// Passes 10070 as the request code for the dialog's settings button.
		if (!isNetworkConnected(context)) {
			showNoNetworkDialog(context, 10070);
		}
	}

	private boolean loggedIn = false;

	/**
	 * 设置登录信息
	 * @param context
	 * @param account  QQ号
	 */
	public final void initSession(Context context, String account, boolean loggedIn) {
		// Throws NumberFormatException for a non-numeric account, before any state changes.
		uin = Long.valueOf(account).longValue();
		nick = "";
		osVersion = Build.VERSION.RELEASE;
		// Short.valueOf throws for version codes above 32767.
		versionCode = Short.valueOf(getVersionCode(context) + "")
				.shortValue();
		requestHead = new SvcRequestHead(versionCode, "android_version", "",
				uin, (short) 1, 2, osVersion);
		uploadRequestHead = new AlviRen.SvcRequestHead(versionCode, "android_version", "",
				uin, (short) 1, 2, osVersion,productName);			
		this.loggedIn = loggedIn;
		// Drops requests parked for the previous session so they are not replayed under the new
		// uin.
		if (callbackMap != null) {
			callbackMap.clear();
		}
	}
	public final boolean isLoggedIn(){
		return loggedIn;
	}
	/**
	 * 显示无网络对话框
	 * @param context 针对哪个上下文
	 * @param requestNetwork 网络请求类型
	 */
	public final void showNoNetworkDialog(final Context context,
			final int requestNetwork) {
		// Acts only for an Activity that is not finishing; other contexts are ignored and a
		// finishing one is only logged. A fresh dialog is built for this context unless one is
		// already showing, in which case show is called on it again.
		if (context != null) {
			if ((context instanceof Activity)) {
				if (!((Activity) context).isFinishing()) {
					if (noNetworkDialog == null
							|| !noNetworkDialog.isShowing()) {
						noNetworkDialog = new AlertDialog.Builder(context)
								.create();
						noNetworkDialog.setMessage(new StringBuilder()
								.append("无网络，请检查网络设置").toString());
						// The confirm button passes the context and requestNetwork to
						// WirelessSettingsListener.
						noNetworkDialog.setButton(
								"确定",
								new WirelessSettingsListener(this, context,
										requestNetwork));

						noNetworkDialog.setButton2("取消", new DismissListener(
								this));

						noNetworkDialog.show();
					} else {
						noNetworkDialog.show();
					}
				} else {
					Log.e("SuiPaiApplication", new StringBuilder().append(
							"mContext=: ").append(context).append(
							" isFinishing=: ").append(
							((Activity) context).isFinishing()).toString());
				}
			}
		}
	}
	/**
	 * 显示wap网络提醒对话框
	 *  @param context 针对哪个上下文
	 */
	public final void showWapDialog(final Context context) {
		// Same guards as showNoNetworkDialog; confirm goes to ApnSettingsListener and cancel only
		// dismisses.
		if (context != null) {
			if ((context instanceof Activity)) {
				if (!((Activity) context).isFinishing()) {
					if (wapDialog == null || !wapDialog.isShowing()) {
						wapDialog = new AlertDialog.Builder(context).create();
						wapDialog
								.setMessage("WAP网络下仅能查看图片，如需使用上传服务，请点击确定切换到NET网络。");
						wapDialog.setButton("确定", new ApnSettingsListener(this,
								context));

						wapDialog.setButton2("取消", new DismissDialogListener(this));

						wapDialog.show();
					} else {
						wapDialog.show();
					}
				} else {
					Log.e("SuiPaiApplication", new StringBuilder().append(
							"mContext=: ").append(context).append(
							" isFinishing=: ").append(
							((Activity) context).isFinishing()).toString());
				}
			}
		}
	}
}
