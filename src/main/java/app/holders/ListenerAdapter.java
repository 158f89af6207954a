/*
 * Passes every MobileConfigListener callback straight on to the wrapped listener, with the same
 * arguments and on the calling thread, adding no filtering or state of its own.
 */
package app.holders;

import androidx.annotation.Nullable;

import java.util.List;

/** Hands the service connection's events on to the subscribe listener. */
public final class ListenerAdapter implements MobileConfigListener {
  /**
   * Receives every forwarded event; set once at construction and never replaced.
   */
  public final MobileConfigListener mListener;

  public ListenerAdapter(MobileConfigListener listener) {
    mListener = listener;
  }

  @Override
  public void onConfigsChanged(List<String> configList) {
    mListener.onConfigsChanged(configList);
  }

  @Override
  public void onMobileConfigServiceConnected() {
    mListener.onMobileConfigServiceConnected();
  }

  @Override
  public void onMobileConfigServiceDied() {
    mListener.onMobileConfigServiceDied();
  }

  @Override
  public void onMobileConfigSubscribeFailure(@Nullable String explanation) {
    mListener.onMobileConfigSubscribeFailure(explanation);
  }

  @Override
  public void onMobileConfigSubscribeSuccess() {
    mListener.onMobileConfigSubscribeSuccess();
  }
}
