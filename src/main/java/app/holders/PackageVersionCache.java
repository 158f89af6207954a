/*
 * Caches an installed package's version name and code, looked up through the package manager and
 * keyed by package name. Once a name is cached, later calls return without querying again.
 */
package app.holders;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Versions of installed packages, looked up once each; a package not installed has none. */
public final class PackageVersionCache {
  @Nullable public static Context sContext;
  public static boolean sInitialized;
  public static final Map<String, PackageVersionInfo> sPackageVersions = new ConcurrentHashMap<>();

  private PackageVersionCache() {}

  public static void loadPackageVersion(String packageName) {
    // Nothing is looked up until sContext is set. A package that is not installed is never put in
    // the map, so each call for it queries the package manager again and logs again.
    if (sContext == null || sPackageVersions.containsKey(packageName)) {
      return;
    }
    try {
      PackageInfo info = sContext.getPackageManager().getPackageInfo(packageName, 0);
      sPackageVersions.put(
          packageName, new PackageVersionInfo(info.versionName, info.getLongVersionCode()));
    } catch (PackageManager.NameNotFoundException e) {
      Logger.w("PackageVersionCache", "Package %s is not installed", packageName);
    }
  }
}
