/*
 * Runs one subscribe request against the config service over raw Binder transactions. run()
 * connects through client.connectWithRetries and waits up to 30 seconds for the connection's
 * service to appear. It then links service death to the listener and lets the client's API picker
 * choose the parcel layout and transaction code. When the picker enables the AIDL subscribe
 * callback, the connection stays bound and the outcome arrives later through the callback stub.
 * Otherwise a transaction that returns counts as success and the connection is unbound at once.
 * Connection failures and thrown exceptions reach the listener through
 * onMobileConfigSubscribeFailure.
 */
package app.holders;

import android.app.Application;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import com.facebook.mobileconfigservice.service.IMobileConfig;
import com.facebook.mobileconfigservice.service.IMobileConfigSubscribeCallback;
import com.facebook.mobileconfigservice.service.ParamsMapWrapper;
import com.facebook.quicklog.LightweightQuickPerformanceLogger;

import java.util.Map;
import java.util.concurrent.TimeUnit;

// MobileConfigBaseClient$4 — subscribe orchestration runnable.
public final class MobileConfigSubscribeTask implements Runnable {
    public static final String __redex_internal_original_name = "MobileConfigBaseClient$4";

    public final MobileConfigClient client;
    public final MobileConfigListener listener;
    /**
     * payloadA, payloadB and payloadC are written in this order as the three byte arrays for
     * versions 1 to 3, and are wrapped together as one ParamsMapWrapper for version 4.
     */
    public final byte[] payloadA, payloadB, payloadC;
    /**
     * Sent alone in its own ParamsMapWrapper, with the second and third slots null, only by
     * versions 4 and 5.
     */
    public final byte[] paramsBytes;
    public final Map extraParams;

    /**
     * The parameter order differs from the field order: p becomes extraParams, cfg becomes
     * payloadC and pb becomes paramsBytes, so callers must pass the three payloads as a, b, cfg.
     */
    public MobileConfigSubscribeTask(final MobileConfigClient c, final MobileConfigListener l,
            final Map p, final byte[] a, final byte[] b, final byte[] cfg, final byte[] pb) {
        this.client = c; this.listener = l; this.payloadA = a; this.payloadB = b;
        this.payloadC = cfg; this.extraParams = p; this.paramsBytes = pb;
    }

    /**
     * The interface token must come first because the receiving AIDL stub checks it before reading
     * any arguments. Each array is length-prefixed, and a null array is written as length -1, so
     * the service can still read three slots.
     */
    public static void writeParams(final Parcel p, final byte[] a, final byte[] b, final byte[] c) {
        p.writeInterfaceToken("com.facebook.mobileconfigservice.service.IMobileConfig");
        p.writeByteArray(a);
        p.writeByteArray(b);
        p.writeByteArray(c);
    }

    /**
     * Writes a presence flag before the object, the usual AIDL encoding of a nullable Parcelable.
     * A null wrapper writes only the int 0, while a non-null one writes 1 followed by its own
     * fields. The reader relies on the flag to know whether to unparcel anything.
     */
    public static void writeOptionalParcelable(final Parcel p, final Parcelable pw) {
        if (pw != null) {
            p.writeInt(1);
            pw.writeToParcel(p, 0);
        } else {
            p.writeInt(0);
        }
    }

