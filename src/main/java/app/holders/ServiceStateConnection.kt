/*
 * Hands a bound service to a waiting coroutine. On connect, the state's binderToInterface turns
 * the binder into an interface, the state is marked connected and the continuation is resumed with
 * that interface. On disconnect, the state is cleared.
 */
package app.holders

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ServiceStateConnection(
    @JvmField val state: ServiceState,
    @JvmField val continuation: CancellableContinuation<IInterface>
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        val service = state.binderToInterface.invoke(binder) as IInterface
        state.service = service
        state.connected = true
        // A later reconnect finds the continuation already resumed or cancelled and skips it,
        // because resuming it again would throw.
        if (continuation.isActive) {
            continuation.resume(service)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        state.connected = false
        state.service = null
    }
}
