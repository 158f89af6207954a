/*
 * Talks to the MobileConfig service over raw Binder parcels. connectWithRetries binds with a
 * growing pause, subscribe queues a MobileConfigSubscribeTask on one background thread,
 * getMultiple and get read typed params through the stored binder, the exposure methods send
 * logging ids the same way, and change listeners are ContentObservers kept in a map. While
 * mServiceBinder is null, reads return nothing and exposures are dropped, each logging an error.
 */
package app.holders;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.facebook.mobileconfigservice.service.IMobileConfig;
import com.facebook.quicklog.LightweightQuickPerformanceLogger;
import com.lorletix.deviceconfigclient.APIPicker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Client of the MobileConfig service: binds to it, subscribes (MobileConfigSubscribeTask), reads
 * params, logs exposures and watches configs for changes through the service's provider.
 */
public class MobileConfigClient {
  public static final String TAG = "MobileConfigBaseClient";
  public static final String SERVICE_APP_PACKAGE = "com.facebook.mobileconfigservice";
  public static final String SERVICE_CLASS =
      "com.facebook.mobileconfigservice.service.MobileConfigService";
  /**
   * With three attempts and a 1000 ms base, a refused bind waits 1000 ms, then 2000 ms, and gives
   * up after the third try.
   */
  public static final int CONNECT_ATTEMPTS = 3;
  public static final long CONNECT_RETRY_DELAY_MS = 1000;

  public final String mTypeStr;
  public final Context mContext;
  public String mServiceAppPackage = SERVICE_APP_PACKAGE;
  @Nullable public LightweightQuickPerformanceLogger mQpl;
  /**
   * Read once into a local by each caller so one call uses a single binder throughout.
   */
  @Nullable public volatile IBinder mServiceBinder;
  public APIPicker mServiceAPIPicker;
  /**
   * One thread, so subscribe tasks run one at a time in the order they were queued.
   */
  public final ExecutorService mSubscribeExecutor = Executors.newSingleThreadExecutor();
  /**
   * Keyed by config name and listener together, so one listener can watch several configs and each
   * pair has at most one observer.
   */
  public final Map<Pair<String, ConfigChangeListener>, ContentObserver> mChangeObservers =
      new HashMap<>();

  public MobileConfigClient(String typeStr, Context context) {
    mTypeStr = typeStr;
    mContext = context;
  }

  public void handleError(String msg) {
    ClientLogger.logError(TAG, msg);
  }

  public void handleException(Exception e, String msg) {
    ClientLogger.logException(TAG, msg, e);
  }

  /** Binds to the service, trying again after a growing pause when binding is refused. */
  public boolean connectWithRetries(MobileConfigServiceConnection connection)
      throws InterruptedException {
    Intent intent = new Intent().setClassName(mServiceAppPackage, SERVICE_CLASS);
    // Sleeps only between attempts, never after the last one; the sleep throws
    // InterruptedException out to the caller.
    for (int attempt = 1; ; attempt++) {
      if (mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
        return true;
      }
      if (attempt == CONNECT_ATTEMPTS) {
        return false;
      }
      Thread.sleep(CONNECT_RETRY_DELAY_MS * attempt);
    }
  }

  /** The session map sent from API version 3 on: the caller's entries plus process and pid. */
  public Map<String, String> createAndPopulateSessionMapIfAbsent(
      @Nullable Map<String, String> sessionInfo, String processName, String pid) {
    // Copies the caller's map so it is never modified; putIfAbsent keeps any process_name or pid
    // the caller already set.
    Map<String, String> map = sessionInfo == null ? new HashMap<>() : new HashMap<>(sessionInfo);
    map.putIfAbsent("process_name", processName);
    map.putIfAbsent("pid", pid);
    return map;
  }

  public void subscribe(
      MobileConfigListener listener, @Nullable byte[] addedParams, Map<String, String> sessionInfo) {
    subscribe(listener, null, addedParams, sessionInfo);
  }

  /** Subscribes on a background thread; the listener hears the outcome. */
  public void subscribe(
      MobileConfigListener listener,
      @Nullable byte[] baseParams,
      @Nullable byte[] addedParams,
      Map<String, String> sessionInfo) {
    // baseParams goes into the task twice and one slot is null.
    mSubscribeExecutor.execute(
        new MobileConfigSubscribeTask(
            this, listener, sessionInfo, baseParams, addedParams, null, baseParams));
  }

