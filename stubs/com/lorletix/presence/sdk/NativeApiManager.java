// Stand-in for the presence SDK's native API manager (its native library is not on these
// machines): the lock, the native peer's pointer (0 until a native peer exists) and the natives.
package com.lorletix.presence.sdk;

import android.os.IBinder;

public class NativeApiManager {
    public final Object lock = new Object();
    public long nativePtr;

    public native void nativeOnApiAvailable(long nativePtr, IBinder api);

    public native void nativeOnApiNotAvailable(long nativePtr);
}
