package com.tencent.qphone.base.kernel;

import android.os.RemoteException;

import com.tencent.qphone.base.remote.ToServiceMsg;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Public face of GlobalManagerImpl for the helpers: the shared sequence counter, the app id, the
 * device id and the send entry.
 */
public class GlobalManager {

	public static AtomicInteger getSeqFactory() {
		return GlobalManagerImpl.seqFactory;
	}

	public static int getAppid() {
		return GlobalManagerImpl.getAppId();
	}

	public static String getImei() {
		return GlobalManagerImpl.getImei();
	}

	/**
	 * Sends the message under the SSO sequence the caller set on it. Returns that sequence, or -1
	 * when the SDK is suspended or the message goes to a remote service.
	 */
	public static int sendSsoMsg(ToServiceMsg msg) throws RemoteException {
		return GlobalManagerImpl.sendToService(msg);
	}
}
