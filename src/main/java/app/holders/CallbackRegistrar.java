package app.holders;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Keeps the binder callbacks handed to the MobileConfig service reachable for as long as the
 * process lives, so the service can still call them back.
 */
public final class CallbackRegistrar {
  private static final Set<Object> sRegistered =
      Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

  private CallbackRegistrar() {}

  public static <T> T register(T callback) {
    if (callback != null) {
      sRegistered.add(callback);
    }
    return callback;
  }
}
