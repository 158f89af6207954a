/*
 * Callback contract for asynchronous system events, in a basic form and an extended form that adds
 * the caller's pid and uid, the broadcast source, and the client, transport and protocol names.
 */
package com.lorletix.runtimeipc

/** Application handler to receive asynchronous system events from the server. */
interface INativeSystemEventHandler {
    @Suppress("unused")
    companion object {
        /**
         * Event type codes passed as eventType; the values are not contiguous, so they cannot be
         * treated as a dense range.
         */
        const val IPC_SYSTEM_EVENT_CLIENT_CONNECTED = 0
        const val IPC_SYSTEM_EVENT_CLIENT_DISCONNECTED = 1
        const val IPC_SYSTEM_EVENT_CLIENT_CONNECTED_EXT = 4
        const val IPC_SYSTEM_EVENT_CLIENT_DISCONNECTED_EXT = 5
    }

    fun onEvent(eventType: Int, clientId: Int, packageName: String, processName: String)

    fun onEventExt(
        eventType: Int,
        clientId: Int,
        packageName: String,
        processName: String,
        broadcastSource: String,
        callingPid: Int,
        callingUid: Int,
        clientName: String,
        transportName: String,
        protocolName: String
    )
}
