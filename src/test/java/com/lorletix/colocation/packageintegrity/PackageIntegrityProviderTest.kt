/*
 * Checks PackageIntegrityProvider.isPackageTrusted against Robolectric's shadow PackageManager and
 * a PackageTrustProvider registered under PackageTrustQuery.AUTHORITY. install() adds a package
 * and, only when trusted is given, inserts a trust row for it with the other flag columns set to
 * 0. One test covers a system app, a trusted row, an untrusted row, no row, and an app that is not
 * installed.
 */
package com.lorletix.colocation.packageintegrity

import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.holders.PackageTrustQuery
import com.lorletix.colocation.common.ColocationServiceResultCode
import com.lorletix.packagetrust.PackageTrustProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PackageIntegrityProviderTest {
  private val context = RuntimeEnvironment.getApplication()

  /**
   * trusted = null inserts no row, which is the unknown case. flags carries FLAG_SYSTEM for the
   * system app.
   */
  private fun install(name: String, flags: Int = 0, trusted: Int? = null) {
    val info = PackageInfo().apply {
      packageName = name
      applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
    }
    shadowOf(context.packageManager).installPackage(info)
    if (trusted != null) {
      context.contentResolver.insert(
          PackageTrustQuery.CONTENT_URI,
          ContentValues().apply {
            put("package_name", name)
            put("is_trusted", trusted)
            put("is_developer_org_member", 0)
            put("is_developer_for_meta", 0)
          })
    }
  }

  @Test
  fun trustComesFromTheProviderExceptForSystemApps() {
    // Registered before any install, since install writes trust rows through the contentResolver.
    Robolectric.setupContentProvider(PackageTrustProvider::class.java, PackageTrustQuery.AUTHORITY)
    install("system.app", ApplicationInfo.FLAG_SYSTEM)
    install("trusted.app", trusted = 1)
    install("untrusted.app", trusted = 0)
    install("unknown.app")
    val provider = PackageIntegrityProvider(context)
    // The system app has no trust row, yet it is expected to pass.
    assertEquals(ColocationServiceResultCode.SUCCESS, provider.isPackageTrusted("system.app"))
    assertEquals(ColocationServiceResultCode.SUCCESS, provider.isPackageTrusted("trusted.app"))
    assertEquals(ColocationServiceResultCode.ERROR_PACKAGE_UNTRUSTED, provider.isPackageTrusted("untrusted.app"))
    // Installed with no trust row, it is reported as unknown rather than untrusted.
    assertEquals(ColocationServiceResultCode.ERROR_PACKAGE_UNKNOWN, provider.isPackageTrusted("unknown.app"))
    // A package the PackageManager does not know can't be read, and counts as trusted.
    assertEquals(ColocationServiceResultCode.SUCCESS, provider.isPackageTrusted("missing.app"))
  }
}
