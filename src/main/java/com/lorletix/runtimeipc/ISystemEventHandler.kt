/*
 * Callback contract: implementers receive SystemEvent values through onSystemEvent.
 */
package com.lorletix.runtimeipc

interface ISystemEventHandler {
    fun onSystemEvent(event: SystemEvent): Unit
}
