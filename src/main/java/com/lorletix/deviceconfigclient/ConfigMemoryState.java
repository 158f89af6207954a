/*
 * Four maps keyed by param name hold one ValueInfo per param. The constructor gives each map, with
 * the shared mValuesLock, to a MemoryStateValueSupplier and a MemoryStateValueUpdater. The typed
 * getters map each param's returned pair through a caller's function while holding the lock. The
 * debugOnly methods copy all four maps into one sorted TreeMap under the lock, then read the
 * ValueInfo objects from that copy outside it.
 */
package com.lorletix.deviceconfigclient;

import app.holders.ParamEntry;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The client's params in memory, one map per type, each read through its supplier and written
 * through its updater under one lock.
 */
public class ConfigMemoryState {
  /**
   * Guards all four maps, which are plain HashMaps and not safe for concurrent use on their own.
   */
  public final Object mValuesLock = new Object();
  public final Map<String, ValueInfo<Boolean>> mBooleanValues = new HashMap<>();
  public final Map<String, ValueInfo<Long>> mLongValues = new HashMap<>();
  public final Map<String, ValueInfo<String>> mStringValues = new HashMap<>();
  public final Map<String, ValueInfo<Double>> mDoubleValues = new HashMap<>();
  public final MemoryStateValueSupplier<Boolean> mBooleanValueSupplier;
  public final MemoryStateValueSupplier<Long> mLongValueSupplier;
  public final MemoryStateValueSupplier<String> mStringValueSupplier;
  public final MemoryStateValueSupplier<Double> mDoubleValueSupplier;
  public final MemoryStateValueUpdater<Boolean> mBooleanValueUpdater;
  public final MemoryStateValueUpdater<Long> mLongValueUpdater;
  public final MemoryStateValueUpdater<String> mStringValueUpdater;
  public final MemoryStateValueUpdater<Double> mDoubleValueUpdater;

  /**
   * paramsMapEntries goes to each of the four updaters; nothing in this class reads it.
   */
  public ConfigMemoryState(Context context, Map<String, ParamEntry> paramsMapEntries) {
    mBooleanValueSupplier = new MemoryStateValueSupplier<>(mBooleanValues, mValuesLock);
    mLongValueSupplier = new MemoryStateValueSupplier<>(mLongValues, mValuesLock);
    mStringValueSupplier = new MemoryStateValueSupplier<>(mStringValues, mValuesLock);
    mDoubleValueSupplier = new MemoryStateValueSupplier<>(mDoubleValues, mValuesLock);
    mBooleanValueUpdater =
        new MemoryStateValueUpdater<>(context, paramsMapEntries, mBooleanValues, mValuesLock);
    mLongValueUpdater =
        new MemoryStateValueUpdater<>(context, paramsMapEntries, mLongValues, mValuesLock);
    mStringValueUpdater =
        new MemoryStateValueUpdater<>(context, paramsMapEntries, mStringValues, mValuesLock);
    mDoubleValueUpdater =
        new MemoryStateValueUpdater<>(context, paramsMapEntries, mDoubleValues, mValuesLock);
  }

  /**
   * function runs while the lock is held. The result list follows HashMap iteration order, not
   * name order.
   */
  private <T, R> List<R> collect(
      Map<String, ValueInfo<T>> values, BiFunction<String, ValueLoggingIdPair<T>, R> function) {
    List<R> result = new ArrayList<>();
    synchronized (mValuesLock) {
      values.forEach((name, info) -> result.add(function.apply(name, info.mPairToReturn)));
    }
    return result;
  }

  public <R> List<R> getBooleanValues(BiFunction<String, ValueLoggingIdPair<Boolean>, R> function) {
    return collect(mBooleanValues, function);
  }

  public <R> List<R> getLongValues(BiFunction<String, ValueLoggingIdPair<Long>, R> function) {
    return collect(mLongValues, function);
  }

  public <R> List<R> getStringValues(BiFunction<String, ValueLoggingIdPair<String>, R> function) {
    return collect(mStringValues, function);
  }

