/*
 * Broadcast receiver that launches a UserChangeTask in the manager's scope for every intent it
 * receives, ignoring the intent's content, so onReceive returns without waiting.
 */
package app.holders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.wearable.system.location.service.vros.ripc.OcUserManager
import kotlinx.coroutines.launch

class UserManagerReceiver(@JvmField val manager: OcUserManager) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        manager.scope.launch(block = UserChangeTask(manager))
    }
}
