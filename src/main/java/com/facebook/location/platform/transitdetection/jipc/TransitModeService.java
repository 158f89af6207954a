/*
 * Abstract Android service that returns the same ServiceBinder from every onBind. The binder holds
 * a back reference to the service, and the stub's transaction handler reaches the service's
 * in-flight checker through it.
 */
package com.facebook.location.platform.transitdetection.jipc;

import app.holders.ErrorFactory;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.location.platform.transitdetection.api.IInFlightDetectionCallback;
import com.facebook.location.platform.transitdetection.api.ITransitModeService;

@Nullsafe(Nullsafe.Mode.LOCAL)
public abstract class TransitModeService extends Service {

    /** One binder per service instance; ITransitModeService.Stub reaches the service through it. */
    public final ITransitModeService.Stub binder = new ServiceBinder(this);

    /** The service's binder, holding the service that created it. */
    public static final class ServiceBinder extends ITransitModeService.Stub {
        public final TransitModeService service;

        ServiceBinder(TransitModeService service) {
            this.service = service;
        }

        /**
         * Never returns normally, because it throws what ErrorFactory produces; registrations are
         * served by the stub's onTransact instead.
         */
        private final void registerCallback(@NonNull IInFlightDetectionCallback cb) {
            throw ErrorFactory.createAndThrow();
        }
    }

    @Override
    public final @Nullable IBinder onBind(@NonNull Intent intent) {
        // Every bind gets this one instance, so all clients share one stub.
        return binder;
    }
}
