/*
 * Answers colocation feature switches from DeviceConfig flags in the vros_location_service
 * namespace, where a system property can force direct colocation on. Each query reads and logs the
 * flag again, with no caching.
 */
package com.lorletix.colocation.config.impl

import android.provider.DeviceConfig
import app.holders.ClientLogger
import app.holders.SystemPropertyReader
import com.lorletix.colocation.config.IColocationServiceConfig

class ColocationServiceConfig : IColocationServiceConfig {
  /**
   * Logs the flag name and its result; DeviceConfig gives back the default when the flag is unset.
   */
  private fun getMCBoolean(name: String, default: Boolean): Boolean {
    ClientLogger.log(TAG, "Fetching $name")
    val res = DeviceConfig.getBoolean(VROS_LOCATION_SERVICE_MC, name, default)
    ClientLogger.log(TAG, "$name = $res")
    return res
  }

  override fun isDirectColocationP2PEnabled(): Boolean {
    val sysProp = SystemPropertyReader[DIRECT_COLOCATION_SYS_PROP]
    // Only the exact string "1" forces true; any other value or no value falls back to the flag.
    return if (sysProp == "1") true
    else {
      getMCBoolean("oculus_enable_direct_colocation", /* defaultValue = */ false)
    }
  }

  /**
   * Returns the peer discovery flag, so both switches always agree.
   */
  override fun isDiscoverabilityModesEnabledForAllAdvertisments(): Boolean {
    return isPeerDiscoveryManagerEnabled()
  }

  override fun isPeerDiscoveryManagerEnabled(): Boolean {
    return getMCBoolean("oculus_nearby_people_discovery", false)
  }

  companion object {
    val VROS_LOCATION_SERVICE_MC = "vros_location_service"
    val DIRECT_COLOCATION_SYS_PROP =
        "persist.trackingservice.colocation_capability.enabled"

    val TAG = ColocationServiceConfig::class.java.simpleName
  }
}
