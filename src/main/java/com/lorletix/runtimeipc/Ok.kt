/*
 * Success variant of Expected, wrapping a non-null Value; its error type is Nothing.
 */
package com.lorletix.runtimeipc

import app.holders.PODStruct

data class Ok<Value:Any>(val value: Value) : PODStruct(0) , Expected<Value, Nothing>
