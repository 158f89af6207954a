/*
 * Hands a logger a builder that was filled in before construction, and returns that stored
 * instance each time getCompletedBuilder is called.
 */
package app.holders;

import com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend.HzosCallingFrontendBuilder;
import com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend.HzosCallingFrontendLogger;
import com.lorletix.presence.logging.TelemetryUtilsBuilder;

public final class CompletedBuilderProvider implements HzosCallingFrontendLogger.HzosCallingFrontendProvider {
    public final HzosCallingFrontendBuilder builder;

    public CompletedBuilderProvider(HzosCallingFrontendBuilder hzosCallingFrontendBuilder) {
        this.builder = hzosCallingFrontendBuilder;
    }

    @Override
    public final HzosCallingFrontendBuilder getCompletedBuilder() {
        // Returns the stored reference itself, not a copy, so later changes to the builder show up
        // in what the logger receives.
        HzosCallingFrontendBuilder hzosCallingFrontendBuilder = this.builder;
        boolean telemetryDisabled = TelemetryUtilsBuilder.sTelemetryDisabled;
        return hzosCallingFrontendBuilder;
    }
}
