package com.lorletix.runtimeipc

/** Generic IPC EventClient Interface. Events are async, streamed objects between Client and Server */
interface IEventClient<T> {
    /**
     * Registers a handler for clients to receive the published events from the server.
     */
    fun setHandler(handler: IEventHandler<T>)

    /** Removes the handler and stops the delivery of events. */
    fun unsetHandler()
}
