/*
 * Declares the abstract server side of a shared-session IPC interface, where a subclass implements
 * nine request handlers and the base wires them to named RPC entries and typed event channels.
 * Static TypeInfo descriptors for every request, response and event class are built once when the
 * nested class is initialized. Instance fields then pass those descriptors to getEventServer while
 * each server object is constructed. When onInitServer runs, it registers each handler under its
 * string name with its request descriptor and the shared VoidResponse descriptor, casting the
 * incoming request before delegating. Typed results such as JoinSharedSessionResponse are not RPC
 * return values; each has its own event server.
 */
package com.lorletix.colocation.runtimeipc;

import app.holders.BitFieldUtil;
import app.holders.ErrorFactory;

import android.content.Context;

import com.lorletix.colocation.runtimeipc.SharedSessionTypes.AnchorsSharedEvent;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.AppInfoChangedEvent;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.CreateSharedSessionRequest;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.CreateSharedSessionResponse;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.DiscoverabilityModeChangedEvent;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.JoinSharedSessionRequest;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.JoinSharedSessionResponse;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.LeaveSharedSessionRequest;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.LeaveSharedSessionResponse;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.ParticipantAppInfoChangedEvent;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.ParticipantChangedEvent;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.QuerySharedSessionParticipantsRequest;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.QuerySharedSessionParticipantsResponse;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SetSharedSessionAppInfoRequest;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SetSharedSessionAppInfoResponse;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SetSharedSessionDiscoverabilityModeRequest;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SetSharedSessionDiscoverabilityModeResponse;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SharedSessionDiscoveryEndedResponse;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SharedSessionDiscoveryErrorResponse;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SharedSessionDiscoveryEventResponse;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.SharedSessionDiscoveryStartedResponse;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.StartDiscoveryRequest;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.StopDiscoveryRequest;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.UpdateSharedSessionParticipantRequest;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.UpdateSharedSessionParticipantResponse;
import com.lorletix.colocation.runtimeipc.SharedSessionTypes.VoidResponse;
import com.lorletix.runtimeipc.IEventServer;
import com.lorletix.runtimeipc.RuntimeIPCServerBase;
import com.lorletix.runtimeipc.TypeInfo;

/**
 * Outer holder with no state of its own; its only content is the nested server base, reached as
 * SharedSessionServers.SharedSessionIPCServerBase.
 */
public abstract class SharedSessionServers {
  /**
   * Construction never completes normally: whatever createAndThrow does, the throw statement
   * raises an exception, so instances of the outer class are never produced.
   */
  public SharedSessionServers() { throw ErrorFactory.createAndThrow(); }

