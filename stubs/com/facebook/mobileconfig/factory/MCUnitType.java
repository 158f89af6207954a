// Stand-in for the maker's mobile config unit types: which identity a parameter is keyed by.
package com.facebook.mobileconfig.factory;

public final class MCUnitType {
  private MCUnitType() {}

  /** Parameters keyed by the user. */
  public static final class UserId {
    private UserId() {}
  }
}
