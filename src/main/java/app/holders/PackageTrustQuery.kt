package app.holders

import android.content.Context
import android.database.Cursor
import android.net.Uri

/** Reads a package's trust record from the OS package-trust provider. */
object PackageTrustQuery {
  const val AUTHORITY = "com.lorletix.packagetrust"
  @JvmField val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/packages")

  @JvmField
  val ALL_FIELDS =
      arrayOf(
          "is_trusted",
          "is_approved",
          "is_published",
          "is_developer_org_member",
          "installed_cert_fingerprints",
          "official_cert_fingerprints",
          "client_info_update_time_ms",
          "server_sync_time_ms")

  /** The package's record with [columns]; empty when it has none, null when the query fails. */
  @JvmStatic
  fun getDataFrom(context: Context, packageName: String, columns: Array<String>): Cursor? =
      context.contentResolver.query(
          CONTENT_URI, columns, "package_name = ?", arrayOf(packageName), null)
}
