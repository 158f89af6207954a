/*
 * Drives the client's broadcast receivers with real intents on Robolectric's main looper. It
 * covers a service push that is merged into the stored cache and reported to telemetry, and the
 * preprocessing that filters pushed params by value source. It also covers the debug receiver's
 * commands, which log predictions and troubleshooting info or export history, cache and access-log
 * files. Broadcasts are handled only when the main looper is idled, so each broadcasting test
 * idles it once before checking results.
 */
package com.lorletix.deviceconfigclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;
import com.lorletix.os.AnalyticsEvent;
import com.lorletix.os.UnifiedTelemetryLogger;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigReceiversTest {
  private final Context mContext = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    MobileConfigHost.reset();
  }

  @After
  public void tearDown() {
    MobileConfigHost.reset();
  }

  private static StorageParam param(String name, String value, MobileConfigValueSource source) {
    // Every param built here has the id "id-" plus its name, the number 5 and FETCH as its
    // mechanism. Any other mechanism seen later was therefore set by the code under test.
    return new StorageParam(name, value, "id-" + name, 5L, source, ValuePropagationMechanism.FETCH);
  }

  @Test
  public void servicePushIsMergedIntoTheStorageCacheAndReported() {
    StorageInternalRepresentation cached = new StorageInternalRepresentation();
    cached.ParamsMapVersion = "1";
    cached.Params.add(param("a:kept", "1", MobileConfigValueSource.SERVER));
    cached.Params.add(param("a:replaced", "old", MobileConfigValueSource.SERVER));
    // The cache is seeded at version 1 with two params, while the push at version 2 carries only
    // a:replaced.
    ConfigStorageCacheV2.writeRepresentationToStorageCache(mContext, cached, 1);

    StorageInternalRepresentation push = new StorageInternalRepresentation();
    push.ParamsMapVersion = "2";
    push.Params.add(param("a:replaced", "new", MobileConfigValueSource.SERVER));
    // Push id 17 travels as the "id" extra and must reappear in the telemetry event as
    // service_push_id.
    mContext.sendBroadcast(
        new Intent("oculus.intent.action.DC_SET_CLIENT_VALUES")
            .putExtra("ir", push)
            .putExtra("id", 17L));
    shadowOf(Looper.getMainLooper()).idle();

    StorageInternalRepresentation stored =
        ConfigStorageCacheV2.readRepresentationFromStorageCache(mContext);
    // The merge takes the pushed version but keeps two params rather than replacing the list. The
    // pushed param comes first, now marked SERVICE_PUSH, and a:kept follows it.
    assertEquals("2", stored.ParamsMapVersion);
    assertEquals(2, stored.Params.size());
    assertEquals("new", stored.Params.get(0).mValue);
    assertEquals(ValuePropagationMechanism.SERVICE_PUSH, stored.Params.get(0).mValuePropagationMechanism);
    assertEquals("a:kept", stored.Params.get(1).mName);
    List<AnalyticsEvent> events = UnifiedTelemetryLogger.getInstance(mContext).getEvents();
    AnalyticsEvent last = events.get(events.size() - 1);
    assertEquals("receive_configs_from_service", last.mExtras.get("sub_event"));
    assertEquals(17L, last.mExtras.get("service_push_id"));
  }

  @Test
  public void pushKeepsServerValuesMarksDefaultsAndDropsLocalValues() {
    // Five params, one per source including null, are preprocessed with the flag set to true.
    StorageInternalRepresentation push = new StorageInternalRepresentation();
    push.Params.add(param("a:server", "1", MobileConfigValueSource.SERVER));
    push.Params.add(param("a:default", "2", MobileConfigValueSource.DEFAULT));
    push.Params.add(param("a:schema", "3", MobileConfigValueSource.SCHEMA_DEFAULT));
    push.Params.add(param("a:local", "4", MobileConfigValueSource.LOCAL_OVERRIDE));
    push.Params.add(param("a:unknown", "5", null));
    List<StorageParam> kept =
        DeviceConfigClientReceiver.preprocessInternalRepresentation(push, true).Params;
    // Of the five, only the LOCAL_OVERRIDE param is dropped, and order is preserved. The server
    // value keeps "1", DEFAULT and SCHEMA_DEFAULT both become the schema-default marker, and the
    // null source is kept as UNKNOWN with mechanism EMERGENCY_PUSH.
    assertEquals(4, kept.size());
    assertEquals("1", kept.get(0).mValue);
    assertEquals(DeviceConfigClient.SCHEMA_DEFAULT_MARKER, kept.get(1).mValue);
    assertEquals(DeviceConfigClient.SCHEMA_DEFAULT_MARKER, kept.get(2).mValue);
    assertEquals("a:unknown", kept.get(3).mName);
    assertEquals(MobileConfigValueSource.UNKNOWN, kept.get(3).mMobileConfigValueSource);
    assertEquals(ValuePropagationMechanism.EMERGENCY_PUSH, kept.get(3).mValuePropagationMechanism);
  }

  private static String read(File file) throws java.io.IOException {
    return new String(Files.readAllBytes(file.toPath()));
  }

  @Test
  public void debugReceiverAnswersEachCommand() throws Exception {
    // Reading long_1 once first gives the predict, history, cache and access-log outputs an entry
    // to report for it.
    DeviceConfigHolder.getInstanceWithoutAutoSubscribe(mContext).getLong("mdcc_needle_check:long_1");
    String debugAction = "oculus.intent.action.";
    // All five broadcasts are queued first and handled together by the single idle below.
    mContext.sendBroadcast(
        new Intent(debugAction + "DC_CLIENT_PREDICT").putExtra("config_param", "mdcc_needle_check:long_1"));
    mContext.sendBroadcast(
        new Intent(debugAction + "DC_CLIENT_TROUBLESHOOT").putExtra("config_param", "mdcc_needle_check:long_1"));
    mContext.sendBroadcast(
        new Intent(debugAction + "DC_CLIENT_HISTORY").putExtra("export", true).putExtra("file_name", "h.txt"));
    mContext.sendBroadcast(new Intent(debugAction + "DC_EXPORT_CLIENT_CACHE"));
    mContext.sendBroadcast(new Intent(debugAction + "DC_EXPORT_CLIENT_ACCESS_LOG"));
    shadowOf(Looper.getMainLooper()).idle();

    // Predict and troubleshoot report through log lines under the debug helper's tag. The other
    // three commands write files into device_config_debug under the app's files dir.
    String log = ShadowLog.getLogsForTag(DeviceConfigClientDebugHelper.TAG).toString();
    assertTrue(log, log.contains("The next GET API will return 1, if app is restarted, the value will be 1"));
    assertTrue(log, log.contains("MDC client troubleshooting info"));
    File dir = new File(mContext.getFilesDir(), "device_config_debug");
    // A needle check may have read one more param meanwhile.
    assertTrue(read(new File(dir, "h.txt")).matches("(?s)dc_dump:v1\n.*mdcc_needle_check:long_1:1\n.*"));
    // The cache export and access log use fixed file names because no file_name extra was sent.
    // The access log must show long_1 served with source DEFAULT_VALUE.
    assertTrue(read(new File(dir, "device_config_debug_values.txt")).contains("\"mdcc_needle_check:long_1\":1"));
    assertTrue(read(new File(dir, "device_config_client_access_log.json")).contains("\"source\":\"DEFAULT_VALUE\""));
  }
}
