/*
 * Sends a WPS request to the backend and caches the location that comes back. enqueue turns the
 * requester's Wi-Fi signals into a JSON array and wraps it, with the device id, in a
 * WpsAnonymousLocalIndex GraphQL request. It then passes that request to the callback's send. send
 * subscribes a copy of the request in which the continuation is swapped for a wrapper. The wrapper
 * stores any returned location in the cache first, then resumes the original continuation with the
 * same result.
 */
package app

import app.holders.GraphQLRequest
import app.holders.GraphQlQueryExecutor
import app.holders.GraphQlVariables
import app.holders.SubscribeRequest
import app.holders.SubscriptionContext
import app.holders.WpsLocationCallback
import app.holders.WpsLocationNode
import app.holders.WpsLocationRequest
import kotlin.coroutines.Continuation
import org.json.JSONArray
import org.json.JSONObject

/** Sends WPS requests to the backend. */
object ServerRequests {
    @JvmStatic
    fun enqueue(serverClient: GraphQlQueryExecutor, callback: WpsServerCallback, fdid: String) {
        // Each scanned signal becomes one object with bssid, signal strength, frequency and
        // connected flag. An empty scan sends an empty array.
        val signals = JSONArray()
        for (signal in callback.requester.request.wifiSignals) {
            signals.put(
                JSONObject()
                    .put("bssid", signal.bssid)
                    .put("rssi_dbm", signal.rssiDbm)
                    .put("frequency_mhz", signal.frequencyMhz)
                    .put("connected", signal.connected))
        }
        val query =
            GraphQLRequest(
                "WpsAnonymousLocalIndex",
                GraphQlVariables().put("fdid", fdid).put("wifi_signals", signals),
                WpsLocationNode::class.java,
                null,
                null,
                true,
                "oculus-android-oculus-schema")
        callback.send(query, SubscriptionContext(serverClient))
    }
}

/** Runs a WPS query for one request; a location it answers is cached before the request gets it. */
class WpsServerCallback(@JvmField val requester: WpsLocationRequester, @JvmField val repository: WpsRepository) {
    fun send(query: GraphQLRequest<*>, context: SubscriptionContext) {
        val request = requester.request
        val locationRequest = request.locationRequest
        // The wrapper reuses the original continuation's context, so resuming it behaves as the
        // caller's own continuation would.
        val caching =
            Continuation(locationRequest.continuation.context) { result: Result<app.holders.LocationResult> ->
                result.getOrNull()?.location?.let { requester.store(it) }
                // Failures pass through unchanged, and the request receives exactly the result the
                // subscription produced.
                locationRequest.continuation.resumeWith(result)
            }
        WpsLocationCallback.subscribe(
            query,
            SubscribeRequest(
                WpsLocationRequest(
                    locationRequest.requestId, locationRequest.wifiSignals, caching, locationRequest.startElapsedMs),
                request.requester,
                request.wifiSignals,
                request.packageNames),
            context)
    }
}
