package com.lorletix.runtimeipc

/** Generic IPC IClientStateClient Interface */
interface IClientStateClient<T> {
    /**
     * Gets a clone of the host client state copy.
     *
     * @return A clone of the class or null on error.
     */
    fun getCopy(): T?

    /**
     * Sets the host state.
     *
     * @param value State to sync from the host.
     */
    fun setCopy(value: T): Boolean

    /**
     * Sets the serialization version of IPC messages.
     *
     * @param version serialization version of this client
     */
    fun setSerializationVersion(version: Int)
}
