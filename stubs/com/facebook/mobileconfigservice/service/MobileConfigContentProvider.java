// Stand-in for the MobileConfig service app's debug content provider, over MobileConfigParamStore.
// fetch_all: one row per known param (name, type, cached value, MobileConfig value, overridden
// value, description, has override, value source); the store keeps no universes, so the
// universe columns the client reads when present are left out.
// force_fetch: projection {command, param}; one row (param, type, value).
// set_overrides: projection of "param:value" (set) or "param" (clear); one row per param
// (param, result), and a change notification on config/<config name>.
package com.facebook.mobileconfigservice.service;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;

public class MobileConfigContentProvider extends ContentProvider {
  public static final String AUTHORITY = "com.facebook.mobileconfigservice.provider";
  public static final String EMPTY_VALUE = "__DEVICE_CONFIG_EMPTY_VALUE__";

  @Override
  public boolean onCreate() {
    return true;
  }

  private static String orEmpty(String value) {
    return value == null ? EMPTY_VALUE : value;
  }

  @Override
  public Cursor query(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    String path = uri.getLastPathSegment();
    if ("fetch_all".equals(path)) {
      MatrixCursor cursor =
          new MatrixCursor(
              new String[] {
                "name", "type", "cached", "mobileconfig", "overridden", "description",
                "has_override", "source"
              });
      for (Map.Entry<String, MobileConfigParamStore.Param> entry :
          MobileConfigParamStore.getParams().entrySet()) {
        String name = entry.getKey();
        String override = MobileConfigParamStore.getOverride(name);
        String server = MobileConfigParamStore.getServerValue(name);
        cursor.addRow(
            new Object[] {
              name,
              String.valueOf(entry.getValue().mType),
              orEmpty(MobileConfigParamStore.getServedValue(name)),
              server != null ? server : entry.getValue().mDefault,
              orEmpty(override),
              entry.getValue().mDescription,
              String.valueOf(override != null),
              String.valueOf(MobileConfigParamStore.resolve(name, null).mSource.getSource())
            });
      }
      return cursor;
    }
    if ("force_fetch".equals(path)) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"name", "type", "value"});
      MobileConfigParamStore.Param param = MobileConfigParamStore.getParam(projection[1]);
      if (param != null) {
        cursor.addRow(
            new Object[] {
              projection[1],
              String.valueOf(param.mType),
              MobileConfigParamStore.resolve(projection[1], null).mValue
            });
      }
      return cursor;
    }
    if ("set_overrides".equals(path)) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"name", "result"});
      for (String argument : projection) {
        int separator = argument.indexOf(':', argument.indexOf(':') + 1);
        String name = separator < 0 ? argument : argument.substring(0, separator);
        MobileConfigParamStore.setOverride(name, separator < 0 ? null : argument.substring(separator + 1));
        getContext()
            .getContentResolver()
            .notifyChange(
                Uri.parse("content://" + AUTHORITY + "/config/" + MobileConfigParamStore.configOf(name)),
                null);
        cursor.addRow(new Object[] {name, separator < 0 ? "cleared" : "set"});
      }
      return cursor;
    }
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("read-only");
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("read-only");
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("read-only");
  }
}
