/*
 * Binder callback interface with three notifications; CallbackStub decodes them on the receiving
 * side and CallbackProxy encodes them for a remote receiver.
 */
package com.tencent.qqphoto.ui;

import android.os.IInterface;
import android.os.RemoteException;

public interface SyncCallback extends IInterface {

	public abstract void onRectChanged(int x, int y, int width, int height)
			throws RemoteException;

	public abstract void onFlagChanged(boolean flag) throws RemoteException;

	public abstract void onModeChanged(boolean flag) throws RemoteException;
}
