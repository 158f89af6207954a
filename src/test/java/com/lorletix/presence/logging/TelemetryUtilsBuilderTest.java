/*
 * Seeds the device config cache with two server flags, initializes TelemetryUtilsBuilder with an
 * instance id, and logs one deprecated call event and one calling-frontend event. It then checks
 * two outputs: the first line the EventReporter stub writes to the log, and the two atoms recorded
 * in TelemetryManager.EVENTS. tearDown resets the three static stores the test touches so that
 * none of their state reaches the next test.
 */
package com.lorletix.presence.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.mobileconfigservice.service.MobileConfigParamStore;
import com.lorletix.deviceconfigclient.ConfigStorageCacheV2;
import com.lorletix.deviceconfigclient.DeviceConfigHolder;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend.HzosCallingFrontendBuilder;
import com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend.HzosCallingFrontendLogger;
import com.lorletix.os.statsdstructuredlogger.events.oculuspartypresenceservicecritical.OculusPartyPresenceServiceCriticalLogger;

import horizonos.os.telemetry.TelemetryManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TelemetryUtilsBuilderTest {
  @After
  public void tearDown() {
    DeviceConfigHolder.releaseInstance();
    MobileConfigParamStore.reset();
    TelemetryManager.EVENTS.clear();
  }

  @Test
  public void callEventCarriesTheCallingFlagsAndReachesStatsd() {
    // Cleared here as well as in tearDown, so the count of two checked at the end covers only the
    // events this test logs, even if an earlier test class left some behind.
    TelemetryManager.EVENTS.clear();
    StorageInternalRepresentation cache = new StorageInternalRepresentation();
    cache.ParamsMapVersion = "1";
    cache.Params.add(
        new StorageParam("oculus_presence_service:hzos_calling_revamp", "true", null, 1L,
            MobileConfigValueSource.SERVER, null));
    cache.Params.add(
        new StorageParam("oculus_presence_service:oculus_presence_log_pss", "true", null, 1L,
            MobileConfigValueSource.SERVER, null));
    // Written before init is called. The revamp flag asserted as true below is set only by this
    // cache, while the avatar calling flag, which is not seeded, shows up as false.
    ConfigStorageCacheV2.writeRepresentationToStorageCache(
        RuntimeEnvironment.getApplication(), cache, ConfigStorageCacheV2.CacheWriteSource.SERVICE_PUSH);
    TelemetryUtilsBuilder.init(RuntimeEnvironment.getApplication(), "instance-1");

    TelemetryUtilsBuilder.logCallEventDEPRECATED(
        TelemetryUtilsBuilder.VAL_OPERATION_TYPE_JOIN_CALL,
        TelemetryUtilsBuilder.VAL_SUBOPERATION_TYPE_HYPERSPACE_DATA_CHANNEL,
        "test", true, null, "local", "shared", "door", null);
    TelemetryUtilsBuilder.logHzosCallingFrontendEventStatsD(new HzosCallingFrontendBuilder());

    // The EventReporter stub logs each event with Log.i under this tag and prefixes low-latency
    // ones, so the startsWith check also shows this event was not reported as low latency.
    String reported = ShadowLog.getLogsForTag("EventReporter").get(0).msg;
    assertTrue(reported, reported.startsWith("oculus_party_presence_service{"));
    assertTrue(reported, reported.contains("oculus_presence_service:hzos_calling_revamp=true"));
    assertTrue(reported, reported.contains("oculus_shared_social:oculus_avatar_calling_m1=false"));
    assertTrue(reported, reported.contains("service_instance_id=instance-1"));
    java.util.regex.Matcher pss = java.util.regex.Pattern.compile("pss_memory=(\\d+)").matcher(reported);
    assertTrue(reported, pss.find() && Long.parseLong(pss.group(1)) > 0);
    // The critical atom comes first and the frontend atom second, in the order of the two log
    // calls above.
    assertEquals(2, TelemetryManager.EVENTS.size());
    assertEquals(OculusPartyPresenceServiceCriticalLogger.ATOM_ID, TelemetryManager.EVENTS.get(0).atomId());
    assertEquals(HzosCallingFrontendLogger.ATOM_ID, TelemetryManager.EVENTS.get(1).atomId());
  }
}
