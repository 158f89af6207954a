/*
 * Runs a delayed background check that reads one known parameter through the device config client
 * and compares it with a hard-coded expected value. schedule picks one of the two check types at
 * random, and each type carries its own test suite and start delay. When the job runs, doWork
 * picks one test from that suite at random. Each test appends a line to a shared StringBuilder on
 * a mismatch, so an empty builder means success. A marker file in the app's files directory
 * records a first success, and failures are only reported to telemetry once that marker exists.
 */
package com.lorletix.deviceconfigclient;

import app.holders.BitFieldUtil;
import app.holders.CollectionUtils;
import app.holders.Logger;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.facebook.infer.annotation.Nullsafe;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigTelemetryLogger;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nullable;

/**
 * A means of doing some minimal checks on the Device Config's internal state.
 */
@SuppressLint({"ExperimentalMethod", "DeviceConfigNonDcSymbolInput"})
@Nullsafe(Nullsafe.Mode.LOCAL)
public class NeedleCheck extends AsyncWorker {

  // Passed to the failure telemetry call as its version argument.
  public static final String VERSION_CODE = "v1";
  public static final String TAG = "NeedleCheck";
  // Only whether this file exists under getFilesDir matters; its contents are never written or
  // read.
  public static final String PASSED_NEEDLE_CHECK_BEFORE_FILENAME = "passed_needle_check_before";
  // Policy shared by the four server-value tests; its mode and the 1000 timeout are appended to
  // their failure messages.
  public static final MDCGetPolicy STANDARD_GET_POLICY =
      new MDCGetPolicy(MDCGetPolicy.Mode.ANY_SERVER_VALUE_OK, 1000);
  // Five tests using the plain getters on the "_1" parameters; the last constructor argument of
  // each test is the value that must come back.
  public static final List<NeedleCheckTest<? extends Object>> ON_INIT_TEST_SUITE =
      Arrays.asList(
          new NeedleCheckTest<Boolean>(
              "getBoolean", "mdcc_needle_check:boolean_1", null, c -> c.getBoolean("mdcc_needle_check:boolean_1"), true),
          new NeedleCheckTest<Boolean>(
              "getBoolean",
              "mdcc_needle_check:boolean_1_false",
              null,
              c -> c.getBoolean("mdcc_needle_check:boolean_1_false"),
              false),
          new NeedleCheckTest<Long>(
              "getLong", "mdcc_needle_check:long_1", null, c -> c.getLong("mdcc_needle_check:long_1"), 1L),
          new NeedleCheckTest<Double>(
              "getDouble",
              "mdcc_needle_check:double_1",
              null,
              c -> c.getDouble("mdcc_needle_check:double_1"),
              0.1d),
          new NeedleCheckTest<String>(
              "getString",
              "mdcc_needle_check:string_1",
              null,
              c -> c.getString("mdcc_needle_check:string_1"),
              "some string 1"));
  // Thirteen tests: five plain getters on the "_2" parameters, four device getters on "_3" and
  // four server getters on "_4", with the server calls unwrapped through get().
  public static final List<NeedleCheckTest<? extends Object>> AFTER_FETCH_TEST_SUITE =
      Arrays.asList(
          new NeedleCheckTest<Boolean>(
              "getBoolean", "mdcc_needle_check:boolean_2", null, c -> c.getBoolean("mdcc_needle_check:boolean_2"), true),
          new NeedleCheckTest<Boolean>(
              "getBoolean",
              "mdcc_needle_check:boolean_2_false",
              null,
              c -> c.getBoolean("mdcc_needle_check:boolean_2_false"),
              false),
          new NeedleCheckTest<Long>(
              "getLong", "mdcc_needle_check:long_2", null, c -> c.getLong("mdcc_needle_check:long_2"), 2L),
          new NeedleCheckTest<Double>(
              "getDouble",
              "mdcc_needle_check:double_2",
              null,
              c -> c.getDouble("mdcc_needle_check:double_2"),
              0.2d),
          new NeedleCheckTest<String>(
              "getString",
              "mdcc_needle_check:string_2",
              null,
              c -> c.getString("mdcc_needle_check:string_2"),
              "some string 2"),
          new NeedleCheckTest<Boolean>(
              "getDeviceBoolean",
              "mdcc_needle_check:boolean_3",
              null,
              c -> c.getDeviceBoolean("mdcc_needle_check:boolean_3"),
              true),
          new NeedleCheckTest<Long>(
              "getDeviceLong",
              "mdcc_needle_check:long_3",
              null,
              c -> c.getDeviceLong("mdcc_needle_check:long_3"),
              3L),
          new NeedleCheckTest<Double>(
              "getDeviceDouble",
              "mdcc_needle_check:double_3",
              null,
              c -> c.getDeviceDouble("mdcc_needle_check:double_3"),
              0.3d),
          new NeedleCheckTest<String>(
              "getDeviceString",
              "mdcc_needle_check:string_3",
              null,
              c -> c.getDeviceString("mdcc_needle_check:string_3"),
              "some string 3"),
          new NeedleCheckTest<Boolean>(
              "getServerBoolean",
              "mdcc_needle_check:boolean_4",
              STANDARD_GET_POLICY,
              c -> c.getServerBoolean("mdcc_needle_check:boolean_4", STANDARD_GET_POLICY).get(),
              true),
          new NeedleCheckTest<Long>(
              "getServerLong",
              "mdcc_needle_check:long_4",
              STANDARD_GET_POLICY,
              c -> c.getServerLong("mdcc_needle_check:long_4", STANDARD_GET_POLICY).get(),
              4L),
          new NeedleCheckTest<Double>(
              "getServerDouble",
              "mdcc_needle_check:double_4",
              STANDARD_GET_POLICY,
              c -> c.getServerDouble("mdcc_needle_check:double_4", STANDARD_GET_POLICY).get(),
              0.4d),
          new NeedleCheckTest<String>(
              "getServerString",
              "mdcc_needle_check:string_4",
              STANDARD_GET_POLICY,
              c -> c.getServerString("mdcc_needle_check:string_4", STANDARD_GET_POLICY).get(),
              "some string 4"));
  // Client every test reads from; the same instance is passed to each NeedleCheckTest.run call.
  public final DeviceConfigClient mClient;
  public final NeedleCheckType mNeedleCheckType;

