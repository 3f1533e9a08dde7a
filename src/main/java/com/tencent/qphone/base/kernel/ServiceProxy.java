package com.tencent.qphone.base.kernel;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseService;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.BaseApplication;
import com.tencent.qphone.base.util.QLog;

class ServiceProxy implements IBaseService {
    private String serviceName;
    IBaseService remoteService;
    private static final String TAG = "BaseServiceProxy";
    private ServiceConnection serviceConnection = new ProxyServiceConnection(this);

    ServiceProxy(String proxyName) {
        this.serviceName = proxyName;
    }

    private void setRemoteService(IBaseService iservice) {
        this.remoteService = iservice;
    }

    private IBaseService getRemoteService() {
        return this.remoteService;
    }

    final void registerProxy() {
        // putIfAbsent keeps a proxy already registered under the same name, so a second instance
        // is not registered over it.
        ServiceProxyFactory.proxies.putIfAbsent(this.serviceName, this);
    }

    final void unregisterProxy() {
        // The proxy removed from the map is handed to a new ConnectThread, so a disconnect leads
        // straight to a rebind attempt.
        ServiceProxy proxy = (ServiceProxy) ServiceProxyFactory.proxies.remove(this.serviceName);
        ServiceProxyFactory.startConnection(proxy);
    }

    public void sendToService(ToServiceMsg intent) throws RemoteException {
        getRemoteService().sendToServiceMsg(intent);
    }

    public boolean isConnected() {
        return this.remoteService != null;
    }

    @Override
    public IBinder asBinder() {
        return getRemoteService().asBinder();
    }

    public void bindRemoteService() {
        ServiceInfo info = (ServiceInfo) BaseApplication.loadSubMap.get(this.serviceName);
        // When the name is unknown, the service list is synced and looked up once more; if it is
        // still missing, the bind is abandoned with a log.
        if (info == null) {
            BaseApplication.requestSynServices();
            info = (ServiceInfo) BaseApplication.loadSubMap.get(this.serviceName);
            if (info == null) {
                QLog.e(TAG, "can not find " + this.serviceName + " info");
                return;
            }
            BaseApplication.requestSynServices();
        }
        Intent it = new Intent();
        it.setComponent(info.componentName);
        // The service is started before binding so it keeps running independently of the binding;
        // flag 1 is Context.BIND_AUTO_CREATE.
        BaseApplication.getContext().startService(it);
        BaseApplication.getContext().bindService(it, this.serviceConnection, 1);
    }

    public void unbindRemoteService() {
        BaseApplication.getContext().unbindService(this.serviceConnection);
    }

    public String getServiceName() {
        return this.serviceName;
    }

    @Override
    public FromServiceMsg sendSyncToServiceMsg(ToServiceMsg intent) throws RemoteException {
        return getRemoteService().sendSyncToServiceMsg(intent);
    }

    @Override
    public void sendToServiceMsg(ToServiceMsg intent) throws RemoteException {
        // Resets the resend counter before sending; sendToService sends without touching it.
        intent.extraData.putInt("__reSendCount", 0);
        sendToService(intent);
    }
}
