package com.tencent.qphone.base.remote;

import android.os.Binder;
import android.os.RemoteException;

/**
 * Receives the outcome of a request: a server reply, or a reply built locally for a timeout or a
 * send error.
 */
public interface IBaseActionListener {

	void onRecvFromMsg(FromServiceMsg msg) throws RemoteException;

	void onActionResult(FromServiceMsg msg) throws RemoteException;

	/**
	 * Base of the listeners implemented in this process. They are called directly, never through
	 * a parcel.
	 */
	public abstract static class Stub extends Binder implements IBaseActionListener {
	}
}
