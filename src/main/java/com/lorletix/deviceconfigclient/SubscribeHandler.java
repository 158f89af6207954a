/*
 * Subscribes a MobileConfigClient, checks that the subscription took hold, and retries it until it
 * succeeds. subscribe() records the call in SubscribeState and builds a SubscribeCallback. It
 * schedules a SubscribeVerifierRunnable 30 seconds out, then calls the client's subscribe with a
 * params map chosen from mParamsMap. If the subscription has not succeeded when the verifier runs,
 * it counts a failure and schedules a SubscribeRunnable after an exponential backoff. That
 * runnable schedules the next verifier and subscribes again, until success or ten failures. On
 * success the callback registers change listeners, may start a full fetch, completes the shared
 * futures and posts the caller's callback to the main thread; if the service dies, resubscribe()
 * reloads the params map and starts over after a short delay.
 */
package com.lorletix.deviceconfigclient;

import app.holders.ConfigChangeListener;
import app.holders.Logger;
import app.holders.MobileConfigClient;
import app.holders.MobileConfigListener;

import android.content.Context;
import android.os.Trace;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.deviceconfigclient.ota.IDeviceConfigOtaHelper;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@Nullsafe(value=Nullsafe.Mode.LOCAL)
public class SubscribeHandler {
    /**
     * Created by subscribe() or, if null, by resubscribe(). The verifier sets it to null once the
     * subscription has succeeded or the failure limit is reached, after which a SubscribeRunnable
     * that still runs logs an internal error instead of scheduling another check.
     */
    @Nullable
    public ScheduledExecutorService mSubscribeExecutor;

    public final ChangeListener mChangeListener;
    public final DeviceConfigClient.AsyncWorkManager mAsyncWorkManager;
    /**
     * Read on each subscribe success; when false, neither the change listeners nor the full fetch
     * are started.
     */
    public boolean mAutoFetchEnabled = true;
    public final APIPicker mAPIPicker;
    /**
     * Controls only the full fetch after success; change listeners are still added when auto-fetch
     * is enabled.
     */
    public boolean mShouldAsyncFetch = true;
    public final IDeviceConfigOtaHelper mOtaHelper;
    /**
     * When false, a service death is only logged and no resubscribe is attempted.
     */
    public boolean mAIDLConfigChangeEnabled;
    /**
     * Completed on the first subscribe success; later completions have no effect.
     */
    public final CompletableFuture<Void> mSubscribeSuccessFuture;
    /**
     * Completed at most once, by the first connect or subscribe-success callback;
     * hasSuccessfullyConnected() reads it.
     */
    public final CompletableFuture<Void> mServiceConnectedFuture;

    public final boolean mUseOta;
    /**
     * Not final because resubscribe() replaces it with a freshly loaded map; every subscribe call
     * reads the current value.
     */
    public ParamsMap mParamsMap;

    public final Context mContext;
    public final MobileConfigClient mMobileConfigClient;
    public final Map<String, String> mSessionInfo;
    /**
     * Stops the same listener from being registered twice, and tells removeChangeListeners()
     * whether there is anything to remove.
     */
    public boolean mChangeListenersAdded = false;
    public final SubscribeState mSubscribeState;

    /**
     * The verifier stops retrying once the failed count returned by SubscribeState reaches this
     * value.
     */
    public static final int SUBSCRIBE_MAX_FAILURES = 10;
    public static final String TAG = "SubscribeHandler";
    /**
     * Base delay before a resubscribe after a service death; 0 to 10 seconds of jitter is added to
     * it.
     */
    public static final long RESUBSCRIBE_INITIAL_DELAY_IN_MS = TimeUnit.SECONDS.toMillis(5);
    public static final long SUBSCRIBE_CHECK_DELAY_IN_MS = TimeUnit.SECONDS.toMillis(30);
    /**
     * First backoff step, which doubles with each failed attempt up to the 15-minute cap below.
     */
    public static final long SUBSCRIBE_INITIAL_RETRY_DELAY_IN_MS = TimeUnit.SECONDS.toMillis(30);
    public static final long SUBSCRIBE_MAX_RETRY_JITTER_IN_MS = TimeUnit.SECONDS.toMillis(10); // 10 seconds
    public static final long SUBSCRIBE_MAX_RETRY_DELAY_IN_MS = TimeUnit.SECONDS.toMillis(15 * 60);

