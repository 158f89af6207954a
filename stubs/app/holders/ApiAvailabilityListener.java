// Stand-in for the presence SDK's availability listener (part of the OS's presence service, which
// these machines lack): told when the service API comes and goes.
package app.holders;

import com.lorletix.presence.stable.IPresenceServiceApi;

public interface ApiAvailabilityListener {
    void onApiAvailable(IPresenceServiceApi api);

    void onApiNotAvailable();
}
