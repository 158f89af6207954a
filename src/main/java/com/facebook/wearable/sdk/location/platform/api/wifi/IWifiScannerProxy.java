/*
 * On the calling side, Proxy writes the interface token and then requestScan's arguments into a
 * pooled parcel and sends them as FIRST_CALL_TRANSACTION. On the receiving side, Stub.onTransact
 * checks the token, reads the arguments back in the same order and calls requestScan. Any other
 * transaction code goes to Binder's default handling.
 */
package com.facebook.wearable.sdk.location.platform.api.wifi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The Wi-Fi scanner proxy service's interface. Its one transaction carries the scan mode, the
 * channel list and the listener, in that order.
 */
public interface IWifiScannerProxy extends IInterface {
    String DESCRIPTOR = "com.facebook.wearable.sdk.location.platform.api.wifi.IWifiScannerProxy";

    void requestScan(int scanMode, int[] channels, IWifiScannerProxyListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IWifiScannerProxy {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only the first call code belongs to this interface; every other code, including the
            // framework's own, is left to Binder.
            if (code != FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the caller's token is not DESCRIPTOR.
            data.enforceInterface(DESCRIPTOR);
            int scanMode = data.readInt();
            // Reads the length, then the elements; a null array written by the proxy comes back as
            // null.
            int[] channels = data.createIntArray();
            // A null binder gives a null listener.
            requestScan(scanMode, channels, IWifiScannerProxyListener.Stub.asInterface(data.readStrongBinder()));
            // Writes the success header that reply.readException on the proxy side consumes.
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IWifiScannerProxy {
            /**
             * Has no constructor, so it must be assigned before requestScan, which calls transact
             * on it.
             */
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void requestScan(int scanMode, int[] channels, IWifiScannerProxyListener listener)
                    throws RemoteException {
                // Both parcels come from the pool and go back to it in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(scanMode);
                    data.writeIntArray(channels);
                    data.writeStrongInterface(listener);
                    // Flag 0 makes the call synchronous, so reply is filled when transact returns.
                    mRemote.transact(FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows on this side an exception the service wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
