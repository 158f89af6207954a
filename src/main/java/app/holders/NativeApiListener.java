/*
 * Forwards availability changes of the remote presence API to a native counterpart held by
 * NativeApiManager. Each callback takes the manager's lock, reads nativePtr and calls into native
 * code only when the pointer is non-zero.
 */
package app.holders;

import com.lorletix.presence.sdk.NativeApiManager;
import com.lorletix.presence.stable.IPresenceServiceApi;

public final class NativeApiListener implements ApiAvailabilityListener {
    public final NativeApiManager apiManager;

    public NativeApiListener(final NativeApiManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override
    public final void onApiAvailable(final IPresenceServiceApi api) {
        NativeApiManager apiManager = this.apiManager;
        // Holding the lock for both the read and the native call means code that changes nativePtr
        // under the same lock cannot do so between the two.
        synchronized (apiManager.lock) {
            long nativePtr = apiManager.nativePtr;
            // A zero pointer means no native object is attached, so the event is dropped.
            if (nativePtr != 0) {
                apiManager.nativeOnApiAvailable(nativePtr, api.asBinder());
            }
        }
    }

    @Override
    public final void onApiNotAvailable() {
        NativeApiManager apiManager = this.apiManager;
        synchronized (apiManager.lock) {
            long nativePtr = apiManager.nativePtr;
            if (nativePtr != 0) {
                apiManager.nativeOnApiNotAvailable(nativePtr);
            }
        }
    }
}
