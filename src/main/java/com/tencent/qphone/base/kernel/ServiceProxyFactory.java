/*
 * Keeps two maps keyed by service name: pendingProxies holds proxies created for binding, and
 * proxies holds those whose binding has connected. getProxy starts a connection when a name is not
 * live and returns the live proxy or null. sendWithRetry counts attempts in the message's
 * "__reSendCount" extra and allows one delayed resend through ResendThread before reporting result
 * 1003 to the listener.
 */
package com.tencent.qphone.base.kernel;

import android.os.RemoteException;
import android.util.Log;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceProxyFactory {
	private static final String TAG = "BaseServiceProxyFactoryImpl";

	public static ConcurrentHashMap proxies = new ConcurrentHashMap();

	public static ConcurrentHashMap pendingProxies = new ConcurrentHashMap();

	static int resendDelayMs = 1000;

	public static ServiceProxy getProxy(String serviceName) {
		if (!proxies.containsKey(serviceName)) {
			createProxy(serviceName);
		}
		// Binding is asynchronous, so the first call for a name normally returns null until
		// ProxyServiceConnection registers the proxy.
		return (ServiceProxy) proxies.get(serviceName);
	}

	public static void sendToServiceMsg(ToServiceMsg msg)
			throws RemoteException {
		msg.extraData.putInt("__reSendCount", 0);
		sendWithRetry(msg);
	}

	public static void createProxy(String serviceName) {
		// The pending proxy for a name is reused, but every call starts a new ConnectThread, so
		// repeated calls before connection bind again.
		if (!pendingProxies.containsKey(serviceName))
			pendingProxies.putIfAbsent(serviceName,
					new ServiceProxy(serviceName));
		startConnection((ServiceProxy) pendingProxies.get(serviceName));
	}

	static void startConnection(final ServiceProxy proxy) {
		new ConnectThread(proxy).start();
	}

	public static FromServiceMsg sendSyncToServiceMsg(ToServiceMsg msg)
			throws RemoteException {
		ServiceProxy proxy = getProxy(msg.getDestServiceId());
		if (proxy == null) {
			// Synchronous sends get no retry: a missing proxy immediately yields the 1003
			// response.
			return buildFailedResponse(msg);
		}
		return proxy.sendSyncToServiceMsg(msg);
	}

	static void sendWithRetry(ToServiceMsg msg) throws RemoteException {
		ServiceProxy proxy = getProxy(msg.getDestServiceId());

		if (proxy == null) {
			// First miss: the count becomes 1 (1 < 2), so a resend is scheduled. Second miss: the
			// count becomes 2, so the 1003 response is delivered instead.
			int reSendCount = msg.extraData.getInt("__reSendCount")+1;
			msg.extraData.putInt("__reSendCount", reSendCount);

			if (reSendCount < 2) {
				new ResendThread(msg).start();
			} else {
				try {
					msg.actionListener.onActionResult(buildFailedResponse(msg));
				} catch (RemoteException e) {
					Log.e(TAG, "failed to deliver failure response for "
							+ msg.getServiceCmd(), e);
				}
			}
		} else {
			// The counter is reset once a proxy is found, so a later miss on the same message
			// starts from zero.
			msg.extraData.putInt("__reSendCount", 0);
			proxy.sendToService(msg);
		}
	}

	private static FromServiceMsg buildFailedResponse(ToServiceMsg msg) {
		FromServiceMsg response = new FromServiceMsg(msg.getAppId(),
				msg.getRequestSsoSeq(), msg.getUin(), msg.getServiceCmd());
		response.setMsgResult(1003);

		return response;
	}
}
