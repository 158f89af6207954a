/*
 * Converts a Wi-Fi signal reading into a native hybrid object. The colon-separated BSSID is turned
 * into a Long, and the Long is passed with the other fields to native initHybrid. The returned
 * handle is kept in mHybridData.
 */
package com.facebook.wearable.system.location.service.vros.ripc

import android.annotation.SuppressLint
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip

@DoNotStrip
class WifiSignalHybrid(public val bssid: String,
                       public val rssiDbm: Int,
                       public val frequencyMhz: Int,
                       public val timestampMs: Long,
                       public val isConnected: Boolean) {
  @SuppressLint("NoHungarianNotation") @DoNotStrip val mHybridData: HybridData
  init {
    // Strips every colon so that only the hex digits remain, for example "00:00:00:00:01:0a"
    // becomes "00000000010a".
    var bssidRaw = StringBuilder()
    for (i in bssid.indices) {
      val char = bssid[i]
      if (char != ':') {
        bssidRaw.append(char)
      }
    }
    // Parsed in base 16, so the example above gives 0x10a = 266. An empty or non-hex BSSID throws
    // NumberFormatException, and construction fails.
    this.mHybridData =
        this.initHybrid(
            java.lang.Long.parseLong(bssidRaw.toString(), 16), rssiDbm, frequencyMhz, timestampMs, isConnected)
  }

  @DoNotStrip
  external fun initHybrid(bssidRaw: Long,
                          rssiDbmExtra: Int,
                          frequencyMhzExtra: Int,
                          timestampMsExtra: Long,
                          isConnectedExtra: Boolean): HybridData
}
