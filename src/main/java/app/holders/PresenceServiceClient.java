/*
 * Extends the bound-service base with teardown of a registered API status listener. On disconnect,
 * after the base class runs, a registered listener is unregistered from the remote service with a
 * raw transaction when the service is still available. The listener's owner link is then cleared.
 */
package app.holders;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.presence.IApiStatusListener;
import com.lorletix.presence.stable.IPresenceServiceApi;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps access to the remote Presence service API and manages the API status listener.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class PresenceServiceClient extends BoundServiceClient {
    public ApiAvailabilityListener apiCallback;

    public boolean isListening = false;

    public final AtomicBoolean listenerGuard =
            new AtomicBoolean(false);

    /**
     * The callback is stored as a strong reference.
     */
    public PresenceServiceClient(
            final Context context, final ApiAvailabilityListener callback) {
        super(context);
        this.apiCallback = callback;
    }

    @Override
    public final void disconnect() {
        // The base disconnect runs first; the unregister below then uses whatever super.service
        // still holds, and skips the call if it is null.
        super.disconnect();

        if (apiStatusListener != null) {
            IPresenceServiceApi api = (IPresenceServiceApi) super.service;
            if (api != null) {
                try {
                    ApiStatusListener listener = apiStatusListener;
                    // The cast assumes the service object is the generated proxy, because the code
                    // reaches its mRemote binder directly.
                    IPresenceServiceApi.Stub.Proxy proxy = (IPresenceServiceApi.Stub.Proxy) api;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(IPresenceServiceApi.DESCRIPTOR);
                        data.writeStrongInterface(listener);
                        // A false return means the service does not handle code 21, which is
                        // turned into a RemoteException and only logged here.
                        if (!proxy.mRemote.transact(21, data, reply, 0)) {
                            throw new RemoteException("Method unsetApiStatusListener is unimplemented.");
                        }
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (RemoteException ex) {
                    ClassLogger.logException(
                            PresenceServiceClient.class, "unsetApiStatusListener() caught remote exception", ex);
                }
            }

            // Clearing owner happens whether or not the remote call succeeded, so the stub no
            // longer leads back to this client.
            apiStatusListener.owner = null;
        }
    }

    @Nullable
    public volatile ApiStatusListener apiStatusListener;

    public static final class ApiStatusListener extends IApiStatusListener.Stub {
        @Nullable public PresenceServiceClient owner;
    }
}
