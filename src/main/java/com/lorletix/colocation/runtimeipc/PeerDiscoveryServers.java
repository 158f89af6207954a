/*
 * Server-side counterpart of the peer discovery RPC interface: an abstract base that a concrete
 * server extends by implementing four request handlers. In onInitServer each handler is registered
 * under its RPC name, together with the TypeInfo of its request and of the shared VoidResponse
 * reply. A lambda casts the decoded request to its class before delegating to the handler. Seven
 * event servers, one per payload type, are looked up by name when an instance is constructed, and
 * subclasses push results to clients through their accessors.
 */
package com.lorletix.colocation.runtimeipc;

import app.holders.BitFieldUtil;
import app.holders.ErrorFactory;

import android.content.Context;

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
import com.lorletix.runtimeipc.IEventServer;
import com.lorletix.runtimeipc.RuntimeIPCServerBase;
import com.lorletix.runtimeipc.TypeInfo;

public abstract class PeerDiscoveryServers {
    /**
     * Throws from the constructor, as PeerDiscoveryClients does, so the outer class cannot be
     * instantiated normally and only groups the nested base class.
     */
    public PeerDiscoveryServers() {
        throw ErrorFactory.createAndThrow();
    }

    /**
     * Subclasses supply the four abstract handlers; an override of onInitServer that does not call
     * this version leaves them unregistered.
     */
    public abstract static class PeerDiscoveryIPCServerBase extends RuntimeIPCServerBase {
        /**
         * Same TypeInfo list and order as the client class: requests at 0 and 2 to 4, the
         * VoidResponse reply at 1, and event payloads at 5 to 11.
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
         * Looked up once per server instance while its fields are initialized; the name must equal
         * the client's registerEvent name, and the payload type must agree with typeInfo_5.
         */
        public final IEventServer<EnablePeerDiscoverabilityResponse> eventenablePeerDiscoverabilityResponse = getEventServer("enablePeerDiscoverabilityResponse", typeInfo_5);

        /**
         * Handlers reach the event through this accessor, which returns the object stored at
         * construction.
         */
        public final IEventServer<EnablePeerDiscoverabilityResponse> enablePeerDiscoverabilityResponse() {
            return this.eventenablePeerDiscoverabilityResponse;
        }

        public final IEventServer<PeerAdvertisementEndedResponse> eventpeerAdvertisementEndedResponse = getEventServer("peerAdvertisementEndedResponse", typeInfo_6);

        public final IEventServer<PeerAdvertisementEndedResponse> peerAdvertisementEndedResponse() {
            return this.eventpeerAdvertisementEndedResponse;
        }

        public final IEventServer<DisablePeerDiscoverabilityResponse> eventdisablePeerDiscoverabilityResponse = getEventServer("disablePeerDiscoverabilityResponse", typeInfo_7);

        public final IEventServer<DisablePeerDiscoverabilityResponse> disablePeerDiscoverabilityResponse() {
            return this.eventdisablePeerDiscoverabilityResponse;
        }

        public final IEventServer<PeerDiscoveryStartedResponse> eventpeerDiscoveryStartedResponse = getEventServer("peerDiscoveryStartedResponse", typeInfo_8);

        public final IEventServer<PeerDiscoveryStartedResponse> peerDiscoveryStartedResponse() {
            return this.eventpeerDiscoveryStartedResponse;
        }

        public final IEventServer<PeerDiscoveryEventResponse> eventpeerDiscoveryEventResponse = getEventServer("peerDiscoveryEventResponse", typeInfo_9);

        public final IEventServer<PeerDiscoveryEventResponse> peerDiscoveryEventResponse() {
            return this.eventpeerDiscoveryEventResponse;
        }

        public final IEventServer<PeerDiscoveryEndedResponse> eventpeerDiscoveryEndedResponse = getEventServer("peerDiscoveryEndedResponse", typeInfo_10);

        public final IEventServer<PeerDiscoveryEndedResponse> peerDiscoveryEndedResponse() {
            return this.eventpeerDiscoveryEndedResponse;
        }

        public final IEventServer<StopPeerDiscoveryCompleteResponse> eventstopPeerDiscoveryCompleteResponse = getEventServer("stopPeerDiscoveryCompleteResponse", typeInfo_11);

        public final IEventServer<StopPeerDiscoveryCompleteResponse> stopPeerDiscoveryCompleteResponse() {
            return this.eventstopPeerDiscoveryCompleteResponse;
        }

        /**
         * Invoked by the lambda registered in onInitServer; callerClientId is the int that lambda
         * receives, and the returned VoidResponse is encoded with typeInfo_1.
         */
        public abstract VoidResponse enablePeerDiscoverability(final int callerClientId, final EnablePeerDiscoverabilityRequest request);

        public abstract VoidResponse disablePeerDiscoverability(final int callerClientId, final DisablePeerDiscoverabilityRequest request);

        /**
         * scanMaxTimeSec is typed uint32 on the wire but arrives here in a Java int field.
         */
        public abstract VoidResponse startPeerDiscovery(final int callerClientId, final StartPeerDiscoveryRequest request);

        public abstract VoidResponse stopPeerDiscovery(final int callerClientId, final StopPeerDiscoveryRequest request);

        /**
         * The names registered here are the strings the client resolves with RuntimeReflectIPC.GetRPCHandle.
         */
        @Override
        public boolean onInitServer(Context context) {
            // The lambda receives the request as Object and casts it to the class that typeInfo_0
            // describes; pairing a TypeInfo with the wrong handler would make this cast throw
            // ClassCastException at call time.
            registerRPC("enablePeerDiscoverability", typeInfo_0, typeInfo_1, (int callerClientId, Object request) -> enablePeerDiscoverability(callerClientId, (EnablePeerDiscoverabilityRequest) request));
            registerRPC("disablePeerDiscoverability", typeInfo_2, typeInfo_1, (int callerClientId, Object request) -> disablePeerDiscoverability(callerClientId, (DisablePeerDiscoverabilityRequest) request));
            registerRPC("startPeerDiscovery", typeInfo_3, typeInfo_1, (int callerClientId, Object request) -> startPeerDiscovery(callerClientId, (StartPeerDiscoveryRequest) request));
            registerRPC("stopPeerDiscovery", typeInfo_4, typeInfo_1, (int callerClientId, Object request) -> stopPeerDiscovery(callerClientId, (StopPeerDiscoveryRequest) request));
            // Reports success once all four names are registered; no other setup happens here.
            return true;
        }
    }
}