    /**
     * Builds a fresh SubscribeState and ChangeListener; nothing is scheduled and no client call is
     * made until subscribe() runs.
     */
    public SubscribeHandler(
            Context context,
            MobileConfigClient mobileConfigClient,
            ParamsMap paramsMap,
            Map<String, String> sessionInfo,
            DeviceConfigClient.AsyncWorkManager asyncWorkManager,
            APIPicker apiPicker,
            IDeviceConfigOtaHelper otaHelper,
            boolean useOta,
            boolean aidlConfigChangeEnabled,
            CompletableFuture<Void> subscribeSuccessFuture,
            CompletableFuture<Void> serviceConnectedFuture) {
        mSubscribeState = new SubscribeState();
        mChangeListener = new ChangeListener();
        mContext = context;
        mMobileConfigClient = mobileConfigClient;
        mParamsMap = paramsMap;
        mSessionInfo = sessionInfo;
        mAsyncWorkManager = asyncWorkManager;
        mAPIPicker = apiPicker;
        mOtaHelper = otaHelper;
        mUseOta = useOta;
        mAIDLConfigChangeEnabled = aidlConfigChangeEnabled;
        mSubscribeSuccessFuture = subscribeSuccessFuture;
        mServiceConnectedFuture = serviceConnectedFuture;
    }


    /**
     * Registers the single shared mChangeListener for every config name in the current params map.
     * It is called only from a subscribe success with auto-fetch enabled, and the flag makes
     * repeat calls no-ops.
     */
    private void addChangeListeners() {
        if (mMobileConfigClient == null) {
            Logger.warn(TAG, "MobileConfig client is not initialized properly - Can't add change listeners.");
            return;
        }

        if (mChangeListenersAdded) {
            Logger.info(TAG, "ChangeListeners have been already added.");
            return;
        }
        // The trace section is opened only after both early returns, so beginSection and
        // endSection always stay paired.
        Trace.beginSection("DeviceConfigClient.addChangeListeners");
        Set<String> configNames = mParamsMap.getConfigNames();
        for (String configName : configNames) {
            mMobileConfigClient.addChangeListener(configName, mChangeListener);
        }
        mChangeListenersAdded = true;
        Trace.endSection();
    }

    /**
     * A helper that call the correct API on {@code mMobileConfigClient} to subscribe depending
     * on the params map and on if OTAs are enabled or not. If the version is valid, the added
     * params map is valid and OTAs are enabled, call the {@code subscribe} method that passes in
     * the added param map. If only the version is valid, pass in just the base param map,
     * otherwise call the {@code subscribe} method without any param map.
     */
    private void callMobileConfigClientSubscribe(MobileConfigListener callback) {
        if (isParamsMapVersionValid(mParamsMap.mCurrentVersion)
                && mParamsMap.mAddedParamsMapIsEmptyOrValid
                && mUseOta) {
            mMobileConfigClient.subscribe(callback, mParamsMap.mBaseParamsMapV2,
                    mParamsMap.mAddedParamsMapV2,
                    mSessionInfo);
        } else if (isParamsMapVersionValid(mParamsMap.mCurrentVersion)) {
            mMobileConfigClient.subscribe(callback, mParamsMap.mBaseParamsMapV2,
                    /*addedParams*/ null,
                    mSessionInfo);
        } else {
            mMobileConfigClient.subscribe(callback, /*addedParams*/ null, mSessionInfo);
        }
    }

    /**
     * Only the sentinel string counts as invalid, so a null version is treated as valid.
     */
    public static boolean isParamsMapVersionValid(String currentVersion) {
        return !"##UNKNOWN_VERSION##".equals(currentVersion);
    }
    /**
     * Removes the DeviceConfigCallback from the SubscribeState.
     */
    public void removeCallback(DeviceConfigCallback callback) {
        mSubscribeState.removeSubscribeCallback(callback);
    }

