/*
 * Adds writing to the read view: setCopy reports success, and a serialization version can be set.
 */
package com.lorletix.runtimeipc

interface IServerStateServer<T> : IServerStateClient<T> {
    fun setCopy(newValue: T): Boolean
    fun setSerializationVersion(newValue: Int): Unit
}
