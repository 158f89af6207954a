/*
 * Keeps the WPS location cache as a single JSON string under the "entries" preference. readEntries
 * parses that string into a map keyed by cache key, and writeEntries replaces the whole string
 * with the map it is given. Each entry stores the location's JSON as a nested string, with its
 * expiry in wall-clock milliseconds. WpsLocationRequester.store does its read, change and write
 * while holding the lock on the SharedPreferences object, so that two writers don't drop each
 * other's entries.
 */
package app

import com.facebook.location.platform.api.Location
import org.json.JSONObject

/** A WPS location kept for the signals it was computed from, until expirationTimeMs. */
class CachedLocation(
    @JvmField val key: String,
    @JvmField val location: Location,
    @JvmField val expirationTimeMs: Long,
)

/** The WPS cache's entries, kept as one JSON object in the cache's SharedPreferences. */
object CachedLocationStore {
    private const val ENTRIES_KEY = "entries"

    @JvmStatic
    fun readEntries(cache: android.content.SharedPreferences): MutableMap<String, CachedLocation> {
        // An absent preference reads as "{}" and gives an empty map. A malformed string throws
        // JSONException, which store catches.
        val json = JSONObject(cache.getString(ENTRIES_KEY, null) ?: "{}")
        val entries = LinkedHashMap<String, CachedLocation>()
        for (key in json.keys()) {
            val entry = json.getJSONObject(key)
            // An entry whose location parses to null is skipped. Expired entries are returned like
            // any others.
            val location = Location.fromJSON(entry.getString("location")) ?: continue
            entries[key] = CachedLocation(key, location, entry.getLong("expirationTimeMs"))
        }
        return entries
    }

    @JvmStatic
    fun writeEntries(cache: android.content.SharedPreferences, entries: Map<String, CachedLocation>) {
        val json = JSONObject()
        for (entry in entries.values) {
            json.put(
                entry.key,
                JSONObject()
                    .put("location", entry.location.toJSON().toString())
                    .put("expirationTimeMs", entry.expirationTimeMs))
        }
        // commit writes synchronously, so the next readEntries already sees this map.
        cache.edit().putString(ENTRIES_KEY, json.toString()).commit()
    }

    @JvmStatic
    fun clear(cache: android.content.SharedPreferences) {
        // Removes only the entries, so the "fdid" that WpsRepository keeps in these preferences
        // survives.
        cache.edit().remove(ENTRIES_KEY).commit()
    }
}
