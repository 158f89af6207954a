/*
 * Holds a request's log name, analytics tag and caller class as an immutable value, passing 0 to
 * RequestInfoBase.
 */
package com.facebook.tigon.iface

import app.holders.GenerateOption

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.proguard.annotations.DoNotStripAny

/**
 * Equality and hashing stay value-based over the three strings, while the generated toString is
 * set to OMIT.
 */
@DataClassGenerate(equalsHashCode = GenerateOption.KEEP, toString = GenerateOption.OMIT)
@DoNotStripAny
data class FacebookLoggingRequestInfo(
    val logName: String,
    val analyticsTag: String,
    val callerClass: String,
) : RequestInfoBase(0)
