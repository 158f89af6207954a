/*
 * Listener that receives the names of changed configs, with an overload that also receives an
 * optional update source.
 */
package com.facebook.mobileconfig;

import androidx.annotation.Nullable;

import com.facebook.proguard.annotations.DoNotStrip;

/** Listener notified of mobile config changes. */
@DoNotStrip
public interface MobileConfigCxxChangeListener {
  @DoNotStrip
  void onConfigChanged(String[] configNames);

  @DoNotStrip
  void onConfigChanged(String[] configNames, @Nullable String updateSource);
}
