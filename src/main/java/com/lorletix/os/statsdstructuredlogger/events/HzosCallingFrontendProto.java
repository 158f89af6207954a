package com.lorletix.os.statsdstructuredlogger.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class HzosCallingFrontendProto {

    public interface HzosCallingFrontendOrBuilder extends MessageLiteOrBuilder {
        String getCallHandle();

        ByteString getCallHandleBytes();

        boolean hasCallHandle();

        String getCorrelationId();

        ByteString getCorrelationIdBytes();

        boolean hasCorrelationId();

        String getDcParamValues();

        ByteString getDcParamValuesBytes();

        boolean hasDcParamValues();

        boolean getGroupCreated();

        boolean hasGroupCreated();

        boolean getGroupDestroyed();

        boolean hasGroupDestroyed();

        double getLatencyMs();

        boolean hasLatencyMs();

        String getLocalCallId();

        ByteString getLocalCallIdBytes();

        boolean hasLocalCallId();

        String getLoggingSource();

        ByteString getLoggingSourceBytes();

        boolean hasLoggingSource();

        double getMemoryUsage();

        boolean hasMemoryUsage();

        String getMicState();

        ByteString getMicStateBytes();

        boolean hasMicState();

        boolean getOperationResult();

        boolean hasOperationResult();

        String getOperationResultReason();

        ByteString getOperationResultReasonBytes();

        boolean hasOperationResultReason();

        String getPackageVersionMap();

        ByteString getPackageVersionMapBytes();

        boolean hasPackageVersionMap();

        String getPartyDoorId();

        ByteString getPartyDoorIdBytes();

        boolean hasPartyDoorId();

        String getPartyId();

        ByteString getPartyIdBytes();

        boolean hasPartyId();

        boolean getPartyOnReboot();

        boolean hasPartyOnReboot();

        String getPartyOperationSubtype();

        ByteString getPartyOperationSubtypeBytes();

        boolean hasPartyOperationSubtype();

        String getPartyOperationType();

        ByteString getPartyOperationTypeBytes();

        boolean hasPartyOperationType();

        String getSenderLocalCallId();

        ByteString getSenderLocalCallIdBytes();

        boolean hasSenderLocalCallId();

        String getSharedCallId();

        ByteString getSharedCallIdBytes();

        boolean hasSharedCallId();

        String getThreadId();

        ByteString getThreadIdBytes();

        boolean hasThreadId();

        String getVideoType();

        ByteString getVideoTypeBytes();

        boolean hasVideoType();
    }

    public static final class HzosCallingFrontend extends GeneratedMessageLite<HzosCallingFrontend, HzosCallingFrontend.Builder> implements HzosCallingFrontendOrBuilder {
        public static final HzosCallingFrontend DEFAULT_INSTANCE = new HzosCallingFrontend();
        public static final int CALLHANDLE_FIELD_NUMBER = 22;
        public static final int CORRELATIONID_FIELD_NUMBER = 19;
        public static final int DCPARAMVALUES_FIELD_NUMBER = 2;
        public static final int GROUPCREATED_FIELD_NUMBER = 11;
        public static final int GROUPDESTROYED_FIELD_NUMBER = 12;
        public static final int LATENCYMS_FIELD_NUMBER = 16;
        public static final int LOCALCALLID_FIELD_NUMBER = 5;
        public static final int LOGGINGSOURCE_FIELD_NUMBER = 18;
        public static final int MEMORYUSAGE_FIELD_NUMBER = 13;
        public static final int MICSTATE_FIELD_NUMBER = 15;
        public static final int OPERATIONRESULT_FIELD_NUMBER = 9;
        public static final int OPERATIONRESULTREASON_FIELD_NUMBER = 10;
        public static final int PACKAGEVERSIONMAP_FIELD_NUMBER = 1;
        public static final int PARTYDOORID_FIELD_NUMBER = 4;
        public static final int PARTYID_FIELD_NUMBER = 3;
        public static final int PARTYONREBOOT_FIELD_NUMBER = 14;
        public static final int PARTYOPERATIONSUBTYPE_FIELD_NUMBER = 8;
        public static final int PARTYOPERATIONTYPE_FIELD_NUMBER = 7;
        public static final int SENDERLOCALCALLID_FIELD_NUMBER = 17;
        public static final int SHAREDCALLID_FIELD_NUMBER = 6;
        public static final int THREADID_FIELD_NUMBER = 20;
        public static final int VIDEOTYPE_FIELD_NUMBER = 21;
        public static volatile Parser<HzosCallingFrontend> PARSER = null;
        public int bitField0_;
        public String packageVersionMap_ = "";
        public String dcParamValues_ = "";
        public String partyId_ = "";
        public String partyDoorId_ = "";
        public String localCallId_ = "";
        public String sharedCallId_ = "";
        public String partyOperationType_ = "";
        public String partyOperationSubtype_ = "";
        public boolean operationResult_;
        public String operationResultReason_ = "";
        public boolean groupCreated_;
        public boolean groupDestroyed_;
        public double memoryUsage_;
        public boolean partyOnReboot_;
        public String micState_ = "";
        public double latencyMs_;
        public String senderLocalCallId_ = "";
        public String loggingSource_ = "";
        public String correlationId_ = "";
        public String threadId_ = "";
        public String videoType_ = "";
        public String callHandle_ = "";

        @Override
        public boolean hasPackageVersionMap() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        @Override
        public String getPackageVersionMap() {
            return this.packageVersionMap_;
        }

        @Override
        public ByteString getPackageVersionMapBytes() {
            return ByteString.copyFromUtf8(this.packageVersionMap_);
        }

        private void setPackageVersionMap(String value) {
            value.getClass();
            this.bitField0_ |= 0x00000001;
            this.packageVersionMap_ = value;
        }

        private void setPackageVersionMapBytes(ByteString value) {
            this.packageVersionMap_ = value.toStringUtf8();
            this.bitField0_ |= 0x00000001;
        }

        private void clearPackageVersionMap() {
            this.bitField0_ &= ~0x00000001;
            this.packageVersionMap_ = getDefaultInstance().getPackageVersionMap();
        }

        @Override
        public boolean hasDcParamValues() {
            return (this.bitField0_ & 0x00000002) != 0;
        }

        @Override
        public String getDcParamValues() {
            return this.dcParamValues_;
        }

        @Override
        public ByteString getDcParamValuesBytes() {
            return ByteString.copyFromUtf8(this.dcParamValues_);
        }

        private void setDcParamValues(String value) {
            value.getClass();
            this.bitField0_ |= 0x00000002;
            this.dcParamValues_ = value;
        }

        private void setDcParamValuesBytes(ByteString value) {
            this.dcParamValues_ = value.toStringUtf8();
            this.bitField0_ |= 0x00000002;
        }

        private void clearDcParamValues() {
            this.bitField0_ &= ~0x00000002;
            this.dcParamValues_ = getDefaultInstance().getDcParamValues();
        }

        @Override
        public boolean hasPartyId() {
            return (this.bitField0_ & 0x00000004) != 0;
        }

        @Override
        public String getPartyId() {
            return this.partyId_;
        }

        @Override
        public ByteString getPartyIdBytes() {
            return ByteString.copyFromUtf8(this.partyId_);
        }

        private void setPartyId(String value) {
            value.getClass();
            this.bitField0_ |= 0x00000004;
            this.partyId_ = value;
        }

        private void setPartyIdBytes(ByteString value) {
            this.partyId_ = value.toStringUtf8();
            this.bitField0_ |= 0x00000004;
        }

        private void clearPartyId() {
            this.bitField0_ &= ~0x00000004;
            this.partyId_ = getDefaultInstance().getPartyId();
        }

        @Override
        public boolean hasPartyDoorId() {
            return (this.bitField0_ & 0x00000008) != 0;
        }

        @Override
        public String getPartyDoorId() {
            return this.partyDoorId_;
        }

        @Override
        public ByteString getPartyDoorIdBytes() {
            return ByteString.copyFromUtf8(this.partyDoorId_);
        }

        private void setPartyDoorId(String value) {
            value.getClass();
            this.bitField0_ |= 0x00000008;
            this.partyDoorId_ = value;
        }

        private void setPartyDoorIdBytes(ByteString value) {
            this.partyDoorId_ = value.toStringUtf8();
            this.bitField0_ |= 0x00000008;
        }

        private void clearPartyDoorId() {
            this.bitField0_ &= ~0x00000008;
            this.partyDoorId_ = getDefaultInstance().getPartyDoorId();
        }

        @Override
        public boolean hasLocalCallId() {
            return (this.bitField0_ & 0x00000010) != 0;
        }

        @Override
        public String getLocalCallId() {
            return this.localCallId_;
        }

        @Override
        public ByteString getLocalCallIdBytes() {
            return ByteString.copyFromUtf8(this.localCallId_);
        }

        private void setLocalCallId(String value) {
            value.getClass();
            this.bitField0_ |= 0x00000010;
            this.localCallId_ = value;
        }

        private void setLocalCallIdBytes(ByteString value) {
            this.localCallId_ = value.toStringUtf8();
            this.bitField0_ |= 0x00000010;
        }

        private void clearLocalCallId() {
            this.bitField0_ &= ~0x00000010;
            this.localCallId_ = getDefaultInstance().getLocalCallId();
        }

        @Override
        public boolean hasSharedCallId() {
            return (this.bitField0_ & 0x00000020) != 0;
        }

        @Override
        public String getSharedCallId() {
            return this.sharedCallId_;
        }

        @Override
        public ByteString getSharedCallIdBytes() {
            return ByteString.copyFromUtf8(this.sharedCallId_);
        }

        private void setSharedCallId(String value) {
            value.getClass();
            this.bitField0_ |= 0x00000020;
            this.sharedCallId_ = value;
        }

        private void setSharedCallIdBytes(ByteString value) {
            this.sharedCallId_ = value.toStringUtf8();
            this.bitField0_ |= 0x00000020;
        }

        private void clearSharedCallId() {
            this.bitField0_ &= ~0x00000020;
            this.sharedCallId_ = getDefaultInstance().getSharedCallId();
        }

        @Override
        public boolean hasPartyOperationType() {
            return (this.bitField0_ & 0x00000040) != 0;
        }

        @Override
        public String getPartyOperationType() {
            return this.partyOperationType_;
        }

        @Override
        public ByteString getPartyOperationTypeBytes() {
            return ByteString.copyFromUtf8(this.partyOperationType_);
        }

        private void setPartyOperationType(String value) {
            value.getClass();
            this.bitField0_ |= 0x00000040;
            this.partyOperationType_ = value;
        }

        private void setPartyOperationTypeBytes(ByteString value) {
            this.partyOperationType_ = value.toStringUtf8();
            this.bitField0_ |= 0x00000040;
        }

        private void clearPartyOperationType() {
            this.bitField0_ &= ~0x00000040;
            this.partyOperationType_ = getDefaultInstance().getPartyOperationType();
        }

        @Override
        public boolean hasPartyOperationSubtype() {
            return (this.bitField0_ & 0x00000080) != 0;
        }

        @Override
        public String getPartyOperationSubtype() {
            return this.partyOperationSubtype_;
        }

        @Override
        public ByteString getPartyOperationSubtypeBytes() {
            return ByteString.copyFromUtf8(this.partyOperationSubtype_);
        }

        private void setPartyOperationSubtype(String value) {
            value.getClass();
            this.bitField0_ |= 0x00000080;
            this.partyOperationSubtype_ = value;
        }

        private void setPartyOperationSubtypeBytes(ByteString value) {
            this.partyOperationSubtype_ = value.toStringUtf8();
            this.bitField0_ |= 0x00000080;
        }

        private void clearPartyOperationSubtype() {
            this.bitField0_ &= ~0x00000080;
            this.partyOperationSubtype_ = getDefaultInstance().getPartyOperationSubtype();
        }

        @Override
        public boolean hasOperationResult() {
            return (this.bitField0_ & 0x00000100) != 0;
        }

        @Override
        public boolean getOperationResult() {
            return this.operationResult_;
        }

        private void setOperationResult(boolean value) {
            this.bitField0_ |= 0x00000100;
            this.operationResult_ = value;
        }

        private void clearOperationResult() {
            this.bitField0_ &= ~0x00000100;
            this.operationResult_ = false;
        }

        @Override
        public boolean hasOperationResultReason() {
            return (this.bitField0_ & 0x00000200) != 0;
        }

        @Override
        public String getOperationResultReason() {
            return this.operationResultReason_;
        }

        @Override
        public ByteString getOperationResultReasonBytes() {
            return ByteString.copyFromUtf8(this.operationResultReason_);
        }

        private void setOperationResultReason(String value) {
            value.getClass();
            this.bitField0_ |= 0x00000200;
            this.operationResultReason_ = value;
        }

        private void setOperationResultReasonBytes(ByteString value) {
            this.operationResultReason_ = value.toStringUtf8();
            this.bitField0_ |= 0x00000200;
        }

        private void clearOperationResultReason() {
            this.bitField0_ &= ~0x00000200;
            this.operationResultReason_ = getDefaultInstance().getOperationResultReason();
        }

        @Override
        public boolean hasGroupCreated() {
            return (this.bitField0_ & 0x00000400) != 0;
        }

        @Override
        public boolean getGroupCreated() {
            return this.groupCreated_;
        }

        private void setGroupCreated(boolean value) {
            this.bitField0_ |= 0x00000400;
            this.groupCreated_ = value;
        }

        private void clearGroupCreated() {
            this.bitField0_ &= ~0x00000400;
            this.groupCreated_ = false;
        }

        @Override
        public boolean hasGroupDestroyed() {
            return (this.bitField0_ & 0x00000800) != 0;
        }

        @Override
        public boolean getGroupDestroyed() {
            return this.groupDestroyed_;
        }

        private void setGroupDestroyed(boolean value) {
            this.bitField0_ |= 0x00000800;
            this.groupDestroyed_ = value;
        }

        private void clearGroupDestroyed() {
            this.bitField0_ &= ~0x00000800;
            this.groupDestroyed_ = false;
        }

        @Override
        public boolean hasMemoryUsage() {
            return (this.bitField0_ & 0x00001000) != 0;
        }

        @Override
        public double getMemoryUsage() {
            return this.memoryUsage_;
        }

        private void setMemoryUsage(double value) {
            this.bitField0_ |= 0x00001000;
            this.memoryUsage_ = value;
        }

        private void clearMemoryUsage() {
            this.bitField0_ &= ~0x00001000;
            this.memoryUsage_ = 0D;
        }

        @Override
        public boolean hasPartyOnReboot() {
            return (this.bitField0_ & 0x00002000) != 0;
        }

        @Override
        public boolean getPartyOnReboot() {
            return this.partyOnReboot_;
        }

        private void setPartyOnReboot(boolean value) {
            this.bitField0_ |= 0x00002000;
            this.partyOnReboot_ = value;
        }

        private void clearPartyOnReboot() {
            this.bitField0_ &= ~0x00002000;
            this.partyOnReboot_ = false;
        }

        @Override
        public boolean hasMicState() {
            return (this.bitField0_ & 0x00004000) != 0;
        }

        @Override
        public String getMicState() {
            return this.micState_;
        }

        @Override
        public ByteString getMicStateBytes() {
            return ByteString.copyFromUtf8(this.micState_);
        }

        private void setMicState(String value) {
            value.getClass();
            this.bitField0_ |= 0x00004000;
            this.micState_ = value;
        }

        private void setMicStateBytes(ByteString value) {
            this.micState_ = value.toStringUtf8();
            this.bitField0_ |= 0x00004000;
        }

        private void clearMicState() {
            this.bitField0_ &= ~0x00004000;
            this.micState_ = getDefaultInstance().getMicState();
        }

        @Override
        public boolean hasLatencyMs() {
            return (this.bitField0_ & 0x00008000) != 0;
        }

        @Override
        public double getLatencyMs() {
            return this.latencyMs_;
        }

        private void setLatencyMs(double value) {
            this.bitField0_ |= 0x00008000;
            this.latencyMs_ = value;
        }

        private void clearLatencyMs() {
            this.bitField0_ &= ~0x00008000;
            this.latencyMs_ = 0D;
        }

        @Override
        public boolean hasSenderLocalCallId() {
            return (this.bitField0_ & 0x00010000) != 0;
        }

        @Override
        public String getSenderLocalCallId() {
            return this.senderLocalCallId_;
        }

        @Override
        public ByteString getSenderLocalCallIdBytes() {
            return ByteString.copyFromUtf8(this.senderLocalCallId_);
        }

        private void setSenderLocalCallId(String value) {
            value.getClass();
            this.bitField0_ |= 0x00010000;
            this.senderLocalCallId_ = value;
        }

        private void setSenderLocalCallIdBytes(ByteString value) {
            this.senderLocalCallId_ = value.toStringUtf8();
            this.bitField0_ |= 0x00010000;
        }

        private void clearSenderLocalCallId() {
            this.bitField0_ &= ~0x00010000;
            this.senderLocalCallId_ = getDefaultInstance().getSenderLocalCallId();
        }

        @Override
        public boolean hasLoggingSource() {
            return (this.bitField0_ & 0x00020000) != 0;
        }

        @Override
        public String getLoggingSource() {
            return this.loggingSource_;
        }

        @Override
        public ByteString getLoggingSourceBytes() {
            return ByteString.copyFromUtf8(this.loggingSource_);
        }

        private void setLoggingSource(String value) {
            value.getClass();
            this.bitField0_ |= 0x00020000;
            this.loggingSource_ = value;
        }

        private void setLoggingSourceBytes(ByteString value) {
            this.loggingSource_ = value.toStringUtf8();
            this.bitField0_ |= 0x00020000;
        }

        private void clearLoggingSource() {
            this.bitField0_ &= ~0x00020000;
            this.loggingSource_ = getDefaultInstance().getLoggingSource();
        }

        @Override
        public boolean hasCorrelationId() {
            return (this.bitField0_ & 0x00040000) != 0;
        }

        @Override
        public String getCorrelationId() {
            return this.correlationId_;
        }

        @Override
        public ByteString getCorrelationIdBytes() {
            return ByteString.copyFromUtf8(this.correlationId_);
        }

        private void setCorrelationId(String value) {
            value.getClass();
            this.bitField0_ |= 0x00040000;
            this.correlationId_ = value;
        }

        private void setCorrelationIdBytes(ByteString value) {
            this.correlationId_ = value.toStringUtf8();
            this.bitField0_ |= 0x00040000;
        }

        private void clearCorrelationId() {
            this.bitField0_ &= ~0x00040000;
            this.correlationId_ = getDefaultInstance().getCorrelationId();
        }

        @Override
        public boolean hasThreadId() {
            return (this.bitField0_ & 0x00080000) != 0;
        }

        @Override
        public String getThreadId() {
            return this.threadId_;
        }

        @Override
        public ByteString getThreadIdBytes() {
            return ByteString.copyFromUtf8(this.threadId_);
        }

        private void setThreadId(String value) {
            value.getClass();
            this.bitField0_ |= 0x00080000;
            this.threadId_ = value;
        }

        private void setThreadIdBytes(ByteString value) {
            this.threadId_ = value.toStringUtf8();
            this.bitField0_ |= 0x00080000;
        }

        private void clearThreadId() {
            this.bitField0_ &= ~0x00080000;
            this.threadId_ = getDefaultInstance().getThreadId();
        }

        @Override
        public boolean hasVideoType() {
            return (this.bitField0_ & 0x00100000) != 0;
        }

        @Override
        public String getVideoType() {
            return this.videoType_;
        }

        @Override
        public ByteString getVideoTypeBytes() {
            return ByteString.copyFromUtf8(this.videoType_);
        }

        private void setVideoType(String value) {
            value.getClass();
            this.bitField0_ |= 0x00100000;
            this.videoType_ = value;
        }

        private void setVideoTypeBytes(ByteString value) {
            this.videoType_ = value.toStringUtf8();
            this.bitField0_ |= 0x00100000;
        }

        private void clearVideoType() {
            this.bitField0_ &= ~0x00100000;
            this.videoType_ = getDefaultInstance().getVideoType();
        }

        @Override
        public boolean hasCallHandle() {
            return (this.bitField0_ & 0x00200000) != 0;
        }

        @Override
        public String getCallHandle() {
            return this.callHandle_;
        }

        @Override
        public ByteString getCallHandleBytes() {
            return ByteString.copyFromUtf8(this.callHandle_);
        }

        private void setCallHandle(String value) {
            value.getClass();
            this.bitField0_ |= 0x00200000;
            this.callHandle_ = value;
        }

        private void setCallHandleBytes(ByteString value) {
            this.callHandle_ = value.toStringUtf8();
            this.bitField0_ |= 0x00200000;
        }

        private void clearCallHandle() {
            this.bitField0_ &= ~0x00200000;
            this.callHandle_ = getDefaultInstance().getCallHandle();
        }

        public static HzosCallingFrontend parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HzosCallingFrontend parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HzosCallingFrontend parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HzosCallingFrontend parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HzosCallingFrontend parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static HzosCallingFrontend parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HzosCallingFrontend parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HzosCallingFrontend parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HzosCallingFrontend parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HzosCallingFrontend parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HzosCallingFrontend parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static HzosCallingFrontend parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<HzosCallingFrontend, Builder> implements HzosCallingFrontendOrBuilder {
            private Builder() {
                super(HzosCallingFrontend.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasPackageVersionMap() {
                return instance.hasPackageVersionMap();
            }

            @Override
            public String getPackageVersionMap() {
                return instance.getPackageVersionMap();
            }

            @Override
            public ByteString getPackageVersionMapBytes() {
                return instance.getPackageVersionMapBytes();
            }

            public Builder setPackageVersionMapBytes(ByteString value) {
                copyOnWrite();
                instance.setPackageVersionMapBytes(value);
                return this;
            }

            public Builder setPackageVersionMap(String value) {
                copyOnWrite();
                instance.setPackageVersionMap(value);
                return this;
            }

            public Builder clearPackageVersionMap() {
                copyOnWrite();
                instance.clearPackageVersionMap();
                return this;
            }

            @Override
            public boolean hasDcParamValues() {
                return instance.hasDcParamValues();
            }

            @Override
            public String getDcParamValues() {
                return instance.getDcParamValues();
            }

            @Override
            public ByteString getDcParamValuesBytes() {
                return instance.getDcParamValuesBytes();
            }

            public Builder setDcParamValuesBytes(ByteString value) {
                copyOnWrite();
                instance.setDcParamValuesBytes(value);
                return this;
            }

            public Builder setDcParamValues(String value) {
                copyOnWrite();
                instance.setDcParamValues(value);
                return this;
            }

            public Builder clearDcParamValues() {
                copyOnWrite();
                instance.clearDcParamValues();
                return this;
            }

            @Override
            public boolean hasPartyId() {
                return instance.hasPartyId();
            }

            @Override
            public String getPartyId() {
                return instance.getPartyId();
            }

            @Override
            public ByteString getPartyIdBytes() {
                return instance.getPartyIdBytes();
            }

            public Builder setPartyIdBytes(ByteString value) {
                copyOnWrite();
                instance.setPartyIdBytes(value);
                return this;
            }

            public Builder setPartyId(String value) {
                copyOnWrite();
                instance.setPartyId(value);
                return this;
            }

            public Builder clearPartyId() {
                copyOnWrite();
                instance.clearPartyId();
                return this;
            }

            @Override
            public boolean hasPartyDoorId() {
                return instance.hasPartyDoorId();
            }

            @Override
            public String getPartyDoorId() {
                return instance.getPartyDoorId();
            }

            @Override
            public ByteString getPartyDoorIdBytes() {
                return instance.getPartyDoorIdBytes();
            }

            public Builder setPartyDoorIdBytes(ByteString value) {
                copyOnWrite();
                instance.setPartyDoorIdBytes(value);
                return this;
            }

            public Builder setPartyDoorId(String value) {
                copyOnWrite();
                instance.setPartyDoorId(value);
                return this;
            }

            public Builder clearPartyDoorId() {
                copyOnWrite();
                instance.clearPartyDoorId();
                return this;
            }

            @Override
            public boolean hasLocalCallId() {
                return instance.hasLocalCallId();
            }

            @Override
            public String getLocalCallId() {
                return instance.getLocalCallId();
            }

            @Override
            public ByteString getLocalCallIdBytes() {
                return instance.getLocalCallIdBytes();
            }

            public Builder setLocalCallIdBytes(ByteString value) {
                copyOnWrite();
                instance.setLocalCallIdBytes(value);
                return this;
            }

            public Builder setLocalCallId(String value) {
                copyOnWrite();
                instance.setLocalCallId(value);
                return this;
            }

            public Builder clearLocalCallId() {
                copyOnWrite();
                instance.clearLocalCallId();
                return this;
            }

            @Override
            public boolean hasSharedCallId() {
                return instance.hasSharedCallId();
            }

            @Override
            public String getSharedCallId() {
                return instance.getSharedCallId();
            }

            @Override
            public ByteString getSharedCallIdBytes() {
                return instance.getSharedCallIdBytes();
            }

            public Builder setSharedCallIdBytes(ByteString value) {
                copyOnWrite();
                instance.setSharedCallIdBytes(value);
                return this;
            }

            public Builder setSharedCallId(String value) {
                copyOnWrite();
                instance.setSharedCallId(value);
                return this;
            }

            public Builder clearSharedCallId() {
                copyOnWrite();
                instance.clearSharedCallId();
                return this;
            }

            @Override
            public boolean hasPartyOperationType() {
                return instance.hasPartyOperationType();
            }

            @Override
            public String getPartyOperationType() {
                return instance.getPartyOperationType();
            }

            @Override
            public ByteString getPartyOperationTypeBytes() {
                return instance.getPartyOperationTypeBytes();
            }

            public Builder setPartyOperationTypeBytes(ByteString value) {
                copyOnWrite();
                instance.setPartyOperationTypeBytes(value);
                return this;
            }

            public Builder setPartyOperationType(String value) {
                copyOnWrite();
                instance.setPartyOperationType(value);
                return this;
            }

            public Builder clearPartyOperationType() {
                copyOnWrite();
                instance.clearPartyOperationType();
                return this;
            }

            @Override
            public boolean hasPartyOperationSubtype() {
                return instance.hasPartyOperationSubtype();
            }

            @Override
            public String getPartyOperationSubtype() {
                return instance.getPartyOperationSubtype();
            }

            @Override
            public ByteString getPartyOperationSubtypeBytes() {
                return instance.getPartyOperationSubtypeBytes();
            }

            public Builder setPartyOperationSubtypeBytes(ByteString value) {
                copyOnWrite();
                instance.setPartyOperationSubtypeBytes(value);
                return this;
            }

            public Builder setPartyOperationSubtype(String value) {
                copyOnWrite();
                instance.setPartyOperationSubtype(value);
                return this;
            }

            public Builder clearPartyOperationSubtype() {
                copyOnWrite();
                instance.clearPartyOperationSubtype();
                return this;
            }

            @Override
            public boolean hasOperationResult() {
                return instance.hasOperationResult();
            }

            @Override
            public boolean getOperationResult() {
                return instance.getOperationResult();
            }

            public Builder setOperationResult(boolean value) {
                copyOnWrite();
                instance.setOperationResult(value);
                return this;
            }

            public Builder clearOperationResult() {
                copyOnWrite();
                instance.clearOperationResult();
                return this;
            }

            @Override
            public boolean hasOperationResultReason() {
                return instance.hasOperationResultReason();
            }

            @Override
            public String getOperationResultReason() {
                return instance.getOperationResultReason();
            }

            @Override
            public ByteString getOperationResultReasonBytes() {
                return instance.getOperationResultReasonBytes();
            }

            public Builder setOperationResultReasonBytes(ByteString value) {
                copyOnWrite();
                instance.setOperationResultReasonBytes(value);
                return this;
            }

            public Builder setOperationResultReason(String value) {
                copyOnWrite();
                instance.setOperationResultReason(value);
                return this;
            }

            public Builder clearOperationResultReason() {
                copyOnWrite();
                instance.clearOperationResultReason();
                return this;
            }

            @Override
            public boolean hasGroupCreated() {
                return instance.hasGroupCreated();
            }

            @Override
            public boolean getGroupCreated() {
                return instance.getGroupCreated();
            }

            public Builder setGroupCreated(boolean value) {
                copyOnWrite();
                instance.setGroupCreated(value);
                return this;
            }

            public Builder clearGroupCreated() {
                copyOnWrite();
                instance.clearGroupCreated();
                return this;
            }

            @Override
            public boolean hasGroupDestroyed() {
                return instance.hasGroupDestroyed();
            }

            @Override
            public boolean getGroupDestroyed() {
                return instance.getGroupDestroyed();
            }

            public Builder setGroupDestroyed(boolean value) {
                copyOnWrite();
                instance.setGroupDestroyed(value);
                return this;
            }

            public Builder clearGroupDestroyed() {
                copyOnWrite();
                instance.clearGroupDestroyed();
                return this;
            }

            @Override
            public boolean hasMemoryUsage() {
                return instance.hasMemoryUsage();
            }

            @Override
            public double getMemoryUsage() {
                return instance.getMemoryUsage();
            }

            public Builder setMemoryUsage(double value) {
                copyOnWrite();
                instance.setMemoryUsage(value);
                return this;
            }

            public Builder clearMemoryUsage() {
                copyOnWrite();
                instance.clearMemoryUsage();
                return this;
            }

            @Override
            public boolean hasPartyOnReboot() {
                return instance.hasPartyOnReboot();
            }

            @Override
            public boolean getPartyOnReboot() {
                return instance.getPartyOnReboot();
            }

            public Builder setPartyOnReboot(boolean value) {
                copyOnWrite();
                instance.setPartyOnReboot(value);
                return this;
            }

            public Builder clearPartyOnReboot() {
                copyOnWrite();
                instance.clearPartyOnReboot();
                return this;
            }

            @Override
            public boolean hasMicState() {
                return instance.hasMicState();
            }

            @Override
            public String getMicState() {
                return instance.getMicState();
            }

            @Override
            public ByteString getMicStateBytes() {
                return instance.getMicStateBytes();
            }

            public Builder setMicStateBytes(ByteString value) {
                copyOnWrite();
                instance.setMicStateBytes(value);
                return this;
            }

            public Builder setMicState(String value) {
                copyOnWrite();
                instance.setMicState(value);
                return this;
            }

            public Builder clearMicState() {
                copyOnWrite();
                instance.clearMicState();
                return this;
            }

            @Override
            public boolean hasLatencyMs() {
                return instance.hasLatencyMs();
            }

            @Override
            public double getLatencyMs() {
                return instance.getLatencyMs();
            }

            public Builder setLatencyMs(double value) {
                copyOnWrite();
                instance.setLatencyMs(value);
                return this;
            }

            public Builder clearLatencyMs() {
                copyOnWrite();
                instance.clearLatencyMs();
                return this;
            }

            @Override
            public boolean hasSenderLocalCallId() {
                return instance.hasSenderLocalCallId();
            }

            @Override
            public String getSenderLocalCallId() {
                return instance.getSenderLocalCallId();
            }

            @Override
            public ByteString getSenderLocalCallIdBytes() {
                return instance.getSenderLocalCallIdBytes();
            }

            public Builder setSenderLocalCallIdBytes(ByteString value) {
                copyOnWrite();
                instance.setSenderLocalCallIdBytes(value);
                return this;
            }

            public Builder setSenderLocalCallId(String value) {
                copyOnWrite();
                instance.setSenderLocalCallId(value);
                return this;
            }

            public Builder clearSenderLocalCallId() {
                copyOnWrite();
                instance.clearSenderLocalCallId();
                return this;
            }

            @Override
            public boolean hasLoggingSource() {
                return instance.hasLoggingSource();
            }

            @Override
            public String getLoggingSource() {
                return instance.getLoggingSource();
            }

            @Override
            public ByteString getLoggingSourceBytes() {
                return instance.getLoggingSourceBytes();
            }

            public Builder setLoggingSourceBytes(ByteString value) {
                copyOnWrite();
                instance.setLoggingSourceBytes(value);
                return this;
            }

            public Builder setLoggingSource(String value) {
                copyOnWrite();
                instance.setLoggingSource(value);
                return this;
            }

            public Builder clearLoggingSource() {
                copyOnWrite();
                instance.clearLoggingSource();
                return this;
            }

            @Override
            public boolean hasCorrelationId() {
                return instance.hasCorrelationId();
            }

            @Override
            public String getCorrelationId() {
                return instance.getCorrelationId();
            }

            @Override
            public ByteString getCorrelationIdBytes() {
                return instance.getCorrelationIdBytes();
            }

            public Builder setCorrelationIdBytes(ByteString value) {
                copyOnWrite();
                instance.setCorrelationIdBytes(value);
                return this;
            }

            public Builder setCorrelationId(String value) {
                copyOnWrite();
                instance.setCorrelationId(value);
                return this;
            }

            public Builder clearCorrelationId() {
                copyOnWrite();
                instance.clearCorrelationId();
                return this;
            }

            @Override
            public boolean hasThreadId() {
                return instance.hasThreadId();
            }

            @Override
            public String getThreadId() {
                return instance.getThreadId();
            }

            @Override
            public ByteString getThreadIdBytes() {
                return instance.getThreadIdBytes();
            }

            public Builder setThreadIdBytes(ByteString value) {
                copyOnWrite();
                instance.setThreadIdBytes(value);
                return this;
            }

            public Builder setThreadId(String value) {
                copyOnWrite();
                instance.setThreadId(value);
                return this;
            }

            public Builder clearThreadId() {
                copyOnWrite();
                instance.clearThreadId();
                return this;
            }

            @Override
            public boolean hasVideoType() {
                return instance.hasVideoType();
            }

            @Override
            public String getVideoType() {
                return instance.getVideoType();
            }

            @Override
            public ByteString getVideoTypeBytes() {
                return instance.getVideoTypeBytes();
            }

            public Builder setVideoTypeBytes(ByteString value) {
                copyOnWrite();
                instance.setVideoTypeBytes(value);
                return this;
            }

            public Builder setVideoType(String value) {
                copyOnWrite();
                instance.setVideoType(value);
                return this;
            }

            public Builder clearVideoType() {
                copyOnWrite();
                instance.clearVideoType();
                return this;
            }

            @Override
            public boolean hasCallHandle() {
                return instance.hasCallHandle();
            }

            @Override
            public String getCallHandle() {
                return instance.getCallHandle();
            }

            @Override
            public ByteString getCallHandleBytes() {
                return instance.getCallHandleBytes();
            }

            public Builder setCallHandleBytes(ByteString value) {
                copyOnWrite();
                instance.setCallHandleBytes(value);
                return this;
            }

            public Builder setCallHandle(String value) {
                copyOnWrite();
                instance.setCallHandle(value);
                return this;
            }

            public Builder clearCallHandle() {
                copyOnWrite();
                instance.clearCallHandle();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    Object[] objects = {"bitField0_", "packageVersionMap_", "dcParamValues_", "partyId_", "partyDoorId_", "localCallId_", "sharedCallId_", "partyOperationType_", "partyOperationSubtype_", "operationResult_", "operationResultReason_", "groupCreated_", "groupDestroyed_", "memoryUsage_", "partyOnReboot_", "micState_", "latencyMs_", "senderLocalCallId_", "loggingSource_", "correlationId_", "threadId_", "videoType_", "callHandle_"};
                    String info = "\u0001\u0016\u0000\u0001\u0001\u0016\u0016\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1008\u0005\u0007\u1008\u0006\b\u1008\u0007\t\u1007\b\n\u1008\t\u000b\u1007\n\f\u1007\u000b\r\u1000\f\u000e\u1007\r\u000f\u1008\u000e\u0010\u1000\u000f\u0011\u1008\u0010\u0012\u1008\u0011\u0013\u1008\u0012\u0014\u1008\u0013\u0015\u1008\u0014\u0016\u1008\u0015";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case NEW_MUTABLE_INSTANCE:
                    return new HzosCallingFrontend();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<HzosCallingFrontend> parser = PARSER;
                    if (parser == null) {
                        synchronized (HzosCallingFrontend.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(HzosCallingFrontend.class, DEFAULT_INSTANCE);
        }

        public static HzosCallingFrontend getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HzosCallingFrontend> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(HzosCallingFrontend prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
