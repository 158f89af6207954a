/*
 * Message classes exchanged by the peer discovery RPCs and events, each marked with Reflect so the
 * IPC layer can build TypeInfos from them. Every message numbers its public fields with Index
 * annotations starting at 0. It also pairs each field with a same-named TypeInfo constant in a
 * nested TypeInfos class. All four requests carry a requestId, and every event payload carries one
 * too. All payloads but PeerDiscoveryEventResponse add an int result, and the two metadata fields
 * share one byte-list TypeInfo defined on the outer class.
 */
package com.lorletix.colocation.runtimeipc;

import app.holders.BitFieldUtil;
import app.holders.ErrorFactory;

import com.lorletix.runtimeipc.Annotations;
import com.lorletix.runtimeipc.TypeInfo;
import com.lorletix.runtimeipc.TypeInfo_Collection;
import com.lorletix.runtimeipc.TypeInfo_Primitives;

import java.util.List;

@Annotations.Reflect
public abstract class PeerDiscoveryTypes {
    @Annotations.Reflect
    public static class EnablePeerDiscoverabilityRequest {
        @Annotations.Index(0)
        public int requestId;

        @Annotations.Index(1)
        public List<Byte> appMetadata = BitFieldUtil.<Byte>newArrayList();

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo requestId = TypeInfo_Primitives.Type_int32;

            /**
             * Refers to the outer class's typeInfo_0, declared at the end of the file; reading it
             * first initializes PeerDiscoveryTypes, whose static initializer only builds that
             * constant.
             */
            public static final TypeInfo appMetadata = typeInfo_0;
        }

        public EnablePeerDiscoverabilityRequest() {
        }
    }

    @Annotations.Reflect
    public static class EnablePeerDiscoverabilityResponse {
        @Annotations.Index(0)
        public int result;

        @Annotations.Index(1)
        public int requestId;

        @Annotations.Index(2)
        public String peerUuid;

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo result = TypeInfo_Primitives.Type_int32;

            /**
             * Reuses the result constant, so both fields are int32; changing result's type would
             * change requestId's as well.
             */
            public static final TypeInfo requestId = TypeInfos.result;

            public static final TypeInfo peerUuid = TypeInfo_Primitives.Type_string;
        }

        public EnablePeerDiscoverabilityResponse() {
        }

        public EnablePeerDiscoverabilityResponse(int i) {
        }
    }

    @Annotations.Reflect
    public static class PeerAdvertisementEndedResponse {
        @Annotations.Index(0)
        public int result;

        @Annotations.Index(1)
        public int requestId;

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo result = TypeInfo_Primitives.Type_int32;

            public static final TypeInfo requestId = TypeInfos.result;
        }

        public PeerAdvertisementEndedResponse() {
        }

        public PeerAdvertisementEndedResponse(int i) {
        }
    }

    @Annotations.Reflect
    public static class DisablePeerDiscoverabilityRequest {
        @Annotations.Index(0)
        public int requestId;

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo requestId = TypeInfo_Primitives.Type_int32;
        }

        public DisablePeerDiscoverabilityRequest() {
        }
    }

    @Annotations.Reflect
    public static class DisablePeerDiscoverabilityResponse {
        @Annotations.Index(0)
        public int result;

        @Annotations.Index(1)
        public int requestId;

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo result = TypeInfo_Primitives.Type_int32;

            public static final TypeInfo requestId = TypeInfos.result;
        }

        public DisablePeerDiscoverabilityResponse() {
        }

        public DisablePeerDiscoverabilityResponse(int i) {
        }
    }

    @Annotations.Reflect
    public static class StartPeerDiscoveryRequest {
        @Annotations.Index(0)
        public int requestId;

        @Annotations.Index(1)
        public int scanMaxTimeSec;

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo requestId = TypeInfo_Primitives.Type_int32;

            /**
             * The Java field is a signed int while its wire type is uint32, so a limit above
             * 2147483647 reads as negative here: 3000000000 shows up as -1294967296.
             */
            public static final TypeInfo scanMaxTimeSec = TypeInfo_Primitives.Type_uint32;
        }

        public StartPeerDiscoveryRequest() {
        }
    }

    @Annotations.Reflect
    public static class PeerDiscoveryStartedResponse {
        @Annotations.Index(0)
        public int result;

        @Annotations.Index(1)
        public int requestId;

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo result = TypeInfo_Primitives.Type_int32;

            public static final TypeInfo requestId = TypeInfos.result;
        }

        public PeerDiscoveryStartedResponse() {
        }

        public PeerDiscoveryStartedResponse(int i) {
        }
    }

    /**
     * Unlike the other event payloads it has no result field; it carries a requestId, the peer's
     * UUID string and the metadata bytes.
     */
    @Annotations.Reflect
    public static class PeerDiscoveryEventResponse {
        @Annotations.Index(0)
        public int requestId;

        @Annotations.Index(1)
        public String peerUuid;

        @Annotations.Index(2)
        public List<Byte> appMetadata = BitFieldUtil.<Byte>newArrayList();

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo requestId = TypeInfo_Primitives.Type_int32;

            public static final TypeInfo peerUuid = TypeInfo_Primitives.Type_string;

            public static final TypeInfo appMetadata = typeInfo_0;
        }

        public PeerDiscoveryEventResponse() {
        }
    }

    @Annotations.Reflect
    public static class PeerDiscoveryEndedResponse {
        @Annotations.Index(0)
        public int result;

        @Annotations.Index(1)
        public int requestId;

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo result = TypeInfo_Primitives.Type_int32;

            public static final TypeInfo requestId = TypeInfos.result;
        }

        public PeerDiscoveryEndedResponse() {
        }

        public PeerDiscoveryEndedResponse(int i) {
        }
    }

    @Annotations.Reflect
    public static class StopPeerDiscoveryRequest {
        @Annotations.Index(0)
        public int requestId;

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo requestId = TypeInfo_Primitives.Type_int32;
        }

        public StopPeerDiscoveryRequest() {
        }
    }

    @Annotations.Reflect
    public static class StopPeerDiscoveryCompleteResponse {
        @Annotations.Index(0)
        public int result;

        @Annotations.Index(1)
        public int requestId;

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo result = TypeInfo_Primitives.Type_int32;

            public static final TypeInfo requestId = TypeInfos.result;
        }

        public StopPeerDiscoveryCompleteResponse() {
        }

        public StopPeerDiscoveryCompleteResponse(int i) {
        }
    }

    @Annotations.Reflect
    public static class VoidResponse {
        /**
         * The only field, a bool at index 0, so the reply to each of the four RPCs encodes a
         * single value.
         */
        @Annotations.Index(0)
        public boolean dummy;

        @Annotations.Reflect
        public static class TypeInfos {
            public static final TypeInfo dummy = TypeInfo_Primitives.Type_bool;
        }

        public VoidResponse() {
        }

        public VoidResponse(int i) {
        }
    }

    // Byte list type shared by the appMetadata fields.
    public static final TypeInfo typeInfo_0 = new TypeInfo_Collection(List.class, TypeInfo_Primitives.Type_uint8);

    public PeerDiscoveryTypes() {
        // Throwing here keeps the holder class from being constructed; its nested classes are used
        // directly.
        throw ErrorFactory.createAndThrow();
    }
}
