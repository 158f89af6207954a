/*
 * The callback a client passes to the location service for a one-shot location. Stub ties an
 * implementation to its own binder under DESCRIPTOR, so queryLocalInterface on that binder finds
 * the object in this process.
 */
package com.facebook.wearable.sdk.location.platform.api.locationproxy;

import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives the location of a one-shot request made to the location service. */
public interface ILocationSDKInternalListener extends IInterface {
    String DESCRIPTOR = "com.facebook.wearable.sdk.location.platform.api.locationproxy.ILocationSDKInternalListener";

    void onLocationChanged(Location location) throws RemoteException;

    abstract class Stub extends Binder implements ILocationSDKInternalListener {
        public Stub() {
            // Registers this object under DESCRIPTOR; queryLocalInterface returns it only for a
            // matching descriptor.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }
    }
}
