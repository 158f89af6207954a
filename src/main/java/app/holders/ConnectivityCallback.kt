package app.holders

import com.facebook.location.platform.auth.AuthServiceClient
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

/**
 * Called once a network is up: fetches the token off the main thread and resumes the waiting call.
 */
class ConnectivityCallback(
    private val client: AuthServiceClient,
    private val continuation: CancellableContinuation<in AccessTokenResult>,
) : () -> Unit {
    override fun invoke() {
        client.scope.launch(Dispatchers.IO) {
            if (continuation.isActive) {
                continuation.resume(AuthServiceClient.fetchTokenFromAccountManager(client))
            }
        }
    }
}
