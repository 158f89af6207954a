// Stand-in for the presence SDK's native API manager (its native library is not on these
// machines): the lock, the native peer's pointer (0 until a native peer exists) and, standing in
// for the native side, the calls that keep the API binder handed to the peer (none once it is gone).
package com.lorletix.presence.sdk;

import android.os.IBinder;

public class NativeApiManager {
    public final Object lock = new Object();
    public long nativePtr;
    public IBinder api;

    public void nativeOnApiAvailable(long nativePtr, IBinder api) {
        this.api = api;
    }

    public void nativeOnApiNotAvailable(long nativePtr) {
        this.api = null;
    }
}