  /**
   * Concrete servers extend this class, implement the nine abstract handlers, and inherit the RPC
   * registration and the per-message event servers.
   */
  public abstract static class SharedSessionIPCServerBase extends RuntimeIPCServerBase {
    /**
     * Descriptors 0 to 9 cover the RPC side: nine request classes plus VoidResponse at index 1.
     * Pairing with names happens only through the explicit arguments in onInitServer and
     * getEventServer, not by position, so renumbering a field requires updating every use.
     */
    public static final TypeInfo typeInfo_0 = BitFieldUtil.getTypeInfo(CreateSharedSessionRequest.class);
    /**
     * VoidResponse is the declared response type of all nine RPCs, so this one descriptor is
     * passed as the second TypeInfo in every registerRPC call.
     */
    public static final TypeInfo typeInfo_1 = BitFieldUtil.getTypeInfo(VoidResponse.class);
    public static final TypeInfo typeInfo_2 = BitFieldUtil.getTypeInfo(QuerySharedSessionParticipantsRequest.class);
    public static final TypeInfo typeInfo_3 = BitFieldUtil.getTypeInfo(JoinSharedSessionRequest.class);
    public static final TypeInfo typeInfo_4 = BitFieldUtil.getTypeInfo(LeaveSharedSessionRequest.class);
    public static final TypeInfo typeInfo_5 = BitFieldUtil.getTypeInfo(UpdateSharedSessionParticipantRequest.class);
    public static final TypeInfo typeInfo_6 = BitFieldUtil.getTypeInfo(SetSharedSessionAppInfoRequest.class);
    public static final TypeInfo typeInfo_7 = BitFieldUtil.getTypeInfo(SetSharedSessionDiscoverabilityModeRequest.class);
    public static final TypeInfo typeInfo_8 = BitFieldUtil.getTypeInfo(StartDiscoveryRequest.class);
    public static final TypeInfo typeInfo_9 = BitFieldUtil.getTypeInfo(StopDiscoveryRequest.class);
    /**
     * Descriptors 10 to 20 describe the typed replies that travel over event servers rather than
     * as RPC return values.
     */
    public static final TypeInfo typeInfo_10 = BitFieldUtil.getTypeInfo(CreateSharedSessionResponse.class);
    public static final TypeInfo typeInfo_11 = BitFieldUtil.getTypeInfo(QuerySharedSessionParticipantsResponse.class);
    /**
     * Leave (12) precedes join (13), and discoverability (14) precedes app info (15), unlike the
     * request order. This is harmless because each event server names its descriptor directly; for
     * example, joinSharedSessionResponse uses typeInfo_13.
     */
    public static final TypeInfo typeInfo_12 = BitFieldUtil.getTypeInfo(LeaveSharedSessionResponse.class);
    public static final TypeInfo typeInfo_13 = BitFieldUtil.getTypeInfo(JoinSharedSessionResponse.class);
    public static final TypeInfo typeInfo_14 = BitFieldUtil.getTypeInfo(SetSharedSessionDiscoverabilityModeResponse.class);
    public static final TypeInfo typeInfo_15 = BitFieldUtil.getTypeInfo(SetSharedSessionAppInfoResponse.class);
    public static final TypeInfo typeInfo_16 = BitFieldUtil.getTypeInfo(UpdateSharedSessionParticipantResponse.class);
    public static final TypeInfo typeInfo_17 = BitFieldUtil.getTypeInfo(SharedSessionDiscoveryStartedResponse.class);
    public static final TypeInfo typeInfo_18 = BitFieldUtil.getTypeInfo(SharedSessionDiscoveryEndedResponse.class);
    public static final TypeInfo typeInfo_19 = BitFieldUtil.getTypeInfo(SharedSessionDiscoveryEventResponse.class);
    public static final TypeInfo typeInfo_20 = BitFieldUtil.getTypeInfo(SharedSessionDiscoveryErrorResponse.class);
    /**
     * Descriptors 21 to 25 belong to notification events that have no matching request in this
     * class.
     */
    public static final TypeInfo typeInfo_21 = BitFieldUtil.getTypeInfo(ParticipantChangedEvent.class);
    public static final TypeInfo typeInfo_22 = BitFieldUtil.getTypeInfo(AppInfoChangedEvent.class);
    public static final TypeInfo typeInfo_23 = BitFieldUtil.getTypeInfo(ParticipantAppInfoChangedEvent.class);
    public static final TypeInfo typeInfo_24 = BitFieldUtil.getTypeInfo(AnchorsSharedEvent.class);
    public static final TypeInfo typeInfo_25 = BitFieldUtil.getTypeInfo(DiscoverabilityModeChangedEvent.class);

    /**
     * The handler returns a VoidResponse; the CreateSharedSessionResponse payload belongs to the
     * createSharedSessionResponse event server declared below. Each handler receives the requestId
     * supplied by the RPC layer alongside the already-cast request.
     */
    abstract public VoidResponse createSharedSession(int requestId, CreateSharedSessionRequest request);

    abstract public VoidResponse querySharedSessionParticipants(int requestId, QuerySharedSessionParticipantsRequest request);

    abstract public VoidResponse joinSharedSession(int requestId, JoinSharedSessionRequest request);

    abstract public VoidResponse leaveSharedSession(int requestId, LeaveSharedSessionRequest request);

    abstract public VoidResponse updateSharedSessionParticipant(int requestId, UpdateSharedSessionParticipantRequest request);

    abstract public VoidResponse setSharedSessionAppInfo(int requestId, SetSharedSessionAppInfoRequest request);

    abstract public VoidResponse setSharedSessionDiscoverabilityMode(int requestId, SetSharedSessionDiscoverabilityModeRequest request);

    /**
     * Discovery has no single typed reply. The started, ended, event and error response servers
     * (typeInfo_17 to typeInfo_20) are the channels tied to this request and to
     * stopSharedSessionDiscovery.
     */
    abstract public VoidResponse startSharedSessionDiscovery(int requestId, StartDiscoveryRequest request);

    /**
     * Like the other handlers, this is invoked only after onInitServer has registered it, through
     * the lambda that casts the request to StopDiscoveryRequest.
     */
    abstract public VoidResponse stopSharedSessionDiscovery(int requestId, StopDiscoveryRequest request);

