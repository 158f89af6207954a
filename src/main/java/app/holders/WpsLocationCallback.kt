/*
 * Turns a WPS GraphQL response into the result of a pending location request. subscribe builds
 * this callback and an error callback around the same WpsLocationRequest and passes both, with the
 * subscriber, to the channel's executor. The callback walks from data to wps_anonymous_local_index
 * to device_location. It clamps the latitude, wraps the longitude and stamps wall-clock and
 * elapsed-realtime times. Each path resumes the request's continuation once, either with a located
 * LocationResult or through onFailure.
 */
package app.holders

import android.os.SystemClock
import android.util.Log
import com.facebook.location.platform.api.Location
import kotlin.coroutines.resume

/**
 * Resumes the request's continuation with a fused LocationResult built from the GraphQL response,
 * or with a failure when the response holds no device location.
 */
class WpsLocationCallback<T>(@JvmField val request: WpsLocationRequest) : Consumer2 {

    override fun invoke(response: ResponseWrapper) {
        // A missing data, local index or device location node ends the request as a failure.
        val noLocation = IllegalStateException("WPS response has no device location")
        // A response that is not a GraphQLResponse throws ClassCastException here instead of
        // failing the request.
        val data = (response as GraphQLResponse).data as GraphQLNode?
        if (data == null) {
            return request.onFailure(noLocation)
        }
        val localIndex = data.getNode("wps_anonymous_local_index", WpsLocalIndexNode::class.java)
            ?: return request.onFailure(noLocation)
        val deviceLocation = localIndex.getNode("device_location", DeviceLocationNode::class.java)
            ?: return request.onFailure(noLocation)
        val json = deviceLocation.json
        // A missing latitude or longitude comes back as NaN and passes the range checks unchanged,
        // since every comparison with NaN is false.
        var latitude = json.optDouble("latitude")
        var longitude = json.optDouble("longitude")
        // optDouble yields NaN for absent fields, not null, so NaN is mapped to null here.
        val accuracy: Float? = json.optDouble("accuracy").takeUnless { it.isNaN() }?.toFloat()
        val altitude: Double? = json.optDouble("altitude").takeUnless { it.isNaN() }
        val altitudeAccuracy: Float? = json.optDouble("altitude_accuracy").takeUnless { it.isNaN() }?.toFloat()
        // The wall-clock stamp is taken when the response is handled.
        val timeMs: Long? = System.currentTimeMillis()
        // Out-of-range values are clamped with a warning, e.g. 95.0 becomes 90.0 and -91.5 becomes
        // -90.0.
        if (latitude > 90.0) {
            Log.w("Builder", "Latitude set to higher than 90")
            latitude = 90.0
        } else if (latitude < -90.0) {
            Log.w("Builder", "Latitude set to lower than -90")
            latitude = -90.0
        }
        // Wrap the longitude into [-180, 180].
        if (longitude > 180.0 || longitude < -180.0) {
            // Kotlin's % keeps the sign of the dividend, e.g. 190 stays 190 and then becomes -170,
            // -200 becomes 160, and 540 becomes 180.
            longitude %= 360.0
            if (longitude > 180.0) {
                longitude -= 360.0
            } else if (longitude < -180.0) {
                longitude += 360.0
            }
        }
        val elapsedRealtimeNanos: Long? = SystemClock.elapsedRealtimeNanos()
        // The location is tagged with the fused provider and carries both clock stamps taken
        // above.
        val location = Location(
            null, altitude, accuracy, altitudeAccuracy, null, null, null, null, elapsedRealtimeNanos, timeMs,
            "fused", latitude, longitude, false
        )
        val startElapsedMs = request.startElapsedMs
        val endElapsedMs = SystemClock.elapsedRealtime()
        val elapsedMs = SystemClock.elapsedRealtime() - startElapsedMs
        val requestId = request.requestId
        // numAps counts the Wi-Fi signals that were sent with the request.
        val numAps = request.wifiSignals.size.toLong()
        val locationResult = LocationResult(
            location, true, startElapsedMs, endElapsedMs, elapsedMs, null, true, true, requestId, numAps, true,
            "HIGH_ACCURACY"
        )
        // Resumes the waiting requester with the success result; onFailure is the only other way
        // the request is completed.
        request.continuation.resume(locationResult)
    }

    companion object {
        @JvmStatic
        fun subscribe(subscriber: Subscriber, request: SubscribeRequest, context: SubscriptionContext) {
            // Both callbacks hold the same request, so whichever one fires completes the same
            // continuation.
            val channel = context.channel
            val locationRequest = request.locationRequest
            val callback = WpsLocationCallback<Any?>(locationRequest)
            val errorCallback = WpsLocationErrorCallback(locationRequest)
            channel.executor.execute(errorCallback, callback, subscriber)
        }
    }
}
