/*
 * Every table here is static and guarded by the one lock object, which is also the monitor a
 * waiting connect sleeps on and a finalizing server wakes with notifyAll. One counter hands out
 * server handles, client ids and state memory ids alike, so until reset starts it again at 1 no
 * two of them share a value and 0 stays free to mean failure. A connect returns a nonzero id only
 * once its server is both registered and finalized, and returns 0 on timeout or interrupt. Server
 * callbacks such as addClient, removeClient and handleRequest run outside the lock.
 */
package com.lorletix.runtimeipc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native runtime-IPC library (runtimeipcapi_jni) behind RuntimeIPCApiJni: an
 * in-process broker. Servers register by name and are finalized; a client's connect waits for its
 * named server, then the server's addClient gets the client's package. RPC bytes go to the server's
 * handleRequest, posted events queue for the client until it polls them, and state copies are kept
 * per name (server states) or per name and client (client states). Connect, disconnect and event
 * notices reach the client on the main looper, as the runtime's own thread would deliver them.
 * Natives not written here return their default value. Call {@link #reset()} between tests.
 */
@Implements(className = "com.lorletix.runtimeipc.RuntimeIPCApiJni", isInAndroidSdk = false)
public class ShadowRuntimeIPCApiJni {
  /** The runtime version this broker offers: client and server states, no native surfaces. */
  public static final int RUNTIME_VERSION = 47;

  private static final class Server {
    final int handle;
    final String name;
    final RuntimeIPCApi.IServerCallbacks callbacks;
    boolean finalized;
    final Map<String, State> serverStates = new HashMap<>();
    final Map<String, State> clientStates = new HashMap<>();

    Server(int handle, String name, RuntimeIPCApi.IServerCallbacks callbacks) {
      this.handle = handle;
      this.name = name;
      this.callbacks = callbacks;
    }
  }

  private static final class Client {
    final int id;
    final Server server;
    final String packageName;
    final String processName;
    final String clientName;
    final INativeSystemEventHandler systemEventHandler;
    final Function1<? super Integer, Unit> eventNotification;
    final ArrayDeque<byte[]> events = new ArrayDeque<>();
    RuntimeIPCClientBase.IPollClientEventHandler pollHandler;

    Client(int id, Server server, String packageName, String processName, String clientName,
        INativeSystemEventHandler systemEventHandler, Function1<? super Integer, Unit> eventNotification) {
      this.id = id;
      this.server = server;
      this.packageName = packageName;
      this.processName = processName;
      this.clientName = clientName;
      this.systemEventHandler = systemEventHandler;
      this.eventNotification = eventNotification;
    }
  }

  /** One state entry: the server's copy, or each client's copy of a client state. */
  private static final class State {
    final int memoryId;
    byte[] data;
    final Map<Integer, byte[]> clientData = new HashMap<>();

    State(int memoryId, byte[] data) {
      this.memoryId = memoryId;
      this.data = data;
    }
  }

  private static final Object lock = new Object();
  private static final Map<String, Server> serversByName = new HashMap<>();
  private static final Map<Integer, Server> servers = new HashMap<>();
  private static final Map<Integer, Client> clients = new HashMap<>();
  private static final Map<Integer, State> states = new HashMap<>();
  private static int nextId = 1;
  private static Context context;

  /** Forgets every server, client and state. */
  public static void reset() {
    synchronized (lock) {
      serversByName.clear();
      servers.clear();
      clients.clear();
      states.clear();
      nextId = 1;
      context = null;
    }
  }

  private static void onMainLooper(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  @Implementation
  protected boolean nativeInitialize(Context ctx) {
    synchronized (lock) {
      if (ctx != null) {
        context = ctx.getApplicationContext();
      }
    }
    return true;
  }

  @Implementation
  protected int nativeGetRuntimeVersion() {
    return RUNTIME_VERSION;
  }

  @Implementation
  protected int nativeEnsureServiceStarted(String packageName, String serviceName) {
    Context ctx;
    synchronized (lock) {
      ctx = context;
    }
    if (ctx == null || serviceName == null || serviceName.isEmpty()) {
      return 0;
    }
    return ctx.startService(new Intent().setClassName(packageName, serviceName)) != null ? 1 : 0;
  }

  @Implementation
  protected int nativeRegisterServer(
      String name, Class<RuntimeIPCApi.IServerCallbacks> type, RuntimeIPCApi.IServerCallbacks callbacks) {
    synchronized (lock) {
      Server server = new Server(nextId++, name, callbacks);
      serversByName.put(name, server);
      servers.put(server.handle, server);
      return server.handle;
    }
  }

  @Implementation
  protected boolean nativeFinalizeServer(int serverHandle) {
    synchronized (lock) {
      Server server = servers.get(serverHandle);
      if (server == null) {
        return false;
      }
      server.finalized = true;
      lock.notifyAll();
      return true;
    }
  }

  @Implementation
  protected int nativeConnectToServerWithParms(
      String packageName, String processName, String serverName, String transportName,
      String clientName, String serviceComponentName, String sessionId, boolean silenceConnectLogs,
      boolean allowOfflineInitialization, double maxWaitTimeInSeconds, float transportTimeoutInSeconds,
      boolean allowClientMerge, int spawnProxyServer, int ensureServiceStartedUserMode,
      INativeSystemEventHandler handler, Function1<? super Integer, Unit> clientEventNotificationCallback,
      Function3<? super Integer, ? super Integer, ? super Boolean, Unit> groupPermissionChangeCallback) {
    Client client;
    synchronized (lock) {
      long deadline = System.nanoTime() + (long) (maxWaitTimeInSeconds * 1e9);
      Server server = serversByName.get(serverName);
      while (server == null || !server.finalized) {
        long waitMs = (deadline - System.nanoTime()) / 1_000_000;
        if (waitMs <= 0) {
          return 0;
        }
        try {
          lock.wait(waitMs);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
          return 0;
        }
        server = serversByName.get(serverName);
      }
      client = new Client(nextId++, server, packageName, processName, clientName, handler,
          clientEventNotificationCallback);
      clients.put(client.id, client);
    }
    int pid = Process.myPid();
    client.server.callbacks.addClient(client.id, packageName, processName, processName + ":" + pid,
        pid, Process.myUid(), clientName);
    onMainLooper(() -> handler.onEvent(
        INativeSystemEventHandler.IPC_SYSTEM_EVENT_CLIENT_CONNECTED, client.id, packageName, processName));
    return client.id;
  }

  @Implementation
  protected boolean nativeDisconnectFromServer(int clientId) {
    Client client;
    synchronized (lock) {
      client = clients.remove(clientId);
    }
    if (client == null) {
      return false;
    }
    int pid = Process.myPid();
    client.server.callbacks.removeClient(client.id, client.packageName, client.processName,
        client.processName + ":" + pid, pid, Process.myUid(), client.clientName);
    onMainLooper(() -> client.systemEventHandler.onEvent(
        INativeSystemEventHandler.IPC_SYSTEM_EVENT_CLIENT_DISCONNECTED, client.id, client.packageName,
        client.processName));
    return true;
  }

  private static Client client(int clientId) {
    synchronized (lock) {
      return clients.get(clientId);
    }
  }

  @Implementation
  protected byte[] nativeCallServerRPC(int clientId, byte[] request) {
    Client client = client(clientId);
    return client == null ? null : client.server.callbacks.handleRequest(client.server.handle, clientId, request);
  }

  @Implementation
  protected void nativeCallServerRPCOneWay(int clientId, byte[] request) {
    nativeCallServerRPC(clientId, request);
  }

  @Implementation
  protected boolean nativePostClientEvent(int serverHandle, int clientId, byte[] event) {
    Client client;
    synchronized (lock) {
      client = clients.get(clientId);
      if (client == null || client.server.handle != serverHandle) {
        return false;
      }
      client.events.add(event.clone());
    }
    onMainLooper(() -> notifyEvents(client));
    return true;
  }

  private static void notifyEvents(Client client) {
    RuntimeIPCClientBase.IPollClientEventHandler pollHandler;
    synchronized (lock) {
      pollHandler = client.pollHandler;
    }
    if (pollHandler != null) {
      pollHandler.onPollClientEvent();
    }
    if (client.eventNotification != null) {
      client.eventNotification.invoke(client.id);
    }
  }

  @Implementation
  protected byte[] nativePollClientEvent2(int clientId) {
    synchronized (lock) {
      Client client = clients.get(clientId);
      if (client == null) {
        return null;
      }
      byte[] event = client.events.poll();
      return event == null ? new byte[0] : event;
    }
  }

  @Implementation
  protected boolean nativeSubscribeToClientEvents(
      int clientId, Class<?> type, RuntimeIPCClientBase.IPollClientEventHandler handler) {
    Client client;
    synchronized (lock) {
      client = clients.get(clientId);
      if (client == null) {
        return false;
      }
      client.pollHandler = handler;
    }
    return true;
  }

  private static int addState(Map<String, State> byName, String name, byte[] data) {
    synchronized (lock) {
      State state = new State(nextId++, data);
      byName.put(name, state);
      states.put(state.memoryId, state);
      return state.memoryId;
    }
  }

  private static State state(int memoryId) {
    synchronized (lock) {
      return states.get(memoryId);
    }
  }

  private static int stateOfClient(int clientId, boolean serverState, String name) {
    synchronized (lock) {
      Client client = clients.get(clientId);
      State state = client == null ? null
          : (serverState ? client.server.serverStates : client.server.clientStates).get(name);
      return state == null ? 0 : state.memoryId;
    }
  }

  @Implementation
  protected int nativeRegisterServerStateWithHistory(
      int serverHandle, String name, int groupId, byte[] initialData, int size, int historySize) {
    Server server;
    synchronized (lock) {
      server = servers.get(serverHandle);
    }
    return server == null ? 0 : addState(server.serverStates, name, Arrays.copyOf(initialData, size));
  }

  @Implementation
  protected int nativeGetServerState(int clientId, String name) {
    return stateOfClient(clientId, true, name);
  }

  @Implementation
  protected boolean nativeResizeServerStateEntry(int memoryId, int size, boolean history) {
    return state(memoryId) != null;
  }

  @Implementation
  protected ByteBuffer nativeSetServerStateDataBegin_V2(int memoryId, int size, boolean history, long[] lockContext) {
    if (state(memoryId) == null) {
      return null;
    }
    lockContext[0] = memoryId;
    return ByteBuffer.allocate(size);
  }

  @Implementation
  protected boolean nativeSetServerStateDataEnd_V2(
      int memoryId, ByteBuffer buffer, int size, boolean history, long lockContext) {
    State state = state(memoryId);
    if (state == null || buffer == null) {
      return false;
    }
    byte[] data = new byte[size];
    buffer.rewind();
    buffer.get(data);
    synchronized (lock) {
      state.data = data;
    }
    return true;
  }

  @Implementation
  protected ByteBuffer nativeGetServerStateDataBegin_V2(int memoryId, int[] size, long[] lockContext) {
    State state = state(memoryId);
    if (state == null) {
      return null;
    }
    synchronized (lock) {
      size[0] = state.data.length;
      lockContext[0] = memoryId;
      return ByteBuffer.wrap(state.data.clone());
    }
  }

  @Implementation
  protected boolean nativeGetServerStateDataEnd_V2(int memoryId, int size, long lockContext, boolean[] valid) {
    valid[0] = state(memoryId) != null;
    return valid[0];
  }

  @Implementation
  protected int nativeRegisterClientState(int serverHandle, String name, byte[] initialData, int size) {
    Server server;
    synchronized (lock) {
      server = servers.get(serverHandle);
    }
    return server == null ? 0 : addState(server.clientStates, name, Arrays.copyOf(initialData, size));
  }

  @Implementation
  protected int nativeGetClientStateHandle(int clientId, String name) {
    return stateOfClient(clientId, false, name);
  }

  @Implementation
  protected boolean nativeSetClientStateData(int clientId, int memoryId, byte[] data) {
    State state = state(memoryId);
    if (state == null || data == null || client(clientId) == null) {
      return false;
    }
    synchronized (lock) {
      state.clientData.put(clientId, data.clone());
    }
    return true;
  }

  /** Null until the client has set its copy. */
  @Implementation
  protected ByteBuffer nativeGetClientStateDataBegin_V2(int clientId, int memoryId, int[] size, long[] lockContext) {
    State state = state(memoryId);
    if (state == null) {
      return null;
    }
    synchronized (lock) {
      byte[] data = state.clientData.get(clientId);
      if (data == null) {
        return null;
      }
      size[0] = data.length;
      lockContext[0] = memoryId;
      return ByteBuffer.wrap(data.clone());
    }
  }

  @Implementation
  protected boolean nativeGetClientStateDataEnd_V2(
      int clientId, int memoryId, int size, long lockContext, boolean[] valid) {
    valid[0] = state(memoryId) != null;
    return valid[0];
  }
}
