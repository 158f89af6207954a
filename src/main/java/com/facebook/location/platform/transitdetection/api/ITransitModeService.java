/*
 * Binder stub for the transit mode service that handles one call, registerCallback. It reads the
 * caller's callback binder and uses the local object when the binder lives in this process, or
 * wraps it in a proxy otherwise. It adds a prediction callback around that binder to the service's
 * lazily created WiFi-based in-flight checker. If every cached scan result is recent enough, it
 * hands those results to the checker at once. Otherwise it requests a new WiFi scan and posts a
 * check to the main handler ten seconds later.
 */
package com.facebook.location.platform.transitdetection.api;

import app.holders.BitFieldUtil;
import app.holders.CallbackProxy;
import app.holders.InFlightCheckRunnable;
import app.holders.InFlightPredictionCallback;
import app.holders.WifiBasedInFlightChecker;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.facebook.location.platform.transitdetection.jipc.TransitModeService;
import com.facebook.wearable.system.location.service.vros.common.WifiSignal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

public interface ITransitModeService extends IInterface {

    abstract class Stub extends Binder implements ITransitModeService {

        /**
         * Clients must write the same descriptor as their interface token; it is also the reply to
         * INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.facebook.location.platform.transitdetection.api.ITransitModeService";
        /**
         * Code 1 equals FIRST_CALL_TRANSACTION and is the only call code handled below; other
         * codes in range fall through to Binder.onTransact.
         */
        static final int TRANSACTION_registerCallback = 1;

        public Stub() {
            // attachInterface lets queryLocalInterface in the same process return this object
            // directly instead of a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code >= FIRST_CALL_TRANSACTION) {
                if (code <= LAST_CALL_TRANSACTION) {
                    // Throws when the parcel's interface token differs from DESCRIPTOR, before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    if (code == TRANSACTION_registerCallback) {
                        IBinder callbackBinder = data.readStrongBinder();
                        IInFlightDetectionCallback callback;
                        // A null binder gives a null callback, which is still wrapped in
                        // CallbackProxy and registered.
                        if (callbackBinder == null) {
                            callback = null;
                        } else {
                            // A callback living in this process is used directly, so calls on it
                            // skip the binder.
                            IInterface localInterface = callbackBinder.queryLocalInterface("com.facebook.location.platform.transitdetection.api.IInFlightDetectionCallback");
                            if (localInterface != null && localInterface instanceof IInFlightDetectionCallback) {
                                callback = (IInFlightDetectionCallback) localInterface;
                            } else {
                                // For a callback in another process the proxy only holds the
                                // binder.
                                IInFlightDetectionCallback.Stub.Proxy proxy = new IInFlightDetectionCallback.Stub.Proxy();
                                callback = proxy;
                                proxy.remote = callbackBinder;
                            }
                        }
                        // Only works when this stub is TransitModeService.ServiceBinder; any other
                        // subclass fails this cast.
                        TransitModeService.ServiceBinder serviceStub = (TransitModeService.ServiceBinder) this;
                        TransitModeService service = serviceStub.service;
                        CallbackProxy callbackProxy = new CallbackProxy(callback, serviceStub);
                        // The service is cast to the transitmodeservice subclass that holds the
                        // lazily built checker; the first getValue creates it.
                        Lazy<WifiBasedInFlightChecker> checkerHolder = ((com.facebook.location.platform.transitdetection.transitmodeservice.TransitModeService) service).inFlightChecker;
                        WifiBasedInFlightChecker inFlightChecker = checkerHolder.getValue();
                        InFlightPredictionCallback predictionCallback = new InFlightPredictionCallback(callbackProxy);
                        // The callback is registered before either scan path below runs, so it is
                        // already in the checker's list when results are delivered.
                        inFlightChecker.callbacks.add(predictionCallback);
                        WifiBasedInFlightChecker checker = checkerHolder.getValue();
                        long scanResultsMaxAgeMs = checker.scanResultsMaxAgeMs;
                        List<WifiSignal> scanResults = checker.wifiScanner.getScanResults();
                        // Reuse the cached scan only when every result is recent enough
                        if (!scanResults.isEmpty()) {
                            // The scanner stamps signals with the wall clock. With now 50000 and
                            // scanResultsMaxAgeMs 20000, the cutoff is 30000, so only signals stamped
                            // at or after 30000 count as fresh.
                            long cutoffMs = System.currentTimeMillis() - scanResultsMaxAgeMs;
                            ArrayList<WifiSignal> freshSignals = BitFieldUtil.newArrayList();
                            Iterator<WifiSignal> iterator = scanResults.iterator();
                            while (iterator.hasNext()) {
                                WifiSignal signal = iterator.next();
                                if (signal.getTimestampMs() >= cutoffMs) {
                                    freshSignals.add(signal);
                                }
                            }
                            // Equal sizes mean no result is older than the cutoff; for example 5
                            // results with one stale give 4 fresh, so the cache is skipped and a
                            // scan is started.
                            if (freshSignals.size() == scanResults.size()) {
                                // Fresh cached results go straight to the checker and the call
                                // returns without requesting a scan.
                                WifiBasedInFlightChecker.notifyScanResults(checker, scanResults);
                                reply.writeNoException();
                                return true;
                            }
                        }
                        // Otherwise start a new scan unless one is already pending
                        if (!checker.scanInProgress.getAndSet(true)) {
                            checker.scanRequested.set(true);
                            checker.wifiScanner.requestScan();
                            // InFlightCheckRunnable runs on the main thread 10000 ms after the
                            // scan request.
                            BitFieldUtil.mainHandler().postDelayed(new InFlightCheckRunnable(checker), 10000L);
                        }
                        // The reply carries no data; results reach the client later through its
                        // callback.
                        reply.writeNoException();
                        return true;
                    }
                } else if (code == INTERFACE_TRANSACTION) {
                    // Answers interface queries with the descriptor so clients can check which
                    // interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
