/*
 * Static helpers that inspect an Expected by type check: throwing accessors for the Ok value or
 * the Err error, and non-throwing fallbacks that return a default or null.
 */
@file:JvmName("ExpectedKt")

package com.lorletix.runtimeipc

@Suppress("UNCHECKED_CAST")
fun <T, E> error(expected: Expected<T, E>): E {
    if (expected is Err<*>) {
        // The cast is unchecked because Err's type argument is erased at runtime.
        return expected.error as E
    }

    throw RuntimeException("Expected is not Err")
}

fun <T, E> isErr(expected: Expected<T, E>): Boolean {
    return expected is Err<*>
}

fun <T, E> isOk(expected: Expected<T, E>): Boolean {
    return expected is Ok
}

fun <T, E> value(expected: Expected<T, E>): T {
    if (expected is Ok) {
        return expected.value
    }

    throw RuntimeException("Expected is not Ok")
}

fun <T, E> valueOrDefault(expected: Expected<T, E>, default: T): T =
    if (expected is Ok) expected.value else default

fun <T, E> valueOrNull(expected: Expected<T, E>): T? =
    if (expected is Ok) expected.value else null
