/*
 * Wraps a caller-supplied native HybridData handle and exposes the native shouldSmartScan query on
 * it.
 */
package com.facebook.wearable.system.location.service.vros.ripc

import android.annotation.SuppressLint
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
class WifiScanRequestHybrid(@SuppressLint("NoHungarianNotation") @DoNotStrip val mHybridData: HybridData) {
    @DoNotStrip
    external fun shouldSmartScan(): Boolean
}
