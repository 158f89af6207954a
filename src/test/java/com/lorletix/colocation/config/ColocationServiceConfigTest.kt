/*
 * Tests the colocation service config and telemetry logger under Robolectric: in a fresh
 * environment both flags start false, then a DeviceConfig property turns on the discoverability
 * modes check and a system property turns on direct P2P. The telemetry test checks the single line
 * written under the EventReporter tag, with the operation name in lower case.
 */
package com.lorletix.colocation.config

import android.os.SystemProperties
import android.provider.DeviceConfig
import com.lorletix.colocation.config.impl.ColocationServiceConfig
import com.lorletix.colocation.telemetry.OperationNames
import com.lorletix.colocation.telemetry.TelemetryLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ColocationServiceConfigTest {
  @Test
  fun flagsComeFromDeviceConfigAndTheSystemProperty() {
    val config = ColocationServiceConfig()
    assertFalse(config.isPeerDiscoveryManagerEnabled())
    assertFalse(config.isDirectColocationP2PEnabled())
    DeviceConfig.setProperty("vros_location_service", "oculus_nearby_people_discovery", "true", false)
    assertTrue(config.isDiscoverabilityModesEnabledForAllAdvertisments())
    // The P2P check follows this system property, set to "1", not the DeviceConfig flag set above.
    SystemProperties.set("persist.trackingservice.colocation_capability.enabled", "1")
    assertTrue(config.isDirectColocationP2PEnabled())
  }

  @Test
  fun telemetryWritesTheSharedSessionEventToTheSink() {
    TelemetryLogger(RuntimeEnvironment.getApplication())
        .log(OperationNames.DELETE_PEER, -16, "app", sharedSessionUuid = "u1")
    // single() also asserts that exactly one line was logged under the tag.
    val logged = ShadowLog.getLogsForTag("EventReporter").single().msg
    assertEquals(
        "xr_shared_session_device{operation_name=delete_peer, operation_status=-16, client_app=app, shared_session_uuid=u1}",
        logged)
  }
}
