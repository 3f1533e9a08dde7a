/*
 * Runs ServiceProxy.bindRemoteService on a separate thread so the caller is not blocked by the
 * lookup and bind; any exception is logged and dropped.
 */
package com.tencent.qphone.base.kernel;

import com.tencent.qphone.base.util.QLog;

final class ConnectThread extends Thread {
	final ServiceProxy proxy;

	ConnectThread(ServiceProxy proxy) {
		this.proxy = proxy;
	}

	@Override
	public final void run() {
		try {
			this.proxy.bindRemoteService();
		} catch (Exception e) {
			QLog.d("BaseServiceProxyFactoryImpl", "BaseServiceProxy startConn error ", e);
		}
	}
}
