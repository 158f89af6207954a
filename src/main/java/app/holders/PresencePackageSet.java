/*
 * A string set prefilled at construction with two package names.
 */
package app.holders;

import java.util.HashSet;

public final class PresencePackageSet extends HashSet<String> {
    public PresencePackageSet() {
        add("com.lorletix.presence");
        add("com.lorletix.socialplatform");
    }
}
