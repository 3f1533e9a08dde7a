package com.tencent.qphone.base.util;

import com.tencent.qphone.base.remote.FromServiceMsg;

/**
 * Receiver of server messages that answer no pending request (see BaseApplication.getPushCenter).
 */
public interface PushCenter {

	void onFromServiceMsg(FromServiceMsg msg);
}
