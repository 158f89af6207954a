/*
 * Estimates the cache's memory footprint as background work and reports it through telemetry.
 * scheduleMeasurement queues one MemoryObserver on the async work manager after a fixed delay.
 * When doWork runs, it asks ConfigMemoryState for a per-entry size across the four value types and
 * adds up every entry into one byte estimate.
 */
package com.lorletix.deviceconfigclient;

import app.holders.BitFieldUtil;

import android.content.Context;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.Iterator;
import java.util.List;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class MemoryObserver extends AsyncWorker {
  /**
   * The delay, in milliseconds, before scheduled work runs. It is also sent with the size report.
   */
  public static final int MEASUREMENT_DELAY_MS = 30000;
  public final ConfigMemoryState mMemoryState;

  public MemoryObserver(Context context, ConfigMemoryState memoryState) {
    super(context);
    mMemoryState = memoryState;
  }

  public static void scheduleMeasurement(
      Context context,
      DeviceConfigClient.AsyncWorkManager asyncWorkManager,
      ConfigMemoryState memoryState) {
    asyncWorkManager.schedule(new MemoryObserver(context, memoryState), MEASUREMENT_DELAY_MS);
  }

  @Override
  public void doWork() {
    int memBytesUsed = 0;
    // Each lambda sizes an entry as key length plus the value's getApprxSize, so the estimate
    // counts both keys and values.
    List<?> bools = mMemoryState.getBooleanValues((k, v) -> k.length()+ v.getApprxSize());
    List<?> doubles = mMemoryState.getDoubleValues((k, v) -> k.length()+ v.getApprxSize());
    List<?> longs = mMemoryState.getLongValues((k, v) -> k.length()+ v.getApprxSize());
    List<?> strings = mMemoryState.getStringValues((k, v) -> k.length()+ v.getApprxSize());
    // sum the approximate sizes of all cached keys and values
    Iterator<?> boolIterator = bools.iterator();
    while (boolIterator.hasNext()) {
      // The four loops add up the entries for booleans, doubles, longs and strings in turn into
      // one running int total.
      memBytesUsed += BitFieldUtil.nextInt(boolIterator);
    }
    Iterator<?> doubleIterator = doubles.iterator();
    while (doubleIterator.hasNext()) {
      memBytesUsed += BitFieldUtil.nextInt(doubleIterator);
    }
    Iterator<?> longIterator = longs.iterator();
    while (longIterator.hasNext()) {
      memBytesUsed += BitFieldUtil.nextInt(longIterator);
    }
    Iterator<?> stringIterator = strings.iterator();
    while (stringIterator.hasNext()) {
      memBytesUsed += BitFieldUtil.nextInt(stringIterator);
    }
    // Reports the summed estimate along with the delay used for scheduling.
    DeviceConfigTelemetryLogger.logCacheSize(mContext, memBytesUsed, MEASUREMENT_DELAY_MS);
  }
}
