/*
 * A static wrapper over String.join: the elements' text is joined with the delimiter between each
 * pair, so [a, b] with "," gives "a,b".
 */
package com.lorletix.deviceconfigclient;

/** String.join over any iterable. */
public final class ConfigMemoryState$$ExternalSyntheticBackport0 {
  private ConfigMemoryState$$ExternalSyntheticBackport0() {}

  public static String m(CharSequence delimiter, Iterable<? extends CharSequence> elements) {
    return String.join(delimiter, elements);
  }
}
