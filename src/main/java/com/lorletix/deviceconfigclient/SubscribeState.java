/*
 * Tracks one subscription's lifecycle (UNSUBSCRIBED, SUBSCRIBING, SUCCEEDED), the callbacks
 * registered for it and one-shot runnables waiting for success. The inner MainDeviceConfigCallback
 * receives the subscription's events and fans them out to the registered callbacks. Two locks work
 * together: the instance monitor guards the status, counters and lists, while removeCallbackLock
 * is held around each whole dispatch, so a removal waits for a running dispatch to finish.
 * Callbacks run on a snapshot copied under the monitor, so they run without holding it. Every path
 * that takes both locks takes removeCallbackLock first and then the monitor.
 */
package com.lorletix.deviceconfigclient;

import app.holders.ClientLogger;
import app.holders.CollectionUtils;
import app.holders.RemoteCallUtils;

import androidx.annotation.Nullable;

import com.facebook.infer.annotation.Nullsafe;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to hold subscribe state, and utilities on top of it.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class SubscribeState {

  /**
   * Outcome of a subscribe or resubscribe request: JustSubscribing when this call moved the status
   * into SUBSCRIBING, AlreadySubscribing when it was already there, and Succeeded when a
   * subscription had already succeeded.
   */
  public enum SubscribeCallStatus {
    JustSubscribing,
    AlreadySubscribing,
    Succeeded,
  }

  public SubscribeStatus mSubscribeStatus = SubscribeStatus.UNSUBSCRIBED;
  public int mSubscribeSucceededCount = 0;
  public int mSubscribeFailedCount = 0;
  /**
   * Registered callbacks, kept free of duplicates by setSubscribeCalled; changed only under the
   * instance monitor, and dispatch works on copies of it.
   */
  public final ArrayList<DeviceConfigCallback> mCallbacks =
      RemoteCallUtils.<DeviceConfigCallback>newArrayList();
  /**
   * Held for the whole of each dispatch and each removal, so a callback cannot be removed partway
   * through a dispatch. Additions in setSubscribeCalled do not take it, so a callback added during
   * a dispatch is simply absent from that dispatch's snapshot.
   */
  public final Object removeCallbackLock = CollectionUtils.newObject();
  /**
   * Runnables run once on the next success event and then dropped;
   * registerTemporaryCallbackWhileSubscribing never stores one once the status is SUCCEEDED.
   */
  public final ArrayList<Runnable> mTemporaryCallbacksOnSuccess =
      RemoteCallUtils.<Runnable>newArrayList();
  public final SubscribeState.MainDeviceConfigCallback mMainCallback =
      new MainDeviceConfigCallback();
  public final String TAG = "SubscribeState";

  /**
   * Returns true when the callback was not in the list, the reverse of List.remove. The caller
   * must hold the monitor.
   */
  private boolean removeCallbackLocked(final DeviceConfigCallback callback) {
    return !(mCallbacks.remove(callback));
  }

  private void removeSubscribeCallbackUnderRemovalLock(final DeviceConfigCallback callback) {
    synchronized (removeCallbackLock) {
      boolean didnotRemoveCallback;
      synchronized (this) {
        didnotRemoveCallback = removeCallbackLocked(callback);
      }
      if (didnotRemoveCallback) {
        ClientLogger.logWarning(TAG, "Attempting to remove a callback that is not registered.");
      }
    }
  }

  /**
   * Copies and clears the list in one locked step, so each runnable is handed out once and can
   * then run outside the monitor.
   */
  private synchronized List<Runnable> getAndClearTemporaryCallbacksOnSuccess() {
    final List<Runnable> listCopy = new ArrayList<>(mTemporaryCallbacksOnSuccess);
    mTemporaryCallbacksOnSuccess.clear();
    return listCopy;
  }

  private void executeOnFailureCallbacksUnderRemovalLock(final String errorMsg) {
    synchronized (removeCallbackLock) {
      final List<DeviceConfigCallback> callbacks;
      synchronized (this) {
        callbacks = getRegisteredCallbacksLocked();
      }
      for (final DeviceConfigCallback callback : callbacks) {
        callback.onFailure(errorMsg);
      }
    }
  }

  private void executeOnSuccessCallbacksUnderRemovalLock() {
    synchronized (removeCallbackLock) {
      final List<DeviceConfigCallback> callbacks;
      synchronized (this) {
        callbacks = getRegisteredCallbacksLocked();
      }
      for (final DeviceConfigCallback callback : callbacks) {
        callback.onSuccess();
      }
    }
  }

  private DeviceConfigCallback.ParamChangedResult executeOnParamChangedCallbacksUnderRemovalLock(
      final String key, final Object prevValue, final Object newValue) {
    synchronized (removeCallbackLock) {
      final List<DeviceConfigCallback> callbacks;
      synchronized (this) {
        callbacks = getRegisteredCallbacksLocked();
      }
      // Starts from UpdateAtNextStart and folds in each callback's result with
      // getHigherPriorityResult; with no callbacks, UpdateAtNextStart is returned.
      DeviceConfigCallback.ParamChangedResult highestPriorityResult =
          DeviceConfigCallback.ParamChangedResult.UpdateAtNextStart;
      for (final DeviceConfigCallback callback : callbacks) {
        final DeviceConfigCallback.ParamChangedResult result =
            callback.onParamChanged(key, prevValue, newValue);
        highestPriorityResult =
            DeviceConfigCallback.ParamChangedResult.getHigherPriorityResult(
                highestPriorityResult, result);
      }
      return highestPriorityResult;
    }
  }

  private void executeSingleArgOnParamChangedCallbacksUnderRemovalLock(final String key) {
    synchronized (removeCallbackLock) {
      final List<DeviceConfigCallback> callbacks;
      synchronized (this) {
        callbacks = getRegisteredCallbacksLocked();
      }
      for (final DeviceConfigCallback callback : callbacks) {
        callback.onParamChanged(key);
      }
    }
  }

  /** Not thread-safe. Should only be called by methods already holding locks. */
  private List<DeviceConfigCallback> getRegisteredCallbacksLocked() {
    return new ArrayList<>(mCallbacks);
  }

  /**
   * A null callback only advances the status. A non-null one is added unless an equal one is
   * already registered. Registering while SUCCEEDED adds the callback but does not call its
   * onSuccess here.
   */
  public synchronized SubscribeCallStatus setSubscribeCalled(
      final @Nullable DeviceConfigCallback callback) {
    if (callback != null) {
      if (!mCallbacks.contains(callback)) {
        mCallbacks.add(callback);
      }
    }

    switch (mSubscribeStatus) {
      case UNSUBSCRIBED:
        // Starting a fresh attempt from UNSUBSCRIBED resets the failure count, so
        // incrementFailedCount counts from 1 again.
        mSubscribeFailedCount = 0;
        mSubscribeStatus = SubscribeStatus.SUBSCRIBING;
        return SubscribeCallStatus.JustSubscribing;
      case SUBSCRIBING:
        return SubscribeCallStatus.AlreadySubscribing;
      case SUCCEEDED:
        return SubscribeCallStatus.Succeeded;
      default:
        throw new AssertionError("Unrecognized SubscribeStatus");
    }
  }

  public void removeSubscribeCallback(final DeviceConfigCallback callback) {
    removeSubscribeCallbackUnderRemovalLock(callback);
  }

  // Returns what happened
  public synchronized SubscribeCallStatus setResubscribeStarted() {
    switch (mSubscribeStatus) {
      // Unlike setSubscribeCalled, a SUCCEEDED status is also moved back to SUBSCRIBING here,
      // which lets the next success event pass setSuccessSubscribeStatus.
      case UNSUBSCRIBED:
      case SUCCEEDED:
        {
          // Treat this as subscribe started.
          mSubscribeFailedCount = 0;
          mSubscribeStatus = SubscribeStatus.SUBSCRIBING;
          return SubscribeCallStatus.JustSubscribing;
        }
      case SUBSCRIBING:
        {
          return SubscribeCallStatus.AlreadySubscribing;
        }
      default:
        throw new AssertionError("Unrecognized SubscribeState");
    }
  }

  /**
   * Returns true only for the SUBSCRIBING to SUCCEEDED transition, and only then bumps the
   * succeeded count. A duplicate success, or one that arrives after reset, returns false.
   */
  private synchronized boolean setSuccessSubscribeStatus() {
    switch (mSubscribeStatus) {
      case UNSUBSCRIBED:
        ClientLogger.logDebug(TAG, "Skip subscribe success if not subscribing.");
        return false;

      case SUBSCRIBING:
        mSubscribeStatus = SubscribeStatus.SUCCEEDED;
        mSubscribeSucceededCount++;
        return true;

      case SUCCEEDED:
        ClientLogger.logDebug(TAG, "Skip subscribe success because already successfully subscribed.");
        return false;

      default:
        throw new AssertionError("Unrecognized SubscribeStatus");
    }
  }

  /**
   * Returns the status read under the same lock as the add. On SUCCEEDED the runnable is not
   * stored, so this class will never run it.
   */
  public SubscribeStatus registerTemporaryCallbackWhileSubscribing(final Runnable callback) {
    final SubscribeStatus subscribeStatus;
    synchronized (this) {
      subscribeStatus = mSubscribeStatus;
      if (subscribeStatus != SubscribeStatus.SUCCEEDED) {
        mTemporaryCallbacksOnSuccess.add(callback);
      }
    }
    return subscribeStatus;
  }

  public SubscribeState.MainDeviceConfigCallback getMainCallback() {
    return mMainCallback;
  }

  public synchronized int incrementFailedCount() {
    return ++mSubscribeFailedCount;
  }

  public int getFailedCount() {
    return mSubscribeFailedCount;
  }

  public int getSucceededCount() {
    return mSubscribeSucceededCount;
  }

  public synchronized SubscribeStatus getSubscribeStatus() {
    return mSubscribeStatus;
  }

  /**
   * The succeeded count is not cleared here, so the suppression checks in MainDeviceConfigCallback
   * still count successes from before the reset.
   */
  public synchronized void reset() {
    mSubscribeFailedCount = 0;
    mCallbacks.clear();
    mTemporaryCallbacksOnSuccess.clear();
    mSubscribeStatus = SubscribeStatus.UNSUBSCRIBED;
  }

  public final class MainDeviceConfigCallback extends DeviceConfigCallback {

    public MainDeviceConfigCallback() {
      // Calls the superclass constructor with 0.
      super(0);
    }

    @Override
    public void onSuccess() {
      // Registered onSuccess callbacks run only on the first success. For example, the first
      // success makes the count 1 and is forwarded; after setResubscribeStarted, the next success
      // makes it 2 and is suppressed.
      if (setSuccessSubscribeStatus()) {
        if (mSubscribeSucceededCount > 1) {
          ClientLogger.logInfo(TAG, "Suppressing subscribe success callback after a re-subscribe.");
        } else {
          executeOnSuccessCallbacksUnderRemovalLock();
        }
      }

      // Temporary runnables run on every success event, even one that caused no status change, and
      // each runs at most once because the list is cleared as it is taken.
      for (final Runnable callback : getAndClearTemporaryCallbacksOnSuccess()) {
        callback.run();
      }
    }

    @Override
    public void onFailure(final String errorMessage) {
      // Failures are forwarded until a second success has been counted. So a failure during the
      // first resubscribe (count 1) still reaches the callbacks, but later ones do not.
      if (mSubscribeSucceededCount > 1) {
        ClientLogger.logInfo(TAG, "Suppressing subscribe failure callback after a re-subscribe.");
      } else {
        executeOnFailureCallbacksUnderRemovalLock(errorMessage);
      }
    }

    @Override
    public DeviceConfigCallback.ParamChangedResult onParamChanged(
        final String param, final Object newValue, final Object priorValue) {
      // Forwards the arguments in the order they were received and returns the highest-priority
      // result among the registered callbacks.
      return executeOnParamChangedCallbacksUnderRemovalLock(param, newValue, priorValue);
    }

    @Override
    public void onParamChanged(final String param) {
      executeSingleArgOnParamChangedCallbacksUnderRemovalLock(param);
    }
  }
}
