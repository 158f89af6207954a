package app.holders;

import androidx.annotation.Nullable;

import java.util.List;

/** Hears how a subscribe to the MobileConfig service goes, and which configs change later. */
public interface MobileConfigListener {
  void onConfigsChanged(List<String> configList);

  void onMobileConfigServiceConnected();

  void onMobileConfigServiceDied();

  void onMobileConfigSubscribeFailure(@Nullable String explanation);

  void onMobileConfigSubscribeSuccess();
}