    /**
     * Reset the subscribe state to default and remove the change listeners.
     */
    public void reset() {
        // Does not touch the executor or the futures, so verifier or retry tasks already scheduled
        // will still run.
        mSubscribeState.reset();
        removeChangeListeners();
    }

    /**
     * Every user-facing callback posted by SubscribeCallback goes through this, so
     * DeviceConfigCallback methods from that path run on the main thread.
     */
    public void runCallbackOnMainThread(final Runnable runnable) {
        StaticUtilWrapper.postRunnableToMainThread(mContext, runnable);
    }

    /**
     * Waits on the same subscribe state that subscribe() and resubscribe() advance, so a runnable
     * parked here is tied to that attempt.
     */
    public void runOnceSubscribeCompleted(final Runnable runnable) {
        SubscribeStatus status = mSubscribeState.registerTemporaryCallbackWhileSubscribing(runnable);
        // In SUCCEEDED the runnable runs at once on the calling thread, and falling through to
        // break is harmless. For the other non-UNSUBSCRIBED states the runnable is left with
        // SubscribeState. Calling this before any subscribe() is a programming error.
        switch (status) {
            case UNSUBSCRIBED:
                throw new AssertionError("Did not start a subscribe");
            case SUCCEEDED:
                runnable.run();
            case SUBSCRIBING:
            default:
                break;
        }
    }

    /**
     * Returns true only when this call started the subscription and no exception was thrown. Any
     * later call returns false, and if the subscription has already succeeded it calls
     * callback.onSuccess() at once on the calling thread, not the main thread.
     */
    public boolean subscribe(@Nullable DeviceConfigCallback callback) {
        SubscribeState.SubscribeCallStatus status = mSubscribeState.setSubscribeCalled(callback);
        if (status != SubscribeState.SubscribeCallStatus.JustSubscribing) {
            Logger.info(TAG, "Subscribe() already called");
            if (callback  != null && status == SubscribeState.SubscribeCallStatus.Succeeded) {
                callback.onSuccess();
            }
            return false;
        }

        // Reference the same MainDeviceConfigCallback for the other SubscribeCallbacks.
        SubscribeState.MainDeviceConfigCallback mainCallback = mSubscribeState.mMainCallback;
        try {
            MobileConfigListener subscribeCallback =
                    new SubscribeCallback(
                            mainCallback,
                            DeviceConfigClientUtil.getTimeInMillis());
            if (mMobileConfigClient != null) {
                mMobileConfigClient.mServiceAPIPicker = mAPIPicker;
                // The verifier is scheduled before the client call, so a subscribe that never
                // reports back is still checked after 30 seconds.
                mSubscribeExecutor = StaticUtilWrapper.createThreadExecutor("Subscribe",
                        DeviceConfigClientUtil.getCreateThreadExecutorCallable("Subscribe"));
                mSubscribeExecutor.schedule(
                        new SubscribeVerifierRunnable(subscribeCallback),
                        SUBSCRIBE_CHECK_DELAY_IN_MS,
                        TimeUnit.MILLISECONDS);
                callMobileConfigClientSubscribe(subscribeCallback);
            }
            return true;
        } catch (Exception e) {
            // Logs the exception with the current counters, then fails the shared main callback
            // rather than only the caller's callback.
            DeviceConfigTelemetryLogger.logSubscribeFailure(
                    mContext,
                    e,
                    mSubscribeState.mSubscribeFailedCount,
                    mSubscribeState.mSubscribeSucceededCount);
            mainCallback.onFailure("subscribe() threw an exception");
            return false;
        }
    }

