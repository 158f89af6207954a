package app.holders;

import androidx.annotation.Nullable;

/** An installed package's version name and code. */
public final class PackageVersionInfo {
  @Nullable public final String versionName;
  public final Long versionCode;

  public PackageVersionInfo(@Nullable String versionName, long versionCode) {
    this.versionName = versionName;
    this.versionCode = versionCode;
  }
}
