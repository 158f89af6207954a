/*
 * Builds content URIs for one provider authority: three fixed action paths, plus one path per
 * config name.
 */
package app.holders;

import android.net.Uri;

/** The MobileConfig service's debug content provider. */
public final class ProviderUris {
  public static final String AUTHORITY = "com.facebook.mobileconfigservice.provider";
  public static final Uri FETCH_ALL = Uri.parse("content://" + AUTHORITY + "/fetch_all");
  public static final Uri FORCE_FETCH = Uri.parse("content://" + AUTHORITY + "/force_fetch");
  public static final Uri SET_OVERRIDES = Uri.parse("content://" + AUTHORITY + "/set_overrides");

  private ProviderUris() {}

  /** Notified when a config changes. */
  public static Uri config(String configName) {
    // The name is concatenated without encoding, so a name such as a/b becomes two path segments
    // under config.
    return Uri.parse("content://" + AUTHORITY + "/config/" + configName);
  }
}
