/*
 * An immutable record of one value read from the MobileConfig service, together with its logging
 * id, source, version and whether it is sessionless.
 */
package app.holders;

import androidx.annotation.Nullable;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

/** A value read directly from the MobileConfig service. */
public final class ServiceValue {
  @Nullable public final Object value;
  @Nullable public final String loggingId;
  public final MobileConfigValueSource valueSource;
  public final long version;
  /**
   * Kept here as a boolean, whereas ParamEntry stores the same flag as an int that is 1 when set.
   */
  public final boolean sessionless;

  public ServiceValue(
      @Nullable Object value,
      @Nullable String loggingId,
      MobileConfigValueSource valueSource,
      long version,
      boolean sessionless) {
    this.value = value;
    this.loggingId = loggingId;
    this.valueSource = valueSource;
    this.version = version;
    this.sessionless = sessionless;
  }
}
