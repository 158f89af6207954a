/*
 * A base class whose companion wraps a scan's code and signals in a ModeEvent and passes it
 * straight to the listener.
 */
package app.holders

import com.facebook.wearable.system.location.service.vros.common.WifiSignal

/** Base of the scan events. */
open class ScanEventBase(marker: Int) {
    companion object {
        @JvmStatic
        fun deliver(code: Int, signals: List<WifiSignal>, listener: (ModeEvent) -> Unit) =
            listener(ModeEvent(code, signals))
    }
}
