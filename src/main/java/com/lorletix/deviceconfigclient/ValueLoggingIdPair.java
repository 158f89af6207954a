/*
 * Mutable record of one config value together with its logging id, server evaluation timestamp,
 * Source, MobileConfigValueSource and propagation mechanism. It also carries a returned flag and a
 * runnable that markAccessed fires. setValues overwrites an instance in place and clears the
 * returned flag. isEqual compares against a candidate field by field, so a caller can tell whether
 * an update actually changes anything. getApprxSize gives a rough memory estimate for the stored
 * data.
 */
package com.lorletix.deviceconfigclient;

import app.holders.ObjectsHelper;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class ValueLoggingIdPair<Type> {

  public Type mValue;
  public @Nullable String mLoggingId;
  public long mServerEvalTimestamp;
  public Source mSource;
  /**
   * Set by setAsReturned and cleared by setValues. copy and the constructors start it as false.
   */
  public boolean mReturned = false;
  public Runnable mAccessedMarker;
  public ValuePropagationMechanism mValuePropagationMechanism;
  public MobileConfigValueSource mMobileConfigValueSource;

  public ValueLoggingIdPair(
      final Type value,
      @Nullable final String loggingId,
      final long serverEvalTimestamp,
      final Source source,
      final MobileConfigValueSource mobileConfigValueSource,
      final ValuePropagationMechanism valuePropagationMechanism) {
    // Without an access marker, a no-op runnable is used, so markAccessed is always safe to call.
    this(
        value,
        loggingId,
        serverEvalTimestamp,
        source,
        mobileConfigValueSource,
        valuePropagationMechanism,
        () -> {});
  }

  /**
   * The copy gets a no-op access marker and a false returned flag; only the six data fields carry
   * over.
   */
  public ValueLoggingIdPair<Type> copy() {
    return new ValueLoggingIdPair<>(
        mValue,
        mLoggingId,
        mServerEvalTimestamp,
        mSource,
        mMobileConfigValueSource,
        mValuePropagationMechanism);
  }

  public ValueLoggingIdPair(
      final Type value,
      @Nullable final String loggingId,
      final long serverEvalTimestamp,
      final Source source,
      final MobileConfigValueSource mobileConfigValueSource,
      final ValuePropagationMechanism valuePropagationMechanism,
      final Runnable accessMarker) {
    mValue = value;
    mLoggingId = loggingId;
    mServerEvalTimestamp = serverEvalTimestamp;
    mSource = source;
    mMobileConfigValueSource = mobileConfigValueSource;
    mValuePropagationMechanism = valuePropagationMechanism;
    mAccessedMarker = accessMarker;
  }

  public void setAsReturned() {
    mReturned = true;
  }

  public boolean wasValueReturned() {
    return mReturned;
  }

  // Approximate size of mValue + mLoggingId in bytes
  public int getApprxSize() {
    // Counts chars for strings, not encoded bytes, and adds nothing for value types other than
    // Boolean, Double, Long and String. For example, String value "abc" with a five-character
    // logging id gives 3 + 5 + 21 = 29.
    int size = 0;

    if (mValue instanceof Boolean) {
      size += 1;
    } else if (mValue instanceof Double || mValue instanceof Long) {
      size += 8;
    } else if (mValue instanceof String) {
      size += ((String) mValue).length();
    }
    if (mLoggingId != null) {
      size += mLoggingId.length();
    }

    // + Source + MobileConfigValueSource + timestamp + valuePropagationMechanism + bool
    size += 4 + 4 + 8 + 4 + 1;
    // The fixed part always adds 21, so a Boolean with a null logging id totals 22.
    return size;
  }

  public void setValues(
      final Type newValue,
      @Nullable final String loggingId,
      final long timestamp,
      final Source source,
      final MobileConfigValueSource mobileConfigValueSource,
      final ValuePropagationMechanism valuePropagationMechanism) {
    // The access marker is kept, and the returned flag is reset so the new value counts as not yet
    // returned.
    mLoggingId = loggingId;
    mValue = newValue;
    mServerEvalTimestamp = timestamp;
    mSource = source;
    mMobileConfigValueSource = mobileConfigValueSource;
    mValuePropagationMechanism = valuePropagationMechanism;
    mReturned = false;
  }

  public boolean isEqual(
      final Type value,
      @Nullable final String loggingId,
      final long evalTimestamp,
      final Source source,
      final MobileConfigValueSource mobileConfigValueSource,
      final ValuePropagationMechanism valuePropagationMechanism) {
    // Value and logging id are compared with ObjectsHelper.equal; the timestamp and the three
    // enum-like fields with ==. The returned flag and the access marker are not compared.
    return ObjectsHelper.equal(mValue, value)
        && ObjectsHelper.equal(mLoggingId, loggingId)
        && mServerEvalTimestamp == evalTimestamp
        && mSource == source
        && mMobileConfigValueSource == mobileConfigValueSource
        && mValuePropagationMechanism == valuePropagationMechanism;
  }

  public void markAccessed() {
    // Runs the marker on every call; nothing here limits it to one run.
    mAccessedMarker.run();
  }

  public @Nullable String getLoggingId() {
    return mLoggingId;
  }

  public long getServerEvalTimestamp() {
    return mServerEvalTimestamp;
  }

  public Type getValue() {
    return mValue;
  }

  public ValuePropagationMechanism getValuePropagationMechanism() {
    return mValuePropagationMechanism;
  }

  public Source getSource() {
    return mSource;
  }

  public MobileConfigValueSource getMobileConfigValueSource() {
    return mMobileConfigValueSource;
  }
}
