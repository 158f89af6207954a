// Stand-in for the WPS operation of the GraphQL server: locates a device from the access points it
// scanned, as the RSSI-weighted centroid of the known ones among them. The access points' positions
// are the table that the test or the start gives in `accessPoints`.
package com.lorletix.graphql.backend

import org.json.JSONObject

object WpsOperations : GraphQLBackend.OperationSet {
    /** A known access point's position: latitude, longitude and altitude. */
    class AccessPoint(val latitude: Double, val longitude: Double, val altitude: Double)

    /** Code of a request none of whose access points is known. */
    const val NO_LOCATION = 1_357_101

    val accessPoints = mutableMapOf<String, AccessPoint>()

    override val operations: Map<String, GraphQLBackend.Operation> =
        mapOf("WpsAnonymousLocalIndex" to GraphQLBackend.Operation(::locate))

    override fun reset() = accessPoints.clear()

    private fun locate(variables: JSONObject): JSONObject {
        val signals = variables.getJSONArray("wifi_signals")
        var weights = 0.0
        var latitude = 0.0
        var longitude = 0.0
        var altitude = 0.0
        val known = mutableListOf<Pair<AccessPoint, Double>>()
        for (i in 0 until signals.length()) {
            val signal = signals.getJSONObject(i)
            val ap = accessPoints[signal.getString("bssid")] ?: continue
            // -40 dBm weighs 100 times as much as -60 dBm.
            val weight = Math.pow(10.0, signal.getInt("rssi_dbm") / 10.0)
            known += ap to weight
            weights += weight
            latitude += ap.latitude * weight
            longitude += ap.longitude * weight
            altitude += ap.altitude * weight
        }
        if (known.isEmpty()) throw GraphQLBackend.Error(NO_LOCATION, "No known access point")
        latitude /= weights
        longitude /= weights
        altitude /= weights
        // The accuracy is the weighted distance of the access points from the result, at least 10 m.
        val spread =
            known.sumOf { (ap, w) -> w * meters(ap.latitude - latitude, ap.longitude - longitude, latitude) } / weights
        return JSONObject()
            .put(
                "wps_anonymous_local_index",
                JSONObject()
                    .put(
                        "device_location",
                        JSONObject()
                            .put("latitude", latitude)
                            .put("longitude", longitude)
                            .put("accuracy", maxOf(10.0, spread))
                            .put("altitude", altitude)
                            .put("altitude_accuracy", maxOf(10.0, spread))))
    }

    private fun meters(dLatitude: Double, dLongitude: Double, latitude: Double): Double {
        val north = dLatitude * 111_320.0
        val east = dLongitude * 111_320.0 * Math.cos(Math.toRadians(latitude))
        return Math.sqrt(north * north + east * east)
    }
}
