package app.holders;

/** The service's answer for one param read. */
public final class GetParamsData {
  public final String paramName;
  public final ServiceValue result;

  public GetParamsData(String paramName, ServiceValue result) {
    this.paramName = paramName;
    this.result = result;
  }
}
