package app

import android.content.ContentResolver
import android.content.SharedPreferences

/** Where the last delivered location is kept, with the boot count it was stored in. */
class LastLocationStore(
    @JvmField val preferences: SharedPreferences,
    @JvmField val contentResolver: ContentResolver,
)

/** The last location, reused while it is younger than ttlNanos. */
class LastLocationCache(@JvmField val store: LastLocationStore, @JvmField val ttlNanos: Long)
