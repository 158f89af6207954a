package app.holders;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

/** Binder-call helpers. */
public final class RemoteCallUtils {
  private RemoteCallUtils() {}

  /** Sends the transaction and rethrows an exception the remote side wrote into the reply. */
  public static void transact(IBinder binder, Parcel data, Parcel reply, int code)
      throws RemoteException {
    binder.transact(code, data, reply, 0);
    reply.readException();
  }

  public static IllegalStateException newException(String message) {
    return new IllegalStateException(message);
  }

  public static void restoreInterrupt() {
    Thread.currentThread().interrupt();
  }

  public static <T> ArrayList<T> newArrayList() {
    return new ArrayList<>();
  }
}
