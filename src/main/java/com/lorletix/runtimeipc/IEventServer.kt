package com.lorletix.runtimeipc

/** Generic IPC EventServer Interface. Events are async, streamed objects between Client and Server */
interface IEventServer<T> {
    /** Sends an object to a given clientId */
    fun postClientEvent(clientId: Int, event: T): Boolean

    /** Sends an object to a given set of client Ids */
    fun postClientEvent(event: T, clientIds: Iterable<Int>): Boolean

    /** Sends an object to all clients */
    fun postEventToAllClients(event: T): Boolean

    /**
     * Sets the serialization version of IPC messages.
     */
    fun setSerializationVersion(version: Int)
}
