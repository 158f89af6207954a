/*
 * Tracks remote invalidation callbacks for the Room multi-instance service; when a callback's
 * process dies, the client name stored under its cookie is removed.
 */
package app.holders

import android.os.IInterface
import android.os.RemoteCallbackList
import androidx.room.MultiInstanceInvalidationService

class InvalidationCallbackList(@JvmField val service: MultiInstanceInvalidationService) : RemoteCallbackList<IInterface>() {

    override fun onCallbackDied(callback: IInterface?, cookie: Any) {
        service.clientNames.remove(cookie)
    }
}
