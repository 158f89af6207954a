/*
 * Holds what one Room database needs for multi-instance invalidation: the bound service and its
 * id, a shared flow of invalidated table sets, the table observer, and the callback and connection
 * that refer back to this client. When the service reports invalidated tables, the callback
 * launches an InvalidationEmitter in the database's coroutine scope, so the binder thread only
 * schedules that work.
 */
package app.holders

import android.content.Context
import android.content.ServiceConnection
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.IMultiInstanceInvalidationService
import java.util.concurrent.atomic.AtomicBoolean

class MultiInstanceInvalidationClient(context: Context, name: String, @JvmField val config: InvalidationConfig) {
    @JvmField
    var clientId: Int = 0

    @JvmField
    var service: IMultiInstanceInvalidationService? = null

    @JvmField
    val context: Context = context.applicationContext

    @JvmField
    val coroutineScope: CoroutineScopeHolder = (config.database as ScopeHolder).coroutineScope

    @JvmField
    val initialized = AtomicBoolean(true)

    @JvmField
    val invalidatedTables: SharedFlowSink<Set<String>> =
        MutableSharedFlowImpl<Set<String>>(0, 0, BufferOverflowStrategy.DEFAULT)

    @JvmField
    val observer = TableObserver(this, config.tableNames)

    @JvmField
    val callback: IMultiInstanceInvalidationCallback = object : IMultiInstanceInvalidationCallback.Stub() {
        override fun onInvalidation(tables: Array<String>) {
            val client = this@MultiInstanceInvalidationClient
            val scope = client.coroutineScope
            // Each report starts its own coroutine, so several emits may be in flight at once.
            Builders.launch(InvalidationEmitter(client, null, tables), scope)
        }
    }

    @JvmField
    val connection: ServiceConnection = MultiInstanceConnection(this)
}