  @VisibleForTesting
  public NeedleCheck(
      Context context, DeviceConfigClient client, NeedleCheckType needleCheckType) {
    super(context);
    mClient = client;
    mNeedleCheckType = needleCheckType;
  }

  // Wraps one getter call so that tests of different value types can sit in one list; the result
  // may be null.
  public interface MDCGetCall<T extends Object> {
    @Nullable
    T get(DeviceConfigClient client);
  }

  @SuppressLint("JavatestsIncorrectFolder")
  public static class NeedleCheckTest<T extends Object> {
    public final String mAPI;
    public final String mParamName;
    public final @Nullable MDCGetPolicy mGetPolicy;
    public final MDCGetCall<T> mGetCall;
    public final T mExpectedValue;

    public NeedleCheckTest(
        String api, String paramName, @Nullable MDCGetPolicy getPolicy, MDCGetCall<T> getCall, T expectedValue) {
      mAPI = api;
      mParamName = paramName;
      mGetPolicy = getPolicy;
      mExpectedValue = expectedValue;
      mGetCall = getCall;
    }

    /**
     * Calls equals on the expected value, so a null result counts as a mismatch instead of
     * throwing, and doubles must match exactly; for example, getLong returning null gives
     * "api=getLong, param=mdcc_needle_check:long_1, expected=1, actual=null".
     */
    public void run(DeviceConfigClient client, StringBuilder failedChecks) {
      T actualValue = mGetCall.get(client);
      if (!mExpectedValue.equals(actualValue)) {
        String errorMessage =
            "api="
                + mAPI
                + ", param="
                + mParamName
                + ", expected="
                + String.valueOf(mExpectedValue)
                + ", actual="
                + String.valueOf(actualValue);

        // Only server tests carry a policy, so only their messages get the mode and timeout
        // suffix.
        if (mGetPolicy != null) {
          errorMessage +=
              ", policyMode=" + mGetPolicy.mMode.toString() + ", policyTimeout=" + mGetPolicy.mTimeoutInMs;
        }

        // The trailing newline keeps the messages apart if several tests write to the same
        // builder.
        failedChecks.append(errorMessage + "\n");
      }
    }
  }

