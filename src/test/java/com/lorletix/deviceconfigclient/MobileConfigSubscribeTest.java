/*
 * Tests the subscribe machinery beneath the device-config client: a raw MobileConfigClient
 * subscribe, the resubscribe after the service dies, and the verifier's retry schedule. The last
 * two tests swap the SubscribeHandler's executor for a RecordingExecutor, which keeps the
 * requested delays and never runs the tasks, so backoff can be checked without waiting. Only
 * tearDown resets shared state in this class.
 */
package com.lorletix.deviceconfigclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.holders.MobileConfigClient;
import app.holders.MobileConfigListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MobileConfigSubscribeTest {
  private final Context mContext = RuntimeEnvironment.getApplication();

  @After
  public void tearDown() {
    MobileConfigHost.reset();
  }

  @Test
  public void subscribeWithoutCallbackSucceedsWhenTheTransactionReturns() throws InterruptedException {
    MobileConfigHost.install(2);
    MobileConfigClient client = new MobileConfigClient("test", mContext);
    client.mServiceAPIPicker = new APIPicker(mContext, "test", () -> false);
    AtomicReference<String> outcome = new AtomicReference<>();
    // The payload is a minimal JSON param map with version "1" and no params. The listener stores
    // either the failure explanation or "success", and only success passes.
    client.subscribe(
        new MobileConfigListener() {
          @Override
          public void onConfigsChanged(List<String> configList) {}

          @Override
          public void onMobileConfigServiceConnected() {}

          @Override
          public void onMobileConfigServiceDied() {}

          @Override
          public void onMobileConfigSubscribeFailure(String explanation) {
            outcome.set(explanation);
          }

          @Override
          public void onMobileConfigSubscribeSuccess() {
            outcome.set("success");
          }
        },
        "{\"version\":\"1\",\"params\":{}}".getBytes(StandardCharsets.UTF_8),
        null,
        new HashMap<>());
    MobileConfigHost.idleUntil(() -> outcome.get() != null);
    assertEquals("success", outcome.get());
  }

  @Test
  public void serviceDeathResubscribesAfterAPause() {
    SubscribeHandler handler =
        DeviceConfigHolder.getInstanceWithoutAutoSubscribe(mContext).mSubscribeHandler;
    // Marking subscribe as called and firing the main callback's onSuccess puts the handler in a
    // subscribed state without any service behind it.
    handler.mSubscribeState.setSubscribeCalled(null);
    handler.getMainCallback().onSuccess();
    RecordingExecutor executor = new RecordingExecutor();
    handler.mSubscribeExecutor = executor;
    // A death notice on a fresh SubscribeCallback must move the status back to SUBSCRIBING and
    // schedule a resubscribe. The first delay must be at least 5,000 ms and under 15,000 ms.
    handler.new SubscribeCallback(handler.getMainCallback(), 0).onMobileConfigServiceDied();
    assertEquals(SubscribeStatus.SUBSCRIBING, handler.getSubscribeStatus());
    long delayMs = executor.mDelaysMs.get(0);
    assertTrue(executor.mDelaysMs.toString(), delayMs >= 5_000 && delayMs < 15_000);
    executor.shutdown();
  }

  /** Records what is scheduled instead of running it. */
  private static final class RecordingExecutor extends ScheduledThreadPoolExecutor {
    final List<Long> mDelaysMs = new ArrayList<>();

    RecordingExecutor() {
      super(1);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
      // Only the delay is kept, converted to milliseconds. The command is dropped, so nothing
      // scheduled ever runs.
      mDelaysMs.add(unit.toMillis(delay));
      return null;
    }
  }

  @Test
  public void subscribeVerifierRetriesWithBackoffUpToTheLimit() {
    SubscribeHandler handler =
        DeviceConfigHolder.getInstanceWithoutAutoSubscribe(mContext).mSubscribeHandler;
    handler.mSubscribeState.setSubscribeCalled(null);
    RecordingExecutor executor = new RecordingExecutor();
    handler.mSubscribeExecutor = executor;
    // Each run counts as one failed verification. SUBSCRIBE_MAX_FAILURES runs must schedule one
    // retry fewer than that, since the last failure stops retrying.
    for (int attempt = 1; attempt <= SubscribeHandler.SUBSCRIBE_MAX_FAILURES; attempt++) {
      handler.new SubscribeVerifierRunnable(null).run();
    }
    assertEquals(SubscribeHandler.SUBSCRIBE_MAX_FAILURES - 1, executor.mDelaysMs.size());
    // Base delays double from 30 s up to 480 s and then stay at 900 s. Each recorded delay may
    // exceed its base by up to just under 10 s; for example, retry 3 must fall in [120000, 130000)
    // ms.
    long[] baseSeconds = {30, 60, 120, 240, 480, 900, 900, 900, 900};
    for (int i = 0; i < baseSeconds.length; i++) {
      long delay = executor.mDelaysMs.get(i) - baseSeconds[i] * 1000;
      assertEquals("retry " + (i + 1), true, delay >= 0 && delay < 10_000);
    }
    // Giving up also clears the handler's executor field, so the local reference is what gets shut
    // down.
    assertNull(handler.mSubscribeExecutor);
    executor.shutdown();
  }
}
