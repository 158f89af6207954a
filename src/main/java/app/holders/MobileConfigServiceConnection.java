/*
 * Holds one service binding: onServiceConnected stores the AIDL interface and releases the latch
 * that the waiting thread blocks on, then reports the connection to the listener.
 */
package app.holders;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.facebook.mobileconfigservice.service.IMobileConfig;

import java.util.concurrent.CountDownLatch;

/** One binding to the MobileConfig service; the subscribe task waits on the latch for it. */
public final class MobileConfigServiceConnection implements ServiceConnection {
  public final ListenerAdapter listener;
  public final MobileConfigClient client;
  public final String packageName;
  public final CountDownLatch connectedLatch = new CountDownLatch(1);
  @Nullable public volatile IMobileConfig service;

  public MobileConfigServiceConnection(
      ListenerAdapter listener, MobileConfigClient client, String packageName) {
    this.listener = listener;
    this.client = client;
    this.packageName = packageName;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    // Stored before countDown, so a thread released by the latch sees the interface; asInterface
    // gives null for a null binder.
    service = IMobileConfig.Stub.asInterface(binder);
    // Released even when the binder is null, so a waiter never hangs; it must then check service.
    connectedLatch.countDown();
    if (binder != null) {
      listener.onMobileConfigServiceConnected();
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Only clears the interface; the latch stays released.
    service = null;
  }
}
