package app.holders

import android.os.SystemClock
import android.util.Base64
import com.facebook.wearable.system.location.service.vros.ripc.WifiHashStorageImpl
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Only WifiHashStorageImpl and SharedPrefsSecretStore are handled; any other subclass throws
 * ClassCastException in loadValue and storeValue.
 */
abstract class SecretStore {

    @JvmField
    val random: SecureRandom = SecureRandom()

    /**
     * Held across the load and the store in getUserData, so two callers cannot both see a
     * missing secret and write different ones.
     */
    @JvmField
    val mutex: Mutex = Mutex()

    /**
     * Reads the stored secret while holding the store's lock and replaces it with 32 fresh random
     * bytes when it is missing or has the wrong length. The read-or-create sequence runs on the
     * background dispatcher, not on the caller's thread.
     */
    suspend fun getUserData(): ByteArray = withContext(Dispatchers.IO) {
        mutex.withLock {
            val current = loadValue()
            // An existing 32-byte secret is returned unchanged and nothing is written.
            if (current != null && current.size == 32) {
                current
            } else {
                // The empty array read for a missing value also lands here.
                val fresh = ByteArray(32)
                random.nextBytes(fresh)
                storeValue(fresh)
                fresh
            }
        }
    }

    suspend fun loadValue(): ByteArray? {
        if (this is WifiHashStorageImpl) {
            // The start time is taken before the dispatcher switch and handed to the retrieve
            // block.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            return withContext(Dispatchers.IO) { fetchAndCacheSalt(ParamsHolder(), elapsedRealtime) }
        }
        val prefsStore = this as SharedPrefsSecretStore
        // The prefs read runs unconfined, without moving to another dispatcher.
        return withContext(Dispatchers.Unconfined) {
            val string = prefsStore.prefs.getString("pepper", null)
            // a missing or malformed value reads as empty
            try {
                // Flag 0 is Base64.DEFAULT, which matches the flag used when the value is written.
                Base64.decode(string, 0)
            } catch (e: IllegalArgumentException) {
                ByteArray(0)
            } catch (e: NullPointerException) {
                ByteArray(0)
            }
        }
    }

    suspend fun storeValue(data: ByteArray) {
        if (this is WifiHashStorageImpl) {
            withContext(Dispatchers.IO) { persistToCloud(data) }
        } else {
            val secretStore = this as SharedPrefsSecretStore
            withContext(Dispatchers.IO) {
                // apply() writes to disk asynchronously, but later reads in this process already
                // see the value.
                secretStore.prefs.edit().putString("pepper", Base64.encodeToString(data, 0)).apply()
            }
        }
    }
}
