/*
 * Defines a client for shared-session remote calls made over the runtime IPC layer. On first use,
 * the nested client class looks up one integer handle per remote call by name. It also builds a
 * TypeInfo for every request, reply and event class in SharedSessionTypes. Each instance then
 * registers sixteen named event streams. Each of the nine call methods sends a typed request
 * through the inherited callServerRPC and gets back a VoidResponse-typed Expected. Results and
 * notifications with content come back through the registered event streams, which the accessor
 * methods expose.
 */
package com.lorletix.colocation.runtimeipc;

import app.holders.BitFieldUtil;
import app.holders.ErrorFactory;

import com.lorletix.runtimeipc.CallServerRPCResult;
import com.lorletix.runtimeipc.Expected;
import com.lorletix.runtimeipc.IEventClient;
import com.lorletix.runtimeipc.RuntimeIPCClientBase;
import com.lorletix.runtimeipc.RuntimeReflectIPC;
import com.lorletix.runtimeipc.TypeInfo;

/**
 * Holds only the nested client; the class is abstract and its constructor throws, so no
 * SharedSessionClients object is ever made.
 */
public abstract class SharedSessionClients {
    /**
     * Each instance is an IPC client bound to one set of event registrations; the static handles
     * and TypeInfo objects are built once per class load and shared by every instance.
     */
    public static class SharedSessionIPCClient extends RuntimeIPCClientBase {
        // Reading the version forces the runtime IPC class to initialize before the RPC ids are computed.
        static {
            // Java runs static initializers in textual order, so this block must stay above the
            // GetRPCHandle fields for the initialization it triggers to come first.
            int ipcVersion = RuntimeReflectIPC.RPC_IPC_VERSION;
        }

        /**
         * Each handle is resolved from the exact string given, so the string must match the name
         * the runtime registers; the nine handles are used only by the call methods below.
         */
        public static final int rpccreateSharedSession = RuntimeReflectIPC.GetRPCHandle("createSharedSession");
        public static final int rpcjoinSharedSession = RuntimeReflectIPC.GetRPCHandle("joinSharedSession");
        public static final int rpcleaveSharedSession = RuntimeReflectIPC.GetRPCHandle("leaveSharedSession");
        public static final int rpcquerySharedSessionParticipants = RuntimeReflectIPC.GetRPCHandle("querySharedSessionParticipants");
        public static final int rpcsetSharedSessionAppInfo = RuntimeReflectIPC.GetRPCHandle("setSharedSessionAppInfo");
        public static final int rpcsetSharedSessionDiscoverabilityMode = RuntimeReflectIPC.GetRPCHandle("setSharedSessionDiscoverabilityMode");
        public static final int rpcstartSharedSessionDiscovery = RuntimeReflectIPC.GetRPCHandle("startSharedSessionDiscovery");
        public static final int rpcstopSharedSessionDiscovery = RuntimeReflectIPC.GetRPCHandle("stopSharedSessionDiscovery");
        public static final int rpcupdateSharedSessionParticipant = RuntimeReflectIPC.GetRPCHandle("updateSharedSessionParticipant");