  @VisibleForTesting
  public enum NeedleCheckType {
    /**
     * Runs with no delay.
     */
    ON_INIT(ON_INIT_TEST_SUITE, 0),
    /**
     * 10 * 1_000 = 10000, handed to the work manager as the job delay.
     */
    AFTER_FETCH(AFTER_FETCH_TEST_SUITE, 10 * 1_000);

    public final List<NeedleCheckTest<? extends Object>> mTestSuite;
    public final int mJobDelayMs;

    NeedleCheckType(List<NeedleCheckTest<? extends Object>> testSuite, int jobDelayMs) {
      mTestSuite = testSuite;
      mJobDelayMs = jobDelayMs;
    }

    public int getJobDelayMs() {
      return mJobDelayMs;
    }

    public List<NeedleCheckTest<? extends Object>> getTestSuite() {
      return mTestSuite;
    }
  }

  // True once markAsPassedNeedleCheckBefore has created the marker file, even in an earlier
  // process.
  private boolean passedNeedleCheckBefore() {
    File file = CollectionUtils.newFile(mContext.getFilesDir(), PASSED_NEEDLE_CHECK_BEFORE_FILENAME);
    return file.exists();
  }

  // Both check types are drawn with equal chance, one half each, so a given job may run either
  // suite.
  public static void schedule(
      Context context, DeviceConfigClient.AsyncWorkManager asyncWorkManager, DeviceConfigClient client) {
    NeedleCheckType needleCheckType =
        NeedleCheckType.values()[
            ThreadLocalRandom.current().nextInt(NeedleCheckType.values().length)];
    NeedleCheck needleCheck = new NeedleCheck(context, client, needleCheckType);
    asyncWorkManager.schedule(needleCheck, needleCheckType.getJobDelayMs());
  }

  // Exactly one test runs per job, so several jobs are needed to cover a whole suite.
  @Override
  public void doWork() {
    StringBuilder failedChecks = BitFieldUtil.newStringBuilder();

    List<NeedleCheckTest<? extends Object>> testSuite = mNeedleCheckType.getTestSuite();
    // nextInt(size) gives an index from 0 to size - 1; for AFTER_FETCH that is 0 to 12.
    testSuite.get(ThreadLocalRandom.current().nextInt(testSuite.size())).run(mClient, failedChecks);

    // The outcome depends only on whether the single test wrote anything to failedChecks.
    boolean successful = BitFieldUtil.isZero(failedChecks.length());
    boolean passedNeedleCheckBefore = passedNeedleCheckBefore();

    // A success with the marker present and a failure without it both lead to no action, so the
    // marker is only created once.
    if (successful && !passedNeedleCheckBefore) {
      markAsPassedNeedleCheckBefore();
    } else if (!successful && passedNeedleCheckBefore) {
      // Only record a failure if the needle check has passed before.
      DeviceConfigTelemetryLogger.logClientNeedleCheckError(
          mContext, VERSION_CODE, mNeedleCheckType.toString(), failedChecks.toString());
    }
  }

  @VisibleForTesting
  public NeedleCheckType getNeedleCheckType() {
    return mNeedleCheckType;
  }

  // createNewFile leaves an existing file alone; an IOException is only logged, so a later success
  // tries to create the marker again.
  @VisibleForTesting
  public void markAsPassedNeedleCheckBefore() {
    try {
      File file = CollectionUtils.newFile(mContext.getFilesDir(), PASSED_NEEDLE_CHECK_BEFORE_FILENAME);
      file.createNewFile();
    } catch (IOException e) {
      Logger.e(TAG, "Wasn't able to markAsPassedNeedleCheckBefore(), due to IOException.", e);
    }
  }
}
