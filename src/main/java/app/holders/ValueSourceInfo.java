package app.holders;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

/** Where a fetched value came from, and the version the service gave it. */
public final class ValueSourceInfo {
  public final MobileConfigValueSource source;
  public final long version;

  public ValueSourceInfo(MobileConfigValueSource source, long version) {
    this.source = source;
    this.version = version;
  }
}
