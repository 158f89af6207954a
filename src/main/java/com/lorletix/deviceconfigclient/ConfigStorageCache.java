package com.lorletix.deviceconfigclient;

import android.content.Context;

import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;

/**
 * The storage cache before ConfigStorageCacheV2. This program writes only the V2 file, so the
 * older cache never holds params here: reading it gives an empty representation.
 */
public final class ConfigStorageCache {
  private ConfigStorageCache() {}

  public static StorageInternalRepresentation readRepresentationFromStorageCache(Context context) {
    return new StorageInternalRepresentation();
  }
}
