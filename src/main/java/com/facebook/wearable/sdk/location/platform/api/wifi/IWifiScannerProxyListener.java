/*
 * The scanner proxy service reports a scan through four calls: results, status, completion and
 * error. Stub registers itself under DESCRIPTOR. asInterface turns a received binder back into the
 * listener by looking that descriptor up, with no remote proxy in between.
 */
package com.facebook.wearable.sdk.location.platform.api.wifi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/** Callbacks of the Wi-Fi scanner proxy service for one scan request. */
public interface IWifiScannerProxyListener extends IInterface {
    String DESCRIPTOR = "com.facebook.wearable.sdk.location.platform.api.wifi.IWifiScannerProxyListener";

    void onScanResults(List<ScanAPResult> results) throws RemoteException;

    void onScanStatus(int scanId, String mac) throws RemoteException;

    void onScanComplete() throws RemoteException;

    void onScanError(int errorCode, String message) throws RemoteException;

    abstract class Stub extends Binder implements IWifiScannerProxyListener {
        public Stub() {
            // This registration is what asInterface's lookup finds.
            attachInterface(this, DESCRIPTOR);
        }

        /** The listener's own object: the proxy service runs in this process. */
        public static IWifiScannerProxyListener asInterface(IBinder binder) {
            // queryLocalInterface gives null when nothing is attached to the binder under
            // DESCRIPTOR; the cast holds because Stub attaches an IWifiScannerProxyListener.
            return binder == null ? null : (IWifiScannerProxyListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
