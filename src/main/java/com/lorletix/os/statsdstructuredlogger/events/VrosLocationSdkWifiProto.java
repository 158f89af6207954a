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

public final class VrosLocationSdkWifiProto {

    public interface VrosLocationSdkWifiOrBuilder extends MessageLiteOrBuilder {
        long getFirstScanAfterBootTimestampMs();

        boolean hasFirstScanAfterBootTimestampMs();

        boolean getIsConnected();

        boolean hasIsConnected();

        boolean getIsError();

        boolean hasIsError();

        boolean getIsFirstScanAfterBoot();

        boolean hasIsFirstScanAfterBoot();

        long getLatencyMs();

        boolean hasLatencyMs();

        long getScanApCount();

        boolean hasScanApCount();

        String getScanSource();

        ByteString getScanSourceBytes();

        boolean hasScanSource();

        String getWifiScannerType();

        ByteString getWifiScannerTypeBytes();

        boolean hasWifiScannerType();
    }

    public static final class VrosLocationSdkWifi extends GeneratedMessageLite<VrosLocationSdkWifi, VrosLocationSdkWifi.Builder> implements VrosLocationSdkWifiOrBuilder {
        public static final VrosLocationSdkWifi DEFAULT_INSTANCE = new VrosLocationSdkWifi();
        public static final int FIRSTSCANAFTERBOOTTIMESTAMPMS_FIELD_NUMBER = 2;
        public static final int ISCONNECTED_FIELD_NUMBER = 3;
        public static final int ISERROR_FIELD_NUMBER = 1;
        public static final int ISFIRSTSCANAFTERBOOT_FIELD_NUMBER = 4;
        public static final int LATENCYMS_FIELD_NUMBER = 5;
        public static final int SCANAPCOUNT_FIELD_NUMBER = 6;
        public static final int SCANSOURCE_FIELD_NUMBER = 7;
        public static final int WIFISCANNERTYPE_FIELD_NUMBER = 8;
        public static volatile Parser<VrosLocationSdkWifi> PARSER = null;
        public int bitField0_;
        public boolean isError_;
        public long firstScanAfterBootTimestampMs_;
        public boolean isConnected_;
        public boolean isFirstScanAfterBoot_;
        public long latencyMs_;
        public long scanApCount_;
        public String scanSource_ = "";
        public String wifiScannerType_ = "";

        @Override
        public boolean hasIsError() {
            return (this.bitField0_ & 0x00000001) != 0;
        }

        @Override
        public boolean getIsError() {
            return this.isError_;
        }

        private void setIsError(boolean value) {
            this.bitField0_ |= 0x00000001;
            this.isError_ = value;
        }

        private void clearIsError() {
            this.bitField0_ &= ~0x00000001;
            this.isError_ = false;
        }

        @Override
        public boolean hasFirstScanAfterBootTimestampMs() {
            return (this.bitField0_ & 0x00000002) != 0;
        }

        @Override
        public long getFirstScanAfterBootTimestampMs() {
            return this.firstScanAfterBootTimestampMs_;
        }

        private void setFirstScanAfterBootTimestampMs(long value) {
            this.bitField0_ |= 0x00000002;
            this.firstScanAfterBootTimestampMs_ = value;
        }

        private void clearFirstScanAfterBootTimestampMs() {
            this.bitField0_ &= ~0x00000002;
            this.firstScanAfterBootTimestampMs_ = 0L;
        }

        @Override
        public boolean hasIsConnected() {
            return (this.bitField0_ & 0x00000004) != 0;
        }

        @Override
        public boolean getIsConnected() {
            return this.isConnected_;
        }

        private void setIsConnected(boolean value) {
            this.bitField0_ |= 0x00000004;
            this.isConnected_ = value;
        }

        private void clearIsConnected() {
            this.bitField0_ &= ~0x00000004;
            this.isConnected_ = false;
        }

        @Override
        public boolean hasIsFirstScanAfterBoot() {
            return (this.bitField0_ & 0x00000008) != 0;
        }

        @Override
        public boolean getIsFirstScanAfterBoot() {
            return this.isFirstScanAfterBoot_;
        }

        private void setIsFirstScanAfterBoot(boolean value) {
            this.bitField0_ |= 0x00000008;
            this.isFirstScanAfterBoot_ = value;
        }