    /**
     * Subscribes again, after a short delay with jitter, once the MobileConfigService died.
     */
    private void resubscribe() {
        // A death during an attempt still in progress is left to that attempt's verifier and retry
        // loop.
        if (mSubscribeState.getSubscribeStatus() == SubscribeStatus.SUBSCRIBING) {
            Logger.info(TAG, "Detected MobileConfigService died while already subscribing. Will not retry");
            return;
        }

        // Only proceeds when SubscribeState reports that this call moved it into subscribing; any
        // other status means another attempt owns the state.
        SubscribeState.SubscribeCallStatus subscribeCallStatus = mSubscribeState.setResubscribeStarted();
        if (subscribeCallStatus != SubscribeState.SubscribeCallStatus.JustSubscribing) {
            Logger.infoFormat(TAG, "Cannot initate resubscribe, subscribe already in progress. subscribeCallStaus=%s", subscribeCallStatus);
            return;
        }

        // Reloaded before the new subscribe so the restarted service receives current params,
        // since callMobileConfigClientSubscribe reads mParamsMap when it runs.
        mParamsMap = ParamsMapLoader.loadParamsMap(mContext, mMobileConfigClient, mOtaHelper);

        long currentTime = DeviceConfigClientUtil.getTimeInMillis();
        // A new start time means connect and success timings are measured from the resubscribe,
        // not from the first subscribe.
        SubscribeCallback callback = new SubscribeCallback(mSubscribeState.mMainCallback, currentTime);
        // Reuses the executor if the verifier has not yet cleared it; otherwise a new one is
        // created.
        if (mSubscribeExecutor == null) {
            mSubscribeExecutor = StaticUtilWrapper.createThreadExecutor("Resubscribe",
                    DeviceConfigClientUtil.getCreateThreadExecutorCallable("Resubscribe"));
        }

        // The delay falls between 5000 ms and just under 15000 ms, e.g. a random value of 0.4
        // gives 5000 + 4000 = 9000 ms. The SubscribeRunnable then schedules its own verifier, so
        // the retry loop starts again.
        long jitter =
                (long) (SUBSCRIBE_MAX_RETRY_JITTER_IN_MS * Math.random());
        mSubscribeExecutor.schedule(new SubscribeRunnable(callback),
                RESUBSCRIBE_INITIAL_DELAY_IN_MS + jitter, TimeUnit.MILLISECONDS);
    }

    /**
     * Enables or disables fetching configs automatically after a successful subscribe.
     * Note that this setting is sticky.
     *
     * @param enable should be true if configs should be fetched automatically, false otherwise.
     */
    public void enableAutoFetch(boolean enable) {
        mAutoFetchEnabled = enable;
    }

    /**
     * Receives per-config change notifications and fetches only the config that changed, tagged as
     * coming from the content observer.
     */
    @VisibleForTesting
    public class ChangeListener
            implements ConfigChangeListener {


        @Override
        public void onConfigChanged(String configId) {
            mAsyncWorkManager.mParamsFetcher.fetchConfigsAsync(
                    Collections.singleton(configId),
                    DeviceConfigClient.ChangeNotificationSource.CONTENT_OBSERVER);
        }
    }

    /**
     * One instance is made per subscribe or resubscribe, and the retries made by the verifier
     * reuse it. mSubscribeStart therefore stays the time of that first attempt, so logged
     * durations include every retry.
     */
    public class SubscribeCallback implements MobileConfigListener {

        public final DeviceConfigCallback mCallback;
        public final long mSubscribeStart;

        public SubscribeCallback(
                DeviceConfigCallback callback,
                long subscribeStart) {
            mCallback = callback;
            mSubscribeStart = subscribeStart;
        }

        @Override
        public void onConfigsChanged(List<String> configList) {
            Trace.beginSection("DeviceConfig.onConfigsChanged(AIDL)");
            // The list is copied into a set, so a config named twice is fetched once.
            mAsyncWorkManager.mParamsFetcher.fetchConfigsAsync(
                    new HashSet<String>(configList),
                    DeviceConfigClient.ChangeNotificationSource.AIDL);
            Trace.endSection();
        }

