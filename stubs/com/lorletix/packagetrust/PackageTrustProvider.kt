// Stand-in for the OS package-trust provider (authority PackageTrustQuery.AUTHORITY): trust
// records by package name, inserted as ContentValues with a package_name, queried by column.
package com.lorletix.packagetrust

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class PackageTrustProvider : ContentProvider() {
  private val records = LinkedHashMap<String, ContentValues>()

  override fun onCreate(): Boolean = true

  override fun query(
      uri: Uri,
      projection: Array<out String>?,
      selection: String?,
      selectionArgs: Array<out String>?,
      sortOrder: String?,
  ): Cursor {
    val columns = projection ?: arrayOf("package_name")
    val cursor = MatrixCursor(columns)
    synchronized(records) {
      records[selectionArgs?.firstOrNull()]?.let { record ->
        cursor.addRow(columns.map { record.get(it) })
      }
    }
    return cursor
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri? {
    val name = values?.getAsString("package_name") ?: return null
    synchronized(records) { records[name] = values }
    return Uri.withAppendedPath(uri, name)
  }

  override fun getType(uri: Uri): String? = null

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

  override fun update(
      uri: Uri,
      values: ContentValues?,
      selection: String?,
      selectionArgs: Array<out String>?,
  ): Int = 0
}
