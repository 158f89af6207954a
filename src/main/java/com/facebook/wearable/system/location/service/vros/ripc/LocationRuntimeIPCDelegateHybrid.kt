/*
 * Connects Android-side WiFi scanning and user state to a native peer over JNI. Building an
 * instance creates the native peer, registers the instance as a WiFi scan listener, starts
 * forwarding user-state changes to native code, and schedules a first scan one second later.
 * Native code calls back into startWifiScan to hand scan requests to the scanner. The isClosed
 * flag is read and written only under this instance's monitor, and
 * LocationRuntimeIPCModule.cleanup sets it.
 */
package com.facebook.wearable.system.location.service.vros.ripc

import android.annotation.SuppressLint
import app.holders.WifiScanListener
import app.holders.WifiScanner
import com.facebook.jni.HybridData
import com.facebook.proguard.annotations.DoNotStrip
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@DoNotStrip
class LocationRuntimeIPCDelegateHybrid(
  val _wifiScanner: WifiScanner,
  val _userManager: OcUserManager,
) {
  val _scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

  var isClosed = false

  /**
   * Property initializers run in declaration order, so the native peer exists before the init
   * block registers any listener that could call into native code.
   */
  @SuppressLint("NoHungarianNotation")
  @DoNotStrip
  val mHybridData: HybridData = initHybrid()

  init {
    _wifiScanner.scanWithCallback(WifiScanListener(this))
    _userManager.userState
      .onEach { userState ->
        synchronized(this) {
          // The check runs under the same lock that cleanup holds, so once cleanup has reset the
          // native peer, no further native call is made.
          if (!isClosed) {
            val status = userState.status
            // Maps the user status to the availability code passed to native code
            onUserAvailability(
              when (status) {
                // Status 1 maps to 0, status 2 maps to 1, and any other status, such as 3, maps to
                // -1.
                1 -> 0
                2 -> 1
                else -> -1
              }
            )
            // Only status 1 also forwards the user object, so native code gets a user right after
            // it learns one is available.
            if (status == 1) {
              onUserHybrid(userState.user)
            }
          }
        }
      }
      .launchIn(_scope)
    _scope.launch {
      // This runs on _scope, so cancelling the scope before one second has passed skips the first
      // scan.
      delay(1000L)
      _wifiScanner.requestScan()
    }
  }

  @DoNotStrip
  external fun onUserHybrid(user: UserHybrid)

  @DoNotStrip
  external fun onLocationSignalHybrid(signal: LocationSignalHybrid)

  @DoNotStrip
  external fun onWifiSignalHybridList(wifiSignalHybrids: List<WifiSignalHybrid>)

  @DoNotStrip
  external fun onUserAvailability(availability: Int)

  @DoNotStrip
  external fun onLocationAvailability(availability: Int)

  @DoNotStrip
  external fun onWifiAvailability(availability: Int)

  @DoNotStrip
  fun startRequest(hybrid: OneShotLocationRequestHybrid) {

  }

  @DoNotStrip
  fun stopRequest() {

  }

  @DoNotStrip
  fun startWifiScan(hybrid: WifiScanRequestHybrid) {
    _wifiScanner.requestHybridScan(hybrid)
  }

  @DoNotStrip
  external fun initHybrid(): HybridData

  @DoNotStrip
  fun newSingleBackgroundThreadScheduledExecutor(name: String): ScheduledExecutorService {
    return Executors.newSingleThreadScheduledExecutor()
  }

}
