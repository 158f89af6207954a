package app

import android.content.Context
import android.content.SharedPreferences
import app.holders.GraphQlQueryExecutor
import java.util.UUID

/** What WPS requests share: the location cache, the backend's client, the device id, the stats. */
class WpsRepository(
    context: Context,
    @JvmField val statsLogger: WpsStatsLogger,
    @JvmField val cacheTtlMs: Long,
) {
    @JvmField
    val cache: SharedPreferences = context.getSharedPreferences("vros_wps_location_cache", Context.MODE_PRIVATE)

    @JvmField val serverClient = GraphQlQueryExecutor()

    /** A random id for this device, kept with the cache. */
    @JvmField
    val fdid: String =
        cache.getString("fdid", null)
            ?: UUID.randomUUID().toString().also { cache.edit().putString("fdid", it).apply() }
}

/** Makes WPS requests through its repository. */
class WpsRequester(@JvmField val repository: WpsRepository)
