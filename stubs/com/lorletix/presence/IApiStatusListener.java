// Stand-in for the OS presence service's status-listener binder interface (the service is not on
// these machines): the interface and its local binder.
package com.lorletix.presence;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IApiStatusListener extends IInterface {
    abstract class Stub extends Binder implements IApiStatusListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
