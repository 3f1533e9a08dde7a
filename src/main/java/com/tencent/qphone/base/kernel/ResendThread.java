/*
 * Retries a failed send once on a separate thread after sleeping
 * ServiceProxyFactory.resendDelayMs. It then calls sendWithRetry again, which uses the
 * "__reSendCount" extra to decide between another resend and a failure response.
 */
package com.tencent.qphone.base.kernel;

import android.os.RemoteException;
import android.util.Log;

import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.QLog;

final class ResendThread extends Thread {
	final ToServiceMsg pendingMsg;

	ResendThread(ToServiceMsg intent) {
	this.pendingMsg = intent;
	}

	@Override
	public final void run() {
	Log.d("BaseServiceProxyFactoryImpl", "sendMsg " + this.pendingMsg.serviceName + 
	" failed, will reTry after sleep " + ServiceProxyFactory.resendDelayMs);
	try {
	// An interrupt only cuts the wait short; the resend still happens.
	Thread.sleep(ServiceProxyFactory.resendDelayMs);
	} catch (InterruptedException ignored) {
	}
	try {
	ServiceProxyFactory.sendWithRetry(this.pendingMsg);
	} catch (RemoteException e) {
	QLog.d("BaseServiceProxyFactoryImpl", "send intent msg error ", e);
	}
	}
	}
