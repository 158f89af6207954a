// Stand-in for the OS presence service's API binder interface (the service is not on these
// machines): its descriptor and the proxy that carries the remote binder.
package com.lorletix.presence.stable;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IPresenceServiceApi extends IInterface {
    String DESCRIPTOR = "com.lorletix.presence.stable.IPresenceServiceApi";

    abstract class Stub extends Binder implements IPresenceServiceApi {
        public static class Proxy implements IPresenceServiceApi {
            public IBinder mRemote;

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
