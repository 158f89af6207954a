package com.lorletix.colocation.runtimeipc;

import holders.ExceptionFactory;
import holders.RemoteCallUtils;
import holders.RpcIds;

import com.lorletix.runtimeipc.CallServerRPCResult;
import com.lorletix.runtimeipc.Expected;
import com.lorletix.runtimeipc.IEventClient;
import com.lorletix.runtimeipc.RuntimeIPCClientBase;
import com.lorletix.runtimeipc.RuntimeReflectIPC;
import com.lorletix.runtimeipc.TypeInfo;

public abstract class SharedSessionClients {
    /**
     * Typed client for the shared-session RPCs. It has nine request calls and sixteen event
     * streams. Each one is bound by name to an RPC id or event name, and by index to a TypeInfo.
     */
    public static class SharedSessionIPCClient extends RuntimeIPCClientBase {
        // Reading the version forces the runtime IPC class to initialize before the RPC ids are computed.
        static {
            int ipcVersion = RuntimeReflectIPC.RPC_IPC_VERSION;
        }

        /**
         * Each id comes from the quoted name, not from the field name, so renaming a field is
         * harmless but editing a string changes the id that callServerRPC sends. These fields are
         * set after the static block above because static initializers run in textual order.
         */
        public static final int rpccreateSharedSession = RpcIds.fromName("createSharedSession");
        public static final int rpcjoinSharedSession = RpcIds.fromName("joinSharedSession");
        public static final int rpcleaveSharedSession = RpcIds.fromName("leaveSharedSession");
        public static final int rpcquerySharedSessionParticipants = RpcIds.fromName("querySharedSessionParticipants");
        public static final int rpcsetSharedSessionAppInfo = RpcIds.fromName("setSharedSessionAppInfo");
        public static final int rpcsetSharedSessionDiscoverabilityMode = RpcIds.fromName("setSharedSessionDiscoverabilityMode");
        public static final int rpcstartSharedSessionDiscovery = RpcIds.fromName("startSharedSessionDiscovery");
        public static final int rpcstopSharedSessionDiscovery = RpcIds.fromName("stopSharedSessionDiscovery");
        public static final int rpcupdateSharedSessionParticipant = RpcIds.fromName("updateSharedSessionParticipant");

