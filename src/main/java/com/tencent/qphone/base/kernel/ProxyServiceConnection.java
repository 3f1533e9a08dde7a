/*
 * Connects Android binding callbacks to a ServiceProxy. On connect it stores the binder's
 * IBaseService and publishes the proxy in ServiceProxyFactory.proxies; on disconnect it clears
 * that reference and unregisters the proxy, which also starts a rebind.
 */
package com.tencent.qphone.base.kernel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tencent.qphone.base.remote.IBaseService;

class ProxyServiceConnection implements ServiceConnection {
	final ServiceProxy proxy;

	ProxyServiceConnection(ServiceProxy proxy) {
		this.proxy = proxy;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The remote interface is set before the proxy is registered, so a proxy found in the map
		// already has its interface set.
		this.proxy.remoteService = IBaseService.Stub.asInterface(service);
		this.proxy.registerProxy();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		this.proxy.remoteService = null;
		this.proxy.unregisterProxy();
	}
}