  public <R> List<R> getDoubleValues(BiFunction<String, ValueLoggingIdPair<Double>, R> function) {
    return collect(mDoubleValues, function);
  }

  /** Every param in memory, by name. */
  private Map<String, ValueInfo<?>> allValueInfos() {
    // TreeMap sorts by name. A name present in two typed maps keeps the later putAll's entry: if
    // "x" is in both the long and the string maps, the string entry wins.
    Map<String, ValueInfo<?>> all = new TreeMap<>();
    synchronized (mValuesLock) {
      all.putAll(mBooleanValues);
      all.putAll(mLongValues);
      all.putAll(mStringValues);
      all.putAll(mDoubleValues);
    }
    // The map is a copy, so later map changes do not show in it, but the ValueInfo objects inside
    // are the same shared instances.
    return all;
  }

  /** The value each param in memory returns. */
  public Map<String, Object> debugOnlyGetValues() {
    Map<String, Object> values = new TreeMap<>();
    // Reads mPairToReturn outside the lock, through the references the copy holds.
    allValueInfos().forEach((name, info) -> values.put(name, info.mPairToReturn.mValue));
    return values;
  }

  /** The value of each param a getter has returned. */
  public Map<String, Object> debugOnlyGetAllQueriedParamValues() {
    Map<String, Object> values = new TreeMap<>();
    allValueInfos()
        .forEach(
            (name, info) -> {
              // Params whose returned pair was never handed out by a getter are left out.
              if (info.mPairToReturn.mReturned) {
                values.put(name, info.mPairToReturn.mValue);
              }
            });
    return values;
  }

  /** The params a getter has returned, with where each value came from. */
  public String debugOnlyGetAllQueriedParamsJsonString() {
    JSONObject json = new JSONObject();
    allValueInfos()
        .forEach(
            (name, info) -> {
              ValueLoggingIdPair<?> pair = info.mPairToReturn;
              if (pair.mReturned) {
                try {
                  json.put(
                      name,
                      new JSONObject()
                          .put("value", pair.mValue)
                          .put("source", pair.mSource.name())
                          .put("value_source", pair.mMobileConfigValueSource.name())
                          .put("logging_id", pair.mLoggingId));
                } catch (JSONException e) {
                  // put throws JSONException for a null name or a non-finite double. It is
                  // rethrown unchecked because the forEach lambda cannot throw a checked
                  // exception.
                  throw new IllegalStateException(e);
                }
              }
            });
    return json.toString();
  }

  /** The value returned now and the value kept for the next start, or null for an unknown param. */
  @Nullable
  public Pair<String, String> debugOnlyGetValueToReturnAndValueForSerializationString(String name) {
    // An unknown name gives null from the lookup, hence the null result.
    ValueInfo<?> info = allValueInfos().get(name);
    return info == null
        ? null
        : Pair.create(
            String.valueOf(info.mPairToReturn.mValue),
            String.valueOf(info.mPairForSerialization.mValue));
  }

  /** Everything memory holds for one param, or null for an unknown param. */
  @Nullable
  public String debugOnlyGetFullMemorySnapshot(String name) {
    ValueInfo<?> info = allValueInfos().get(name);
    if (info == null) {
      return null;
    }
    // Gives five lines, for example "param=x", "sessionless=false", "updatedOnTheFly=true", then
    // the returned pair and the pair for the next start, each described by describe.
    return "param=" + name
        + "\nsessionless=" + info.mSessionless
        + "\nupdatedOnTheFly=" + info.mValueFromOnTheFlyUpdate
        + "\nreturned=" + describe(info.mPairToReturn)
        + "\nforNextStart=" + describe(info.mPairForSerialization);
  }

  /**
   * Concatenation calls String.valueOf on each field, so a null field prints as null instead of
   * throwing.
   */
  private static String describe(ValueLoggingIdPair<?> pair) {
    return pair.mValue
        + " (source=" + pair.mSource
        + ", valueSource=" + pair.mMobileConfigValueSource
        + ", loggingId=" + pair.mLoggingId
        + ", mechanism=" + pair.mValuePropagationMechanism
        + ", returned=" + pair.mReturned + ")";
  }
}
