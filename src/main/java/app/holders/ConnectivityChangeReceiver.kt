package app.holders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.facebook.location.platform.auth.AuthServiceClient

/**
 * Waits for a Wi-Fi or Ethernet network, then unregisters itself and runs the callback once.
 */
class ConnectivityChangeReceiver(
    private val client: AuthServiceClient,
    private val callback: ConnectivityCallback,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!AuthServiceClient.isConnectedToNetwork(context)) return
        synchronized(client) {
            if (client.connectivityReceiver !== this) return
            client.connectivityReceiver = null
            client.context.unregisterReceiver(this)
        }
        callback()
    }
}
