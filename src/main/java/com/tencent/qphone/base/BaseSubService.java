/*
 * Base for an Android Service that receives requests from a remote caller through
 * SubServiceBinder, which onBind returns, and passes each one to subclass hooks. Synchronous calls
 * go to onSyncRespMsg. One-way calls go through onToServiceMsg to handleRequest, together with a
 * SendHandler bound to the request's app id. The timeout and fromServiceMsgFilter fields are
 * shared with SendHandler, which reads them when it fills outgoing messages. sendSubServiceMsg
 * sends directly and needs setAppID first, unless the message already carries its own app id.
 */
package com.tencent.qphone.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.qphone.base.kernel.GlobalManagerImpl;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseService;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.FilterActionListener;

/**
 * 子框架的业务基类，提供回调接口供子框架实现，并提供发包接口
 * 
 * @see SmartService
 */
public abstract class BaseSubService extends Service implements SmartService {
    /**
     * A value of -1 means unset; sendSubServiceMsg throws while this is negative and the message
     * has no app id of its own.
     */
    int appID = -1;
    /**
     * Default timeout in milliseconds, 30000. SendHandler copies it into messages whose timeout is
     * -1; sendSubServiceMsg does not apply it.
     */
    long timeout = 30 * 1000;
    FromServiceMsgFilter fromServiceMsgFilter;
    int smartVersion = 0;
    String smartName = "";
    Context smartContext = null;
    /**
     * 与源头Service进行通信的桥梁
     */
    private IBaseService.Stub binder = new SubServiceBinder(this);

    /**
     * 获取子框架的FromService消息过滤器
     * @return
     */
    public FromServiceMsgFilter getFromServiceMsgFilter() {
        return fromServiceMsgFilter;
    }

    @Override
    public Context getSmartContext() {
        return smartContext;
    }

    @Override
    public String getSubServiceName() {
        return smartName;
    }

    @Override
    public int getVersion() {
        return smartVersion;
    }

    /**
     * Default hooks for the two account sync commands that SubServiceBinder routes here; they do
     * nothing, and the binder ignores the returned message.
     */
    protected FromServiceMsg handleAccountSyncRequest(ToServiceMsg toServiceMsg, int callingUid) {
        return null;
    }

    protected void handleAccountSyncRequestReport(ToServiceMsg toServiceMsg) {

    }

    public abstract void handleRequest(ToServiceMsg toMsg, SendHandler sendHandler);

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        onCreateService();
    }

    @Override
    public void onCreateService() {

    }

    @Override
    public abstract FromServiceMsg onSyncRespMsg(ToServiceMsg toMsg);

    @Override
    public void onToServiceMsg(ToServiceMsg toMsg) {
        // Named uin but holds the request's app id; SendHandler stamps it on each message sent
        // through the handler unless it is -1.
        final int uin = toMsg.getAppId();
        handleRequest(toMsg, new SendHandler(uin, this));
    }

    /**
     * 补全appID和消息过滤器后发包
     * @param toMsg
     * @return
     * @throws RemoteException
     */
    public int sendSubServiceMsg(ToServiceMsg toMsg) throws RemoteException {
        // Only a message whose app id is -1 gets filled in. For example, with appID 5 and a
        // message app id of -1 the message is sent with 5, while with appID -1 a RuntimeException
        // is thrown before anything is sent.
        if (toMsg.getAppId() == -1) {
            if (appID < 0) {
                throw new RuntimeException("appID is empty");
            } else {
                toMsg.setAppId(appID);
            }
        }
        // A listener that already has a filter keeps it; the service-wide filter only serves as a
        // default.
        if (toMsg.getActionListener() != null && toMsg.getActionListener() instanceof FilterActionListener) {
            FilterActionListener listener = (FilterActionListener) toMsg.getActionListener();
            if (listener.getFilter() == null && fromServiceMsgFilter != null) {
                listener.setFilter(fromServiceMsgFilter);
            }
        }
        return GlobalManagerImpl.sendToService(toMsg);
    }

    /**
     * 需要在调用sendSubServiceMsg前设置
     * @param uin
     */
    public void setAppID(int uin) {
        this.appID = uin;
    }

    /**
     * 子框架设置消息过滤器
     * @param filter
     */
    public void setFromServiceMsgFilter(FromServiceMsgFilter filter) {
        this.fromServiceMsgFilter = filter;
    }

    @Override
    public void setSmartContext(Context context) {
        smartContext = context;
    }

    @Override
    public void setSubServiceName(String ServiceName) {
        smartName = ServiceName;
    }

    /**
     * 提供子框架设置发包默认超时时间，如果APP发包没有设置超时时间的话
     * @param milliSeconds
     */
    public void setTimeout(long milliSeconds) {
        // Read only by SendHandler, so it affects messages sent through a handler but not those
        // sent through sendSubServiceMsg.
        timeout = milliSeconds;
    }

    @Override
    public void setVersion(int version) {
        smartVersion = version;
    }
}
