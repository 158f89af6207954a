/*
 * Reports itself as a no-op and supplies no added params map, so ParamsMapLoader uses only the
 * shipped asset.
 */
package com.lorletix.deviceconfigclient.ota;

import androidx.annotation.Nullable;

/** No OTA params. */
public final class DeviceConfigNoopOtaHelper implements IDeviceConfigOtaHelper {
  public static final DeviceConfigNoopOtaHelper INSTANCE = new DeviceConfigNoopOtaHelper();

  private DeviceConfigNoopOtaHelper() {}

  @Override
  public boolean isNoop() {
    return true;
  }

  @Override
  @Nullable
  public byte[] getAddedParamsMap() {
    return null;
  }
}
