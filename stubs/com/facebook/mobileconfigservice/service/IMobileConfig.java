// Stand-in for the MobileConfig service's binder interface. The client writes the transactions
// itself (subscribe codes 7-16 in MobileConfigSubscribeTask, the rest in MobileConfigClient);
// MobileConfigService answers them.
package com.facebook.mobileconfigservice.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IMobileConfig extends IInterface {
  String DESCRIPTOR = "com.facebook.mobileconfigservice.service.IMobileConfig";
  int TRANSACTION_GET_MULTIPLE = 1;
  int TRANSACTION_LOG_EXPOSURE = 2;
  int TRANSACTION_LOG_MULTIPLE_EXPOSURES = 3;

  abstract class Stub extends Binder implements IMobileConfig {
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IMobileConfig asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      return local instanceof IMobileConfig ? (IMobileConfig) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    public static class Proxy implements IMobileConfig {
      public final IBinder mRemote;

      public Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }
    }
  }
}
