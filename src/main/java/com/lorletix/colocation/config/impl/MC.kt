/*
 * Holds typed keys for the vros_location_service mobile config as static fields in nested objects.
 * Each parameter pairs a value type (Boolean, Long, Double or String) with the UserId unit type
 * and a Long key, so a reader gets a typed value without naming the parameter by string.
 */
package com.lorletix.colocation.config.impl

import app.holders.MobileConfigParam
import com.facebook.mobileconfig.factory.MCUnitType.UserId

object MC {
  /**
   * Its name matches the namespace string that ColocationServiceConfig passes to DeviceConfig.
   */
  object vros_location_service {
    @JvmField val CONFIG_ID: Int = 48402
    @JvmField val __CONFIG__: Int = 4

    /**
     * The type arguments fix the value type (Boolean here) and the UserId unit, and the Long
     * argument is the key that names the parameter.
     */
    @JvmField
    val enable_inflight_heuristic : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289177182371L)
    @JvmField
    val enable_statsd : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289177313444L)
    /**
     * The unit, minutes, appears only in the name; the type is a bare Long.
     */
    @JvmField
    val inflight_heuristic_download_periodicity_minutes : MobileConfigParam<Long, UserId> =
        MobileConfigParam(36591764153958460L)
    @JvmField
    val inflight_telemetry_log_wifi_scan : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289177378981L)
    /**
     * Unlike the other timeout, this is a Double, so a caller that needs a Long millisecond count
     * must convert it.
     */
    @JvmField
    val inflight_wifi_scan_timeout_ms : MobileConfigParam<Double, UserId> =
        MobileConfigParam(37154714107576327L)
    @JvmField
    val is_location_enabled : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289177510054L)
    @JvmField
    val last_location_cache_ttl_sec : MobileConfigParam<Long, UserId> =
        MobileConfigParam(36591764153303098L)
    @JvmField
    val lg_ble_max_advertise_time_milliseconds : MobileConfigParam<Long, UserId> =
        MobileConfigParam(36591764153106488L)
    @JvmField
    val lg_ble_max_discovery_time_milliseconds : MobileConfigParam<Long, UserId> =
        MobileConfigParam(36591764153172025L)
    /**
     * String-valued; how the list text is split is left to the reader of the value.
     */
    @JvmField
    val oculus_block_list_qe : MobileConfigParam<String, UserId> =
        MobileConfigParam(36873239130406919L)
    @JvmField
    val oculus_disable_location_runtime_ipc : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289175871643L)
    @JvmField
    val oculus_enable_block_list : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289176854688L)
    @JvmField
    val oculus_enable_block_list_qe : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289177051297L)
    /**
     * ColocationServiceConfig reads this same name by string through DeviceConfig, defaulting to
     * false, unless the system property is "1".
     */
    @JvmField
    val oculus_enable_direct_colocation : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289177903273L)
    /**
     * ColocationServiceConfig also reads this name by string, and it drives both peer discovery
     * and discoverability modes.
     */
    @JvmField
    val oculus_nearby_people_discovery : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289177837736L)
    @JvmField
    val oculus_shared_session_is_peer_enabled : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289176723615L)
    @JvmField
    val oculus_team_colo_one_touch_communication_enabled : MobileConfigParam<Boolean, UserId>
        =
        MobileConfigParam(36310289177116834L)
    @JvmField
    val oculus_wifi_hash_delay_ms : MobileConfigParam<Long, UserId> =
        MobileConfigParam(36591764154482749L)
    @JvmField
    val oculus_wifi_hash_rl_drive_timeout_ms : MobileConfigParam<Long, UserId> =
        MobileConfigParam(36591764153499707L)
    @JvmField
    val oculus_wifi_hash_storage_graphql_remote : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289177968810L)
    @JvmField
    val oculus_wifi_hash_storage_remote : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289176133789L)
    @JvmField
    val oculus_wps_enable_async_wifi_scanner : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289176068252L)
    @JvmField
    val orca_vr_live_location_supported : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289176527006L)
    @JvmField
    val package_block_list : MobileConfigParam<String, UserId> =
        MobileConfigParam(36873239130079238L)
    @JvmField
    val use_real_ldm_algo : MobileConfigParam<Boolean, UserId> =
        MobileConfigParam(36310289177575591L)
  }
}
