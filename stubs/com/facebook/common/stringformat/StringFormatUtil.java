// Stand-in for the maker's string-format helper: formats with the root locale.
package com.facebook.common.stringformat;

import java.util.Locale;

public final class StringFormatUtil {
  private StringFormatUtil() {}

  public static String formatStrLocaleSafe(String format, Object... args) {
    return String.format(Locale.ROOT, format, args);
  }
}