        private void clearIsFirstScanAfterBoot() {
            this.bitField0_ &= ~0x00000008;
            this.isFirstScanAfterBoot_ = false;
        }

        @Override
        public boolean hasLatencyMs() {
            return (this.bitField0_ & 0x00000010) != 0;
        }

        @Override
        public long getLatencyMs() {
            return this.latencyMs_;
        }

        private void setLatencyMs(long value) {
            this.bitField0_ |= 0x00000010;
            this.latencyMs_ = value;
        }

        private void clearLatencyMs() {
            this.bitField0_ &= ~0x00000010;
            this.latencyMs_ = 0L;
        }

        @Override
        public boolean hasScanApCount() {
            return (this.bitField0_ & 0x00000020) != 0;
        }

        @Override
        public long getScanApCount() {
            return this.scanApCount_;
        }

        private void setScanApCount(long value) {
            this.bitField0_ |= 0x00000020;
            this.scanApCount_ = value;
        }

        private void clearScanApCount() {
            this.bitField0_ &= ~0x00000020;
            this.scanApCount_ = 0L;
        }

        @Override
        public boolean hasScanSource() {
            return (this.bitField0_ & 0x00000040) != 0;
        }

        @Override
        public String getScanSource() {
            return this.scanSource_;
        }

        @Override
        public ByteString getScanSourceBytes() {
            return ByteString.copyFromUtf8(this.scanSource_);
        }

        private void setScanSource(String value) {
            value.getClass();
            this.bitField0_ |= 0x00000040;
            this.scanSource_ = value;
        }

        private void setScanSourceBytes(ByteString value) {
            this.scanSource_ = value.toStringUtf8();
            this.bitField0_ |= 0x00000040;
        }

        private void clearScanSource() {
            this.bitField0_ &= ~0x00000040;
            this.scanSource_ = getDefaultInstance().getScanSource();
        }

        @Override
        public boolean hasWifiScannerType() {
            return (this.bitField0_ & 0x00000080) != 0;
        }

        @Override
        public String getWifiScannerType() {
            return this.wifiScannerType_;
        }

        @Override
        public ByteString getWifiScannerTypeBytes() {
            return ByteString.copyFromUtf8(this.wifiScannerType_);
        }

        private void setWifiScannerType(String value) {
            value.getClass();
            this.bitField0_ |= 0x00000080;
            this.wifiScannerType_ = value;
        }

        private void setWifiScannerTypeBytes(ByteString value) {
            this.wifiScannerType_ = value.toStringUtf8();
            this.bitField0_ |= 0x00000080;
        }

        private void clearWifiScannerType() {
            this.bitField0_ &= ~0x00000080;
            this.wifiScannerType_ = getDefaultInstance().getWifiScannerType();
        }

