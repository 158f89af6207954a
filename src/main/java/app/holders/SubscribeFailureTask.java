/*
 * Handles a subscribe failure reported by the service. It annotates the failure reason on the
 * performance marker and ends it when a logger is configured. It then tells the listener and
 * unbinds the connection.
 */
package app.holders;

import com.facebook.quicklog.LightweightQuickPerformanceLogger;

// MobileConfigBaseClient$4$1$2 — subscribe failure notification.
public final class SubscribeFailureTask implements Runnable {
    public static final String __redex_internal_original_name = "MobileConfigBaseClient$4$1$2";

    public final MobileConfigSubscribeTask parentCallback;
    public final MobileConfigServiceConnection connection;
    public final String failureReason;

    public SubscribeFailureTask(final MobileConfigSubscribeTask p, final MobileConfigServiceConnection conn, final String msg) {
        this.parentCallback = p; this.connection = conn; this.failureReason = msg;
    }

    @Override
    public final void run() {
        final MobileConfigSubscribeTask cb = parentCallback;
        LightweightQuickPerformanceLogger qplInstance = cb.client.mQpl;
        if (qplInstance != null) {
            qplInstance.markerAnnotate(645021198, "FAILURE_CAUSE", failureReason);
            // The marker is ended before the listener runs, so work the listener triggers is not
            // counted in it.
            cb.client.mQpl.markerEnd(645021198, (short) 3);
        }
        cb.listener.onMobileConfigSubscribeFailure(failureReason);
        // Unbinding before clearing service follows the same teardown order as
        // MobileConfigSubscribeTask, so the connection holds no stale interface afterwards.
        connection.client.mContext.unbindService(connection);
        connection.service = null;
    }
}
