package com.lorletix.runtimeipc

/** Application handler to receive asynchronous events from the server. */
interface IEventHandler<T> {
    fun handle(event: T, clientId: Int)
}
