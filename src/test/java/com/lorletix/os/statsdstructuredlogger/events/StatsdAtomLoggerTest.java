/*
 * Round-trips each generated statsd atom logger. A builder is filled and logged, and the single
 * event captured in TelemetryManager.EVENTS is parsed back with the matching proto class and
 * compared with the builder's own build output. Field asserts then pin how builders map values:
 * enums become lowercase strings, repeated setters append, and optional fields never set stay
 * absent. The last test checks that when building fails, log returns false and nothing is
 * reported.
 */
package com.lorletix.os.statsdstructuredlogger.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend.HzosCallingFrontendBuilder;
import com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend.HzosCallingFrontendLogger;
import com.lorletix.os.statsdstructuredlogger.events.oculusairplanemodeevent.OculusAirplaneModeEventBuilder;
import com.lorletix.os.statsdstructuredlogger.events.oculusairplanemodeevent.OculusAirplaneModeEventLogger;
import com.lorletix.os.statsdstructuredlogger.events.oculuspartypresenceservicecritical.EnumTypes;
import com.lorletix.os.statsdstructuredlogger.events.oculuspartypresenceservicecritical.OculusPartyPresenceServiceCriticalBuilder;
import com.lorletix.os.statsdstructuredlogger.events.oculuspartypresenceservicecritical.OculusPartyPresenceServiceCriticalLogger;
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkrldrive.VrosLocationSdkRlDriveBuilder;
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkrldrive.VrosLocationSdkRlDriveLogger;
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwifi.VrosLocationSdkWifiBuilder;
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwifi.VrosLocationSdkWifiLogger;
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwpsrequest.VrosLocationSdkWpsRequestBuilder;
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwpsrequest.VrosLocationSdkWpsRequestLogger;

