/*
 * Binder callback interface for in-flight detection; its proxy only stores a remote IBinder and
 * returns it from asBinder, so the transit service can hold callbacks from other processes.
 */
package com.facebook.location.platform.transitdetection.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IInFlightDetectionCallback extends IInterface {

    abstract class Stub extends Binder implements IInFlightDetectionCallback {

        public static final class Proxy implements IInFlightDetectionCallback {

            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
