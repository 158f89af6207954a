package com.lorletix.runtimeipc

/** Generic IPC IClientStateServer Interface */
interface IClientStateServer<T> {
    /**
     * Gets a clone of the client-specific state copy that has been previously synced from that
     * client.
     *
     * @param clientId Id of the client providing the state that needed to be amended.
     * @return A clone of the class or null on error.
     */
    fun getCopy(clientId: Int): T?

    /**
     * Updates the clients copy of the state for the client specified by the clientId and syncs it
     * across the client & server instances of the class
     *
     * @param clientId Id of the originator of the state that needed to be amended.
     * @param value Referenced State to amend, will be used to fill the clients copy.
     */
    fun setCopy(clientId: Int, value: T): Boolean
}
