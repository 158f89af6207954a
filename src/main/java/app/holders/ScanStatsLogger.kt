/*
 * Sends scan events and salt-fetch outcomes to two statsd structured loggers, creating a new
 * logger object for each event.
 */
package app.holders

import android.content.Context
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkrldrive.VrosLocationSdkRlDriveBuilder
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkrldrive.VrosLocationSdkRlDriveLogger
import com.lorletix.os.statsdstructuredlogger.events.vroslocationsdkwifi.VrosLocationSdkWifiLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** Writes scan events to statsd (atom 122198) and, for the salt store, RL-drive events (121273). */
class ScanStatsLogger(@JvmField val context: Context) {
    /**
     * A scope on the IO dispatcher that is kept for callers; the methods in this class launch
     * nothing in it.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    fun writeStructuredEvent(event: ScanEventData) {
        VrosLocationSdkWifiLogger().log(ScanEventLogProvider(event))
    }

    companion object {
        @JvmStatic
        fun log(params: ParamsHolder) {
            // The holder's three nullable fields go to the builder as they are, nulls included, so
            // a fetch whose fields were never set is logged with nulls.
            VrosLocationSdkRlDriveLogger().log {
                VrosLocationSdkRlDriveBuilder()
                    .setSuccess(params.success)
                    .setLatencyMs(params.durationMs)
                    .setErrorReason(params.errorMessage)
            }
        }
    }
}