        /**
         * The index in each name is arbitrary: typeInfo_2 is the query request and typeInfo_3 the
         * join request, while the call methods follow a different order, so pair a TypeInfo with a
         * call by its class, not by its number.
         */
        public static final TypeInfo typeInfo_0 = BitFieldUtil.getTypeInfo(SharedSessionTypes.CreateSharedSessionRequest.class);
        /**
         * Every one of the nine call methods decodes its reply with this one TypeInfo, so none of
         * them returns data beyond a VoidResponse.
         */
        public static final TypeInfo typeInfo_1 = BitFieldUtil.getTypeInfo(SharedSessionTypes.VoidResponse.class);
        public static final TypeInfo typeInfo_2 = BitFieldUtil.getTypeInfo(SharedSessionTypes.QuerySharedSessionParticipantsRequest.class);
        public static final TypeInfo typeInfo_3 = BitFieldUtil.getTypeInfo(SharedSessionTypes.JoinSharedSessionRequest.class);
        public static final TypeInfo typeInfo_4 = BitFieldUtil.getTypeInfo(SharedSessionTypes.LeaveSharedSessionRequest.class);
        public static final TypeInfo typeInfo_5 = BitFieldUtil.getTypeInfo(SharedSessionTypes.UpdateSharedSessionParticipantRequest.class);
        public static final TypeInfo typeInfo_6 = BitFieldUtil.getTypeInfo(SharedSessionTypes.SetSharedSessionAppInfoRequest.class);
        public static final TypeInfo typeInfo_7 = BitFieldUtil.getTypeInfo(SharedSessionTypes.SetSharedSessionDiscoverabilityModeRequest.class);
        public static final TypeInfo typeInfo_8 = BitFieldUtil.getTypeInfo(SharedSessionTypes.StartDiscoveryRequest.class);
        public static final TypeInfo typeInfo_9 = BitFieldUtil.getTypeInfo(SharedSessionTypes.StopDiscoveryRequest.class);
        /**
         * typeInfo_10 through typeInfo_25 are used only to register the events below, one per
         * event, in the same order.
         */
        public static final TypeInfo typeInfo_10 = BitFieldUtil.getTypeInfo(SharedSessionTypes.CreateSharedSessionResponse.class);
        public static final TypeInfo typeInfo_11 = BitFieldUtil.getTypeInfo(SharedSessionTypes.QuerySharedSessionParticipantsResponse.class);
        public static final TypeInfo typeInfo_12 = BitFieldUtil.getTypeInfo(SharedSessionTypes.LeaveSharedSessionResponse.class);
        public static final TypeInfo typeInfo_13 = BitFieldUtil.getTypeInfo(SharedSessionTypes.JoinSharedSessionResponse.class);
        public static final TypeInfo typeInfo_14 = BitFieldUtil.getTypeInfo(SharedSessionTypes.SetSharedSessionDiscoverabilityModeResponse.class);
        public static final TypeInfo typeInfo_15 = BitFieldUtil.getTypeInfo(SharedSessionTypes.SetSharedSessionAppInfoResponse.class);
        public static final TypeInfo typeInfo_16 = BitFieldUtil.getTypeInfo(SharedSessionTypes.UpdateSharedSessionParticipantResponse.class);
        public static final TypeInfo typeInfo_17 = BitFieldUtil.getTypeInfo(SharedSessionTypes.SharedSessionDiscoveryStartedResponse.class);
        public static final TypeInfo typeInfo_18 = BitFieldUtil.getTypeInfo(SharedSessionTypes.SharedSessionDiscoveryEndedResponse.class);
        public static final TypeInfo typeInfo_19 = BitFieldUtil.getTypeInfo(SharedSessionTypes.SharedSessionDiscoveryEventResponse.class);
        public static final TypeInfo typeInfo_20 = BitFieldUtil.getTypeInfo(SharedSessionTypes.SharedSessionDiscoveryErrorResponse.class);
        public static final TypeInfo typeInfo_21 = BitFieldUtil.getTypeInfo(SharedSessionTypes.ParticipantChangedEvent.class);
        public static final TypeInfo typeInfo_22 = BitFieldUtil.getTypeInfo(SharedSessionTypes.AppInfoChangedEvent.class);
        public static final TypeInfo typeInfo_23 = BitFieldUtil.getTypeInfo(SharedSessionTypes.ParticipantAppInfoChangedEvent.class);
        public static final TypeInfo typeInfo_24 = BitFieldUtil.getTypeInfo(SharedSessionTypes.AnchorsSharedEvent.class);
        public static final TypeInfo typeInfo_25 = BitFieldUtil.getTypeInfo(SharedSessionTypes.DiscoverabilityModeChangedEvent.class);
        /**
         * These registrations run as instance field initializers, after the superclass constructor
         * and in declaration order. The static TypeInfo fields are already set by then, because
         * the class finishes initializing before any instance exists. The name string is what
         * registerEvent binds, so it has to match the event name the runtime sends.
         */
        public final IEventClient<SharedSessionTypes.CreateSharedSessionResponse> eventcreateSharedSessionResponse = registerEvent("createSharedSessionResponse", typeInfo_10);
        public final IEventClient<SharedSessionTypes.QuerySharedSessionParticipantsResponse> eventquerySharedSessionParticipantsResponse = registerEvent("querySharedSessionParticipantsResponse", typeInfo_11);
        public final IEventClient<SharedSessionTypes.LeaveSharedSessionResponse> eventleaveSharedSessionResponse = registerEvent("leaveSharedSessionResponse", typeInfo_12);
        public final IEventClient<SharedSessionTypes.JoinSharedSessionResponse> eventjoinSharedSessionResponse = registerEvent("joinSharedSessionResponse", typeInfo_13);
        public final IEventClient<SharedSessionTypes.SetSharedSessionDiscoverabilityModeResponse> eventsetSharedSessionDiscoverabilityModeResponse = registerEvent("setSharedSessionDiscoverabilityModeResponse", typeInfo_14);
        public final IEventClient<SharedSessionTypes.SetSharedSessionAppInfoResponse> eventsetSharedSessionAppInfoResponse = registerEvent("setSharedSessionAppInfoResponse", typeInfo_15);
        public final IEventClient<SharedSessionTypes.UpdateSharedSessionParticipantResponse> eventupdateSharedSessionParticipantResponse = registerEvent("updateSharedSessionParticipantResponse", typeInfo_16);
        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryStartedResponse> eventsharedSessionDiscoveryStartedResponse = registerEvent("sharedSessionDiscoveryStartedResponse", typeInfo_17);
        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryEndedResponse> eventsharedSessionDiscoveryEndedResponse = registerEvent("sharedSessionDiscoveryEndedResponse", typeInfo_18);
        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryEventResponse> eventsharedSessionDiscoveryEventResponse = registerEvent("sharedSessionDiscoveryEventResponse", typeInfo_19);
        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryErrorResponse> eventsharedSessionDiscoveryErrorResponse = registerEvent("sharedSessionDiscoveryErrorResponse", typeInfo_20);
        public final IEventClient<SharedSessionTypes.ParticipantChangedEvent> eventparticipantChangedEvent = registerEvent("participantChangedEvent", typeInfo_21);
        public final IEventClient<SharedSessionTypes.AppInfoChangedEvent> eventappInfoChangedEvent = registerEvent("appInfoChangedEvent", typeInfo_22);
        public final IEventClient<SharedSessionTypes.ParticipantAppInfoChangedEvent> eventparticipantAppInfoChangedEvent = registerEvent("participantAppInfoChangedEvent", typeInfo_23);
        public final IEventClient<SharedSessionTypes.AnchorsSharedEvent> eventanchorsSharedEvent = registerEvent("anchorsSharedEvent", typeInfo_24);
        public final IEventClient<SharedSessionTypes.DiscoverabilityModeChangedEvent> eventdiscoverabilityModeChangedEvent = registerEvent("discoverabilityModeChangedEvent", typeInfo_25);

