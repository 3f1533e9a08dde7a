/*
 * Sends business requests for one app id and one listener. The SSO senders, the verify-code submit
 * and refresh, and the signature check all pass this helper's appid and callbacker to
 * GlobalManagerImpl, so replies return through BusinessActionListener.onRecvResp. checkUpdate
 * builds the upgrade query, and decodeUpdateMsg unpacks its reply into extraData and an attribute.
 * Sends draw their SSO seq from GlobalManager's seq factory unless the caller supplies one.
 */
package com.tencent.qphone.base.util;

import KQQConfig.SdkUpgradeReq;
import KQQConfig.SdkUpgradeRes;
import KQQConfig.UpgradeItem;

import android.content.Context;
import android.os.RemoteException;

import com.qq.jce.wup.UniPacket;
import com.tencent.qphone.base.kernel.AccountManager;
import com.tencent.qphone.base.kernel.GlobalManager;
import com.tencent.qphone.base.kernel.GlobalManagerImpl;
import com.tencent.qphone.base.remote.AppUpdateInfo;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.SimpleAccount;
import com.tencent.qphone.base.remote.ToServiceMsg;

import java.util.ArrayList;
import java.util.List;

public class BusinessHelper {
	Context context;
	int appid;
	/**
	 * Every request this helper sends is tagged with this listener; it is public, so replacing it
	 * redirects replies to requests sent after the change.
	 */
	public BusinessActionListener callbacker;

	public BusinessHelper(Context context, int appid, BusinessActionListener cb) {
		this.context = context;
		this.appid = appid;
		this.callbacker = cb;
	}

	/**
	 * Decodes a successful reply in place and returns the same object. For a "ClientRes" packet it
	 * copies iResult and iCmdType into extraData and empties the wup buffer; when iCmdType is 1 it
	 * also converts each upgrade item into an AppUpdateInfo. Failed messages and other function
	 * names are returned untouched.
	 */
	public static FromServiceMsg decodeUpdateMsg(FromServiceMsg msg) {
		if (msg.isSuccess()) {
			byte[] body = msg.getWupBuffer();
			UniPacket packet = new UniPacket();
			packet.setEncodeName("UTF-8");
			packet.decode(body);
			String funcName = packet.getFuncName();
			if ("ClientRes".equals(funcName)) {
				// The cast unboxes the value, so a null or non-Integer value here throws instead
				// of defaulting.
				int iResult = (Integer) packet.get("iResult");
				msg.extraData.putInt("iResult", iResult);

				int commandType = (Integer) packet.get("iCmdType");
				msg.extraData.putInt("iCmdType", commandType);
				// The raw body is discarded once decoded, so later readers must use extraData and
				// the attribute, not getWupBuffer.
				msg.putWupBuffer(new byte[0]);

				if (commandType == 1) {
					// Upgrade details are read only for command type 1, which is the type
					// checkUpdate sends.
					SdkUpgradeRes rsp  = packet.getByClass("SDKUpgradeRes", new SdkUpgradeRes());
					if (rsp != null) {
						ArrayList<UpgradeItem> list = rsp.getUpgradeList();
						ArrayList<AppUpdateInfo> updateInfos = new ArrayList<AppUpdateInfo>();
						for (UpgradeItem item : list) {
							AppUpdateInfo info = new AppUpdateInfo(
								iResult,
								item.appId,
								item.upgradeType,
								item.version,
								item.downloadUrl,
								item.title,
								item.description
							);
							updateInfos.add(info);
						}
						// The list is stored under the reply's own service command, so readers
						// must look it up with msg.getServiceCmd().
						msg.addAttribute(msg.getServiceCmd(), updateInfos);
					}
				}

			}
		}

		return msg;
	}

	/**
	 * Overwrites any seq already on the caller-built message with a fresh one and sends it;
	 * neither app id nor listener is set here.
	 */
	public static int sendSsoMsg(ToServiceMsg msg) throws RemoteException {
		msg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
		return GlobalManagerImpl.sendToService(msg);
	}

	/**
	 * Drops the callbacks registered under seq; serviceCmd is not used.
	 */
	public void cancelBusinessVerifyCode(String serviceCmd, int seq) {
		GlobalManagerImpl.removeCallbacks(seq);
	}

