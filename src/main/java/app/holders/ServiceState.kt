/*
 * Holds the mutable state of one bound service: the context and component to bind, a function that
 * turns the binder into its interface, and the connection and binding flags.
 */
package app.holders

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface

/** A bound service's connection state and its interface, once connected. */
class ServiceState(
    @JvmField val context: Context,
    @JvmField val componentName: ComponentName,
    @JvmField val binderToInterface: (IBinder) -> Any,
) {
    @JvmField var service: IInterface? = null
    @JvmField var connected = false
    @JvmField var connection: ServiceConnection? = null
    @JvmField var isBound = false
}