        /**
         * Sends the request encoded with typeInfo_0 under the createSharedSession handle, and
         * decodes the reply as a VoidResponse. CreateSharedSessionResponse appears in this class
         * only as the payload of the createSharedSessionResponse event, so a caller that needs
         * that payload subscribes to the event rather than reading this return value.
         */
        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> createSharedSession(SharedSessionTypes.CreateSharedSessionRequest request) {
            return callServerRPC(rpccreateSharedSession, request, typeInfo_0, typeInfo_1);
        }

        /**
         * Encodes with typeInfo_3, the JoinSharedSessionRequest TypeInfo, and decodes with
         * typeInfo_1; JoinSharedSessionResponse is typed only by the joinSharedSessionResponse
         * event.
         */
        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> joinSharedSession(SharedSessionTypes.JoinSharedSessionRequest request) {
            return callServerRPC(rpcjoinSharedSession, request, typeInfo_3, typeInfo_1);
        }

        /**
         * Encodes with typeInfo_4; LeaveSharedSessionResponse arrives only through the
         * leaveSharedSessionResponse event.
         */
        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> leaveSharedSession(SharedSessionTypes.LeaveSharedSessionRequest request) {
            return callServerRPC(rpcleaveSharedSession, request, typeInfo_4, typeInfo_1);
        }

