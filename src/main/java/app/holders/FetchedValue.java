package app.holders;

import androidx.annotation.Nullable;

/**
 * One param as the MobileConfig service returned it: the query it answers, its type code (1
 * boolean, 2 long, 3 string, 4 double), the typed value and its logging id.
 */
public final class FetchedValue {
  public final String paramName;
  public final int type;
  @Nullable public final Object value;
  @Nullable public final String serializationValue;
  public final boolean sessionless;
  public final ValueSourceInfo valueSourceInfo;

  public FetchedValue(
      String paramName,
      int type,
      @Nullable Object value,
      @Nullable String serializationValue,
      boolean sessionless,
      ValueSourceInfo valueSourceInfo) {
    this.paramName = paramName;
    this.type = type;
    this.value = value;
    this.serializationValue = serializationValue;
    this.sessionless = sessionless;
    this.valueSourceInfo = valueSourceInfo;
  }
}
