/*
 * Read view of a typed state value; getCopy returns a T or null.
 */
package com.lorletix.runtimeipc

interface IServerStateClient<T> {
    fun getCopy(): T?
}
