// Stand-in for the MobileConfig service app's bound service: answers the subscribe transactions
// (codes 7-16, one layout per service API version), param reads and exposure logging from
// MobileConfigParamStore, and reports a subscribe's success through the client's callback.
package com.facebook.mobileconfigservice.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class MobileConfigService extends Service {
  public static final String PACKAGE_NAME = "com.facebook.mobileconfigservice";

  private final IMobileConfig.Stub mBinder =
      new IMobileConfig.Stub() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
          if (code == INTERFACE_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
          }
          data.enforceInterface(DESCRIPTOR);
          switch (code) {
            case TRANSACTION_GET_MULTIPLE:
              String[] queries = data.createStringArray();
              writeValues(queries, readStringMap(data), reply);
              return true;
            case TRANSACTION_LOG_EXPOSURE:
            case TRANSACTION_LOG_MULTIPLE_EXPOSURES:
              for (String loggingId : data.createStringArray()) {
                MobileConfigParamStore.recordExposure(loggingId);
              }
              reply.writeNoException();
              return true;
            case 7: case 8: case 9: case 10: case 11: case 12:
              MobileConfigParamStore.addParamsMap(data.createByteArray());
              MobileConfigParamStore.addParamsMap(data.createByteArray());
              data.createByteArray();
              if (code == 8 || code == 11) {
                data.readString();
                data.readInt();
              } else if (code == 9 || code == 12) {
                readStringMap(data);
              }
              return subscribed(code >= 10 ? data.readStrongBinder() : null, reply);
            case 13: case 14:
              readParamsWrapper(data);
              readParamsWrapper(data);
              readStringMap(data);
              return subscribed(code == 14 ? data.readStrongBinder() : null, reply);
            case 16:
              readParamsWrapper(data);
              readStringMap(data);
              return subscribed(data.readStrongBinder(), reply);
            default:
              return super.onTransact(code, data, reply, flags);
          }
        }
      };

  private static void readParamsWrapper(Parcel data) {
    if (data.readInt() != 0) {
      ParamsMapWrapper wrapper = ParamsMapWrapper.CREATOR.createFromParcel(data);
      MobileConfigParamStore.addParamsMap(wrapper.mFirst);
      MobileConfigParamStore.addParamsMap(wrapper.mSecond);
    }
  }

  private static Map<String, String> readStringMap(Parcel data) {
    Map<String, String> map = new HashMap<>();
    for (int i = data.readInt(); i > 0; i--) {
      map.put(data.readString(), data.readString());
    }
    return map;
  }

  private static boolean subscribed(IBinder callback, Parcel reply) throws RemoteException {
    reply.writeNoException();
    MobileConfigParamStore.addCallback(callback);
    if (callback != null) {
      IMobileConfigSubscribeCallback.Stub.asInterface(callback).onSubscribeSuccess();
    }
    return true;
  }

  /**
   * Queries are "name" or "name:default"; fallbacks give the default for a name queried without
   * one. Answers carry the type from the params map.
   */
  private static void writeValues(String[] queries, Map<String, String> fallbacks, Parcel reply) {
    reply.writeNoException();
    int count = 0;
    Parcel entries = Parcel.obtain();
    try {
      for (String query : queries) {
        int separator = query.indexOf(':', query.indexOf(':') + 1);
        String name = separator < 0 ? query : query.substring(0, separator);
        String callerDefault = separator < 0 ? fallbacks.get(name) : query.substring(separator + 1);
        MobileConfigParamStore.Param param = MobileConfigParamStore.getParam(name);
        MobileConfigParamStore.Value value = MobileConfigParamStore.resolve(name, callerDefault);
        if (param == null || value == null) {
          continue;
        }
        entries.writeString(name);
        entries.writeString(query);
        entries.writeInt(param.mType);
        entries.writeString(value.mValue);
        entries.writeString(value.mLoggingId);
        entries.writeInt(param.mSessionless ? 1 : 0);
        entries.writeInt(value.mSource.getSource());
        entries.writeLong(value.mVersion);
        count++;
      }
      reply.writeInt(count);
      reply.appendFrom(entries, 0, entries.dataSize());
    } finally {
      entries.recycle();
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return mBinder;
  }
}
