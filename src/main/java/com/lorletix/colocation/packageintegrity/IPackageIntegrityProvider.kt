package com.lorletix.colocation.packageintegrity

import com.lorletix.colocation.common.ColocationServiceResultCode

interface IPackageIntegrityProvider {
  /**
   * Checks whether a package has been deemed trusted or not.
   *
   * @return [ColocationServiceResultCode.SUCCESS] if package is considered trusted or its trust
   *   status could not be read and [ColocationServiceResultCode.ERROR_PACKAGE_UNTRUSTED] if package
   *   is not trusted or [ColocationServiceResultCode.ERROR_PACKAGE_UNKNOWN] if no trust record
   *   exists for the package.
   */
  fun isPackageTrusted(packageName: String): ColocationServiceResultCode
}