    @Override
    public final void run() {
        final String packageName = client.mServiceAppPackage;
        // The same connection object is used to wait for the service, to send every transaction
        // and to unbind afterwards, so all paths below must unbind this instance.
        final ListenerAdapter listenerWrapper = new ListenerAdapter(listener);
        final MobileConfigServiceConnection serviceConnection =
                new MobileConfigServiceConnection(listenerWrapper, client, packageName);

        // Records a point on the performance marker when a logger is configured;
        // SubscribeFailureTask annotates and ends the same marker id.
        LightweightQuickPerformanceLogger qplInstance = client.mQpl;
        if (qplInstance != null) {
            qplInstance.markerPoint(645021198, "BEFORE_SERVICE_REQUEST_SENT");
        }

        try {
            // If connecting fails or is interrupted, the listener is told and run() returns before
            // any wait or transaction.
            if (!client.connectWithRetries(serviceConnection)) {
                listener.onMobileConfigSubscribeFailure("Failed to connect to MobileConfig Service");
                return;
            }
        } catch (InterruptedException e) {
            listener.onMobileConfigSubscribeFailure("Connect to MobileConfig Service retry failed");
            client.handleException(e, "connectWithRetries");
            return;
        }

        try {
            // connectWithRetries can return before the service is delivered, so the latch wait
            // gives it up to 30 seconds more.
            if (serviceConnection.service == null) {
                try {
                    serviceConnection.connectedLatch.await(30L, TimeUnit.SECONDS);
                    if (serviceConnection.service == null) {
                        Log.e("MobileConfigBaseClient", "Timed out trying to connect to MobileConfigService.");
                    }
                } catch (InterruptedException e) {
                    // An interrupt is logged rather than propagated and falls through to the null
                    // check below, which then reports failure and unbinds.
                    Log.e("MobileConfigBaseClient", "Interrupted Exception during connecting to service", e);
                    RemoteCallUtils.restoreInterrupt();
                }
                if (serviceConnection.service == null) {
                    listener.onMobileConfigSubscribeFailure("Could not connect to MobileConfigService");
                    serviceConnection.client.mContext.unbindService(serviceConnection);
                    return;
                }
            }

            // The binder is stored on the client even when null. A null binder is only reported;
            // the method does not return here.
            final IBinder binder = serviceConnection.service.asBinder();
            client.mServiceBinder = binder;
            if (binder == null) {
                client.handleError("internalSubscribe: MobileConfigService IBinder == null");
                ClientLogger.logError("MobileConfigBaseClient",
                        "Subscribe: MobileConfigService IBinder == null. Cannot linkToDeath.");
            } else {
                try {
                    // Ties the remote process's death to the listener. If linking fails, the error
                    // is logged and the subscribe still goes ahead without death notification.
                    binder.linkToDeath(
                            () -> listener.onMobileConfigServiceDied(), 0);
                } catch (RemoteException e) {
                    client.handleException(e, "internalSubscribe.linkToDeath");
                    ClientLogger.logException("MobileConfigBaseClient",
                            "Unable to link to service death notifications", e);
                }
            }

            // The pid and process name identify the caller to the service; versions 2 to 5 send
            // them, and a null name from Application.getProcessName becomes the fixed fallback
            // string.
            int clientPid = android.os.Process.myPid();
            String tempProcessName = Application.getProcessName();
            if (tempProcessName == null) {
                tempProcessName = "UNKNOWN_PROCESS_NAME";
            }
            final String processName = tempProcessName;

            final IMobileConfigSubscribeCallback plainCallback;
            // The callback stub exists only when the picker enables it for this package; otherwise
            // it stays null and success is inferred from the transaction returning.
            if (client.mServiceAPIPicker.useAIDLSubscribeCallback(client.mServiceAppPackage)) {
                plainCallback = new IMobileConfigSubscribeCallback.Stub() {
                    // Always throws.
                    private final void rejectCall() {
                        throw ErrorFactory.createAndThrow();
                    }

                    // Always throws.
                    private final void rejectParamsCall() {
                        throw ErrorFactory.createAndThrow();
                    }

                    @Override
                    public void onSubscribeSuccess() {
                        listener.onMobileConfigSubscribeSuccess();
                    }

                    @Override
                    public void onSubscribeFailure(String reason) {
                        // Runs SubscribeFailureTask inline on the Binder thread that delivered the
                        // call, so the failure marker, listener notice and unbind all happen
                        // before this method returns to the service.
                        new SubscribeFailureTask(MobileConfigSubscribeTask.this, serviceConnection, reason).run();
                    }

                    @Override
                    public void onConfigsChanged(String[] configNames) {
                        // Arrays.asList gives the listener a fixed-size view backed by the
                        // received array rather than a copy.
                        listener.onConfigsChanged(java.util.Arrays.asList(configNames));
                    }
                };
            } else {
                plainCallback = null;
            }
            final IMobileConfigSubscribeCallback callback = plainCallback;

            // Each service API version uses its own transaction layout and code.
            switch (client.mServiceAPIPicker.pickServiceAPI(client.mServiceAppPackage).ordinal()) {
                case 1: {
                    if (client.mServiceAPIPicker.useAIDLSubscribeCallback(client.mServiceAppPackage)) {
                        final IMobileConfig stub = serviceConnection.service;
                        final byte[] a = this.payloadA, b = this.payloadB, c = this.payloadC;
                        CallbackRegistrar.register(callback);
                        final IBinder remote = stub.asBinder();
                        final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                        try {
                            writeParams(data, a, b, c);
                            // The callback goes after the three arrays because the service reads
                            // the arguments in exactly the order they are written.
                            data.writeStrongInterface(callback);
                            RemoteCallUtils.transact(remote, data, reply, 10);
                        } finally {
                            // Both parcels come from the shared pool, so they are recycled in
                            // finally even when the transaction throws.
                            reply.recycle(); data.recycle();
                        }
                    } else {
                        final IMobileConfig stub = serviceConnection.service;
                        final byte[] a = this.payloadA, b = this.payloadB, c = this.payloadC;
                        final IBinder remote = stub.asBinder();
                        final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                        try {
                            writeParams(data, a, b, c);
                            RemoteCallUtils.transact(remote, data, reply, 7);
                        } finally {
                            reply.recycle(); data.recycle();
                        }
                    }
                    break;
                }
                case 2: {
                    if (client.mServiceAPIPicker.useAIDLSubscribeCallback(client.mServiceAppPackage)) {
                        final IMobileConfig stub = serviceConnection.service;
                        final byte[] a = this.payloadA, b = this.payloadB, c = this.payloadC;
                        CallbackRegistrar.register(callback);
                        final IBinder remote = stub.asBinder();
                        final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                        try {
                            writeParams(data, a, b, c);
                            // Version 2 adds the process name and then the pid after the payloads.
                            // The callback variant appends the stub last and uses code 11 instead
                            // of 8.
                            data.writeString(processName);
                            data.writeInt(clientPid);
                            data.writeStrongInterface(callback);
                            RemoteCallUtils.transact(remote, data, reply, 11);
                        } finally {
                            reply.recycle(); data.recycle();
                        }
                    } else {
                        final IMobileConfig stub = serviceConnection.service;
                        final byte[] a = this.payloadA, b = this.payloadB, c = this.payloadC;
                        final IBinder remote = stub.asBinder();
                        final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                        try {
                            writeParams(data, a, b, c);
                            data.writeString(processName);
                            data.writeInt(clientPid);
                            RemoteCallUtils.transact(remote, data, reply, 8);
                        } finally {
                            reply.recycle(); data.recycle();
                        }
                    }
                    break;
                }
                case 3: {
                    // From version 3 on, the process name and pid travel inside this map rather
                    // than as separate parcel fields, and the map is passed to the client together
                    // with extraParams.
                    final Map map = client.createAndPopulateSessionMapIfAbsent(this.extraParams, processName, String.valueOf(clientPid));
                    if (client.mServiceAPIPicker.useAIDLSubscribeCallback(client.mServiceAppPackage)) {
                        final IMobileConfig stub = serviceConnection.service;
                        final byte[] a = this.payloadA, b = this.payloadB, c = this.payloadC;
                        CallbackRegistrar.register(callback);
                        final IBinder remote = stub.asBinder();
                        final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                        try {
                            writeParams(data, a, b, c);
                            // The map is written as its size followed by alternating key and value
                            // strings; a map with two entries writes 2, then k1, v1, k2, v2.
                            data.writeInt(map.size());
                            map.forEach(new ParamPairWriter2(data));
                            data.writeStrongInterface(callback);
                            RemoteCallUtils.transact(remote, data, reply, 12);
                        } finally {
                            reply.recycle(); data.recycle();
                        }
                    } else {
                        final IMobileConfig stub = serviceConnection.service;
                        final byte[] a = this.payloadA, b = this.payloadB, c = this.payloadC;
                        final IBinder remote = stub.asBinder();
                        final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                        try {
                            writeParams(data, a, b, c);
                            data.writeInt(map.size());
                            map.forEach(new ParamPairWriter4(data));
                            RemoteCallUtils.transact(remote, data, reply, 9);
                        } finally {
                            reply.recycle(); data.recycle();
                        }
                    }
                    break;
                }
                case 4: {
                    final Map map = client.createAndPopulateSessionMapIfAbsent(this.extraParams, processName, String.valueOf(clientPid));
                    // Version 4 replaces the three raw arrays with two nullable wrappers:
                    // payloadParams and then rawParams, each preceded by its presence flag.
                    final ParamsMapWrapper payloadParams = ParamsMapWrapper.create(this.payloadA, this.payloadB, this.payloadC);
                    final ParamsMapWrapper rawParams = ParamsMapWrapper.create(this.paramsBytes, null, null);
                    if (client.mServiceAPIPicker.useAIDLSubscribeCallback(client.mServiceAppPackage)) {
                        final IMobileConfig stub = serviceConnection.service;
                        CallbackRegistrar.register(callback);
                        final IBinder remote = stub.asBinder();
                        final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.facebook.mobileconfigservice.service.IMobileConfig");
                            writeOptionalParcelable(data, payloadParams);
                            writeOptionalParcelable(data, rawParams);
                            data.writeInt(map.size());
                            map.forEach(new ParamPairWriter(data));
                            data.writeStrongInterface(callback);
                            // This branch calls transact directly with flags 0, a blocking call.
                            // readException then rethrows any exception the service wrote into the
                            // reply, so it falls into the outer catch.
                            remote.transact(14, data, reply, 0);
                            reply.readException();
                        } finally {
                            reply.recycle(); data.recycle();
                        }
                    } else {
                        final IBinder remote = serviceConnection.service.asBinder();
                        final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                        try {
                            data.writeInterfaceToken("com.facebook.mobileconfigservice.service.IMobileConfig");
                            writeOptionalParcelable(data, payloadParams);
                            writeOptionalParcelable(data, rawParams);
                            data.writeInt(map.size());
                            map.forEach(new ParamPairWriter3(data));
                            remote.transact(13, data, reply, 0);
                            reply.readException();
                        } finally {
                            reply.recycle(); data.recycle();
                        }
                    }
                    break;
                }
                case 5: {
                    // Version 5 has a single layout that drops the three payloads and does not
                    // consult useAIDLSubscribeCallback. It sends rawParams, the session map and
                    // the callback variable with code 16.
                    final Map map = client.createAndPopulateSessionMapIfAbsent(this.extraParams, processName, String.valueOf(clientPid));
                    final ParamsMapWrapper rawParams = ParamsMapWrapper.create(this.paramsBytes, null, null);
                    final IMobileConfig stub = serviceConnection.service;
                    final IBinder remote = stub.asBinder();
                    final Parcel data = Parcel.obtain(), reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.facebook.mobileconfigservice.service.IMobileConfig");
                        writeOptionalParcelable(data, rawParams);
                        data.writeInt(map.size());
                        map.forEach(new ParamPairWriter5(data));
                        data.writeStrongInterface(callback);
                        remote.transact(16, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle(); data.recycle();
                    }
                    break;
                }
                default: throw RemoteCallUtils.newException("Unexpected mobile config service version");
            }

            // With the AIDL callback the connection stays bound; the callback reports the result,
            // and SubscribeFailureTask unbinds on failure.
            if (client.mServiceAPIPicker.useAIDLSubscribeCallback(client.mServiceAppPackage)) {
                // no-op
            } else {
                // The service reference is cleared after unbinding so the connection no longer
                // holds the stale interface.
                serviceConnection.client.mContext.unbindService(serviceConnection);
                serviceConnection.service = null;
                // Without a callback, a transaction that returned is the subscribe's success.
                listener.onMobileConfigSubscribeSuccess();
            }
        } catch (Exception e) {
            // Catches remote errors, the unknown-version exception and runtime failures from any
            // branch, then reports failure and unbinds this connection.
            ClientLogger.logException("MobileConfigBaseClient", "Exception while connecting to mc service", e);
            final String message = e.getMessage();
            // Exceptions without a message are reported with a fixed text, so the listener never
            // receives null.
            listener.onMobileConfigSubscribeFailure(message == null ? "Empty exception message" : message);
            serviceConnection.client.mContext.unbindService(serviceConnection);
            serviceConnection.service = null;
        }
    }
}
