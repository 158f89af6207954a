/*
 * A string set filled at construction with five fixed identifiers, each a prefix and a name joined
 * by a colon.
 */
package app.holders;

import java.util.HashSet;

public final class CallingFeatureFlagSet extends HashSet<String> {
    public CallingFeatureFlagSet() {
        add("oculus_shared_social:oculus_avatar_calling_m1");
        add("oculus_presence_service:rsys_feature_magic_mic");
        add("oculus_presence_service:hzos_calling_revamp");
        add("oculus_social_platform_deviceconfig:oculus_vr_revamp_telecom");
        add("oculus_social_platform_deviceconfig:oculus_vr_enable_rsys_ring");
    }
}
