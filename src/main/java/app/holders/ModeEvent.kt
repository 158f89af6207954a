package app.holders

import com.facebook.wearable.system.location.service.vros.common.WifiSignal

/** One scan outcome: its code (SUCCESS, EMPTY or ERROR) and the signals found. */
class ModeEvent(@JvmField val code: Int, @JvmField val signals: List<WifiSignal>) : ScanEventBase(code) {
    companion object {
        const val SUCCESS = 1
        const val EMPTY = 2
        const val ERROR = 3
    }
}
