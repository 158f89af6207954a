/*
 * Gathers exposure logging ids into two pending sets, one session-based and one sessionless, both
 * guarded by mWorkLock. The first id added while both sets are empty schedules this worker on the
 * AsyncWorkManager after mScheduledDelayMillis. Later ids join that same pending batch. doWork
 * swaps the sets out under the lock and logs them outside it. Depending on
 * mCanLogMultipleExposures, it sends either one prefixed array or one MobileConfig call per id.
 */
package com.lorletix.deviceconfigclient;

import app.holders.CollectionUtils;
import app.holders.MobileConfigClient;

import android.content.Context;

import androidx.annotation.GuardedBy;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Handles exposure logging of config params into MobileConfig. Batches multiple exposures together
 * into a single delayed task.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ExposureLogger extends AsyncWorker {
  public final String TAG = "ExposureLogger";

  public final DeviceConfigClient.AsyncWorkManager mAsyncWorkManager;
  public final Context mContext;
  public final MobileConfigClient mMobileConfigClient;
  public final boolean mCanLogMultipleExposures;
  /**
   * 5 seconds gives 5000 ms, the window in which exposures pile up into one batch.
   */
  public final long mScheduledDelayMillis = TimeUnit.SECONDS.toMillis(5);
  public final Object mWorkLock = CollectionUtils.newObject();

  @GuardedBy("mWorkLock")
  public Set<String> mSessionbasedLoggingIds = CollectionUtils.newSet();

  @GuardedBy("mWorkLock")
  public Set<String> mSessionlessLoggingIds = CollectionUtils.newSet();

  public ExposureLogger(
      final Context context,
      final MobileConfigClient mobileConfigClient,
      final DeviceConfigClient.AsyncWorkManager asyncWorkManager,
      final boolean canLogMultipleExposures) {
    super(context);

    mContext = context;
    mMobileConfigClient = mobileConfigClient;
    mAsyncWorkManager = asyncWorkManager;
    mCanLogMultipleExposures = canLogMultipleExposures;
  }

  // Logs exposures on the worker.
  @Override
  public void doWork() {
    final Set<String> sessionbasedLoggingIds;
    final Set<String> sessionlessLoggingIds;

    // Swapping in fresh sets means ids that arrive while this batch is logged go into empty sets,
    // so the next logExposureAsync call schedules a new run.
    synchronized (mWorkLock) {
      sessionbasedLoggingIds = mSessionbasedLoggingIds;
      mSessionbasedLoggingIds = CollectionUtils.newSet();
      sessionlessLoggingIds = mSessionlessLoggingIds;
      mSessionlessLoggingIds = CollectionUtils.newSet();
    }

    // An empty swap happens when the run finds nothing pending; there is nothing to send.
    if (sessionbasedLoggingIds.isEmpty() && sessionlessLoggingIds.isEmpty()) {
      return;
    }

    sessionbasedLoggingIds.size();
    sessionlessLoggingIds.size();

    logExposuresSync(sessionbasedLoggingIds, sessionlessLoggingIds);
  }

  /**
   * Queues an exposure for asynchronous logging. Returns whether the logging id was newly added.
   */
  public boolean logExposureAsync(final String loggingId, final boolean isSessionless) {
    boolean couldAlreadyHaveExposures = false;
    boolean didAddExposure;

    synchronized (mWorkLock) {
      // A non-empty set means the call that first filled it already scheduled a run that has not
      // swapped yet. Example: "a" arrives at 0 s and schedules; "b" arrives at 2 s, sees "a", and
      // skips scheduling, so both are logged by the run at 5 s.
      couldAlreadyHaveExposures =
          !mSessionbasedLoggingIds.isEmpty() || !mSessionlessLoggingIds.isEmpty();

      // Set.add returns false for an id already pending in that set. The same id can sit in both
      // sets if it arrives with different sessionless flags.
      didAddExposure =
          isSessionless
              ? mSessionlessLoggingIds.add(loggingId)
              : mSessionbasedLoggingIds.add(loggingId);

      if (couldAlreadyHaveExposures) {
        // No need to schedule work. Work is already scheduled.
        return didAddExposure;
      }
    }

    // Scheduling happens after the lock is released, so the work manager is never called while
    // mWorkLock is held.
    mAsyncWorkManager.schedule(this, mScheduledDelayMillis);
    return didAddExposure;
  }

  private void logExposuresSync(
      final Set<String> sessionbasedLoggingIds, final Set<String> sessionlessLoggingIds) {
    if (mCanLogMultipleExposures) {
      logMultipleExposuresSync(sessionbasedLoggingIds, sessionlessLoggingIds);
    } else {
      // Each set is logged with its own flag, session-based ids first and then sessionless ones,
      // with a telemetry event before each MobileConfig call.
      logIndividualExposuresSync(sessionbasedLoggingIds, false);
      logIndividualExposuresSync(sessionlessLoggingIds, true);
    }
  }

  private void logIndividualExposuresSync(final Set<String> idSet, final boolean isSessionless) {
    if (!idSet.isEmpty()) {
      for (final String id : idSet) {
        DeviceConfigTelemetryLogger.logCallMobileConfigToLogExposure(mContext, id, isSessionless);
        mMobileConfigClient.logExposure(id, isSessionless);
      }
    }
  }

  private void logMultipleExposuresSync(
      final Set<String> sessionbasedLoggingIds, final Set<String> sessionlessLoggingIds) {
    if (sessionbasedLoggingIds.isEmpty() && sessionlessLoggingIds.isEmpty()) {
      return;
    }

    // The array holds both sets; a session-based id "123" becomes "sv:123" and a sessionless id
    // "456" becomes "sl:456".
    final String[] configIds = new String[sessionbasedLoggingIds.size() + sessionlessLoggingIds.size()];
    int index = 0;
    for (final String loggingId : sessionbasedLoggingIds) {
      configIds[index++] = "sv:" + loggingId;
    }
    for (final String loggingId : sessionlessLoggingIds) {
      configIds[index++] = "sl:" + loggingId;
    }
    DeviceConfigTelemetryLogger.logCallMobileConfigToLogMultipleExposures(mContext, configIds);
    mMobileConfigClient.logMultipleExposures(configIds);
  }
}
