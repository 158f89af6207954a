/*
 * Carries one HTTP request's method, URL, headers, priority, retry flags, timeouts and logging
 * data as read-only properties. JvmName on each getter lets Java call method() instead of
 * getMethod(). Per-layer data sits in a private map read through the typed getLayerInformation.
 */
package com.facebook.tigon.iface

import com.facebook.proguard.annotations.DoNotStrip
import com.facebook.proguard.annotations.DoNotStripAny

import javax.annotation.concurrent.Immutable

@DoNotStripAny
@Immutable
class TigonRequest
constructor(
    @get:JvmName("method") val method: String,
    @get:JvmName("url") val url: String,
    @get:JvmName("headers") val headers: Map<String, String>,
    @get:JvmName("httpPriority") val httpPriority: HttpPriority,
    @get:JvmName("retryable") val retryable: Boolean,
    @get:JvmName("replaySafe") val replaySafe: Boolean,
    private val layerInformation: Map<LayerInfoKey<*>, Any>,
    @get:JvmName("requestCategory") val requestCategory: RequestCategory,
    @get:JvmName("purpose") val purpose: RequestPurpose,
    @get:JvmName("connectionTimeoutMS") val connectionTimeoutMS: Long,
    @get:JvmName("idleTimeoutMS") val idleTimeoutMS: Long,
    @get:JvmName("requestTimeoutMS") val requestTimeoutMS: Long,
    @get:JvmName("loggingId") val loggingId: String,
    @get:JvmName("startupStatusOnAdded") val startupStatusOnAdded: Int,
    @get:JvmName("addedToMiddlewareSinceEpochMS") val addedToMiddlewareSinceEpochMS: Long,
    @get:DoNotStrip @get:JvmName("authHandler") val authHandler: TigonAuthHandler?,
    @get:DoNotStrip @get:JvmName("httpPriorityContext") val httpPriorityContext: HttpPriorityContext?
) : TigonPropertyContainer() {
  // Returns the value stored under key, or null when the key is absent; the cast is unchecked, so
  // each LayerInfoKey<T> entry must hold a T.
  fun <T> getLayerInformation(key: LayerInfoKey<T>): T? {
    @Suppress("UNCHECKED_CAST")
    return layerInformation[key] as T?
  }

  @DoNotStrip
  companion object {
    /**
     * Compile-time constants, inlined at use sites, for comparing against method.
     */
    @DoNotStrip const val POST: String = "POST"

    @DoNotStrip const val GET: String = "GET"

    @DoNotStrip const val HEAD: String = "HEAD"
  }
}
