/*
 * Lists the client connect and disconnect events as a sealed set, so a when over them is
 * exhaustive. The Ext variants add the process id with pid and uid, and on disconnect also the
 * client name, active transport and session id.
 */
package com.lorletix.runtimeipc

sealed interface SystemEvent {
    class ClientConnected(
        val clientId: Int,
        val packageName: String,
        val processName: String
    ) : SystemEvent

    class ClientConnectedExt(
        val clientId: Int,
        val packageName: String,
        val processName: String,
        val processNameWithPid: String,
        val processId: Int,
        val uid: Int
    ) : SystemEvent

    class ClientDisconnected(
        val clientId: Int,
        val packageName: String,
        val processName: String
    ) : SystemEvent

    class ClientDisconnectedExt(
        val clientId: Int,
        val packageName: String,
        val processName: String,
        val processNameWithPid: String,
        val processId: Int,
        val uid: Int,
        val clientName: String,
        val activeTransportName: String,
        val sessionId: String
    ) : SystemEvent
}
