/*
 * Keeps a 32-byte salt in two SharedPreferences-backed stores and syncs it with a server through
 * WifiHashingSaltGraphQLClient. fetchAndCacheSalt downloads the server salt, caches it in
 * graphQlCache and logs timing stats. When the download is empty or fails, it falls back to the
 * local stores. persistToCloud writes a value locally and then uploads it.
 */
package com.facebook.wearable.system.location.service.vros.ripc

import android.content.Context
import android.os.SystemClock
import android.util.Base64
import app.holders.Logger
import app.holders.ParamsHolder
import app.holders.ScanStatsLogger
import app.holders.SecretStore
import app.holders.SharedPrefsSecretStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class WifiHashStorageImpl(context: Context, private val scope: CoroutineScope) :
        SecretStore() {
    private val saltClient = WifiHashingSaltGraphQLClient(context)
    private val rlDriveCache =
            SharedPrefsSecretStore(context, "SHARED_PREF_WIFI_HASH_RL_DRIVE_KEYRL_DRIVE_CACHE_VROS_LOCATION_SERVICE")
    private val graphQlCache =
            SharedPrefsSecretStore(context, "SHARED_PREF_WIFI_HASH_GRAPHQL_KEYCACHE_VROS_LOCATION_SERVICE")

    companion object {
        private const val TAG = "WifiHashStorageImpl"
    }

    // Prefers a valid 32-byte salt from the GraphQL cache, otherwise returns whatever the RL drive cache holds.
    private suspend fun loadCachedValue(): ByteArray? {
        return graphQlCache.loadValue()?.takeIf { it.size == 32 } ?: rlDriveCache.loadValue()
    }

    // Prefers a valid 32-byte salt from the GraphQL cache, otherwise uploads the RL drive salt.
    private suspend fun fetchSalt(): ByteArray? {
        return graphQlCache.loadValue()?.takeIf { it.size == 32 } ?: run { persistValue() }
    }

    // Uploads a valid RL drive salt to the cloud; upload failures are only logged.
    private suspend fun persistValue(): ByteArray? {
        // Any value other than exactly 32 bytes, including a missing one, yields null and skips
        // the upload.
        val cachedPepper = rlDriveCache.loadValue()?.takeIf { it.size == 32 } ?: return null
        try {
            val str = Base64.encodeToString(cachedPepper, 0)
            saltClient.uploadSalt(str)
        } catch (e: Exception) {
            Logger.error(TAG, "Error persisting value to cloud", e)
        }
        return cachedPepper
    }

    /**
     * startTime should come from SystemClock.elapsedRealtime, since durationMs subtracts it from
     * that clock.
     */
    internal suspend fun fetchAndCacheSalt(analyticsPayload: ParamsHolder, startTime: Long): ByteArray? {
        try {
            val saltBase64 = saltClient.downloadSalt()
            val durationMs = SystemClock.elapsedRealtime() - startTime
            // A null or empty download is not logged to the stats; the local stores are used
            // instead, which may upload the RL drive salt.
            if (saltBase64.isNullOrEmpty()) {
                return fetchSalt()
            }
            analyticsPayload.success = true
            analyticsPayload.durationMs = durationMs
            ScanStatsLogger.log(analyticsPayload)

            // Malformed Base64 is not cached; the previously cached salt is returned instead.
            val raw = try {
                Base64.decode(saltBase64, 0)
            } catch (e: IllegalArgumentException) {
                return loadCachedValue()
            } catch (e: NullPointerException) {
                return loadCachedValue()
            }
            // The decoded bytes are cached whatever their length; the 32-byte check only applies
            // when the cache is read back.
            graphQlCache.storeValue(raw)
            return raw
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger.error(TAG, "Failed to fetch wifi hash salt", exception)
            analyticsPayload.success = false
            val durationMs = SystemClock.elapsedRealtime() - startTime
            analyticsPayload.durationMs = durationMs
            analyticsPayload.errorMessage = exception.message
            ScanStatsLogger.log(analyticsPayload)
            return loadCachedValue()
        }
    }

    internal suspend fun persistToCloud(value: ByteArray) {

        // Stored before the upload so the local copy survives an upload failure.
        graphQlCache.storeValue(value)

        try {
            val str = Base64.encodeToString(value, 0)
            saltClient.uploadSalt(str)
        } catch (e: Exception) {
            Logger.error(TAG, "Failed persisting value to cloud", e)
        }
    }

}
