package com.lorletix.os.statsdstructuredlogger.events;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.holders.BitFieldUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VrosLocationSdkRlDriveProto {

    public interface VrosLocationSdkRlDriveOrBuilder extends MessageLiteOrBuilder {
        String getErrorReason();

        ByteString getErrorReasonBytes();

        long getLatencyMs();

        boolean getSuccess();

        long getTimeoutSeconds();

        boolean hasErrorReason();

        boolean hasLatencyMs();

        boolean hasSuccess();

        boolean hasTimeoutSeconds();
    }

    public static final class VrosLocationSdkRlDrive extends GeneratedMessageLite<VrosLocationSdkRlDrive, VrosLocationSdkRlDrive.Builder> implements VrosLocationSdkRlDriveOrBuilder {
        public static final VrosLocationSdkRlDrive DEFAULT_INSTANCE = new VrosLocationSdkRlDrive();
        public static final int ERRORREASON_FIELD_NUMBER = 3;
        public static final int LATENCYMS_FIELD_NUMBER = 2;
        public static volatile Parser<VrosLocationSdkRlDrive> PARSER = null;
        public static final int SUCCESS_FIELD_NUMBER = 1;
        public static final int TIMEOUTSECONDS_FIELD_NUMBER = 4;
        public int bitField0_;
        public long timeoutSeconds_;
        public boolean success_;
        public long latencyMs_;
        public String errorReason_ = "";

        @Override
        public boolean hasSuccess() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        @Override
        public boolean getSuccess() {
            return this.success_;
        }

        private void setSuccess(boolean value) {
            this.bitField0_ |= 1;
            this.success_ = value;
        }

        private void clearSuccess() {
            this.bitField0_ &= -2;
            this.success_ = false;
        }

        @Override
        public boolean hasLatencyMs() {
            return BitFieldUtil.isNonZero(this.bitField0_ & 2);
        }

        @Override
        public long getLatencyMs() {
            return this.latencyMs_;
        }

        private void setLatencyMs(long value) {
            this.bitField0_ |= 2;
            this.latencyMs_ = value;
        }

        private void clearLatencyMs() {
            this.bitField0_ &= -3;
            this.latencyMs_ = 0L;
        }

        @Override
        public boolean hasErrorReason() {
            return BitFieldUtil.isNonZero(this.bitField0_ & 4);
        }

        @Override
        public String getErrorReason() {
            return this.errorReason_;
        }

        @Override
        public ByteString getErrorReasonBytes() {
            return ByteString.copyFromUtf8(this.errorReason_);
        }

        private void setErrorReason(String value) {
            value.getClass();
            this.bitField0_ |= 4;
            this.errorReason_ = value;
        }

        private void setErrorReasonBytes(ByteString value) {
            this.errorReason_ = value.toStringUtf8();
            this.bitField0_ |= 4;
        }

        private void clearErrorReason() {
            this.bitField0_ &= -5;
            this.errorReason_ = getDefaultInstance().getErrorReason();
        }

        @Override
        public boolean hasTimeoutSeconds() {
            return BitFieldUtil.isNonZero(this.bitField0_ & 8);
        }

        @Override
        public long getTimeoutSeconds() {
            return this.timeoutSeconds_;
        }

        private void setTimeoutSeconds(long value) {
            this.bitField0_ |= 8;
            this.timeoutSeconds_ = value;
        }

        private void clearTimeoutSeconds() {
            this.bitField0_ &= -9;
            this.timeoutSeconds_ = 0L;
        }

        public static VrosLocationSdkRlDrive parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (VrosLocationSdkRlDrive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, ExtensionRegistryLite.getEmptyRegistry());
        }

        public static VrosLocationSdkRlDrive parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (VrosLocationSdkRlDrive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VrosLocationSdkRlDrive parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (VrosLocationSdkRlDrive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VrosLocationSdkRlDrive parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VrosLocationSdkRlDrive parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (VrosLocationSdkRlDrive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VrosLocationSdkRlDrive parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (VrosLocationSdkRlDrive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VrosLocationSdkRlDrive parseFrom(InputStream input) throws IOException {
            return (VrosLocationSdkRlDrive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static VrosLocationSdkRlDrive parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (VrosLocationSdkRlDrive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VrosLocationSdkRlDrive parseDelimitedFrom(InputStream input) throws IOException {
            return (VrosLocationSdkRlDrive) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static VrosLocationSdkRlDrive parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VrosLocationSdkRlDrive parseFrom(CodedInputStream input) throws IOException {
            return (VrosLocationSdkRlDrive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static VrosLocationSdkRlDrive parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<VrosLocationSdkRlDrive, Builder> implements VrosLocationSdkRlDriveOrBuilder {
            @Override
            public boolean hasSuccess() {
                return ((VrosLocationSdkRlDrive) this.instance).hasSuccess();
            }

            @Override
            public boolean getSuccess() {
                return ((VrosLocationSdkRlDrive) this.instance).getSuccess();
            }

            public Builder setSuccess(boolean value) {
                copyOnWrite();
                ((VrosLocationSdkRlDrive) this.instance).setSuccess(value);
                return this;
            }

            public Builder clearSuccess() {
                copyOnWrite();
                ((VrosLocationSdkRlDrive) this.instance).clearSuccess();
                return this;
            }

            @Override
            public boolean hasLatencyMs() {
                return ((VrosLocationSdkRlDrive) this.instance).hasLatencyMs();
            }

            @Override
            public long getLatencyMs() {
                return ((VrosLocationSdkRlDrive) this.instance).getLatencyMs();
            }

            public Builder setLatencyMs(long value) {
                copyOnWrite();
                ((VrosLocationSdkRlDrive) this.instance).setLatencyMs(value);
                return this;
            }

            public Builder clearLatencyMs() {
                copyOnWrite();
                ((VrosLocationSdkRlDrive) this.instance).clearLatencyMs();
                return this;
            }

            @Override
            public boolean hasErrorReason() {
                return ((VrosLocationSdkRlDrive) this.instance).hasErrorReason();
            }

            @Override
            public String getErrorReason() {
                return ((VrosLocationSdkRlDrive) this.instance).getErrorReason();
            }

            @Override
            public ByteString getErrorReasonBytes() {
                return ((VrosLocationSdkRlDrive) this.instance).getErrorReasonBytes();
            }

            public Builder setErrorReason(String value) {
                copyOnWrite();
                ((VrosLocationSdkRlDrive) this.instance).setErrorReason(value);
                return this;
            }

            public Builder setErrorReasonBytes(ByteString value) {
                copyOnWrite();
                ((VrosLocationSdkRlDrive) this.instance).setErrorReasonBytes(value);
                return this;
            }

            public Builder clearErrorReason() {
                copyOnWrite();
                ((VrosLocationSdkRlDrive) this.instance).clearErrorReason();
                return this;
            }

            @Override
            public boolean hasTimeoutSeconds() {
                return ((VrosLocationSdkRlDrive) this.instance).hasTimeoutSeconds();
            }

            @Override
            public long getTimeoutSeconds() {
                return ((VrosLocationSdkRlDrive) this.instance).getTimeoutSeconds();
            }

            public Builder setTimeoutSeconds(long value) {
                copyOnWrite();
                ((VrosLocationSdkRlDrive) this.instance).setTimeoutSeconds(value);
                return this;
            }

            public Builder clearTimeoutSeconds() {
                copyOnWrite();
                ((VrosLocationSdkRlDrive) this.instance).clearTimeoutSeconds();
                return this;
            }

            private Builder() {
                super(VrosLocationSdkRlDrive.DEFAULT_INSTANCE);
            }
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    Object[] __fields = {"bitField0_", "success_", "latencyMs_", "errorReason_", "timeoutSeconds_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1002\u0001\u0003\u1008\u0002\u0004\u1002\u0003", __fields);
                case 3:
                    return new VrosLocationSdkRlDrive();
                case 4:
                    return new Builder();
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    Parser<VrosLocationSdkRlDrive> parser = PARSER;
                    if (parser == null) {
                        synchronized (VrosLocationSdkRlDrive.class) {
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
            GeneratedMessageLite.registerDefaultInstance(VrosLocationSdkRlDrive.class, DEFAULT_INSTANCE);
        }

        public static VrosLocationSdkRlDrive getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<VrosLocationSdkRlDrive> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(VrosLocationSdkRlDrive prototype) {
            Builder builder = (Builder) DEFAULT_INSTANCE.createBuilder();
            builder.mergeFrom(prototype);
            return builder;
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
