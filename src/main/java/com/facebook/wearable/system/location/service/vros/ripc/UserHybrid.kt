/*
 * Stores a pepper byte array and passes it to native initHybrid on construction, keeping the
 * returned HybridData handle in mHybridData.
 */
package com.facebook.wearable.system.location.service.vros.ripc

import android.annotation.SuppressLint
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
class UserHybrid(public val pepper: ByteArray) {
  @SuppressLint("NoHungarianNotation") @DoNotStrip val mHybridData: HybridData

  init {
    this.mHybridData = this.initHybrid(pepper)
  }

  @DoNotStrip external fun initHybrid(pepperExtra: ByteArray): HybridData
}
