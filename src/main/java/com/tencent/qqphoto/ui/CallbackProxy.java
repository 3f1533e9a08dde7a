/*
 * Client-side Binder proxy for SyncCallback: each method writes the interface token and its
 * arguments into a Parcel, then sends it to the remote object under the transaction code
 * CallbackStub dispatches on. Booleans travel as 1 or 0, and rectangles travel as four ints in
 * parameter order, which is the order CallbackStub reads them back.
 */
package com.tencent.qqphoto.ui;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class CallbackProxy implements SyncCallback {

	private IBinder remote;

	CallbackProxy(IBinder remoteServer) {
		this.remote = remoteServer;
	}

	@Override
	public void onRectChanged(int left, int top, int right, int bottom)
			throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("com.tencent.qqphoto.ui.ICallback");
			data.writeInt(left);
			data.writeInt(top);
			data.writeInt(right);
			data.writeInt(bottom);

			// Flags 0 makes the call blocking, so the caller waits for the reply; readException
			// then rethrows any exception the receiving side recorded.
			remote.transact(CallbackStub.TRANSACTION_onRectChanged, data, reply, 0);
			reply.readException();
		} finally {
			// Both parcels go back to the pool even when transact throws.
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public void onFlagChanged(boolean flag) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("com.tencent.qqphoto.ui.ICallback");
			data.writeInt(flag ? 1 : 0);

			remote.transact(CallbackStub.TRANSACTION_onFlagChanged, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	@Override
	public void onModeChanged(boolean mode) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			data.writeInterfaceToken("com.tencent.qqphoto.ui.ICallback");
			data.writeInt(mode ? 1 : 0);

			remote.transact(CallbackStub.TRANSACTION_onModeChanged, data, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
