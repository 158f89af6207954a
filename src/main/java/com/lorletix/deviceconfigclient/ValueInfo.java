package com.lorletix.deviceconfigclient;

import androidx.annotation.Nullable;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

/**
 * One param in memory: the pair the getters return, and the pair to keep for the next start
 * (they differ once a returned value is kept while a newer one arrives).
 */
public class ValueInfo<T> {
  public final ValueLoggingIdPair<T> mPairToReturn;
  public final ValueLoggingIdPair<T> mPairForSerialization;
  public final boolean mSessionless;
  public boolean mValueFromOnTheFlyUpdate = false;

  public ValueInfo(
      T value,
      @Nullable String loggingId,
      boolean sessionless,
      Source source,
      long hash,
      MobileConfigValueSource valueSource,
      ValuePropagationMechanism valuePropagationMechanism) {
    mPairToReturn =
        new ValueLoggingIdPair<>(value, loggingId, hash, source, valueSource, valuePropagationMechanism);
    mPairForSerialization = mPairToReturn.copy();
    mSessionless = sessionless;
  }

  public String getSource() {
    return mPairToReturn.mSource.name();
  }

  public void setAsReturned() {
    mPairToReturn.setAsReturned();
  }

  /** Sets both pairs; true when the returned pair changed. */
  public synchronized boolean update(
      T value,
      @Nullable String loggingId,
      long hash,
      Source source,
      MobileConfigValueSource valueSource,
      ValuePropagationMechanism valuePropagationMechanism) {
    updateSerializationValues(value, loggingId, hash, source, valueSource, valuePropagationMechanism);
    if (mPairToReturn.isEqual(value, loggingId, hash, source, valueSource, valuePropagationMechanism)) {
      return false;
    }
    mPairToReturn.setValues(value, loggingId, hash, source, valueSource, valuePropagationMechanism);
    return true;
  }

  /** Sets the pair for the next start only; true when it changed. */
  public synchronized boolean updateSerializationValues(
      T value,
      @Nullable String loggingId,
      long hash,
      Source source,
      MobileConfigValueSource valueSource,
      ValuePropagationMechanism valuePropagationMechanism) {
    if (mPairForSerialization.isEqual(
        value, loggingId, hash, source, valueSource, valuePropagationMechanism)) {
      return false;
    }
    mPairForSerialization.setValues(value, loggingId, hash, source, valueSource, valuePropagationMechanism);
    return true;
  }
}
