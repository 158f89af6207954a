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

public final class OculusAirplaneModeEventProto {
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static final class OculusAirplaneModeEvent extends GeneratedMessageLite<OculusAirplaneModeEvent, OculusAirplaneModeEvent.Builder> implements OculusAirplaneModeEventOrBuilder {
      public static final int APICALLSUCCESS_FIELD_NUMBER = 9;
      public static final int CONFIDENCESCORE_FIELD_NUMBER = 5;
      public static final int DEVICESCANJSON_FIELD_NUMBER = 8;
      public static final int ERRORCATEGORY_FIELD_NUMBER = 7;
      public static final int ISINFLIGHT_FIELD_NUMBER = 4;
      public static final int NOTES_FIELD_NUMBER = 3;
      public static volatile Parser<OculusAirplaneModeEvent> PARSER;
      public static final int PREDICTIONBASISJSON_FIELD_NUMBER = 6;
      public static final int TRIGGEREVENT_FIELD_NUMBER = 2;
      public static final int UUID_FIELD_NUMBER = 1;
      public static final OculusAirplaneModeEvent DEFAULT_INSTANCE = new OculusAirplaneModeEvent();
      public boolean apiCallSuccess_;
      public int bitField0_;
      public double confidenceScore_;
      public boolean isInFlight_;
      public String uuid_ = "";
      public String triggerEvent_ = "";
      public String notes_ = "";
      public String predictionBasisJson_ = "";
      public String errorCategory_ = "";
      public String deviceScanJson_ = "";

      static {
        GeneratedMessageLite.registerDefaultInstance(OculusAirplaneModeEvent.class, DEFAULT_INSTANCE);
      }

      public static Builder newBuilder()
      {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static Builder newBuilder(OculusAirplaneModeEvent event)
      {
        GeneratedMessageLite.Builder merged = DEFAULT_INSTANCE.createBuilder();
        merged.mergeFrom(event);
        return (Builder) merged;
      }

      public static OculusAirplaneModeEvent parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static OculusAirplaneModeEvent parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static OculusAirplaneModeEvent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static OculusAirplaneModeEvent parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static OculusAirplaneModeEvent parseFrom(ByteBuffer data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static OculusAirplaneModeEvent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static OculusAirplaneModeEvent parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static OculusAirplaneModeEvent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static OculusAirplaneModeEvent parseFrom(InputStream input, ExtensionRegistryLite registry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static OculusAirplaneModeEvent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, ExtensionRegistryLite.getEmptyRegistry());
      }

      public static OculusAirplaneModeEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static OculusAirplaneModeEvent parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static OculusAirplaneModeEvent getDefaultInstance()
      {
        return OculusAirplaneModeEvent.DEFAULT_INSTANCE;
      }

      public static Parser<OculusAirplaneModeEvent> parser()
      {
        return DEFAULT_INSTANCE.getParserForType();
      }

      private void clearApiCallSuccess() {
        this.bitField0_ &= -257;
        this.apiCallSuccess_ = false;
      }

      private void clearConfidenceScore() {
        this.bitField0_ &= -17;
        this.confidenceScore_ = 0.0;
      }

      private void clearDeviceScanJson() {
        this.bitField0_ &= -129;
        this.deviceScanJson_ = DEFAULT_INSTANCE.getDeviceScanJson();
      }

      private void clearErrorCategory() {
        this.bitField0_ &= -65;
        this.errorCategory_ = DEFAULT_INSTANCE.getErrorCategory();
      }

      private void clearIsInFlight() {
        this.bitField0_ &= -9;
        this.isInFlight_ = false;
      }

      private void clearNotes() {
        this.bitField0_ &= -5;
        this.notes_ = DEFAULT_INSTANCE.getNotes();
      }

      private void clearPredictionBasisJson() {
        this.bitField0_ &= -33;
        this.predictionBasisJson_ = DEFAULT_INSTANCE.getPredictionBasisJson();
      }

      private void clearTriggerEvent() {
        this.bitField0_ &= -3;
        this.triggerEvent_ = DEFAULT_INSTANCE.getTriggerEvent();
      }

      private void clearUuid() {
        this.bitField0_ &= -2;
        this.uuid_ = DEFAULT_INSTANCE.getUuid();
      }

      private void setApiCallSuccess(boolean value) {
        this.bitField0_ |= 256;
        this.apiCallSuccess_ = value;
      }

      private void setConfidenceScore(double value) {
        this.bitField0_ |= 16;
        this.confidenceScore_ = value;
      }

      private void setDeviceScanJson(String value) {
        value.getClass();
        this.bitField0_ |= 128;
        this.deviceScanJson_ = value;
      }

      private void setDeviceScanJsonBytes(ByteString value) {
        this.deviceScanJson_ = value.toStringUtf8();
        this.bitField0_ |= 128;
      }

      private void setErrorCategory(String value) {
        value.getClass();
        this.bitField0_ |= 64;
        this.errorCategory_ = value;
      }

      private void setErrorCategoryBytes(ByteString value) {
        this.errorCategory_ = value.toStringUtf8();
        this.bitField0_ |= 64;
      }

      private void setIsInFlight(boolean value) {
        this.bitField0_ |= 8;
        this.isInFlight_ = value;
      }

      private void setNotes(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.notes_ = value;
      }

      private void setNotesBytes(ByteString value) {
        this.notes_ = value.toStringUtf8();
        this.bitField0_ |= 4;
      }

      private void setPredictionBasisJson(String value) {
        value.getClass();
        this.bitField0_ |= 32;
        this.predictionBasisJson_ = value;
      }

      private void setPredictionBasisJsonBytes(ByteString value) {
        this.predictionBasisJson_ = value.toStringUtf8();
        this.bitField0_ |= 32;
      }

      private void setTriggerEvent(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.triggerEvent_ = value;
      }

      private void setTriggerEventBytes(ByteString value) {
        this.triggerEvent_ = value.toStringUtf8();
        this.bitField0_ |= 2;
      }

      private void setUuid(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.uuid_ = value;
      }

      private void setUuidBytes(ByteString value) {
        this.uuid_ = value.toStringUtf8();
        this.bitField0_ |= 1;
      }

      // Dispatches the protobuf runtime's per-message operations by their ordinal.
      @Override
      public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
          case 0: {
            return (byte)1;
          }
          case 1: {
            return null;
          }
          case 2: {
            return newMessageInfo(OculusAirplaneModeEvent.DEFAULT_INSTANCE, "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1007\u0003\u0005\u1000\u0004\u0006\u1008\u0005\u0007\u1008\u0006\b\u1008\u0007\t\u1007\b", new Object[]{ "bitField0_", "uuid_", "triggerEvent_", "notes_", "isInFlight_", "confidenceScore_", "predictionBasisJson_", "errorCategory_", "deviceScanJson_", "apiCallSuccess_" });
          }
          case 3: {
            return new OculusAirplaneModeEvent();
          }
          case 4: {
            return new Builder();
          }
          case 5: {
            return OculusAirplaneModeEvent.DEFAULT_INSTANCE;
          }
          case 6: {
            Parser parser = PARSER;
            if (parser == null) {
              synchronized(OculusAirplaneModeEvent.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new DefaultInstanceBasedParser(OculusAirplaneModeEvent.DEFAULT_INSTANCE);
                  PARSER = parser;
                }

                return parser;
              }
            }
            return parser;
          }
          default: {
            throw new UnsupportedOperationException();
          }
        }
      }

      @Override
      public boolean getApiCallSuccess() {
        return this.apiCallSuccess_;
      }

      @Override
      public double getConfidenceScore() {
        return this.confidenceScore_;
      }

      @Override
      public String getDeviceScanJson() {
        return this.deviceScanJson_;
      }

      @Override
      public ByteString getDeviceScanJsonBytes() {
        return ByteString.copyFromUtf8(this.deviceScanJson_);
      }

      @Override
      public String getErrorCategory() {
        return this.errorCategory_;
      }

      @Override
      public ByteString getErrorCategoryBytes() {
        return ByteString.copyFromUtf8(this.errorCategory_);
      }

      @Override
      public boolean getIsInFlight() {
        return this.isInFlight_;
      }

      @Override
      public String getNotes() {
        return this.notes_;
      }

      @Override
      public ByteString getNotesBytes() {
        return ByteString.copyFromUtf8(this.notes_);
      }

      @Override
      public String getPredictionBasisJson() {
        return this.predictionBasisJson_;
      }

      @Override
      public ByteString getPredictionBasisJsonBytes() {
        return ByteString.copyFromUtf8(this.predictionBasisJson_);
      }

      @Override
      public String getTriggerEvent() {
        return this.triggerEvent_;
      }

      @Override
      public ByteString getTriggerEventBytes() {
        return ByteString.copyFromUtf8(this.triggerEvent_);
      }

      @Override
      public String getUuid() {
        return this.uuid_;
      }

      @Override
      public ByteString getUuidBytes() {
        return ByteString.copyFromUtf8(this.uuid_);
      }

      @Override
      public boolean hasApiCallSuccess() {
        return BitFieldUtil.isNonZero(this.bitField0_ & 256);
      }

      @Override
      public boolean hasConfidenceScore() {
        return BitFieldUtil.isNonZero(this.bitField0_ & 16);
      }

      @Override
      public boolean hasDeviceScanJson() {
        return BitFieldUtil.isNonZero(this.bitField0_ & 128);
      }

      @Override
      public boolean hasErrorCategory() {
        return BitFieldUtil.isNonZero(this.bitField0_ & 64);
      }

      @Override
      public boolean hasIsInFlight() {
        return BitFieldUtil.isNonZero(this.bitField0_ & 8);
      }

      @Override
      public boolean hasNotes() {
        return BitFieldUtil.isNonZero(this.bitField0_ & 4);
      }

      @Override
      public boolean hasPredictionBasisJson() {
        return BitFieldUtil.isNonZero(this.bitField0_ & 32);
      }

      @Override
      public boolean hasTriggerEvent() {
        return BitFieldUtil.isNonZero(this.bitField0_ & 2);
      }

      @Override
      public boolean hasUuid() {
        return (this.bitField0_ & 0x00000001) != 0;
      }

      public static final class Builder extends GeneratedMessageLite.Builder<OculusAirplaneModeEvent, Builder> implements OculusAirplaneModeEventOrBuilder {
         private Builder()
         {
            super(OculusAirplaneModeEvent.DEFAULT_INSTANCE);
         }

         public Builder clearApiCallSuccess() {
           copyOnWrite();
           instance.clearApiCallSuccess();
           return this;
         }

         public Builder clearConfidenceScore() {
           copyOnWrite();
           instance.clearConfidenceScore();
           return this;
         }

         public Builder clearDeviceScanJson() {
           copyOnWrite();
           instance.clearDeviceScanJson();
           return this;
         }

         public Builder clearErrorCategory() {
           copyOnWrite();
           instance.clearErrorCategory();
           return this;
         }

         public Builder clearIsInFlight() {
           copyOnWrite();
           instance.clearIsInFlight();
           return this;
         }

         public Builder clearNotes() {
           copyOnWrite();
           instance.clearNotes();
           return this;
         }

         public Builder clearPredictionBasisJson() {
           copyOnWrite();
           instance.clearPredictionBasisJson();
           return this;
         }

         public Builder clearTriggerEvent() {
           copyOnWrite();
           instance.clearTriggerEvent();
           return this;
         }

         public Builder clearUuid() {
           copyOnWrite();
           instance.clearUuid();
           return this;
         }

         @Override
         public boolean getApiCallSuccess() {
           return ((OculusAirplaneModeEvent) this.instance).getApiCallSuccess();
         }

         @Override
         public double getConfidenceScore() {
           return ((OculusAirplaneModeEvent) this.instance).getConfidenceScore();
         }

         @Override
         public String getDeviceScanJson() {
           return ((OculusAirplaneModeEvent) this.instance).getDeviceScanJson();
         }

         @Override
         public ByteString getDeviceScanJsonBytes() {
           return ((OculusAirplaneModeEvent) this.instance).getDeviceScanJsonBytes();
         }

         @Override
         public String getErrorCategory() {
           return ((OculusAirplaneModeEvent) this.instance).getErrorCategory();
         }

         @Override
         public ByteString getErrorCategoryBytes() {
           return ((OculusAirplaneModeEvent) this.instance).getErrorCategoryBytes();
         }

         @Override
         public boolean getIsInFlight() {
           return ((OculusAirplaneModeEvent) this.instance).getIsInFlight();
         }

         @Override
         public String getNotes() {
           return ((OculusAirplaneModeEvent) this.instance).getNotes();
         }

         @Override
         public ByteString getNotesBytes() {
           return ((OculusAirplaneModeEvent) this.instance).getNotesBytes();
         }

         @Override
         public String getPredictionBasisJson() {
           return ((OculusAirplaneModeEvent) this.instance).getPredictionBasisJson();
         }

         @Override
         public ByteString getPredictionBasisJsonBytes() {
           return ((OculusAirplaneModeEvent) this.instance).getPredictionBasisJsonBytes();
         }

         @Override
         public String getTriggerEvent() {
           return ((OculusAirplaneModeEvent) this.instance).getTriggerEvent();
         }

         @Override
         public ByteString getTriggerEventBytes() {
           return ((OculusAirplaneModeEvent) this.instance).getTriggerEventBytes();
         }

         @Override
         public String getUuid() {
           return ((OculusAirplaneModeEvent) this.instance).getUuid();
         }

         @Override
         public ByteString getUuidBytes() {
           return ((OculusAirplaneModeEvent) this.instance).getUuidBytes();
         }

         @Override
         public boolean hasApiCallSuccess() {
           return ((OculusAirplaneModeEvent) this.instance).hasApiCallSuccess();
         }

         @Override
         public boolean hasConfidenceScore() {
           return ((OculusAirplaneModeEvent) this.instance).hasConfidenceScore();
         }

         @Override
         public boolean hasDeviceScanJson() {
           return ((OculusAirplaneModeEvent) this.instance).hasDeviceScanJson();
         }

         @Override
         public boolean hasErrorCategory() {
           return ((OculusAirplaneModeEvent) this.instance).hasErrorCategory();
         }

         @Override
         public boolean hasIsInFlight() {
           return ((OculusAirplaneModeEvent) this.instance).hasIsInFlight();
         }

         @Override
         public boolean hasNotes() {
           return ((OculusAirplaneModeEvent) this.instance).hasNotes();
         }

         @Override
         public boolean hasPredictionBasisJson() {
           return ((OculusAirplaneModeEvent) this.instance).hasPredictionBasisJson();
         }

         @Override
         public boolean hasTriggerEvent() {
           return ((OculusAirplaneModeEvent) this.instance).hasTriggerEvent();
         }

         @Override
         public boolean hasUuid() {
           return ((OculusAirplaneModeEvent) this.instance).hasUuid();
         }

         public Builder setApiCallSuccess(boolean value) {
           copyOnWrite();
           instance.setApiCallSuccess(value);
           return this;
         }

         public Builder setConfidenceScore(double value) {
           copyOnWrite();
           instance.setConfidenceScore(value);
           return this;
         }

         public Builder setDeviceScanJson(String value) {
           copyOnWrite();
           instance.setDeviceScanJson(value);
           return this;
         }

         public Builder setDeviceScanJsonBytes(ByteString value) {
           copyOnWrite();
           instance.setDeviceScanJsonBytes(value);
           return this;
         }

         public Builder setErrorCategory(String value) {
           copyOnWrite();
           instance.setErrorCategory(value);
           return this;
         }

         public Builder setErrorCategoryBytes(ByteString value) {
           copyOnWrite();
           instance.setErrorCategoryBytes(value);
           return this;
         }

         public Builder setIsInFlight(boolean value) {
           copyOnWrite();
           instance.setIsInFlight(value);
           return this;
         }

         public Builder setNotes(String value) {
           copyOnWrite();
           instance.setNotes(value);
           return this;
         }

         public Builder setNotesBytes(ByteString value) {
           copyOnWrite();
           instance.setNotesBytes(value);
           return this;
         }

         public Builder setPredictionBasisJson(String value) {
           copyOnWrite();
           instance.setPredictionBasisJson(value);
           return this;
         }

         public Builder setPredictionBasisJsonBytes(ByteString value) {
           copyOnWrite();
           instance.setPredictionBasisJsonBytes(value);
           return this;
         }

         public Builder setTriggerEvent(String value) {
           copyOnWrite();
           instance.setTriggerEvent(value);
           return this;
         }

         public Builder setTriggerEventBytes(ByteString value) {
           copyOnWrite();
           instance.setTriggerEventBytes(value);
           return this;
         }

         public Builder setUuid(String value) {
           copyOnWrite();
           instance.setUuid(value);
           return this;
         }

         public Builder setUuidBytes(ByteString value) {
           copyOnWrite();
           instance.setUuidBytes(value);
           return this;
         }

        }
   }

   public interface OculusAirplaneModeEventOrBuilder extends MessageLiteOrBuilder {
      boolean getApiCallSuccess();

      double getConfidenceScore();

      String getDeviceScanJson();

      ByteString getDeviceScanJsonBytes();

      String getErrorCategory();

      ByteString getErrorCategoryBytes();

      boolean getIsInFlight();

      String getNotes();

      ByteString getNotesBytes();

      String getPredictionBasisJson();

      ByteString getPredictionBasisJsonBytes();

      String getTriggerEvent();

      ByteString getTriggerEventBytes();

      String getUuid();

      ByteString getUuidBytes();

      boolean hasApiCallSuccess();

      boolean hasConfidenceScore();

      boolean hasDeviceScanJson();

      boolean hasErrorCategory();

      boolean hasIsInFlight();

      boolean hasNotes();

      boolean hasPredictionBasisJson();

      boolean hasTriggerEvent();

      boolean hasUuid();
   }
}
