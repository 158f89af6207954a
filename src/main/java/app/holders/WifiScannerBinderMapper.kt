/*
 * Function object that turns a binder into an IWifiScannerProxy: the local object when the binder
 * lives in this process, otherwise a Stub.Proxy that wraps the binder.
 */
package app.holders

import android.os.IBinder
import com.facebook.wearable.sdk.location.platform.api.wifi.IWifiScannerProxy
import kotlin.jvm.internal.Lambda

class WifiScannerBinderMapper : Lambda<Any>(1), (IBinder) -> Any {

    override fun invoke(binder: IBinder): Any {
        val local = binder.queryLocalInterface("com.facebook.wearable.sdk.location.platform.api.wifi.IWifiScannerProxy")
        if (local != null && local is IWifiScannerProxy) {
            return local
        }
        val proxy = IWifiScannerProxy.Stub.Proxy()
        proxy.mRemote = binder
        return proxy
    }

    companion object {
        /**
         * Shared instance; the mapper keeps no state, so one instance serves every caller.
         */
        @JvmField
        val INSTANCE = WifiScannerBinderMapper()
    }
}