  /**
   * Reads params from the service. A query is "name" or "name:default"; fallbackValues gives the
   * default for a name queried without one. The result is keyed by param name; a name the service
   * does not know, or every name when it can't be reached, is missing from it.
   */
  public Map<String, FetchedValue> getMultiple(String[] queries, Map<String, String> fallbackValues) {
    Map<String, FetchedValue> result = new HashMap<>();
    IBinder binder = mServiceBinder;
    if (binder == null) {
      handleError("getMultiple: not connected to MobileConfigService");
      return result;
    }
    // Both parcels come from the pool and go back in the finally block, whether the transaction
    // succeeds or throws.
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      // Request layout: interface token, query array, count of fallback entries, then the entries
      // themselves.
      data.writeInterfaceToken(IMobileConfig.DESCRIPTOR);
      data.writeStringArray(queries);
      data.writeInt(fallbackValues.size());
      fallbackValues.forEach(new ParamPairWriter(data));
      RemoteCallUtils.transact(binder, data, reply, IMobileConfig.TRANSACTION_GET_MULTIPLE);
      // The reply is read field by field in a fixed order: name, query, type, value, logging id,
      // sessionless flag as int 1, source code, version long. Any change on the service side must
      // keep this order.
      for (int count = reply.readInt(); count > 0; count--) {
        String name = reply.readString();
        String query = reply.readString();
        int type = reply.readInt();
        String value = reply.readString();
        String loggingId = reply.readString();
        boolean sessionless = reply.readInt() == 1;
        MobileConfigValueSource source = MobileConfigValueSource.fromInt(reply.readInt());
        long version = reply.readLong();
        // Keyed by the returned name, so a duplicate name keeps the last entry. The FetchedValue's
        // paramName holds the query and serializationValue holds the logging id.
        result.put(
            name,
            new FetchedValue(
                query, type, parse(type, value), loggingId, sessionless,
                new ValueSourceInfo(source, version)));
      }
    } catch (Exception e) {
      handleException(e, "getMultiple");
    } finally {
      reply.recycle();
      data.recycle();
    }
    return result;
  }

  /** A value's text as its type code's Java type (1 Boolean, 2 Long, 3 String, 4 Double). */
  @Nullable
  public static Object parse(int type, String value) {
    switch (type) {
      case 1:
        // parseBoolean is case-insensitive and gives false for null or any text but "true".
        return Boolean.parseBoolean(value);
      case 2:
        // A null or non-numeric value throws NumberFormatException, which getMultiple catches.
        return Long.parseLong(value);
      case 3:
        return value;
      case 4:
        return Double.parseDouble(value);
      // An unknown type code yields a null value rather than an error.
      default:
        return null;
    }
  }

  /** Reads one param from the service, or null when it doesn't answer. */
  @Nullable
  public GetParamsData get(String paramName, String query) {
    // Sends no fallbacks, and looks the result up by paramName, so paramName must match the name
    // the service returns for the query.
    FetchedValue fetched = getMultiple(new String[] {query}, Collections.emptyMap()).get(paramName);
    if (fetched == null) {
      return null;
    }
    return new GetParamsData(
        paramName,
        new ServiceValue(
            fetched.value,
            fetched.serializationValue,
            fetched.valueSourceInfo.source,
            fetched.valueSourceInfo.version,
            fetched.sessionless));
  }

  public void logExposure(String loggingId, boolean isSessionless) {
    // The id carries its kind as a prefix: logging id "abc" sent sessionless goes as "sl:abc",
    // otherwise as "sv:abc".
    sendExposures(
        IMobileConfig.TRANSACTION_LOG_EXPOSURE, new String[] {(isSessionless ? "sl:" : "sv:") + loggingId});
  }

  public void logMultipleExposures(String[] configIds) {
    sendExposures(IMobileConfig.TRANSACTION_LOG_MULTIPLE_EXPOSURES, configIds);
  }

  /**
   * Shared by both exposure calls, so both log failures under "logExposure".
   */
  private void sendExposures(int code, String[] ids) {
    IBinder binder = mServiceBinder;
    if (binder == null) {
      handleError("logExposure: not connected to MobileConfigService");
      return;
    }
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try {
      data.writeInterfaceToken(IMobileConfig.DESCRIPTOR);
      data.writeStringArray(ids);
      RemoteCallUtils.transact(binder, data, reply, code);
    } catch (Exception e) {
      handleException(e, "logExposure");
    } finally {
      reply.recycle();
      data.recycle();
    }
  }

  public synchronized void addChangeListener(String configName, ConfigChangeListener listener) {
    // A null Handler makes onChange run on whatever thread delivers the change, not on the main
    // thread.
    ContentObserver observer =
        new ContentObserver(null) {
          @Override
          public void onChange(boolean selfChange) {
            listener.onConfigChanged(configName);
          }
        };
    // Re-adding the same name and listener replaces its observer and unregisters the old one, so
    // the listener is not called twice per change.
    ContentObserver previous = mChangeObservers.put(Pair.create(configName, listener), observer);
    if (previous != null) {
      mContext.getContentResolver().unregisterContentObserver(previous);
    }
    // false means only changes to this exact URI notify, not to URIs below it.
    mContext.getContentResolver().registerContentObserver(ProviderUris.config(configName), false, observer);
  }

  public synchronized void removeChangeListener(String configName, ConfigChangeListener listener) {
    // Removing a pair that was never added is a no-op.
    ContentObserver observer = mChangeObservers.remove(Pair.create(configName, listener));
    if (observer != null) {
      mContext.getContentResolver().unregisterContentObserver(observer);
    }
  }
}