	/**
	 * Asks about upgrades for every account in AccountManager, but for BaseApplication.appid rather
	 * than this helper's appid. The packet request id and the SSO seq come from separate
	 * increments.
	 */
	public int checkUpdate(int timeout) throws RemoteException {
		ToServiceMsg msg = new ToServiceMsg("", "0", "ConfigService.ClientReq");

		UniPacket packet = new UniPacket();
		int seq = GlobalManagerImpl.seqFactory.incrementAndGet();
		packet.setRequestId(seq);
		packet.setServantName("KQQ.ConfigService.ConfigServantObj");
		packet.setFuncName("ClientReq");

		// Type 1 is what makes decodeUpdateMsg unpack the upgrade list from the reply.
		int iCmdType = 1;
		packet.put("iCmdType", iCmdType);
		
		SdkUpgradeReq req = new SdkUpgradeReq();
		req.cmdType = 1;
		// With no logged-in accounts the request goes out with an empty uinList.
		List<SimpleAccount> allaccount = AccountManager.getLoggedInAccounts();
		ArrayList<String> clients = new ArrayList<String>();
		for (SimpleAccount account : allaccount)
			clients.add(account.getUin());
		req.uinList = clients;
		req.forceCheck = false;

		ArrayList<Integer> appids = new ArrayList<Integer>();
		appids.add(BaseApplication.appid);
		req.appIdList = appids;

		packet.put("SDKUpgradeReq", req);
		byte[] body = packet.encode();

		msg.putWupBuffer(body);
		msg.setAppId(BaseApplication.getApplicationAppid());
		msg.setRequestSsoSeq(GlobalManager.getSeqFactory().incrementAndGet());
		msg.setTimeout(timeout);

		// Attached so the reply goes through the listener's onRecvResp.
		msg.actionListener = callbacker;
		return GlobalManagerImpl.sendToService(msg);
	}

	public int refreshBusinessVerifyPicBuffer(String uin, String sid, int code_vt, int t, int msf_vt, int timeout) throws RemoteException {
		return GlobalManagerImpl.sendReferVerifyCode(uin, sid, appid, code_vt, t, msf_vt, timeout, callbacker);
	}

	public int sendBusinessVerifyCode(String uin, String sid, int code_vt, String code, int t, String picbuff, int msf_vt, int timeout) throws RemoteException {
		return GlobalManagerImpl.sendSubmitVerifyCode(uin, sid, appid, code_vt, t, code, picbuff, msf_vt, timeout, callbacker);
	}

	public int sendSignatureReq(int timeout, String[] uins) throws RemoteException {
		return GlobalManagerImpl.sendSignatureCheck(appid, timeout, uins, callbacker);
	}

	/**
	 * Draws a fresh seq and delegates to the explicit-seq overload.
	 */
	public int sendSsoMsg(byte msfCmd, String uin, String serviceCmd, byte[] data, int timeout, boolean notifyOnTimeout) throws RemoteException{
		return sendSsoMsg(GlobalManager.getSeqFactory().incrementAndGet(), msfCmd, uin, serviceCmd, data, timeout, notifyOnTimeout);
	}

	/**
	 * Every instance sendSsoMsg overload ends here with this helper's appid and callbacker; the
	 * explicit seq lets a caller choose the number the reply will carry.
	 */
	public int sendSsoMsg(int seq, byte msfCmd, String uin, String serviceCmd, byte[] data, int timeout, boolean notifyOnTimeout) throws RemoteException{
		return GlobalManagerImpl.sendRequest(seq, appid, msfCmd, uin, serviceCmd, data, timeout, callbacker, notifyOnTimeout);
	}

	public int sendSsoMsg(String uin, String serviceCmd, byte[] data, int timeout) throws RemoteException{
		// Defaults msfCmd to 0 and notifyOnTimeout to true.
		return sendSsoMsg((byte) 0, uin, serviceCmd, data, timeout, true);
	}

	public int sendSsoMsg(String uin, String serviceCmd, byte[] data, int timeout, boolean notifyOnTimeout) throws RemoteException{
		return sendSsoMsg((byte) 0, uin, serviceCmd, data, timeout, notifyOnTimeout);
	}
}
