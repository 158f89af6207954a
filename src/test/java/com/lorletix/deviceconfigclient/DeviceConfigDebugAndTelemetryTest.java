/*
 * Checks two side paths of the device-config client. The first is the debug helper, which lists
 * every param with its fetched and overridden values, accepts overrides and answers commands. The
 * second is the telemetry logger, whose events land in UnifiedTelemetryLogger's event list. Reset
 * before and after each test keeps the shared client and service state from crossing tests.
 */
package com.lorletix.deviceconfigclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.holders.ConfigValueMeta;
import app.holders.McCommand;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.Constants;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;
import com.lorletix.os.AnalyticsEvent;
import com.lorletix.os.UnifiedTelemetryLogger;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigDebugAndTelemetryTest {
  private final Context mContext = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    MobileConfigHost.reset();
  }

  @After
  public void tearDown() {
    MobileConfigHost.reset();
  }

  @Test
  public void debugHelperListsOverridesAndFetchesThroughTheProvider() throws InterruptedException {
    MobileConfigHost.install(3);
    DeviceConfigClient client = DeviceConfigHolder.getInstance(mContext);
    // Subscribing at API version 3 must finish before the helper can list values fetched from the
    // service.
    MobileConfigHost.idleUntil(client.mSubscribeHandler::hasSuccessfullySubscribed);
    DeviceConfigClientDebugHelper helper = client.mDeviceConfigClientDebugHelper;
    String name = "mdcc_needle_check:long_1";

    // The last matching entry wins. If none matches, listed stays null and the next assert throws
    // a NullPointerException.
    DebugOnlyValueInfo listed = null;
    for (DebugOnlyValueInfo info : helper.debugOnlyFetchAllParams(Constants.DebugToolSource.COMMAND_LINE)) {
      if (info.mParamName.equals(name)) {
        listed = info;
      }
    }
    // Before any override, the fetched value is 1 and no override is set.
    assertEquals(1L, listed.mMobileConfigValue);
    assertNull(listed.mOverriddenValue);

    // An override of 9 for long_1, sent as SET_OVERRIDES, is afterwards what FORCE_MC_FETCH
    // returns, rendered as the string "9".
    helper.debugOnlySetOverriddenParams(
        Collections.singletonMap(
            name,
            new DebugOnlyValueInfo(
                new ConfigValueMeta(MobileConfigValueSource.UNKNOWN, -1), null, null, null, 9L,
                name, "", 2, true)),
        Constants.DebugCommand.SET_OVERRIDES,
        Constants.DebugToolSource.COMMAND_LINE);
    assertEquals(
        "9",
        helper.debugOnlyHandleCommand(McCommand.FORCE_MC_FETCH, Constants.DebugToolSource.COMMAND_LINE, name));
  }

  @Test
  public void telemetryEventReachesTheAnalyticsSink() {
    // Only the event name, the sub_event extra and the package name taken from the context are
    // checked. The numeric arguments are not read back.
    DeviceConfigTelemetryLogger.logSubscribeSuccess(mContext, 2, 1, 40L);
    List<AnalyticsEvent> events = UnifiedTelemetryLogger.getInstance(mContext).getEvents();
    AnalyticsEvent last = events.get(events.size() - 1);
    assertEquals("oculus_device_config_event", last.mName);
    assertEquals("subscribe_success", last.mExtras.get("sub_event"));
    assertEquals(mContext.getPackageName(), last.mExtras.get("package_name"));
  }
}