    /**
     * Instance initializers run in textual order right after the RuntimeIPCServerBase constructor
     * returns, so every event server exists before onInitServer registers any RPC. The static
     * descriptors are already initialized by then because class initialization precedes instance
     * creation.
     */
    public final IEventServer<CreateSharedSessionResponse> eventcreateSharedSessionResponse = getEventServer("createSharedSessionResponse", typeInfo_10);
    /**
     * Returns the same final field on every call, and being final it cannot be overridden, so
     * callers and subclasses always share one event server per message type.
     */
    public final IEventServer<CreateSharedSessionResponse> createSharedSessionResponse() {
      return eventcreateSharedSessionResponse;
    }

    public final IEventServer<QuerySharedSessionParticipantsResponse> eventquerySharedSessionParticipantsResponse = getEventServer("querySharedSessionParticipantsResponse", typeInfo_11);
    public final IEventServer<QuerySharedSessionParticipantsResponse> querySharedSessionParticipantsResponse() {
      return eventquerySharedSessionParticipantsResponse;
    }

    public final IEventServer<LeaveSharedSessionResponse> eventleaveSharedSessionResponse = getEventServer("leaveSharedSessionResponse", typeInfo_12);
    public final IEventServer<LeaveSharedSessionResponse> leaveSharedSessionResponse() {
      return eventleaveSharedSessionResponse;
    }

    public final IEventServer<JoinSharedSessionResponse> eventjoinSharedSessionResponse = getEventServer("joinSharedSessionResponse", typeInfo_13);
    public final IEventServer<JoinSharedSessionResponse> joinSharedSessionResponse() {
      return eventjoinSharedSessionResponse;
    }

    public final IEventServer<SetSharedSessionDiscoverabilityModeResponse> eventsetSharedSessionDiscoverabilityModeResponse = getEventServer("setSharedSessionDiscoverabilityModeResponse", typeInfo_14);
    public final IEventServer<SetSharedSessionDiscoverabilityModeResponse> setSharedSessionDiscoverabilityModeResponse() {
      return eventsetSharedSessionDiscoverabilityModeResponse;
    }

    public final IEventServer<SetSharedSessionAppInfoResponse> eventsetSharedSessionAppInfoResponse = getEventServer("setSharedSessionAppInfoResponse", typeInfo_15);
    public final IEventServer<SetSharedSessionAppInfoResponse> setSharedSessionAppInfoResponse() {
      return eventsetSharedSessionAppInfoResponse;
    }

    public final IEventServer<UpdateSharedSessionParticipantResponse> eventupdateSharedSessionParticipantResponse = getEventServer("updateSharedSessionParticipantResponse", typeInfo_16);
    public final IEventServer<UpdateSharedSessionParticipantResponse> updateSharedSessionParticipantResponse() {
      return eventupdateSharedSessionParticipantResponse;
    }

    /**
     * The string given to getEventServer is the name registered with the base and matches the
     * accessor name. Renaming the Java method or field leaves that name unchanged, but editing the
     * string changes the registration.
     */
    public final IEventServer<SharedSessionDiscoveryStartedResponse> eventsharedSessionDiscoveryStartedResponse = getEventServer("sharedSessionDiscoveryStartedResponse", typeInfo_17);
    public final IEventServer<SharedSessionDiscoveryStartedResponse> sharedSessionDiscoveryStartedResponse() {
      return eventsharedSessionDiscoveryStartedResponse;
    }

    public final IEventServer<SharedSessionDiscoveryEndedResponse> eventsharedSessionDiscoveryEndedResponse = getEventServer("sharedSessionDiscoveryEndedResponse", typeInfo_18);
    public final IEventServer<SharedSessionDiscoveryEndedResponse> sharedSessionDiscoveryEndedResponse() {
      return eventsharedSessionDiscoveryEndedResponse;
    }

    public final IEventServer<SharedSessionDiscoveryEventResponse> eventsharedSessionDiscoveryEventResponse = getEventServer("sharedSessionDiscoveryEventResponse", typeInfo_19);
    public final IEventServer<SharedSessionDiscoveryEventResponse> sharedSessionDiscoveryEventResponse() {
      return eventsharedSessionDiscoveryEventResponse;
    }

