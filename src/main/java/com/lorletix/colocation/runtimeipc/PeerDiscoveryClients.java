/*
 * Client-side stub for the peer discovery RPC interface: four calls send a typed request to the
 * server, and seven event channels deliver typed payloads back. Each RPC is reached through an int
 * handle that is resolved once from its name when the class is initialized. Each payload is
 * described by a TypeInfo built from its class in PeerDiscoveryTypes. A call method passes its
 * handle, the request, the request's TypeInfo and the shared VoidResponse TypeInfo to the base
 * class's callServerRPC. The event fields are registered by name while each client instance is
 * constructed, and the accessor methods hand out those same objects.
 */
package com.lorletix.colocation.runtimeipc;

import app.holders.BitFieldUtil;
import app.holders.ErrorFactory;

import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.DisablePeerDiscoverabilityRequest;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.DisablePeerDiscoverabilityResponse;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.EnablePeerDiscoverabilityRequest;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.EnablePeerDiscoverabilityResponse;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.PeerAdvertisementEndedResponse;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.PeerDiscoveryEndedResponse;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.PeerDiscoveryEventResponse;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.PeerDiscoveryStartedResponse;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.StartPeerDiscoveryRequest;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.StopPeerDiscoveryCompleteResponse;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.StopPeerDiscoveryRequest;
import com.lorletix.colocation.runtimeipc.PeerDiscoveryTypes.VoidResponse;
import com.lorletix.runtimeipc.CallServerRPCResult;
import com.lorletix.runtimeipc.Expected;
import com.lorletix.runtimeipc.IEventClient;
import com.lorletix.runtimeipc.RuntimeIPCClientBase;
import com.lorletix.runtimeipc.RuntimeReflectIPC;
import com.lorletix.runtimeipc.TypeInfo;

public abstract class PeerDiscoveryClients {
    /**
     * The constructor ends by throwing whatever ErrorFactory.createAndThrow returns, so the outer
     * class cannot be instantiated normally and only groups the nested client class.
     */
    public PeerDiscoveryClients() {
        throw ErrorFactory.createAndThrow();
    }

    public static class PeerDiscoveryIPCClient extends RuntimeIPCClientBase {
        // Touches RuntimeReflectIPC before the RPC ids and type infos are resolved.
        static {
            // Java runs static initializers in source order, so this read of RPC_IPC_VERSION
            // happens before any GetRPCHandle call below; moving the block under those fields
            // would change that order.
            int ipcVersion = RuntimeReflectIPC.RPC_IPC_VERSION;
        }

        /**
         * Handles are resolved by name once, at class initialization; these four names are the
         * same strings the server base passes to registerRPC, and the call methods below depend on
         * that match.
         */
        public static final int rpcenablePeerDiscoverability = RuntimeReflectIPC.GetRPCHandle("enablePeerDiscoverability");

        public static final int rpcdisablePeerDiscoverability = RuntimeReflectIPC.GetRPCHandle("disablePeerDiscoverability");

        public static final int rpcstartPeerDiscovery = RuntimeReflectIPC.GetRPCHandle("startPeerDiscovery");

        public static final int rpcstopPeerDiscovery = RuntimeReflectIPC.GetRPCHandle("stopPeerDiscovery");

        /**
         * TypeInfo numbering mirrors PeerDiscoveryIPCServerBase: 0 and 2 to 4 describe requests, 1
         * is the VoidResponse reply shared by all four RPCs, and 5 to 11 describe event payloads;
         * keep both lists in the same order when adding a type.
         */
        public static final TypeInfo typeInfo_0 = BitFieldUtil.getTypeInfo(EnablePeerDiscoverabilityRequest.class);

        public static final TypeInfo typeInfo_1 = BitFieldUtil.getTypeInfo(VoidResponse.class);

        public static final TypeInfo typeInfo_2 = BitFieldUtil.getTypeInfo(DisablePeerDiscoverabilityRequest.class);

        public static final TypeInfo typeInfo_3 = BitFieldUtil.getTypeInfo(StartPeerDiscoveryRequest.class);

        public static final TypeInfo typeInfo_4 = BitFieldUtil.getTypeInfo(StopPeerDiscoveryRequest.class);

        public static final TypeInfo typeInfo_5 = BitFieldUtil.getTypeInfo(EnablePeerDiscoverabilityResponse.class);

        public static final TypeInfo typeInfo_6 = BitFieldUtil.getTypeInfo(PeerAdvertisementEndedResponse.class);

        public static final TypeInfo typeInfo_7 = BitFieldUtil.getTypeInfo(DisablePeerDiscoverabilityResponse.class);

        public static final TypeInfo typeInfo_8 = BitFieldUtil.getTypeInfo(PeerDiscoveryStartedResponse.class);

        public static final TypeInfo typeInfo_9 = BitFieldUtil.getTypeInfo(PeerDiscoveryEventResponse.class);

        public static final TypeInfo typeInfo_10 = BitFieldUtil.getTypeInfo(PeerDiscoveryEndedResponse.class);

