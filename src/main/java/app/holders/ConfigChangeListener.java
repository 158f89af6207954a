package app.holders;

/** Told when the MobileConfig service reports a change to one config through its provider. */
public interface ConfigChangeListener {
  void onConfigChanged(String configId);
}