        @Override
        public void onMobileConfigServiceConnected() {
            // Keeps the telemetry and the completion to one time, since
            // onMobileConfigSubscribeSuccess also calls this method.
            if (mServiceConnectedFuture.isDone()) {
                return;
            }
            long timeToConnect =
                    DeviceConfigClientUtil.getTimeInMillis() - mSubscribeStart;
            DeviceConfigTelemetryLogger.logServiceConnected(mContext, timeToConnect);
            mServiceConnectedFuture.complete(null);
        }

        @Override
        public void onMobileConfigServiceDied() {
            Logger.info(TAG, "Detected MobileConfigService died");
            if (mAIDLConfigChangeEnabled) {
                resubscribe();
            }
        }

        @Override
        public void onMobileConfigSubscribeFailure(@Nullable String explanation) {
            // A null explanation is replaced so telemetry and the callback always get a non-null
            // message.
            final String errorMessage =
                    explanation == null ? "Unknown Subscribe Error" : explanation;
            DeviceConfigTelemetryLogger.logSubscribeFailure(
                    mContext,
                    errorMessage,
                    mSubscribeState.mSubscribeFailedCount,
                    mSubscribeState.mSubscribeSucceededCount);
            runCallbackOnMainThread(
                    new Runnable() {
                        public void run() {
                            mCallback.onFailure(errorMessage);
                        }
                    });
        }

        @Override
        public void onMobileConfigSubscribeSuccess() {
            // Runs first so the connected future is done before the success future, even when no
            // separate connect callback arrived.
            onMobileConfigServiceConnected();
            DeviceConfigTelemetryLogger.logSubscribeSuccess(
                    mContext,
                    mSubscribeState.mSubscribeFailedCount,
                    mSubscribeState.mSubscribeSucceededCount,
                    DeviceConfigClientUtil.getTimeInMillis() - mSubscribeStart);
            if (mAutoFetchEnabled) {
                addChangeListeners();
                if (mShouldAsyncFetch) {
                    mAsyncWorkManager.mParamsFetcher.fetchAllConfigsAsync();
                }
            }
            // Runs after addChangeListeners(), which reads config names from this same map.
            mParamsMap.clearSubscribeParams();
            // Completed before the callback is posted, so code waiting on the future can run
            // before the main-thread onSuccess.
            mSubscribeSuccessFuture.complete(null);
            runCallbackOnMainThread(
                    new Runnable() {
                        public void run() {
                            mCallback.onSuccess();
                        }
                    });
        }
    }

    /**
     * Runs 30 seconds after each subscribe attempt and decides between stopping and scheduling
     * another SubscribeRunnable; the pair forms the retry loop.
     */
    public class SubscribeVerifierRunnable implements Runnable {
        public final MobileConfigListener mMobileConfigCallback;

        public SubscribeVerifierRunnable(MobileConfigListener mobileConfigCallback) {
            mMobileConfigCallback = mobileConfigCallback;
        }

        @Override
        public void run() {
            try {
                Trace.beginSection("DeviceConfig.SubscribeVerifierRunnable");
                if (hasSuccessfullySubscribed()) {
                    // Clearing the field ends the loop, because later runnables see null and
                    // schedule no further checks.
                    mSubscribeExecutor = null;
                } else {
                    // The returned count is used as the attempt number for both the limit check
                    // and the backoff.
                    int numberOfAttempts = mSubscribeState.incrementFailedCount();
                    String message;
                    if (numberOfAttempts >= SUBSCRIBE_MAX_FAILURES) {
                        message = "Max retries reached";
                        DeviceConfigTelemetryLogger.logSubscribeFailure(
                                mContext,
                                message,
                                numberOfAttempts,
                                mSubscribeState.mSubscribeSucceededCount);
                        mSubscribeExecutor = null;
                    } else {
                        message = "Retry subscribe";
                        DeviceConfigTelemetryLogger.logSubscribeFailure(
                                mContext,
                                message,
                                numberOfAttempts,
                                mSubscribeState.mSubscribeSucceededCount);
                        if (mSubscribeExecutor != null) {
                            long nextSubscribeWaitTimeInMillis =
                                    getNextSubscribeWaitTimeInMillis(numberOfAttempts);
                            Logger.infoFormat(TAG,
                                    "Did not get a successful subscribe in time. Trying again in %d milliseconds.",
                                    nextSubscribeWaitTimeInMillis);
                            mSubscribeExecutor.schedule(
                                    new SubscribeRunnable(mMobileConfigCallback),
                                    nextSubscribeWaitTimeInMillis,
                                    TimeUnit.MILLISECONDS);
                        } else {
                            DeviceConfigTelemetryLogger.logInternalError(mContext, "Null Subscribe Executor");
                        }
                    }
                }
            } catch (Throwable e) {
                DeviceConfigTelemetryLogger.logInternalError(mContext, e);
            } finally {
                Trace.endSection();
            }
        }

