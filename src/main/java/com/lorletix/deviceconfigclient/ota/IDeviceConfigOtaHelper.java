package com.lorletix.deviceconfigclient.ota;

import androidx.annotation.Nullable;

/** Supplies params delivered over the air, on top of the ones the package ships. */
public interface IDeviceConfigOtaHelper {
  boolean isNoop();

  /** The added params map (same format as the shipped one), or null when there is none. */
  @Nullable
  byte[] getAddedParamsMap();
}
