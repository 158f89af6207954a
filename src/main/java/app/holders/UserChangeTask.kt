package app.holders

import com.facebook.wearable.system.location.service.vros.ripc.OcUserManager
import kotlinx.coroutines.CoroutineScope

/**
 * The task UserManagerReceiver launches on a user switch: refreshes the current user once.
 */
class UserChangeTask(@JvmField val manager: OcUserManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.fetchAndEmitUser()
    }
}