        /**
         * Delay is min(900000, 30000 × 2^(attempt−1)) plus 0 to 10000 ms of jitter. Attempt 1
         * gives 30 s, 3 gives 120 s, 5 gives 480 s, and 6 would give 960 s but is capped at 900 s.
         */
        private long getNextSubscribeWaitTimeInMillis(int attempt) {
            long randomJitterMillis =
                    (long) (SUBSCRIBE_MAX_RETRY_JITTER_IN_MS * Math.random());
            return Math.min(
                    SUBSCRIBE_MAX_RETRY_DELAY_IN_MS,
                    SUBSCRIBE_INITIAL_RETRY_DELAY_IN_MS * (long) Math.pow(2, attempt - 1))
                    + randomJitterMillis;
        }
    }

    /**
     * Skips the attempt if an earlier try already succeeded, otherwise arms the next verifier
     * before calling subscribe, so even a throwing call gets checked again.
     */
    public class SubscribeRunnable implements Runnable {
        public final MobileConfigListener mMobileConfigCallback;

        public SubscribeRunnable(MobileConfigListener mobileConfigCallback) {
            mMobileConfigCallback = mobileConfigCallback;
        }

        @Override
        public void run() {
            if (hasSuccessfullySubscribed()) {
                return;
            }

            try {
                if (mSubscribeExecutor != null) {
                    mSubscribeExecutor.schedule(
                            new SubscribeVerifierRunnable(mMobileConfigCallback),
                            SUBSCRIBE_CHECK_DELAY_IN_MS,
                            TimeUnit.MILLISECONDS);
                } else {
                    DeviceConfigTelemetryLogger.logInternalError(mContext, "Null Subscribe Executor");
                }
                callMobileConfigClientSubscribe(mMobileConfigCallback);
            } catch (Throwable e) {
                DeviceConfigTelemetryLogger.logInternalError(mContext, e);
            }
        }
    }

    /**
     * A future completed exceptionally counts as not connected, as does one not yet completed.
     */
    public boolean hasSuccessfullyConnected() {
        return mServiceConnectedFuture.isDone() && !mServiceConnectedFuture.isCompletedExceptionally();
    }

    /**
     * Objects.equals tolerates a null status, which then reads as not subscribed.
     */
    public boolean hasSuccessfullySubscribed() {
        return Objects.equals(mSubscribeState.getSubscribeStatus(), SubscribeStatus.SUCCEEDED);
    }

    public SubscribeStatus getSubscribeStatus() {
        return mSubscribeState.getSubscribeStatus();
    }

    public ChangeListener getChangeListener() {
        return mChangeListener;
    }

    public SubscribeState.MainDeviceConfigCallback getMainCallback() {
        return mSubscribeState.mMainCallback;
    }

    public void disableAsyncFetch() {
        mShouldAsyncFetch = false;
    }

    /**
     * Needs no null check on the client, since the flag is set only after addChangeListeners() has
     * confirmed the final client field is non-null.
     */
    private void removeChangeListeners() {
        if (!mChangeListenersAdded) {
            return;
        }
        Set<String> configNames = mParamsMap.getConfigNames();
        for (String config : configNames) {
            mMobileConfigClient.removeChangeListener(config, mChangeListener);
        }
        mChangeListenersAdded = false;
    }
}
