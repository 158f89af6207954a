/*
 * A location value with nullable optional fields and a required latitude, longitude and mock flag.
 * toJSON and fromJSON use the same keys, so a value written by one is read back by the other.
 * toAndroidLocation copies only the fields that are set.
 */
package com.facebook.location.platform.api

import org.json.JSONException
import org.json.JSONObject

/**
 * A location fix of the location platform. Unset values are null; it converts to and from JSON for
 * the caches and to an android.location.Location for clients.
 */
class Location(
    @JvmField val mBearing: Float?,
    @JvmField val mAltitude: Double?,
    @JvmField val mAccuracy: Float?,
    @JvmField val mVerticalAccuracy: Float?,
    @JvmField val mBearingAccuracy: Float?,
    @JvmField val mSpeed: Float?,
    @JvmField val mSpeedAccuracy: Float?,
    @JvmField val mFloor: Int?,
    @JvmField val mElapsedRealtimeNanos: Long?,
    @JvmField val mTime: Long?,
    @JvmField val mProvider: String?,
    @JvmField val mLatitude: Double,
    @JvmField val mLongitude: Double,
    @JvmField val mIsMock: Boolean,
) {
    /** As android.location.Location: a provider, an accuracy, a time and an elapsed time. */
    val isComplete: Boolean
        get() = mProvider != null && mAccuracy != null && !mAccuracy.isNaN() && mTime != null &&
            mElapsedRealtimeNanos != null && !mLatitude.isNaN() && !mLongitude.isNaN()

    /**
     * On Android, JSONObject.put with a null value removes the key, so unset fields are absent
     * from the output, and fromJSON's isNull reads them back as null. A NaN or infinite number in
     * any field makes put throw JSONException.
     */
    @Throws(JSONException::class)
    fun toJSON(): JSONObject =
        JSONObject()
            .put("bearing", mBearing)
            .put("altitude", mAltitude)
            .put("accuracy", mAccuracy)
            .put("verticalAccuracy", mVerticalAccuracy)
            .put("bearingAccuracy", mBearingAccuracy)
            .put("speed", mSpeed)
            .put("speedAccuracy", mSpeedAccuracy)
            .put("floor", mFloor)
            .put("elapsedRealtimeNanos", mElapsedRealtimeNanos)
            .put("time", mTime)
            .put("provider", mProvider)
            .put("latitude", mLatitude)
            .put("longitude", mLongitude)
            .put("isMock", mIsMock)

    /**
     * Fields that are null are never assigned, so they keep android.location.Location's defaults,
     * and flags such as hasAccuracy() stay false for them.
     */
    fun toAndroidLocation(): android.location.Location =
        android.location.Location(mProvider).also {
            it.latitude = mLatitude
            it.longitude = mLongitude
            mAltitude?.let { v -> it.altitude = v }
            mAccuracy?.let { v -> it.accuracy = v }
            mVerticalAccuracy?.let { v -> it.verticalAccuracyMeters = v }
            mBearing?.let { v -> it.bearing = v }
            mBearingAccuracy?.let { v -> it.bearingAccuracyDegrees = v }
            mSpeed?.let { v -> it.speed = v }
            mSpeedAccuracy?.let { v -> it.speedAccuracyMetersPerSecond = v }
            mTime?.let { v -> it.time = v }
            mElapsedRealtimeNanos?.let { v -> it.elapsedRealtimeNanos = v }
            it.isMock = mIsMock
        }

    companion object {
        /** Null when the text is not a location's JSON. */
        @JvmStatic
        fun fromJSON(json: String): Location? =
            try {
                val o = JSONObject(json)
                // Floats are stored as doubles and narrowed on read, so 1.5 comes back as 1.5f.
                // isNull is true both for a missing key and for a JSON null.
                fun float(name: String) = if (o.isNull(name)) null else o.getDouble(name).toFloat()
                fun long(name: String) = if (o.isNull(name)) null else o.getLong(name)
                // Latitude and longitude are read with getDouble, which throws when either is
                // missing, so the whole result becomes null. isMock is read with optBoolean, so a
                // missing key gives false.
                Location(
                    float("bearing"),
                    if (o.isNull("altitude")) null else o.getDouble("altitude"),
                    float("accuracy"),
                    float("verticalAccuracy"),
                    float("bearingAccuracy"),
                    float("speed"),
                    float("speedAccuracy"),
                    if (o.isNull("floor")) null else o.getInt("floor"),
                    long("elapsedRealtimeNanos"),
                    long("time"),
                    if (o.isNull("provider")) null else o.getString("provider"),
                    o.getDouble("latitude"),
                    o.getDouble("longitude"),
                    o.optBoolean("isMock"),
                )
            } catch (e: JSONException) {
                // Any JSONException, whether from malformed text, a missing coordinate or a field
                // of the wrong type, ends here as null instead of propagating.
                null
            }
    }
}
