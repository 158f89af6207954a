/*
 * Base for a location reading handed to native code. A subclass builds its native peer with
 * initHybrid, which takes position, altitude and timestamp, or with initHybridFull, which also
 * takes accuracy and speed, and stores the result in mHybridData.
 */
package com.facebook.wearable.system.location.service.vros.ripc

import android.annotation.SuppressLint
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
abstract class LocationSignalHybrid {
  @DoNotStrip
  external fun initHybrid(
    getLatitude: Double,
    getLongitude: Double,
    getAltitudeMetres: Float,
    getTimestampMs: Long
  ): HybridData

  @DoNotStrip
  external fun initHybridFull(
    getLatitude: Double,
    getLongitude: Double,
    getAltitudeMetres: Float,
    getAccuracyMetres: Float,
    getSpeedMetresPerSecond: Float,
    getTimestampMs: Long
  ): HybridData

  /**
   * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
   */
  @SuppressLint("NoHungarianNotation")
  @DoNotStrip
  lateinit var mHybridData: HybridData
}
