/*
 * Receiving-side base for SyncCallback over Binder: subclasses implement the three callbacks, and
 * onTransact decodes incoming parcels into those calls. asInterface turns an IBinder into a
 * SyncCallback, returning the local object when one is registered under DESCRIPTOR and wrapping
 * the binder in CallbackProxy otherwise.
 */
package com.tencent.qqphoto.ui;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 回调
 * 
 * 
 */
public abstract class CallbackStub extends Binder implements SyncCallback {

	private static final java.lang.String DESCRIPTOR = "com.tencent.qqphoto.ui.ICallback";

	/**
	 * CallbackProxy sends these same constants, so the codes stay in step on both sides; any peer
	 * process must use the same numbering.
	 */
	static final int TRANSACTION_onFlagChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_onModeChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_onRectChanged = (IBinder.FIRST_CALL_TRANSACTION + 2);

	public CallbackStub() {
		// Registering under the descriptor lets queryLocalInterface in asInterface find this
		// object for same-process callers.
		this.attachInterface(this, "com.tencent.qqphoto.ui.ICallback");
	}

	public static SyncCallback asInterface(IBinder binder) {

		SyncCallback ret = null;

		if (null == binder) {
			ret = null;
		} else {
			IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
			if (null != localInterface && localInterface instanceof SyncCallback) {
				ret = (SyncCallback) localInterface;
			} else {
				ret = new CallbackProxy(binder);
			}
		}

		return ret;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		boolean ret = true;

		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			break;

		case TRANSACTION_onFlagChanged:
			// enforceInterface rejects a parcel whose token differs from DESCRIPTOR before any
			// argument is read.
			data.enforceInterface(DESCRIPTOR);
			onFlagChanged(data.readInt() != 0);
			reply.writeNoException();
			break;

		case TRANSACTION_onModeChanged:
			data.enforceInterface(DESCRIPTOR);
			onModeChanged(data.readInt() != 0);
			reply.writeNoException();
			break;

		case TRANSACTION_onRectChanged:
			data.enforceInterface(DESCRIPTOR);
			// Java evaluates arguments left to right, so the four ints come back as left, top,
			// right, bottom, in the order CallbackProxy wrote them.
			onRectChanged(data.readInt(), data.readInt(), data.readInt(),
					data.readInt());
			reply.writeNoException();
			break;

		default:
			// Unknown codes fall through to Binder's default handling.
			ret = super.onTransact(code, data, reply, flags);
		}

		return ret;
	}
}