        /**
         * Encodes with typeInfo_2. The direct reply is still a VoidResponse, so the participant
         * list type, QuerySharedSessionParticipantsResponse, is delivered only by the
         * querySharedSessionParticipantsResponse event.
         */
        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> querySharedSessionParticipants(SharedSessionTypes.QuerySharedSessionParticipantsRequest request) {
            return callServerRPC(rpcquerySharedSessionParticipants, request, typeInfo_2, typeInfo_1);
        }

        /**
         * Encodes with typeInfo_6; the matching response type is carried by the
         * setSharedSessionAppInfoResponse event.
         */
        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> setSharedSessionAppInfo(SharedSessionTypes.SetSharedSessionAppInfoRequest request) {
            return callServerRPC(rpcsetSharedSessionAppInfo, request, typeInfo_6, typeInfo_1);
        }

        /**
         * Encodes with typeInfo_7; SetSharedSessionDiscoverabilityModeResponse is typed only by
         * its event. A separate event, discoverabilityModeChangedEvent, has its own payload type.
         */
        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> setSharedSessionDiscoverabilityMode(SharedSessionTypes.SetSharedSessionDiscoverabilityModeRequest request) {
            return callServerRPC(rpcsetSharedSessionDiscoverabilityMode, request, typeInfo_7, typeInfo_1);
        }

        /**
         * Encodes with typeInfo_8. The four discovery event streams, started, event, ended and
         * error, are the only typed channels for what follows this call.
         */
        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> startSharedSessionDiscovery(SharedSessionTypes.StartDiscoveryRequest request) {
            return callServerRPC(rpcstartSharedSessionDiscovery, request, typeInfo_8, typeInfo_1);
        }

        /**
         * Encodes with typeInfo_9, not typeInfo_8, even though the two discovery calls sit next to
         * each other.
         */
        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> stopSharedSessionDiscovery(SharedSessionTypes.StopDiscoveryRequest request) {
            return callServerRPC(rpcstopSharedSessionDiscovery, request, typeInfo_9, typeInfo_1);
        }

        /**
         * Encodes with typeInfo_5, the UpdateSharedSessionParticipantRequest TypeInfo, which is
         * declared before the app-info and discoverability request types.
         */
        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> updateSharedSessionParticipant(SharedSessionTypes.UpdateSharedSessionParticipantRequest request) {
            return callServerRPC(rpcupdateSharedSessionParticipant, request, typeInfo_5, typeInfo_1);
        }

        /**
         * Each accessor returns the final field set at construction, so repeated calls on one
         * instance give the same event client. Separate instances each have their own
         * registrations.
         */
        public final IEventClient<SharedSessionTypes.AnchorsSharedEvent> anchorsSharedEvent() {
            return this.eventanchorsSharedEvent;
        }

        /**
         * Returns the stream registered under "appInfoChangedEvent". Its payload type is different
         * from the one on participantAppInfoChangedEvent.
         */
        public final IEventClient<SharedSessionTypes.AppInfoChangedEvent> appInfoChangedEvent() {
            return this.eventappInfoChangedEvent;
        }

        /**
         * Pairs with createSharedSession: the call's own reply is a VoidResponse, and the
         * CreateSharedSessionResponse payload comes through this stream.
         */
        public final IEventClient<SharedSessionTypes.CreateSharedSessionResponse> createSharedSessionResponse() {
            return this.eventcreateSharedSessionResponse;
        }

