/*
 * Remote service interface with calls to start and stop syncing, SyncCallback registration and
 * removal, a running check, four integer state getters and clearState. Every method declares
 * RemoteException because calls may cross a Binder boundary.
 */
package com.tencent.qqphoto.ui;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPhotoService extends IInterface {

	public abstract void startSync() throws RemoteException;

	public abstract void registerCallback(SyncCallback callback)
			throws RemoteException;

	public abstract void stopSync() throws RemoteException;

	public abstract void unregisterCallback(SyncCallback callback)
			throws RemoteException;

	public abstract boolean isRunning() throws RemoteException;

	public abstract int getStateA() throws RemoteException;

	public abstract int getStateB() throws RemoteException;

	public abstract int getStateC() throws RemoteException;

	public abstract int getStateD() throws RemoteException;

	public abstract void clearState() throws RemoteException;

}
