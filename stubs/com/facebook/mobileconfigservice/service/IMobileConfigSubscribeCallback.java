// Stand-in for the binder callback through which the MobileConfig service reports a subscribe's
// outcome and later config changes to the client.
package com.facebook.mobileconfigservice.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMobileConfigSubscribeCallback extends IInterface {
  String DESCRIPTOR = "com.facebook.mobileconfigservice.service.IMobileConfigSubscribeCallback";
  int TRANSACTION_ON_SUBSCRIBE_SUCCESS = 1;
  int TRANSACTION_ON_SUBSCRIBE_FAILURE = 2;
  int TRANSACTION_ON_CONFIGS_CHANGED = 3;

  void onSubscribeSuccess() throws RemoteException;

  void onSubscribeFailure(String reason) throws RemoteException;

  void onConfigsChanged(String[] configNames) throws RemoteException;

  abstract class Stub extends Binder implements IMobileConfigSubscribeCallback {
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IMobileConfigSubscribeCallback asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      return local instanceof IMobileConfigSubscribeCallback
          ? (IMobileConfigSubscribeCallback) local
          : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      if (code < TRANSACTION_ON_SUBSCRIBE_SUCCESS || code > TRANSACTION_ON_CONFIGS_CHANGED) {
        return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(DESCRIPTOR);
      if (code == TRANSACTION_ON_SUBSCRIBE_SUCCESS) {
        onSubscribeSuccess();
      } else if (code == TRANSACTION_ON_SUBSCRIBE_FAILURE) {
        onSubscribeFailure(data.readString());
      } else {
        onConfigsChanged(data.createStringArray());
      }
      if (reply != null) {
        reply.writeNoException();
      }
      return true;
    }

    public static class Proxy implements IMobileConfigSubscribeCallback {
      public final IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      private void call(int code, String text, String[] names) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          if (code == TRANSACTION_ON_SUBSCRIBE_FAILURE) {
            data.writeString(text);
          } else if (code == TRANSACTION_ON_CONFIGS_CHANGED) {
            data.writeStringArray(names);
          }
          mRemote.transact(code, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onSubscribeSuccess() throws RemoteException {
        call(TRANSACTION_ON_SUBSCRIBE_SUCCESS, null, null);
      }

      @Override
      public void onSubscribeFailure(String reason) throws RemoteException {
        call(TRANSACTION_ON_SUBSCRIBE_FAILURE, reason, null);
      }

      @Override
      public void onConfigsChanged(String[] configNames) throws RemoteException {
        call(TRANSACTION_ON_CONFIGS_CHANGED, null, configNames);
      }
    }
  }
}
