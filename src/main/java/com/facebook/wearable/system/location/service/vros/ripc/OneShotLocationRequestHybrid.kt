/*
 * Wraps a native one-shot location request, which native code builds and passes to startRequest.
 * The getters read its duration, accuracy and power limits from the native peer.
 */
package com.facebook.wearable.system.location.service.vros.ripc

import android.annotation.SuppressLint
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
class OneShotLocationRequestHybrid(@SuppressLint("NoHungarianNotation") @DoNotStrip val mHybridData: HybridData) {
  @DoNotStrip
  external fun maxDurationSecs(): Int

  @DoNotStrip
  external fun desiredAccuracy(): Int

  @DoNotStrip
  external fun maxPowerUse(): Int

  @DoNotStrip
  external fun initHybrid(): HybridData
}
