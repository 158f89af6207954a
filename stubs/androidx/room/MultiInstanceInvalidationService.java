// Stand-in for androidx.room's multi-instance invalidation service (AAR-only, so off Maven's class
// path): the names of the registered clients, by registration cookie.
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public class MultiInstanceInvalidationService extends Service {
    public final Map<Object, String> clientNames = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