        public static VrosLocationSdkWifi parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VrosLocationSdkWifi parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VrosLocationSdkWifi parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VrosLocationSdkWifi parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VrosLocationSdkWifi parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static VrosLocationSdkWifi parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static VrosLocationSdkWifi parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static VrosLocationSdkWifi parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VrosLocationSdkWifi parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static VrosLocationSdkWifi parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static VrosLocationSdkWifi parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static VrosLocationSdkWifi parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<VrosLocationSdkWifi, Builder> implements VrosLocationSdkWifiOrBuilder {
            private Builder() {
                super(VrosLocationSdkWifi.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasIsError() {
                return instance.hasIsError();
            }

            @Override
            public boolean getIsError() {
                return instance.getIsError();
            }

            public Builder setIsError(boolean value) {
                copyOnWrite();
                instance.setIsError(value);
                return this;
            }

            public Builder clearIsError() {
                copyOnWrite();
                instance.clearIsError();
                return this;
            }

            @Override
            public boolean hasFirstScanAfterBootTimestampMs() {
                return instance.hasFirstScanAfterBootTimestampMs();
            }

            @Override
            public long getFirstScanAfterBootTimestampMs() {
                return instance.getFirstScanAfterBootTimestampMs();
            }

            public Builder setFirstScanAfterBootTimestampMs(long value) {
                copyOnWrite();
                instance.setFirstScanAfterBootTimestampMs(value);
                return this;
            }

            public Builder clearFirstScanAfterBootTimestampMs() {
                copyOnWrite();
                instance.clearFirstScanAfterBootTimestampMs();
                return this;
            }

            @Override
            public boolean hasIsConnected() {
                return instance.hasIsConnected();
            }

            @Override
            public boolean getIsConnected() {
                return instance.getIsConnected();
            }

            public Builder setIsConnected(boolean value) {
                copyOnWrite();
                instance.setIsConnected(value);
                return this;
            }

            public Builder clearIsConnected() {
                copyOnWrite();
                instance.clearIsConnected();
                return this;
            }

            @Override
            public boolean hasIsFirstScanAfterBoot() {
                return instance.hasIsFirstScanAfterBoot();
            }

            @Override
            public boolean getIsFirstScanAfterBoot() {
                return instance.getIsFirstScanAfterBoot();
            }

            public Builder setIsFirstScanAfterBoot(boolean value) {
                copyOnWrite();
                instance.setIsFirstScanAfterBoot(value);
                return this;
            }

            public Builder clearIsFirstScanAfterBoot() {
                copyOnWrite();
                instance.clearIsFirstScanAfterBoot();
                return this;
            }

            @Override
            public boolean hasLatencyMs() {
                return instance.hasLatencyMs();
            }

            @Override
            public long getLatencyMs() {
                return instance.getLatencyMs();
            }

            public Builder setLatencyMs(long value) {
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
            public boolean hasScanApCount() {
                return instance.hasScanApCount();
            }

            @Override
            public long getScanApCount() {
                return instance.getScanApCount();
            }

            public Builder setScanApCount(long value) {
                copyOnWrite();
                instance.setScanApCount(value);
                return this;
            }

            public Builder clearScanApCount() {
                copyOnWrite();
                instance.clearScanApCount();
                return this;
            }

            @Override
            public boolean hasScanSource() {
                return instance.hasScanSource();
            }

            @Override
            public String getScanSource() {
                return instance.getScanSource();
            }

            @Override
            public ByteString getScanSourceBytes() {
                return instance.getScanSourceBytes();
            }

            public Builder setScanSourceBytes(ByteString value) {
                copyOnWrite();
                instance.setScanSourceBytes(value);
                return this;
            }

            public Builder setScanSource(String value) {
                copyOnWrite();
                instance.setScanSource(value);
                return this;
            }

            public Builder clearScanSource() {
                copyOnWrite();
                instance.clearScanSource();
                return this;
            }

            @Override
            public boolean hasWifiScannerType() {
                return instance.hasWifiScannerType();
            }

            @Override
            public String getWifiScannerType() {
                return instance.getWifiScannerType();
            }

            @Override
            public ByteString getWifiScannerTypeBytes() {
                return instance.getWifiScannerTypeBytes();
            }

            public Builder setWifiScannerTypeBytes(ByteString value) {
                copyOnWrite();
                instance.setWifiScannerTypeBytes(value);
                return this;
            }

            public Builder setWifiScannerType(String value) {
                copyOnWrite();
                instance.setWifiScannerType(value);
                return this;
            }

            public Builder clearWifiScannerType() {
                copyOnWrite();
                instance.clearWifiScannerType();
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
                    Object[] objects = {"bitField0_", "isError_", "firstScanAfterBootTimestampMs_", "isConnected_", "isFirstScanAfterBoot_", "latencyMs_", "scanApCount_", "scanSource_", "wifiScannerType_"};
                    String info = "\u0001\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u1007\u0000\u0002\u1002\u0001\u0003\u1007\u0002\u0004\u1007\u0003\u0005\u1002\u0004\u0006\u1002\u0005\u0007\u1008\u0006\b\u1008\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case NEW_MUTABLE_INSTANCE:
                    return new VrosLocationSdkWifi();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<VrosLocationSdkWifi> parser = PARSER;
                    if (parser == null) {
                        synchronized (VrosLocationSdkWifi.class) {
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
            GeneratedMessageLite.registerDefaultInstance(VrosLocationSdkWifi.class, DEFAULT_INSTANCE);
        }

        public static VrosLocationSdkWifi getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<VrosLocationSdkWifi> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(VrosLocationSdkWifi prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
