/*
 * Decides whether a package may use the colocation service from its Android system flag and a
 * per-package trust record read through PackageTrustQuery. Non-system apps, and apps with no
 * ApplicationInfo, are checked against is_trusted and two developer columns, giving trusted,
 * untrusted or unknown in the local trustStatus string. A second, full-field query then renders
 * the record as text. Only untrusted and unknown produce error codes, and every exception is
 * logged and ends in SUCCESS.
 */
package com.lorletix.colocation.packageintegrity

import android.content.Context
import android.content.pm.ApplicationInfo
import app.holders.Logger
import app.holders.PackageTrustQuery
import com.lorletix.colocation.common.ColocationServiceResultCode
import java.util.Locale

class PackageIntegrityProvider(private val applicationContext: Context) :
    IPackageIntegrityProvider {
  override fun isPackageTrusted(packageName: String): ColocationServiceResultCode {
    try {
      // Starts as trusted so that system apps, which skip the record lookup, end with SUCCESS.
      var trustStatus = "trusted" // Assume trusted
      // getPackageInfo throws for a package that is not installed, and the catch below turns that
      // into SUCCESS.
      val packageInfo =
          applicationContext.packageManager?.getPackageInfo(packageName, 0)
              ?: throw NullPointerException("getPackageManager() is null")
      val applicationInfo = packageInfo.applicationInfo
      // A null ApplicationInfo is handled like a non-system app, so its trust record is still
      // read.
      if (applicationInfo == null ||
          ((applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) !=
              ApplicationInfo.FLAG_SYSTEM)) {
        // Check trust status
        val cursor =
            PackageTrustQuery.getDataFrom(
                applicationContext,
                packageName,
                arrayOf("is_trusted", "is_developer_org_member", "is_developer_for_meta"))

        // A null cursor becomes an exception, which ends in SUCCESS rather than unknown.
        if (cursor == null) {
          throw RuntimeException("Query failed")
        } else {
          cursor.use {
            // An empty result means no trust record exists, which maps later to
            // ERROR_PACKAGE_UNKNOWN.
            if (cursor.count == 0) {
              trustStatus = "unknown"
            } else {
              cursor.moveToFirst()
              val isTrusted = cursor.getInt(cursor.getColumnIndexOrThrow("is_trusted")) != 0
              // The developer flags count only when exactly 1, while is_trusted counts for any
              // non-zero value.
              val isDeveloperOrgMember =
                  cursor.getInt(cursor.getColumnIndex("is_developer_org_member")) == 1
              val isDeveloperForMeta =
                  cursor.getInt(cursor.getColumnIndex("is_developer_for_meta")) == 1

              // Any one flag keeps the package trusted: is_trusted 0 with is_developer_org_member
              // 1 stays trusted, while all three at 0 gives untrusted.
              if (!isTrusted && !isDeveloperOrgMember && !isDeveloperForMeta) {
                trustStatus = "untrusted"
              }
            }
          }
        }
      }

      // Reads every field and formats it as newline-separated name: value lines, or as a No
      // Results or Query failed message for an empty or null cursor.
      val cursor =
          PackageTrustQuery.getDataFrom(
              applicationContext, packageName, PackageTrustQuery.ALL_FIELDS)

      val result =
          cursor?.use {
            if (it.count == 0) {
              String.format(Locale.ENGLISH, "No Results for: %s", packageName)
            } else {
              it.moveToFirst()
              val isTrusted = it.getInt(it.getColumnIndexOrThrow("is_trusted"))
              val isApprove = it.getInt(it.getColumnIndexOrThrow("is_approved"))
              val isPublished = it.getInt(it.getColumnIndexOrThrow("is_published"))
              val isDeveloperOrgMember =
                  it.getInt(it.getColumnIndexOrThrow("is_developer_org_member"))
              val installedCertFingerprints =
                  it.getString(it.getColumnIndexOrThrow("installed_cert_fingerprints"))
              val officialCertFingerprints =
                  it.getString(it.getColumnIndexOrThrow("official_cert_fingerprints"))
              val clientInfoUpdateTime =
                  it.getLong(it.getColumnIndexOrThrow("client_info_update_time_ms"))
              val serverSyncTime = it.getLong(it.getColumnIndexOrThrow("server_sync_time_ms"))

              String.format(
                  Locale.ENGLISH,
                  "package: %s\n" +
                      "%s: %d\n" +
                      "%s: %d\n" +
                      "%s: %d\n" +
                      "%s: %d\n" +
                      "%s: %s\n" +
                      "%s: %s\n" +
                      "%s: %d\n" +
                      "%s: %d",
                  packageName,
                  "is_trusted",
                  isTrusted,
                  "is_approved",
                  isApprove,
                  "is_published",
                  isPublished,
                  "is_developer_org_member",
                  isDeveloperOrgMember,
                  "installed_cert_fingerprints",
                  installedCertFingerprints,
                  "official_cert_fingerprints",
                  officialCertFingerprints,
                  "client_info_update_time_ms",
                  clientInfoUpdateTime,
                  "server_sync_time_ms",
                  serverSyncTime)
            }
          } ?: String.format(Locale.ENGLISH, "Query failed for: %s", packageName)

      // untrusted returns ERROR_PACKAGE_UNTRUSTED, unknown returns ERROR_PACKAGE_UNKNOWN, and
      // trusted falls through to SUCCESS.
      if (trustStatus != "trusted") {
        Logger.logWarning(TAG, "Package $packageName is not trusted, status: $trustStatus")
        return when (trustStatus) {
          "untrusted" -> ColocationServiceResultCode.ERROR_PACKAGE_UNTRUSTED
          else -> ColocationServiceResultCode.ERROR_PACKAGE_UNKNOWN
        }
      }
    } catch (e: Exception) {
      // After logging, control reaches the final return, so a failed check counts as trusted.
      Logger.logException(
          TAG, "Could not get package integrity status for ($packageName) - ${e.message}", e)
    }
    return ColocationServiceResultCode.SUCCESS
  }

  companion object {
    private const val TAG = "PackageIntegrityProvider"
  }
}