        /**
         * The indices follow no RPC order. Requests are 0 and 2 to 9, typeInfo_1 is the reply type
         * shared by all nine calls, and 10 to 25 are event payloads. For example,
         * querySharedSessionParticipants uses typeInfo_2 while joinSharedSession uses typeInfo_3.
         * When adding a call, check its request and reply pair against this list.
         */
        public static final TypeInfo typeInfo_0 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.CreateSharedSessionRequest.class);
        public static final TypeInfo typeInfo_1 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.VoidResponse.class);
        public static final TypeInfo typeInfo_2 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.QuerySharedSessionParticipantsRequest.class);
        public static final TypeInfo typeInfo_3 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.JoinSharedSessionRequest.class);
        public static final TypeInfo typeInfo_4 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.LeaveSharedSessionRequest.class);
        public static final TypeInfo typeInfo_5 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.UpdateSharedSessionParticipantRequest.class);
        public static final TypeInfo typeInfo_6 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.SetSharedSessionAppInfoRequest.class);
        public static final TypeInfo typeInfo_7 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.SetSharedSessionDiscoverabilityModeRequest.class);
        public static final TypeInfo typeInfo_8 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.StartDiscoveryRequest.class);
        public static final TypeInfo typeInfo_9 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.StopDiscoveryRequest.class);
        public static final TypeInfo typeInfo_10 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.CreateSharedSessionResponse.class);
        public static final TypeInfo typeInfo_11 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.QuerySharedSessionParticipantsResponse.class);
        public static final TypeInfo typeInfo_12 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.LeaveSharedSessionResponse.class);
        public static final TypeInfo typeInfo_13 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.JoinSharedSessionResponse.class);
        public static final TypeInfo typeInfo_14 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.SetSharedSessionDiscoverabilityModeResponse.class);
        public static final TypeInfo typeInfo_15 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.SetSharedSessionAppInfoResponse.class);
        public static final TypeInfo typeInfo_16 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.UpdateSharedSessionParticipantResponse.class);
        public static final TypeInfo typeInfo_17 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.SharedSessionDiscoveryStartedResponse.class);
        public static final TypeInfo typeInfo_18 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.SharedSessionDiscoveryEndedResponse.class);
        public static final TypeInfo typeInfo_19 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.SharedSessionDiscoveryEventResponse.class);
        public static final TypeInfo typeInfo_20 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.SharedSessionDiscoveryErrorResponse.class);
        public static final TypeInfo typeInfo_21 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.ParticipantChangedEvent.class);
        public static final TypeInfo typeInfo_22 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.AppInfoChangedEvent.class);
        public static final TypeInfo typeInfo_23 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.ParticipantAppInfoChangedEvent.class);
        public static final TypeInfo typeInfo_24 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.AnchorsSharedEvent.class);
        public static final TypeInfo typeInfo_25 = RemoteCallUtils.typeInfoOf(SharedSessionTypes.DiscoverabilityModeChangedEvent.class);
        /**
         * These are instance fields, so each client instance registers its own sixteen events
         * during construction. They register in declaration order, after the superclass
         * constructor has finished. For every event, the generic type, the event name and the
         * typeInfo index must all name the same class.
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
         * Every call in this class returns typeInfo_1 (VoidResponse) as its direct result, or a
         * CallServerRPCResult on failure. Response types such as CreateSharedSessionResponse
         * appear only as registered events. Any data a call produces can therefore reach the
         * caller only through the matching event client, for example
         * createSharedSessionResponse().
         */
        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> createSharedSession(SharedSessionTypes.CreateSharedSessionRequest request) {
            return callServerRPC(rpccreateSharedSession, request, typeInfo_0, typeInfo_1);
        }

        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> joinSharedSession(SharedSessionTypes.JoinSharedSessionRequest request) {
            return callServerRPC(rpcjoinSharedSession, request, typeInfo_3, typeInfo_1);
        }

        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> leaveSharedSession(SharedSessionTypes.LeaveSharedSessionRequest request) {
            return callServerRPC(rpcleaveSharedSession, request, typeInfo_4, typeInfo_1);
        }

        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> querySharedSessionParticipants(SharedSessionTypes.QuerySharedSessionParticipantsRequest request) {
            // Results of this query are typed only as QuerySharedSessionParticipantsResponse,
            // which is registered as an event and not as this call's reply.
            return callServerRPC(rpcquerySharedSessionParticipants, request, typeInfo_2, typeInfo_1);
        }

        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> setSharedSessionAppInfo(SharedSessionTypes.SetSharedSessionAppInfoRequest request) {
            return callServerRPC(rpcsetSharedSessionAppInfo, request, typeInfo_6, typeInfo_1);
        }

        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> setSharedSessionDiscoverabilityMode(SharedSessionTypes.SetSharedSessionDiscoverabilityModeRequest request) {
            return callServerRPC(rpcsetSharedSessionDiscoverabilityMode, request, typeInfo_7, typeInfo_1);
        }

        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> startSharedSessionDiscovery(SharedSessionTypes.StartDiscoveryRequest request) {
            // Discovery has no response type of its own. Its progress is typed only through the
            // started, event, ended and error event clients.
            return callServerRPC(rpcstartSharedSessionDiscovery, request, typeInfo_8, typeInfo_1);
        }

        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> stopSharedSessionDiscovery(SharedSessionTypes.StopDiscoveryRequest request) {
            return callServerRPC(rpcstopSharedSessionDiscovery, request, typeInfo_9, typeInfo_1);
        }

        public final Expected<SharedSessionTypes.VoidResponse, CallServerRPCResult> updateSharedSessionParticipant(SharedSessionTypes.UpdateSharedSessionParticipantRequest request) {
            return callServerRPC(rpcupdateSharedSessionParticipant, request, typeInfo_5, typeInfo_1);
        }

        /**
         * Returns the field set at construction, so repeated calls yield the same event client for
         * this instance. Anything attached to it is shared by all callers.
         */
        public final IEventClient<SharedSessionTypes.AnchorsSharedEvent> anchorsSharedEvent() {
            return this.eventanchorsSharedEvent;
        }

        public final IEventClient<SharedSessionTypes.AppInfoChangedEvent> appInfoChangedEvent() {
            return this.eventappInfoChangedEvent;
        }

        public final IEventClient<SharedSessionTypes.CreateSharedSessionResponse> createSharedSessionResponse() {
            return this.eventcreateSharedSessionResponse;
        }

        public final IEventClient<SharedSessionTypes.DiscoverabilityModeChangedEvent> discoverabilityModeChangedEvent() {
            return this.eventdiscoverabilityModeChangedEvent;
        }

        public final IEventClient<SharedSessionTypes.JoinSharedSessionResponse> joinSharedSessionResponse() {
            return this.eventjoinSharedSessionResponse;
        }

        public final IEventClient<SharedSessionTypes.LeaveSharedSessionResponse> leaveSharedSessionResponse() {
            return this.eventleaveSharedSessionResponse;
        }

        public final IEventClient<SharedSessionTypes.ParticipantAppInfoChangedEvent> participantAppInfoChangedEvent() {
            return this.eventparticipantAppInfoChangedEvent;
        }

        public final IEventClient<SharedSessionTypes.ParticipantChangedEvent> participantChangedEvent() {
            return this.eventparticipantChangedEvent;
        }

        public final IEventClient<SharedSessionTypes.QuerySharedSessionParticipantsResponse> querySharedSessionParticipantsResponse() {
            return this.eventquerySharedSessionParticipantsResponse;
        }

        public final IEventClient<SharedSessionTypes.SetSharedSessionAppInfoResponse> setSharedSessionAppInfoResponse() {
            return this.eventsetSharedSessionAppInfoResponse;
        }

        public final IEventClient<SharedSessionTypes.SetSharedSessionDiscoverabilityModeResponse> setSharedSessionDiscoverabilityModeResponse() {
            return this.eventsetSharedSessionDiscoverabilityModeResponse;
        }

        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryEndedResponse> sharedSessionDiscoveryEndedResponse() {
            return this.eventsharedSessionDiscoveryEndedResponse;
        }

        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryErrorResponse> sharedSessionDiscoveryErrorResponse() {
            return this.eventsharedSessionDiscoveryErrorResponse;
        }

        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryEventResponse> sharedSessionDiscoveryEventResponse() {
            return this.eventsharedSessionDiscoveryEventResponse;
        }

        public final IEventClient<SharedSessionTypes.SharedSessionDiscoveryStartedResponse> sharedSessionDiscoveryStartedResponse() {
            return this.eventsharedSessionDiscoveryStartedResponse;
        }

        public final IEventClient<SharedSessionTypes.UpdateSharedSessionParticipantResponse> updateSharedSessionParticipantResponse() {
            return this.eventupdateSharedSessionParticipantResponse;
        }

    }

    /**
     * Constructing this container always ends in a throw. It exists only to group the nested
     * client.
     */
    public SharedSessionClients() {
        throw ExceptionFactory.createAndThrow();
    }

}
