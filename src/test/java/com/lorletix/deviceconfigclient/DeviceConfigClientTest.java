/*
 * Exercises the device-config client end to end under Robolectric. It covers subscribing to the
 * service app at each API version, reading values through the memory, storage-cache and default
 * layers, logging exposures back to the service, and the device, server-waiting and asynchronous
 * getters. Each test starts and ends with MobileConfigHost.reset, so the holder's shared client,
 * the service's param store and the cache-write flag do not carry over between tests. Tests that
 * need a live service call MobileConfigHost.install before getting the client, then pump the main
 * looper with idleUntil until background work posts back.
 */
package com.lorletix.deviceconfigclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.mobileconfigservice.service.MobileConfigParamStore;
import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigClientTest {
  private final Context mContext = RuntimeEnvironment.getApplication();

  @Before
  public void setUp() {
    MobileConfigHost.reset();
  }

  @After
  public void tearDown() {
    MobileConfigHost.reset();
  }

  /**
   * Installs the service app at apiVersion, then builds the shared client with a callback that
   * records either "success" or the failure message. The looper is pumped until one of them
   * arrives, and anything other than success fails the test. Install comes first so the service is
   * reachable when subscribing starts.
   */
  private DeviceConfigClient subscribedClient(int apiVersion) throws InterruptedException {
    MobileConfigHost.install(apiVersion);
    AtomicReference<String> outcome = new AtomicReference<>();
    DeviceConfigClient client =
        DeviceConfigHolder.getInstance(
            mContext,
            new DeviceConfigCallback(0) {
              @Override
              public void onSuccess() {
                outcome.set("success");
              }

              @Override
              public void onFailure(String errorMessage) {
                outcome.set(errorMessage);
              }
            });
    // idleUntil gives up with an AssertionError after 1000 rounds of idling plus a 10 ms sleep,
    // roughly ten seconds.
    MobileConfigHost.idleUntil(() -> outcome.get() != null);
    assertEquals("success", outcome.get());
    return client;
  }

  @Test
  public void subscribesThroughEachServiceApiVersion() throws InterruptedException {
    // Versions 1 through 5 are tried in turn. The reset at the end of each pass releases the
    // holder's instance, so the next getInstance builds and subscribes a fresh client instead of
    // returning the one already subscribed.
    for (int apiVersion = 1; apiVersion <= 5; apiVersion++) {
      DeviceConfigClient client = subscribedClient(apiVersion);
      // getInstance without a callback must hand back the same client that the callback form
      // created.
      assertSame(client, DeviceConfigHolder.getInstance(mContext));
      assertEquals(SubscribeStatus.SUCCEEDED, client.mSubscribeHandler.getSubscribeStatus());
      MobileConfigHost.reset();
    }
  }

  @Test
  public void subscribeWithoutServiceFails() throws InterruptedException {
    AtomicReference<String> failure = new AtomicReference<>();
    DeviceConfigHolder.getInstance(
        mContext,
        new DeviceConfigCallback(0) {
          @Override
          public void onSuccess() {}

          @Override
          public void onFailure(String errorMessage) {
            failure.set(errorMessage);
          }
        });
    MobileConfigHost.idleUntil(() -> failure.get() != null);
  }

  @Test
  public void getFallsBackFromMemoryToStorageCacheToDefault() {
    // The snapshot holds a server value for long_1 and the schema-default marker for string_1. It
    // is written before any client exists, so the client built without auto-subscribe can read
    // only from this cache and from built-in defaults.
    StorageInternalRepresentation cache = new StorageInternalRepresentation();
    cache.ParamsMapVersion = "1";
    cache.Params.add(
        new StorageParam("mdcc_needle_check:long_1", "42", "id42", 7L,
            MobileConfigValueSource.SERVER, ValuePropagationMechanism.SERVICE_PUSH));
    cache.Params.add(
        new StorageParam("mdcc_needle_check:string_1", DeviceConfigClient.SCHEMA_DEFAULT_MARKER,
            null, 7L, MobileConfigValueSource.DEFAULT, ValuePropagationMechanism.SERVICE_PUSH));
    ConfigStorageCacheV2.writeRepresentationToStorageCache(
        mContext, cache, ConfigStorageCacheV2.CacheWriteSource.SERVICE_PUSH);

    DeviceConfigClient client = DeviceConfigHolder.getInstanceWithoutAutoSubscribe(mContext);
    // long_1 is served from the cache as 42.
    assertEquals(42L, client.getLong("mdcc_needle_check:long_1"));
    // The marker stored for string_1 makes the getter fall back to the param's default, "some
    // string 1".
    assertEquals("some string 1", client.getString("mdcc_needle_check:string_1"));
    // boolean_1 is absent from the cache and resolves to its default, true. An unknown name gives
    // 0.0, and reading boolean_1 as a long gives 0 rather than throwing.
    assertTrue(client.getBoolean("mdcc_needle_check:boolean_1"));
    assertEquals(0.0, client.getDouble("mdcc_needle_check:no_such_param"), 0.0);
    assertEquals(0L, client.getLong("mdcc_needle_check:boolean_1"));
    // The returned value stays in memory: a later cache change is not seen.
    cache.Params.clear();
    ConfigStorageCacheV2.writeRepresentationToStorageCache(
        mContext, cache, ConfigStorageCacheV2.CacheWriteSource.SERVICE_PUSH);
    assertEquals(42L, client.getLong("mdcc_needle_check:long_1"));
  }

  @Test
  public void fetchedValueIsReturnedAndItsExposureLoggedToService() throws InterruptedException {
    // Seeding before subscribing means the service already holds 77, with exposure id exp1, when
    // the client subscribes at version 5.
    MobileConfigParamStore.setServerValue("mdcc_needle_check:long_2", "77", "exp1");
    DeviceConfigClient client = subscribedClient(5);
    // A successful subscribe alone does not mean the value is in memory yet, so the looper is
    // pumped until the long supplier has an entry for long_2.
    MobileConfigHost.idleUntil(
        () -> client.mMemoryState.mLongValueSupplier.getValueInfo("mdcc_needle_check:long_2") != null);
    assertEquals(77L, client.getLong("mdcc_needle_check:long_2"));
    // doWork is called directly instead of waiting for the logger's own scheduling. The first
    // exposure the service records must be "sv:exp1".
    client.mExposureHandler.mExposureLogger.doWork();
    assertEquals("sv:exp1", MobileConfigParamStore.getExposures().get(0));
  }

  @Test
  public void deviceGetterReadsTheService() throws InterruptedException {
    DeviceConfigClient client = subscribedClient(4);
    // The value is set only after subscribing, yet getDeviceString still returns it, so this
    // getter consults the service at call time.
    MobileConfigParamStore.setServerValue("mdcc_needle_check:string_3", "from server", null);
    assertEquals("from server", client.getDeviceString("mdcc_needle_check:string_3"));
  }

  @Test
  public void serverGetterWaitsForTheServerValue() throws InterruptedException {
    DeviceConfigClient client = subscribedClient(5);
    // WAIT_FOR_SERVER with a 10,000 ms limit returns a future before the value exists. Setting 2.5
    // afterwards must complete it, and future.get blocks until then.
    MDCFuture<Double> future =
        client.getServerDouble(
            "mdcc_needle_check:double_4",
            new MDCGetPolicy(MDCGetPolicy.Mode.WAIT_FOR_SERVER, 10_000));
    MobileConfigParamStore.setServerValue("mdcc_needle_check:double_4", "2.5", null);
    assertEquals(2.5, future.get(), 0.0);
  }

  @Test
  public void serverGetterGivesTheDefaultOnTimeout() {
    // With no subscription the server value never arrives, so after the 50 ms limit the future
    // yields the param's default, 4.
    DeviceConfigClient client = DeviceConfigHolder.getInstanceWithoutAutoSubscribe(mContext);
    MDCFuture<Long> future =
        client.getServerLong(
            "mdcc_needle_check:long_4", new MDCGetPolicy(MDCGetPolicy.Mode.WAIT_FOR_SERVER, 50));
    assertEquals(4L, (long) future.get());
  }

  @Test
  public void asyncGetterDeliversAfterSubscribe() throws InterruptedException {
    // The value is seeded, the app installed and the client obtained without a callback, so
    // subscription may still be in progress when the async getter is called.
    MobileConfigParamStore.setServerValue("mdcc_needle_check:boolean_3", "false", null);
    MobileConfigHost.install(5);
    DeviceConfigClient client = DeviceConfigHolder.getInstance(mContext);
    AtomicReference<Boolean> value = new AtomicReference<>();
    // Runnable::run for both executors makes their tasks run on whichever thread submits them, so
    // there is no extra pool to drain. value::set must eventually receive false.
    new DeviceConfigClientAsyncMethods(client, Runnable::run, Runnable::run)
        .getDeviceScopedBoolean("mdcc_needle_check:boolean_3", value::set);
    MobileConfigHost.idleUntil(() -> value.get() != null);
    assertEquals(false, value.get());
  }
}
