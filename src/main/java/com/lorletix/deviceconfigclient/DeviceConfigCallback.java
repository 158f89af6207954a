package com.lorletix.deviceconfigclient;

import androidx.annotation.Nullable;

/** Hears whether the client's subscribe succeeded, and which params changed afterwards. */
public abstract class DeviceConfigCallback {
  /** What a changed param's owner wants: keep the returned value until restart, or take it now. */
  public enum ParamChangedResult {
    UpdateAtNextStart,
    UpdateNow;

    public static ParamChangedResult getHigherPriorityResult(
        ParamChangedResult first, ParamChangedResult second) {
      return first.ordinal() >= second.ordinal() ? first : second;
    }
  }

  public final int mFlags;

  public DeviceConfigCallback(int flags) {
    mFlags = flags;
  }

  public abstract void onSuccess();

  public abstract void onFailure(String errorMessage);

  public ParamChangedResult onParamChanged(
      String param, @Nullable Object newValue, @Nullable Object priorValue) {
    return ParamChangedResult.UpdateAtNextStart;
  }

  public void onParamChanged(String param) {}
}
