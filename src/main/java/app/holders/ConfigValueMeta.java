package app.holders;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

/** Where a debug-listed value came from and its universe sequence (-1 for none). */
public final class ConfigValueMeta {
  public final MobileConfigValueSource valueSource;
  public final long universeSeq;

  public ConfigValueMeta(MobileConfigValueSource valueSource, long universeSeq) {
    this.valueSource = valueSource;
    this.universeSeq = universeSeq;
  }
}
