/*
 * Client-side Binder proxy for IPhotoService: each method packs a call into a Parcel, sends it
 * through the remote IBinder and unpacks the reply. Every call writes the same interface token and
 * passes flags 0, so the caller blocks until the service replies. Each call also uses a fixed
 * transaction code that must match the switch in SyncBinder.onTransact: 1 unregisterCallback, 2
 * registerCallback, 3 startSync, 4 stopSync, 5 clearState, 6 isRunning, and 7 to 10 getStateA to
 * getStateD. Both parcels come from the pool and are recycled in finally, whether or not the call
 * throws.
 */
package com.tencent.qqphoto.ui;

import android.os.IBinder;
import android.os.Parcel;

final class ServiceProxy 
    implements IPhotoService 
{
    /**
     * win is the binder that SyncBinder.asInterface wraps when it holds no local IPhotoService
     * object.
     */
    ServiceProxy(IBinder win)
    {
        this.remote = win;
    }
    
    @Override
    public final void startSync() throws android.os.RemoteException
    {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
            // The receiving side checks this token with enforceInterface, and a mismatch makes the
            // call fail there.
            data.writeInterfaceToken("com.tencent.qqphoto.ui.IService");
            
            remote.transact(3, data, reply, 0);
            // readException rethrows an exception the service reported; for void calls nothing
            // else follows in the reply.
            reply.readException();
        }
        finally
        {
            reply.recycle();
            data.recycle();
        }
    }
    
    @Override
    public final void registerCallback(SyncCallback cb) throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
            _data.writeInterfaceToken("com.tencent.qqphoto.ui.IService");
            // A null callback is sent as a null binder; otherwise its binder is sent so the
            // service can call back into this process.
            _data.writeStrongBinder(((cb!=null))?(cb.asBinder()):(null));
            remote.transact(2, _data, _reply, 0);
            _reply.readException();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }
    
    @Override
    public final android.os.IBinder asBinder()
    {
        // Returns the remote binder, not this proxy, so passing it on still reaches the service.
        return remote;
    }
    
    @Override
    public final void stopSync() throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
            _data.writeInterfaceToken("com.tencent.qqphoto.ui.IService");
            remote.transact(4, _data, _reply, 0);
            _reply.readException();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }
    
    @Override
    public final void unregisterCallback(SyncCallback cb) throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
            _data.writeInterfaceToken("com.tencent.qqphoto.ui.IService");
            _data.writeStrongBinder(((cb!=null))?(cb.asBinder()):(null));
            remote.transact(1, _data, _reply, 0);
            _reply.readException();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }
    
    @Override
    public final boolean isRunning() throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try
        {
            _data.writeInterfaceToken("com.tencent.qqphoto.ui.IService");
            remote.transact(6, _data, _reply, 0);
            _reply.readException();
            // The service writes the boolean as 1 or 0, so any nonzero int reads as true.
            _result = (0!=_reply.readInt());
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
        // _result is only assigned when the transaction and both reads succeed; otherwise the
        // exception propagates after the parcels are recycled.
        return _result;
    }
    
    @Override
    public final int getStateA() throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try
        {
            _data.writeInterfaceToken("com.tencent.qqphoto.ui.IService");
            remote.transact(7, _data, _reply, 0);
            _reply.readException();
            // The int follows the exception header in the reply, so it can only be read after
            // readException.
            _result = _reply.readInt();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
    
    @Override
    public final int getStateB() throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try
        {
            _data.writeInterfaceToken("com.tencent.qqphoto.ui.IService");
            remote.transact(8, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
    
    @Override
    public final int getStateC() throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try
        {
            _data.writeInterfaceToken("com.tencent.qqphoto.ui.IService");
            remote.transact(9, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
    
    @Override
    public final int getStateD() throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try
        {
            _data.writeInterfaceToken("com.tencent.qqphoto.ui.IService");
            remote.transact(10, _data, _reply, 0);
            _reply.readException();
            _result = _reply.readInt();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
    
    @Override
    public final void clearState() throws android.os.RemoteException
    {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try
        {
            _data.writeInterfaceToken("com.tencent.qqphoto.ui.IService");
            remote.transact(5, _data, _reply, 0);
            _reply.readException();
        }
        finally
        {
            _reply.recycle();
            _data.recycle();
        }
    }
    
private IBinder remote;
}
