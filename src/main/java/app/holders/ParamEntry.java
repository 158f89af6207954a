package app.holders;

import androidx.annotation.Nullable;

/**
 * One param of a params map. type: 1 boolean, 2 long, 3 string, 4 double; sessionless: 1 when the
 * value does not depend on the session. The other fields describe where the service keeps it.
 */
public final class ParamEntry {
  public final int type;
  public final int sessionless;
  public int unitType;
  public int slotId;
  public int paramIndex;
  public int configIndex;
  @Nullable public String paramKey;
  @Nullable public String configKey;
  public boolean requireCallsiteDefault;
  @Nullable public String stdDefaultValue;
  public boolean isRnParam;

  public ParamEntry(int type, int sessionless) {
    this.type = type;
    this.sessionless = sessionless;
  }
}
