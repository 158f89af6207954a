/*
 * Binds the Room multi-instance invalidation service to its client. On connect, it resolves the
 * binder to a service interface, stores it on the client and registers the client's callback,
 * keeping the returned id as clientId. On disconnect, it clears the stored service.
 */
package app.holders

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import androidx.room.IMultiInstanceInvalidationService

class MultiInstanceConnection(@JvmField val client: MultiInstanceInvalidationClient) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        val client = client
        // A binder from the same process hands back its local object. Otherwise a Stub.Proxy wraps
        // the binder for calls across processes.
        val local = binder.queryLocalInterface(IMultiInstanceInvalidationService.DESCRIPTOR)
        val service: IMultiInstanceInvalidationService
        if (local != null && local is IMultiInstanceInvalidationService) {
            service = local
        } else {
            val proxy = IMultiInstanceInvalidationService.Stub.Proxy()
            service = proxy
            proxy.mRemote = binder
        }
        client.service = service
        if (service != null) {
            try {
                client.clientId = service.registerCallback(client.callback, "androidx.work.workdb")
            } catch (ex: RemoteException) {
                Log.w("ROOM", "Cannot register multi-instance invalidation callback", ex)
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        client.service = null
    }
}
