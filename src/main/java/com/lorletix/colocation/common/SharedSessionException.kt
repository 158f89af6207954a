package com.lorletix.colocation.common

/** A failed shared-session call, with the result code reported for it. */
class SharedSessionException(val code: ColocationServiceResultCode, message: String) :
    Exception(message)
