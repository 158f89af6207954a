/*
 * Failure case of Expected; Nothing as its value type lets it fit any Expected.
 */
package com.lorletix.runtimeipc

data class Err<Error : Any>(val error: Error) : Expected<Nothing, Error>
