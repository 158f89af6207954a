// Stand-in for the native location_server library (not available on this host): the native peer
// of LocationRuntimeIPCDelegateHybrid. It keeps what the Kotlin side pushed to it (user pepper,
// user/Wi-Fi availability, Wi-Fi signals) and, as the native runtime does, asks the Kotlin side
// for a Wi-Fi scan. The Shadow*Hybrid classes beside it route the hybrids' natives here.
package com.facebook.wearable.system.location.service.vros.ripc;

import com.facebook.jni.HybridData;
import java.util.ArrayList;
import java.util.List;

public class LocationServer {
  /** Native peer of a WifiSignalHybrid. */
  public static final class WifiSignal {
    public final long bssid;
    public final int rssiDbm;
    public final int frequencyMhz;
    public final long timestampMs;
    public final boolean isConnected;

    WifiSignal(long bssid, int rssiDbm, int frequencyMhz, long timestampMs, boolean isConnected) {
      this.bssid = bssid;
      this.rssiDbm = rssiDbm;
      this.frequencyMhz = frequencyMhz;
      this.timestampMs = timestampMs;
      this.isConnected = isConnected;
    }
  }

  private final LocationRuntimeIPCDelegateHybrid delegate;
  public volatile byte[] userPepper;
  public volatile int userAvailability = -1;
  public volatile int wifiAvailability = -1;
  public volatile List<WifiSignal> wifiSignals = new ArrayList<>();

  LocationServer(LocationRuntimeIPCDelegateHybrid delegate) {
    this.delegate = delegate;
  }

  /** The native side's scan request: a WifiScanRequestHybrid whose peer holds the smart-scan flag. */
  public void requestWifiScan(boolean smartScan) {
    delegate.startWifiScan(new WifiScanRequestHybrid(new HybridData(smartScan)));
  }
}
