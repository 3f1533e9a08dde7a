/*
 * Binder stub that takes remote calls for a BaseSubService, tags each message with the caller's
 * uid from Binder.getCallingUid, and dispatches it. Synchronous calls go to onSyncRespMsg and
 * return its reply, while one-way calls are routed by serviceCmd.
 */
package com.tencent.qphone.base;

import android.os.Binder;

import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.IBaseService;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.Utils;

class SubServiceBinder extends IBaseService.Stub {
    final BaseSubService service;

    SubServiceBinder(BaseSubService subService) {
        service = subService;
    }

    @Override
    public FromServiceMsg sendSyncToServiceMsg(ToServiceMsg toServiceMsg) {
        int uid = Binder.getCallingUid();
        Utils.setToServiceMsgUid(toServiceMsg, uid);
        FromServiceMsg rsp = service.onSyncRespMsg(toServiceMsg);
        return rsp;
    }

    @Override
    public void sendToServiceMsg(ToServiceMsg toServiceMsg) {
        int uid = Binder.getCallingUid();
        Utils.setToServiceMsgUid(toServiceMsg, uid);
        // The two account sync commands bypass onToServiceMsg; any other command, including a null
        // serviceCmd, goes to onToServiceMsg.
        if ("cmd_sync_syncuser".equals(toServiceMsg.serviceCmd)) {
            service.handleAccountSyncRequest(toServiceMsg, uid);
        } else if ("cmd_sync_syncuser_report".equals(toServiceMsg.serviceCmd)) {
            service.handleAccountSyncRequestReport(toServiceMsg);
        } else {
            service.onToServiceMsg(toServiceMsg);
        }
    }
}
