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

    /**
     * One binder per service instance; ITransitModeService.Stub casts itself to
     * TransitModeService$1 and reads this$0 to reach the service.
     */
    public final ITransitModeService.Stub binder = new ITransitModeService.Stub() {
        private final void registerCallback(@NonNull IInFlightDetectionCallback cb) {
            throw ErrorFactory.createAndThrow();
        }
    };

    @Override
    public final @Nullable IBinder onBind(@NonNull Intent intent) {
        return binder;
    }
}