    public final IEventServer<SharedSessionDiscoveryErrorResponse> eventsharedSessionDiscoveryErrorResponse = getEventServer("sharedSessionDiscoveryErrorResponse", typeInfo_20);
    public final IEventServer<SharedSessionDiscoveryErrorResponse> sharedSessionDiscoveryErrorResponse() {
      return eventsharedSessionDiscoveryErrorResponse;
    }

    /**
     * This and the four event servers after it carry notifications rather than replies; none is
     * tied to an RPC registered in onInitServer.
     */
    public final IEventServer<ParticipantChangedEvent> eventparticipantChangedEvent = getEventServer("participantChangedEvent", typeInfo_21);
    public final IEventServer<ParticipantChangedEvent> participantChangedEvent() {
      return eventparticipantChangedEvent;
    }

    public final IEventServer<AppInfoChangedEvent> eventappInfoChangedEvent = getEventServer("appInfoChangedEvent", typeInfo_22);
    public final IEventServer<AppInfoChangedEvent> appInfoChangedEvent() {
      return eventappInfoChangedEvent;
    }

    public final IEventServer<ParticipantAppInfoChangedEvent> eventparticipantAppInfoChangedEvent = getEventServer("participantAppInfoChangedEvent", typeInfo_23);
    public final IEventServer<ParticipantAppInfoChangedEvent> participantAppInfoChangedEvent() {
      return eventparticipantAppInfoChangedEvent;
    }

    public final IEventServer<AnchorsSharedEvent> eventanchorsSharedEvent = getEventServer("anchorsSharedEvent", typeInfo_24);
    public final IEventServer<AnchorsSharedEvent> anchorsSharedEvent() {
      return eventanchorsSharedEvent;
    }

    public final IEventServer<DiscoverabilityModeChangedEvent> eventdiscoverabilityModeChangedEvent = getEventServer("discoverabilityModeChangedEvent", typeInfo_25);
    public final IEventServer<DiscoverabilityModeChangedEvent> discoverabilityModeChangedEvent() {
      return eventdiscoverabilityModeChangedEvent;
    }

    /**
     * Registers nine RPCs, one per abstract handler, each with a name string, a request descriptor
     * and typeInfo_1. The event servers are not touched here because field initialization has
     * already created them.
     */
    @Override
    public boolean onInitServer(Context context) {
      // The lambda receives an untyped request and casts it to the concrete class before
      // delegating. A request object of any other class would raise ClassCastException here
      // instead of reaching createSharedSession.
      registerRPC("createSharedSession", typeInfo_0, typeInfo_1, (requestId, request) -> createSharedSession(requestId, (CreateSharedSessionRequest)request));
      registerRPC("querySharedSessionParticipants", typeInfo_2, typeInfo_1, (requestId, request) -> querySharedSessionParticipants(requestId, (QuerySharedSessionParticipantsRequest)request));
      registerRPC("joinSharedSession", typeInfo_3, typeInfo_1, (requestId, request) -> joinSharedSession(requestId, (JoinSharedSessionRequest)request));
      registerRPC("leaveSharedSession", typeInfo_4, typeInfo_1, (requestId, request) -> leaveSharedSession(requestId, (LeaveSharedSessionRequest)request));
      registerRPC("updateSharedSessionParticipant", typeInfo_5, typeInfo_1, (requestId, request) -> updateSharedSessionParticipant(requestId, (UpdateSharedSessionParticipantRequest)request));
      registerRPC("setSharedSessionAppInfo", typeInfo_6, typeInfo_1, (requestId, request) -> setSharedSessionAppInfo(requestId, (SetSharedSessionAppInfoRequest)request));
      // As in every other registration, the request descriptor index equals the handler's
      // position: setSharedSessionDiscoverabilityMode is the seventh, so it uses typeInfo_7 after
      // typeInfo_1 is skipped.
      registerRPC("setSharedSessionDiscoverabilityMode", typeInfo_7, typeInfo_1, (requestId, request) -> setSharedSessionDiscoverabilityMode(requestId, (SetSharedSessionDiscoverabilityModeRequest)request));
      registerRPC("startSharedSessionDiscovery", typeInfo_8, typeInfo_1, (requestId, request) -> startSharedSessionDiscovery(requestId, (StartDiscoveryRequest)request));
      registerRPC("stopSharedSessionDiscovery", typeInfo_9, typeInfo_1, (requestId, request) -> stopSharedSessionDiscovery(requestId, (StopDiscoveryRequest)request));
      // Initialization reports success unconditionally; no registration result is checked, so a
      // failure inside registerRPC would surface only as an exception.
      return true;
    }
  }
}
