package com.tencent.qphone.base.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * A service that takes requests: one-way, or waiting for the reply.
 */
public interface IBaseService extends IInterface {

	void sendToServiceMsg(ToServiceMsg msg) throws RemoteException;

	FromServiceMsg sendSyncToServiceMsg(ToServiceMsg msg) throws RemoteException;

	/**
	 * Server side of the service. There is no parcel marshalling: a binder reaches its service only
	 * inside one process.
	 */
	public abstract static class Stub extends Binder implements IBaseService {
		private static final String DESCRIPTOR = "com.tencent.qphone.base.remote.IBaseService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * The service behind a binder of this process, or null for a null binder or one from
		 * another process.
		 */
		public static IBaseService asInterface(IBinder binder) {
			if (binder == null)
				return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			return (local instanceof IBaseService) ? (IBaseService) local : null;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
