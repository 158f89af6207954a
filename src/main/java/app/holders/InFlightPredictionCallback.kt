/*
 * Turns a resolved in-flight prediction into a confidence of 1 or 0 plus the SSIDs of its matched
 * Wi-Fi signals. It sends these as a one-way binder call to the remote callback behind the given
 * CallbackProxy. The parcel is filled in a fixed order and recycled even when the call fails, and
 * a RemoteException drops the result.
 */
package app.holders

import android.os.Parcel
import android.os.RemoteException
import com.facebook.location.platform.transitdetection.api.IInFlightDetectionCallback
import com.facebook.location.platform.transitdetection.model.ResolvedInFlightPrediction
import com.facebook.wearable.system.location.service.vros.common.WifiSignal
import kotlin.jvm.internal.Lambda

class InFlightPredictionCallback(
    @JvmField val callback: InFlightResultCallback
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val prediction = value as ResolvedInFlightPrediction
        val inFlight = prediction.isInFlight
        var confidence = 0.0f
        if (inFlight) {
            confidence = 1.0f
        }
        // The exactly matched signals, then the like matched ones.
        val basis = prediction.basis
        // If the exact list is null, the like list is used alone. A null like list adds nothing,
        // so exact [a] with like null gives [a].
        val signals = basis.lowerExactMatchedSsids?.plus(basis.lowerLikeMatchedSsids.orEmpty()) ?: basis.lowerLikeMatchedSsids
        val list: List<String?>
        if (signals != null) {
            val names: MutableList<String?> = ArrayList(signals.size)
            for (signal: WifiSignal in signals) {
                names.add(signal.ssid)
            }
            list = names
        } else {
            list = emptyList()
        }
        // The callback must be a CallbackProxy whose target is a binder proxy; otherwise the cast
        // throws, and that is not caught.
        val proxyHolder = callback as CallbackProxy
        try {
            val proxy = proxyHolder.target as IInFlightDetectionCallback.Stub.Proxy
            val parcel = Parcel.obtain()
            try {
                parcel.writeInterfaceToken("com.facebook.location.platform.transitdetection.api.IInFlightDetectionCallback")
                // The leading int 1 comes before the float and the list, and the receiver must
                // read them in this same order.
                parcel.writeInt(1)
                parcel.writeFloat(confidence)
                parcel.writeStringList(list)
                // Transaction code 1 with flag 1 (FLAG_ONEWAY) sends the parcel without waiting
                // for a reply.
                proxy.remote.transact(1, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
            // the receiving side may be gone; the result is dropped
        }
        return Unit
    }
}