import horizonos.os.telemetry.TelemetryManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsdAtomLoggerTest {

  @Before
  public void clearReportedEvents() {
    // EVENTS is a static list, so without this clear, events from earlier tests would break the
    // size check in reportedPayload.
    TelemetryManager.EVENTS.clear();
  }

  /** The one event reported so far, which must carry {@code atomId}. */
  private static byte[] reportedPayload(int atomId) {
    // Fails if zero or several events were reported, then checks the atom id before returning the
    // raw bytes for parseFrom.
    assertEquals(1, TelemetryManager.EVENTS.size());
    assertEquals(atomId, TelemetryManager.EVENTS.get(0).atomId());
    return TelemetryManager.EVENTS.get(0).payload();
  }

  @Test
  public void wifiScanRoundTrips() throws Exception {
    // is_error comes back present although no setter touched it. The never-set
    // is_first_scan_after_boot stays absent.
    VrosLocationSdkWifiBuilder builder = new VrosLocationSdkWifiBuilder(false)
        .setScanApCount(12L).setIsConnected(true).setLatencyMs(340L)
        .setScanSource("periodic").setWifiScannerType("incremental");
    // log takes a supplier of the builder and must return true once the event is reported.
    assertTrue(new VrosLocationSdkWifiLogger().log(() -> builder));
    VrosLocationSdkWifiProto.VrosLocationSdkWifi parsed = VrosLocationSdkWifiProto.VrosLocationSdkWifi
        .parseFrom(reportedPayload(VrosLocationSdkWifiLogger.ATOM_ID));
    // Comparing with builder.build checks that nothing is lost or added between building and the
    // bytes handed to the telemetry manager.
    assertEquals(builder.build(), parsed);
    assertTrue(parsed.hasIsError());
    assertEquals(12L, parsed.getScanApCount());
    assertEquals("incremental", parsed.getWifiScannerType());
    assertFalse(parsed.hasIsFirstScanAfterBoot());
  }

  @Test
  public void rlDriveRoundTrips() throws Exception {
    VrosLocationSdkRlDriveBuilder builder = new VrosLocationSdkRlDriveBuilder()
        .setSuccess(false).setLatencyMs(1500L).setErrorReason("timeout").setTimeoutSeconds(30L);
    assertTrue(new VrosLocationSdkRlDriveLogger().log(() -> builder));
    VrosLocationSdkRlDriveProto.VrosLocationSdkRlDrive parsed = VrosLocationSdkRlDriveProto
        .VrosLocationSdkRlDrive.parseFrom(reportedPayload(VrosLocationSdkRlDriveLogger.ATOM_ID));
    assertEquals(builder.build(), parsed);
    assertEquals("timeout", parsed.getErrorReason());
    assertEquals(30L, parsed.getTimeoutSeconds());
  }

  @Test
  public void wpsRequestRoundTrips() throws Exception {
    // The constructor takes fifteen values in a fixed order. Among them, "one_shot" comes back as
    // request_type, and the last, 90, as wps_index_download_duration_ms.
    VrosLocationSdkWpsRequestBuilder builder = new VrosLocationSdkWpsRequestBuilder(
            1000L, 1800L, true, true, true, 14L, 3L, true, 9L, 2L, 40L, "one_shot", 120L, 250L, 90L)
        .setAgeOfAps(List.of(10L, 20L)).setAgeOfAps(List.of(30L))
        .setPackageNames(List.of("com.example.maps")).setWpsAccuracyMeters(18.5)
        .setNetworkType("wifi").setElapsedTimeSinceBootMs(777L);
    assertTrue(new VrosLocationSdkWpsRequestLogger().log(() -> builder));
    VrosLocationSdkWpsRequestProto.VrosLocationSdkWpsRequest parsed = VrosLocationSdkWpsRequestProto
        .VrosLocationSdkWpsRequest.parseFrom(reportedPayload(VrosLocationSdkWpsRequestLogger.ATOM_ID));
    assertEquals(builder.build(), parsed);
    // setAgeOfAps was called twice and appends rather than replaces, so 10 and 20, then 30, parse
    // back as one list of three.
    assertEquals(List.of(10L, 20L, 30L), parsed.getAgeOfApsList());
    assertEquals(List.of("com.example.maps"), parsed.getPackageNamesList());
    assertEquals("one_shot", parsed.getRequestType());
    assertEquals(18.5, parsed.getWpsAccuracyMeters(), 0);
    assertEquals(90L, parsed.getWpsIndexDownloadDurationMs());
    assertFalse(parsed.hasErrorCode());
  }

  @Test
  public void airplaneModeEventRoundTrips() throws Exception {
    // The confidence score and the JSON prediction text are stored as given, while notes is never
    // set and must stay absent.
    OculusAirplaneModeEventBuilder builder = new OculusAirplaneModeEventBuilder()
        .setUuid("u-1").setTriggerEvent("wifi_scan").setIsInFlight(true).setConfidenceScore(0.93)
        .setPredictionBasisJson("{\"aps\":3}").setApiCallSuccess(true);
    assertTrue(new OculusAirplaneModeEventLogger().log(() -> builder));
    OculusAirplaneModeEventProto.OculusAirplaneModeEvent parsed = OculusAirplaneModeEventProto
        .OculusAirplaneModeEvent.parseFrom(reportedPayload(OculusAirplaneModeEventLogger.ATOM_ID));
    assertEquals(builder.build(), parsed);
    assertEquals(0.93, parsed.getConfidenceScore(), 0);
    assertTrue(parsed.getApiCallSuccess());
    assertFalse(parsed.hasNotes());
  }

  @Test
  public void partyPresenceCriticalRoundTrips() throws Exception {
    // Enum values can come from fromValue with a wire name or from constants. Both end up as
    // lowercase strings in the proto, so RSYS parses back as "rsys" and "join_call" as itself.
    OculusPartyPresenceServiceCriticalBuilder builder = new OculusPartyPresenceServiceCriticalBuilder()
        .setPartyOperationType(EnumTypes.PartyOperationTypes.fromValue("join_call"))
        .setPartyNetworkingEngine(EnumTypes.PartyNetworkingEngine.RSYS)
        .setVideoType(EnumTypes.VideoTypes.SCREENSHARE)
        .setMicLoss("2").setFbaLatencyMs("41").setCorrelationId("c-7").setCallHandle("h-9")
        .setMemoryUsage(52.5).setOperationResult(true);
    assertTrue(new OculusPartyPresenceServiceCriticalLogger().log(() -> builder));
    OculusPartyPresenceServiceCriticalProto.OculusPartyPresenceServiceCritical parsed =
        OculusPartyPresenceServiceCriticalProto.OculusPartyPresenceServiceCritical.parseFrom(
            reportedPayload(OculusPartyPresenceServiceCriticalLogger.ATOM_ID));
    assertEquals(builder.build(), parsed);
    assertEquals("join_call", parsed.getPartyOperationType());
    assertEquals("rsys", parsed.getPartyNetworkingEngine());
    assertEquals("2", parsed.getMicLoss());
    assertEquals("41", parsed.getFbaLatencyMs());
    assertEquals("h-9", parsed.getCallHandle());
  }

  @Test
  public void callingFrontendRoundTrips() throws Exception {
    // This atom has its own EnumTypes in the hzoscallingfrontend package. It is written out in
    // full because the party-presence EnumTypes is the one imported.
    HzosCallingFrontendBuilder builder = new HzosCallingFrontendBuilder()
        .setPartyOperationType(
            com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend.EnumTypes
                .PartyOperationTypes.LEAVE_CALL)
        .setVideoType(
            com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend.EnumTypes
                .VideoTypes.STYLIZED_AVATAR)
        .setLatencyMs(12.5).setGroupCreated(false).setThreadId("t-3").setCallHandle("h-1");
    assertTrue(new HzosCallingFrontendLogger().log(() -> builder));
    HzosCallingFrontendProto.HzosCallingFrontend parsed = HzosCallingFrontendProto
        .HzosCallingFrontend.parseFrom(reportedPayload(HzosCallingFrontendLogger.ATOM_ID));
    assertEquals(builder.build(), parsed);
    assertEquals("leave_call", parsed.getPartyOperationType());
    assertEquals("stylized_avatar", parsed.getVideoType());
    // setGroupCreated(false) still marks the field present, so an explicit false can be told apart
    // from a field never set.
    assertTrue(parsed.hasGroupCreated());
    assertFalse(parsed.getGroupCreated());
  }

  @Test
  public void buildFailuresReportNothingAndLogFalse() {
    // Each supplier yields a builder whose build fails: a null constructor argument for the wifi
    // atom, a null in the request-type slot for the WPS request, and fromValue on a name it does
    // not know. Each log call must return false.
    assertFalse(new VrosLocationSdkWifiLogger().log(() -> new VrosLocationSdkWifiBuilder(null)));
    assertFalse(new VrosLocationSdkWpsRequestLogger().log(() -> new VrosLocationSdkWpsRequestBuilder(
        1000L, 1800L, true, true, true, 14L, 3L, true, 9L, 2L, 40L, null, 120L, 250L, 90L)));
    assertFalse(new OculusPartyPresenceServiceCriticalLogger().log(
        () -> new OculusPartyPresenceServiceCriticalBuilder()
            .setPartyOperationType(EnumTypes.PartyOperationTypes.fromValue("no_such_operation"))));
    // None of the three failed builds reached the telemetry manager.
    assertTrue(TelemetryManager.EVENTS.isEmpty());
  }
}