        public static final TypeInfo typeInfo_11 = BitFieldUtil.getTypeInfo(StopPeerDiscoveryCompleteResponse.class);

        /**
         * These are instance fields, so registerEvent runs once per client object, after the
         * RuntimeIPCClientBase constructor and in declaration order; the name must equal the one
         * the server passes to getEventServer, and the TypeInfo must match the generic payload
         * type.
         */
        public final IEventClient<EnablePeerDiscoverabilityResponse> eventenablePeerDiscoverabilityResponse = registerEvent("enablePeerDiscoverabilityResponse", typeInfo_5);

        /**
         * Returns the object stored at construction, so every call yields the same IEventClient.
         */
        public final IEventClient<EnablePeerDiscoverabilityResponse> enablePeerDiscoverabilityResponse() {
            return this.eventenablePeerDiscoverabilityResponse;
        }

        public final IEventClient<PeerAdvertisementEndedResponse> eventpeerAdvertisementEndedResponse = registerEvent("peerAdvertisementEndedResponse", typeInfo_6);

        public final IEventClient<PeerAdvertisementEndedResponse> peerAdvertisementEndedResponse() {
            return this.eventpeerAdvertisementEndedResponse;
        }

        public final IEventClient<DisablePeerDiscoverabilityResponse> eventdisablePeerDiscoverabilityResponse = registerEvent("disablePeerDiscoverabilityResponse", typeInfo_7);

        public final IEventClient<DisablePeerDiscoverabilityResponse> disablePeerDiscoverabilityResponse() {
            return this.eventdisablePeerDiscoverabilityResponse;
        }

        public final IEventClient<PeerDiscoveryStartedResponse> eventpeerDiscoveryStartedResponse = registerEvent("peerDiscoveryStartedResponse", typeInfo_8);

        public final IEventClient<PeerDiscoveryStartedResponse> peerDiscoveryStartedResponse() {
            return this.eventpeerDiscoveryStartedResponse;
        }

        public final IEventClient<PeerDiscoveryEventResponse> eventpeerDiscoveryEventResponse = registerEvent("peerDiscoveryEventResponse", typeInfo_9);

        public final IEventClient<PeerDiscoveryEventResponse> peerDiscoveryEventResponse() {
            return this.eventpeerDiscoveryEventResponse;
        }

        public final IEventClient<PeerDiscoveryEndedResponse> eventpeerDiscoveryEndedResponse = registerEvent("peerDiscoveryEndedResponse", typeInfo_10);

        public final IEventClient<PeerDiscoveryEndedResponse> peerDiscoveryEndedResponse() {
            return this.eventpeerDiscoveryEndedResponse;
        }

        public final IEventClient<StopPeerDiscoveryCompleteResponse> eventstopPeerDiscoveryCompleteResponse = registerEvent("stopPeerDiscoveryCompleteResponse", typeInfo_11);

        public final IEventClient<StopPeerDiscoveryCompleteResponse> stopPeerDiscoveryCompleteResponse() {
            return this.eventstopPeerDiscoveryCompleteResponse;
        }

        /**
         * The direct reply is typed as VoidResponse, which holds only a bool; fields named result,
         * requestId and peerUuid exist only in EnablePeerDiscoverabilityResponse, the payload of
         * the matching event above, and the Expected from callServerRPC is returned as is.
         */
        public final Expected<VoidResponse, CallServerRPCResult> enablePeerDiscoverability(EnablePeerDiscoverabilityRequest request) {
            Expected<VoidResponse, CallServerRPCResult> result = callServerRPC(rpcenablePeerDiscoverability, request, typeInfo_0, typeInfo_1);
            return result;
        }

        /**
         * Same pattern as enablePeerDiscoverability, with typeInfo_2 describing a request that
         * carries only a requestId.
         */
        public final Expected<VoidResponse, CallServerRPCResult> disablePeerDiscoverability(DisablePeerDiscoverabilityRequest request) {
            Expected<VoidResponse, CallServerRPCResult> result = callServerRPC(rpcdisablePeerDiscoverability, request, typeInfo_2, typeInfo_1);
            return result;
        }

        /**
         * typeInfo_3 encodes requestId as int32 and scanMaxTimeSec as uint32; a field left unset
         * holds Java's default of 0.
         */
        public final Expected<VoidResponse, CallServerRPCResult> startPeerDiscovery(StartPeerDiscoveryRequest request) {
            Expected<VoidResponse, CallServerRPCResult> result = callServerRPC(rpcstartPeerDiscovery, request, typeInfo_3, typeInfo_1);
            return result;
        }

        /**
         * Uses typeInfo_4 for the request and, like the other three calls, typeInfo_1 for the
         * reply.
         */
        public final Expected<VoidResponse, CallServerRPCResult> stopPeerDiscovery(StopPeerDiscoveryRequest request) {
            Expected<VoidResponse, CallServerRPCResult> result = callServerRPC(rpcstopPeerDiscovery, request, typeInfo_4, typeInfo_1);
            return result;
        }
    }
}