        /**
         * Typed by typeInfo_25, the last TypeInfo built.
         */
        public final IEventClient<SharedSessionTypes.DiscoverabilityModeChangedEvent> discoverabilityModeChangedEvent() {
            return this.eventdiscoverabilityModeChangedEvent;
        }

        /**
         * Pairs with joinSharedSession, whose direct reply is only a VoidResponse.
         */
        public final IEventClient<SharedSessionTypes.JoinSharedSessionResponse> joinSharedSessionResponse() {
            return this.eventjoinSharedSessionResponse;
        }

        /**
         * Pairs with leaveSharedSession, whose direct reply is only a VoidResponse.
         */
        public final IEventClient<SharedSessionTypes.LeaveSharedSessionResponse> leaveSharedSessionResponse() {
            return this.eventleaveSharedSessionResponse;
        }

        /**
         * Typed by typeInfo_23, which is a different class from the AppInfoChangedEvent behind
         * appInfoChangedEvent.
         */
        public final IEventClient<SharedSessionTypes.ParticipantAppInfoChangedEvent> participantAppInfoChangedEvent() {
            return this.eventparticipantAppInfoChangedEvent;
        }

        /**
         * Typed by typeInfo_21, the first of the five non-response event types.
         */
        public final IEventClient<SharedSessionTypes.ParticipantChangedEvent> participantChangedEvent() {
            return this.eventparticipantChangedEvent;
        }

        /**
         * Carries the QuerySharedSessionParticipantsResponse payload that
         * querySharedSessionParticipants itself does not return.
         */
        public final IEventClient<SharedSessionTypes.QuerySharedSessionParticipantsResponse> querySharedSessionParticipantsResponse() {
            return this.eventquerySharedSessionParticipantsResponse;
        }

        /**
         * Pairs with setSharedSessionAppInfo.
         */
        public final IEventClient<SharedSessionTypes.SetSharedSessionAppInfoResponse> setSharedSessionAppInfoResponse() {
            return this.eventsetSharedSessionAppInfoResponse;
        }

        /**
         * Pairs with setSharedSessionDiscoverabilityMode.
         */
        public final IEventClient<SharedSessionTypes.SetSharedSessionDiscoverabilityModeResponse> setSharedSessionDiscoverabilityModeResponse() {
            return this.eventsetSharedSessionDiscoverabilityModeResponse;
        }

        /**
         * One of four discovery streams. Its registration name begins with
         * "sharedSessionDiscovery", not with the names of the start and stop calls.
         */
        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryEndedResponse> sharedSessionDiscoveryEndedResponse() {
            return this.eventsharedSessionDiscoveryEndedResponse;
        }

        /**
         * Typed by typeInfo_20, the SharedSessionDiscoveryErrorResponse TypeInfo.
         */
        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryErrorResponse> sharedSessionDiscoveryErrorResponse() {
            return this.eventsharedSessionDiscoveryErrorResponse;
        }

        /**
         * Typed by typeInfo_19, the SharedSessionDiscoveryEventResponse TypeInfo.
         */
        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryEventResponse> sharedSessionDiscoveryEventResponse() {
            return this.eventsharedSessionDiscoveryEventResponse;
        }

        /**
         * Typed by typeInfo_17, the SharedSessionDiscoveryStartedResponse TypeInfo.
         */
        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryStartedResponse> sharedSessionDiscoveryStartedResponse() {
            return this.eventsharedSessionDiscoveryStartedResponse;
        }

        /**
         * Pairs with updateSharedSessionParticipant and is typed by typeInfo_16.
         */
        public final IEventClient<SharedSessionTypes.UpdateSharedSessionParticipantResponse> updateSharedSessionParticipantResponse() {
            return this.eventupdateSharedSessionParticipantResponse;
        }

    }

    /**
     * Always throws the exception from ErrorFactory.createAndThrow, so a subclass constructor that
     * chains to this one cannot complete either.
     */
    public SharedSessionClients() {
        throw ErrorFactory.createAndThrow();
    }

}
