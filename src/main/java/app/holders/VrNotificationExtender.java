/*
 * Adds two nested bundles to a notification builder's extras: one with the sound, toast and feed
 * flags all set false, and one for network extensions. extend changes the builder's extras in
 * place and returns the same builder, so it can be passed to Notification.Builder.extend and
 * chained. The int-taking constructors ignore their arguments.
 */
package app.holders;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.infer.annotation.Nullsafe;

@SuppressLint({"BadMethodUse-android.net.Uri.parse"})
@Nullsafe(Nullsafe.Mode.LOCAL)
public final class VrNotificationExtender implements Notification.Extender {
    public VrNotificationExtender() {}

    public VrNotificationExtender(int i) {}

    @Override // android.app.Notification.Extender
    public final Notification . Builder extend(Notification . Builder builder) {
        Bundle extensionsBundle = new Bundle();
        extensionsBundle.putBoolean("has_sound", false);
        extensionsBundle.putBoolean("is_toast", false);
        extensionsBundle.putBoolean("is_feed", false);
        if (!TextUtils.isEmpty(null)) {
            extensionsBundle.putString("custom_app_attribution_name", null);
        }
        // putBundle replaces anything already stored under this key, so calling extend twice
        // leaves one copy of each bundle.
        builder.getExtras().putBundle("vr_notifications.extensions", extensionsBundle);
        Bundle networkExtensionsBundle = new Bundle();
        if (!TextUtils.isEmpty(null)) {
            networkExtensionsBundle.putString("remote_notification_type", null);
        }
        if (!TextUtils.isEmpty(null)) {
            networkExtensionsBundle.putString("remote_notification_category", null);
        }
        if (!TextUtils.isEmpty(null)) {
            networkExtensionsBundle.putString("remote_notification_ndid", null);
        }
        builder.getExtras().putBundle("vr_notifications.network_extensions", networkExtensionsBundle);
        return builder;
    }

    public VrNotificationExtender(int i, int j) {}
}
