/*
 * Service-side base for IPhotoService over Binder: subclasses implement the interface methods, and
 * onTransact decodes incoming calls into them. asInterface is the client entry point. It returns
 * the local object when queryLocalInterface finds one, and otherwise wraps the binder in
 * ServiceProxy, whose transaction codes and token this class decodes.
 */
package com.tencent.qqphoto.ui;

abstract public class SyncBinder extends android.os.Binder
        implements com.tencent.qqphoto.ui.IPhotoService
{
    public SyncBinder()
    {
        // Registering this object under the token lets queryLocalInterface find it, so callers in
        // the same process skip parceling.
        attachInterface(this, "com.tencent.qqphoto.ui.IService");
    }
    
    /**
     * Returns null for a null binder.
     */
    public static com.tencent.qqphoto.ui.IPhotoService asInterface(android.os.IBinder obj)
    {
        if((obj==null))
        {
            return null;
        }
        android.os.IInterface iin = obj.queryLocalInterface("com.tencent.qqphoto.ui.IService");
        // The instanceof check keeps an object registered under the same token with another type
        // from being returned.
        if(((iin!=null)&&(iin instanceof com.tencent.qqphoto.ui.IPhotoService)))
        {
            return ((com.tencent.qqphoto.ui.IPhotoService)iin);
        }
        return new com.tencent.qqphoto.ui.ServiceProxy(obj);
    }
    
    @Override
    public android.os.IBinder asBinder()
    {
        return this;
    }
    
    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
        switch (code)
        {
            // INTERFACE_TRANSACTION asks which interface this binder implements; the reply is the
            // token string.
            case INTERFACE_TRANSACTION:
            {
                reply.writeString("com.tencent.qqphoto.ui.IService");
                return true;
            }
            case 1:
            {
                // enforceInterface rejects parcels written for another interface before any
                // argument is read.
                data.enforceInterface("com.tencent.qqphoto.ui.IService");
                SyncCallback _arg0;
                // The callback binder is turned back into a SyncCallback by
                // CallbackStub.asInterface before the subclass sees it.
                _arg0 = CallbackStub.asInterface(data.readStrongBinder());
                this.unregisterCallback(_arg0);
                // writeNoException must come before any result, matching the order ServiceProxy
                // reads: exception header first, then the value.
                reply.writeNoException();
                return true;
            }
            case 2:
            {
                data.enforceInterface("com.tencent.qqphoto.ui.IService");
                SyncCallback _arg0;
                _arg0 = CallbackStub.asInterface(data.readStrongBinder());
                this.registerCallback(_arg0);
                reply.writeNoException();
                return true;
            }
            case 3:
            {
                data.enforceInterface("com.tencent.qqphoto.ui.IService");
                this.startSync();
                reply.writeNoException();
                return true;
            }
            case 4:
            {
                data.enforceInterface("com.tencent.qqphoto.ui.IService");
                this.stopSync();
                reply.writeNoException();
                return true;
            }
            case 5:
            {
                data.enforceInterface("com.tencent.qqphoto.ui.IService");
                this.clearState();
                reply.writeNoException();
                return true;
            }
            case 6:
            {
                data.enforceInterface("com.tencent.qqphoto.ui.IService");
                boolean _result = this.isRunning();
                reply.writeNoException();
                // Booleans travel as int 1 or 0.
                reply.writeInt((_result ? 1 : 0));
                return true;
            }
            case 7:
            {
                data.enforceInterface("com.tencent.qqphoto.ui.IService");
                int _result = this.getStateA();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 8:
            {
                data.enforceInterface("com.tencent.qqphoto.ui.IService");
                int _result = this.getStateB();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 9:
            {
                data.enforceInterface("com.tencent.qqphoto.ui.IService");
                int _result = this.getStateC();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            case 10:
            {
                data.enforceInterface("com.tencent.qqphoto.ui.IService");
                int _result = this.getStateD();
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            }
            // Codes not handled here fall back to Binder's default handling.
            default:
            {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
