/*
 * The service lifecycle drives its impl: the impl is built on create, handed out on bind, told to
 * stop requests on unbind and cleaned up on destroy.
 */
package com.facebook.wearable.system.location.service.vros

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The location service: binds clients to its LocationSDKInternalServiceImpl. */
class LocationSDKInternalService : Service() {
    private lateinit var impl: LocationSDKInternalServiceImpl

    override fun onCreate() {
        super.onCreate()
        // Must run before onBind; otherwise reading the lateinit impl throws.
        impl = LocationSDKInternalServiceImpl(this)
    }

    override fun onBind(intent: Intent?): IBinder = impl

    override fun onUnbind(intent: Intent?): Boolean {
        impl.stopLocationRequests()
        // Returning false means onRebind is not called when clients bind again.
        return false
    }

    override fun onDestroy() {
        impl.cleanup()
        super.onDestroy()
    }
}
