package com.lorletix.deviceconfigclient.shared;

/** Names the debugging-tool telemetry uses. */
public final class Constants {
  private Constants() {}

  /** Where a debugging command came from. */
  public enum DebugToolSource {
    COMMAND_LINE,
    DEBUG_UI
  }

  /** The debugging commands. */
  public enum DebugCommand {
    CLIENT_ACCESS_LOG,
    FETCH_ALL_PARAMS,
    FORCE_MC_FETCH,
    SET_OVERRIDES,
    CLEAR_OVERRIDES
  }
}
