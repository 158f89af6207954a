/*
 * Sealed result type, which the ExpectedKt helpers split into Ok values and Err errors.
 */
package com.lorletix.runtimeipc

sealed interface Expected<out Value, out Error>
