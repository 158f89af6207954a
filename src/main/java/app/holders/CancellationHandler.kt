package app.holders

import com.facebook.location.platform.auth.AuthServiceClient

/**
 * Runs when a token fetch is cancelled (or times out): stops waiting for a network.
 */
class CancellationHandler(private val client: AuthServiceClient) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        synchronized(client) {
            client.connectivityReceiver?.let { client.context.unregisterReceiver(it) }
            client.connectivityReceiver = null
        }
    }
}
