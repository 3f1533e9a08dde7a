/*
 * Sends messages on behalf of one incoming request, filling each from the owning BaseSubService
 * before it leaves. It sets the request's app id, the service's default timeout, the service's
 * message filter and a fresh sequence number. sendMsg hands the message to
 * GlobalManagerImpl.sendToService and returns its result; sendSubService uses ServiceProxyFactory
 * instead.
 */
package com.tencent.qphone.base;

import android.os.RemoteException;

import com.tencent.qphone.base.kernel.GlobalManagerImpl;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.kernel.ServiceProxyFactory;
import com.tencent.qphone.base.util.FilterActionListener;

public class SendHandler {
    int srcAppid;
    BaseSubService sub;

    public SendHandler(int uin, BaseSubService sub) {
        srcAppid = uin;
        this.sub = sub;
    }

    public int sendMsg(ToServiceMsg toMsg) throws RemoteException {
        // If the request's app id is -1, the message keeps its own app id, unlike
        // BaseSubService.sendSubServiceMsg, which throws when it cannot fill one.
        if (srcAppid != -1) {
            toMsg.setAppId(srcAppid);
        }
        // A value of -1 means the caller set no timeout; any other value, including 0, is kept as
        // is.
        if (toMsg.getTimeout() == -1l) {
            toMsg.setTimeout(sub.timeout);
        }
        if (toMsg.getActionListener() != null && toMsg.getActionListener() instanceof FilterActionListener) {
            FilterActionListener listener = (FilterActionListener) toMsg.getActionListener();
            if (listener.getFilter() == null && sub.fromServiceMsgFilter != null) {
                listener.setFilter(sub.fromServiceMsgFilter);
            }
        }
        // Each send takes the next value from the shared counter, so sequence numbers keep rising
        // across all handlers.
        toMsg.setRequestSsoSeq(GlobalManagerImpl.seqFactory.incrementAndGet());
        // The service name is cleared here but not in sendSubService.
        toMsg.serviceName = "";
        return GlobalManagerImpl.sendToService(toMsg);
    }

    /**
     * Same preparation as sendMsg, but routed through ServiceProxyFactory, and no result is
     * returned.
     */
    public void sendSubService(ToServiceMsg toMsg) throws RemoteException {
        if (srcAppid != -1) {
            toMsg.setAppId(srcAppid);
        }
        if (toMsg.getTimeout() == -1l) {
            toMsg.setTimeout(sub.timeout);
        }
        if (toMsg.getActionListener() != null && toMsg.getActionListener() instanceof FilterActionListener) {
            FilterActionListener listener = (FilterActionListener) toMsg.getActionListener();
            if (listener.getFilter() == null && sub.fromServiceMsgFilter != null) {
                listener.setFilter(sub.fromServiceMsgFilter);
            }
        }
        toMsg.setRequestSsoSeq(GlobalManagerImpl.seqFactory.incrementAndGet());
        ServiceProxyFactory.sendToServiceMsg(toMsg);
    }
}
