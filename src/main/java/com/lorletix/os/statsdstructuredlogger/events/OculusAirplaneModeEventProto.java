package com.lorletix.os.statsdstructuredlogger.events;

import app.holders.BitFieldUtil;
import app.holders.CollectionUtils;
import X._0Pw;
import X._0q9;
import X._0sx;
import X._0sy;
import X._0t0;
import X._0t3;
import X._0t5;
import X._0tI;
import X._0tL;
import X._0tM;
import X._0ta;
import X._0tb;
import X._0th;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OculusAirplaneModeEventProto {
   public static void registerAllExtensions(_0tL registry) {
   }

   public static final class OculusAirplaneModeEvent extends _0t0<OculusAirplaneModeEvent, OculusAirplaneModeEvent.Builder> implements OculusAirplaneModeEventOrBuilder {
      public static final int APICALLSUCCESS_FIELD_NUMBER = 9;
      public static final int CONFIDENCESCORE_FIELD_NUMBER = 5;
      public static final int DEVICESCANJSON_FIELD_NUMBER = 8;
      public static final int ERRORCATEGORY_FIELD_NUMBER = 7;
      public static final int ISINFLIGHT_FIELD_NUMBER = 4;
      public static final int NOTES_FIELD_NUMBER = 3;
      public static volatile _0th<OculusAirplaneModeEvent> PARSER;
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
        _0t0.registerDefaultInstance(OculusAirplaneModeEvent.class, DEFAULT_INSTANCE);
      }

      public static Builder newBuilder()
      {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static Builder newBuilder(OculusAirplaneModeEvent event)
      {
        _0t5 merged = DEFAULT_INSTANCE.createBuilder();
        merged.mergeFrom(event);
        return (Builder) merged;
      }

      public static OculusAirplaneModeEvent parseDelimitedFrom(InputStream input) throws IOException {
        return _0t0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static OculusAirplaneModeEvent parseDelimitedFrom(InputStream input, _0tL registry) throws IOException {
        _0t0 message = _0t0.parsePartialDelimitedFrom(DEFAULT_INSTANCE, input, registry);
        _0t0.checkMessageInitialized(message);
        return (OculusAirplaneModeEvent) message;
      }

      public static OculusAirplaneModeEvent parseFrom(_0q9 data) throws _0sx {
        return _0t0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static OculusAirplaneModeEvent parseFrom(_0q9 data, _0tL registry) throws _0sx {
        _0t0 message = _0t0.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
        _0t0.checkMessageInitialized(message);
        return (OculusAirplaneModeEvent) message;
      }

      public static OculusAirplaneModeEvent parseFrom(ByteBuffer data, _0tL registry) throws _0sx {
        return _0t0.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static OculusAirplaneModeEvent parseFrom(_0sy input) throws IOException {
        return _0t0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static OculusAirplaneModeEvent parseFrom(_0sy input, _0tL registry) throws IOException {
        _0t0 message = _0t0.parsePartialFrom(DEFAULT_INSTANCE, input, registry);
        _0t0.checkMessageInitialized(message);
        return (OculusAirplaneModeEvent) message;
      }

      public static OculusAirplaneModeEvent parseFrom(InputStream input) throws IOException {
        return _0t0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static OculusAirplaneModeEvent parseFrom(InputStream input, _0tL registry) throws IOException {
        return _0t0.parseFrom(DEFAULT_INSTANCE, input, registry);
      }

      public static OculusAirplaneModeEvent parseFrom(ByteBuffer data) throws _0sx {
        return _0t0.parseFrom(DEFAULT_INSTANCE, data, _0tL.A00());
      }

      public static OculusAirplaneModeEvent parseFrom(byte[] data) throws _0sx {
        return _0t0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static OculusAirplaneModeEvent parseFrom(byte[] data, _0tL registry) throws _0sx {
        return _0t0.parseFrom(DEFAULT_INSTANCE, data, registry);
      }

      public static OculusAirplaneModeEvent getDefaultInstance()
      {
        return OculusAirplaneModeEvent.DEFAULT_INSTANCE;
      }

      public static _0th<OculusAirplaneModeEvent> parser()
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

      private void setDeviceScanJsonBytes(_0q9 value) {
        this.deviceScanJson_ = value.A05();
        this.bitField0_ |= 128;
      }

      private void setErrorCategory(String value) {
        value.getClass();
        this.bitField0_ |= 64;
        this.errorCategory_ = value;
      }

      private void setErrorCategoryBytes(_0q9 value) {
        this.errorCategory_ = value.A05();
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

      private void setNotesBytes(_0q9 value) {
        this.notes_ = value.A05();
        this.bitField0_ |= 4;
      }

      private void setPredictionBasisJson(String value) {
        value.getClass();
        this.bitField0_ |= 32;
        this.predictionBasisJson_ = value;
      }

      private void setPredictionBasisJsonBytes(_0q9 value) {
        this.predictionBasisJson_ = value.A05();
        this.bitField0_ |= 32;
      }

      private void setTriggerEvent(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.triggerEvent_ = value;
      }

      private void setTriggerEventBytes(_0q9 value) {
        this.triggerEvent_ = value.A05();
        this.bitField0_ |= 2;
      }

      private void setUuid(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.uuid_ = value;
      }

      private void setUuidBytes(_0q9 value) {
        this.uuid_ = value.A05();
        this.bitField0_ |= 1;
      }

      // Dispatches the protobuf runtime's per-message operations by their ordinal.
      @Override
      public final Object dynamicMethod(_0tM method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
          case 0: {
            return (byte)1;
          }
          case 1: {
            return null;
          }
          case 2: {
            return new _0tI(OculusAirplaneModeEvent.DEFAULT_INSTANCE, "", new Object[]{ "bitField0_", "uuid_", "triggerEvent_", "notes_", "isInFlight_", "confidenceScore_", "predictionBasisJson_", "errorCategory_", "deviceScanJson_", "apiCallSuccess_" });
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
            _0th parser = PARSER;
            if (parser == null) {
              synchronized(OculusAirplaneModeEvent.class) {
                parser = PARSER;
                if (parser == null) {
                  _0tL registry = _0ta.A00;
                  parser = new _0tb(OculusAirplaneModeEvent.DEFAULT_INSTANCE);
                  PARSER = parser;
                }

                return parser;
              }
            }
            return parser;
          }
          default: {
            throw CollectionUtils.unsupportedOperation();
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
      public _0q9 getDeviceScanJsonBytes() {
        return _0q9.A01(this.deviceScanJson_);
      }

      @Override
      public String getErrorCategory() {
        return this.errorCategory_;
      }

      @Override
      public _0q9 getErrorCategoryBytes() {
        return _0q9.A01(this.errorCategory_);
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
      public _0q9 getNotesBytes() {
        return _0q9.A01(this.notes_);
      }

      @Override
      public String getPredictionBasisJson() {
        return this.predictionBasisJson_;
      }

      @Override
      public _0q9 getPredictionBasisJsonBytes() {
        return _0q9.A01(this.predictionBasisJson_);
      }

      @Override
      public String getTriggerEvent() {
        return this.triggerEvent_;
      }

      @Override
      public _0q9 getTriggerEventBytes() {
        return _0q9.A01(this.triggerEvent_);
      }

      @Override
      public String getUuid() {
        return this.uuid_;
      }

      @Override
      public _0q9 getUuidBytes() {
        return _0q9.A01(this.uuid_);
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
        return _0t0.A00(this.bitField0_);
      }

      public static final class Builder extends _0t5<OculusAirplaneModeEvent, Builder> implements OculusAirplaneModeEventOrBuilder {
         private Builder()
         {
            super(OculusAirplaneModeEvent.DEFAULT_INSTANCE);
         }

         public Builder clearApiCallSuccess() {
           _0t3.A01(this).clearApiCallSuccess();
           return this;
         }

         public Builder clearConfidenceScore() {
           _0t3.A01(this).clearConfidenceScore();
           return this;
         }

         public Builder clearDeviceScanJson() {
           _0t3.A01(this).clearDeviceScanJson();
           return this;
         }

         public Builder clearErrorCategory() {
           _0t3.A01(this).clearErrorCategory();
           return this;
         }

         public Builder clearIsInFlight() {
           _0t3.A01(this).clearIsInFlight();
           return this;
         }

         public Builder clearNotes() {
           _0t3.A01(this).clearNotes();
           return this;
         }

         public Builder clearPredictionBasisJson() {
           _0t3.A01(this).clearPredictionBasisJson();
           return this;
         }

         public Builder clearTriggerEvent() {
           _0t3.A01(this).clearTriggerEvent();
           return this;
         }

         public Builder clearUuid() {
           _0t3.A01(this).clearUuid();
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
         public _0q9 getDeviceScanJsonBytes() {
           return ((OculusAirplaneModeEvent) this.instance).getDeviceScanJsonBytes();
         }

         @Override
         public String getErrorCategory() {
           return ((OculusAirplaneModeEvent) this.instance).getErrorCategory();
         }

         @Override
         public _0q9 getErrorCategoryBytes() {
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
         public _0q9 getNotesBytes() {
           return ((OculusAirplaneModeEvent) this.instance).getNotesBytes();
         }

         @Override
         public String getPredictionBasisJson() {
           return ((OculusAirplaneModeEvent) this.instance).getPredictionBasisJson();
         }

         @Override
         public _0q9 getPredictionBasisJsonBytes() {
           return ((OculusAirplaneModeEvent) this.instance).getPredictionBasisJsonBytes();
         }

         @Override
         public String getTriggerEvent() {
           return ((OculusAirplaneModeEvent) this.instance).getTriggerEvent();
         }

         @Override
         public _0q9 getTriggerEventBytes() {
           return ((OculusAirplaneModeEvent) this.instance).getTriggerEventBytes();
         }

         @Override
         public String getUuid() {
           return ((OculusAirplaneModeEvent) this.instance).getUuid();
         }

         @Override
         public _0q9 getUuidBytes() {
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
           _0t3.A01(this).setApiCallSuccess(value);
           return this;
         }

         public Builder setConfidenceScore(double value) {
           _0t3.A01(this).setConfidenceScore(value);
           return this;
         }

         public Builder setDeviceScanJson(String value) {
           _0t3.A01(this).setDeviceScanJson(value);
           return this;
         }

         public Builder setDeviceScanJsonBytes(_0q9 value) {
           _0t3.A01(this).setDeviceScanJsonBytes(value);
           return this;
         }

         public Builder setErrorCategory(String value) {
           _0t3.A01(this).setErrorCategory(value);
           return this;
         }

         public Builder setErrorCategoryBytes(_0q9 value) {
           _0t3.A01(this).setErrorCategoryBytes(value);
           return this;
         }

         public Builder setIsInFlight(boolean value) {
           _0t3.A01(this).setIsInFlight(value);
           return this;
         }

         public Builder setNotes(String value) {
           _0t3.A01(this).setNotes(value);
           return this;
         }

         public Builder setNotesBytes(_0q9 value) {
           _0t3.A01(this).setNotesBytes(value);
           return this;
         }

         public Builder setPredictionBasisJson(String value) {
           _0t3.A01(this).setPredictionBasisJson(value);
           return this;
         }

         public Builder setPredictionBasisJsonBytes(_0q9 value) {
           _0t3.A01(this).setPredictionBasisJsonBytes(value);
           return this;
         }

         public Builder setTriggerEvent(String value) {
           _0t3.A01(this).setTriggerEvent(value);
           return this;
         }

         public Builder setTriggerEventBytes(_0q9 value) {
           _0t3.A01(this).setTriggerEventBytes(value);
           return this;
         }

         public Builder setUuid(String value) {
           _0t3.A01(this).setUuid(value);
           return this;
         }

         public Builder setUuidBytes(_0q9 value) {
           _0t3.A01(this).setUuidBytes(value);
           return this;
         }

        }
   }

   public interface OculusAirplaneModeEventOrBuilder extends _0Pw {
      boolean getApiCallSuccess();

      double getConfidenceScore();

      String getDeviceScanJson();

      _0q9 getDeviceScanJsonBytes();

      String getErrorCategory();

      _0q9 getErrorCategoryBytes();

      boolean getIsInFlight();

      String getNotes();

      _0q9 getNotesBytes();

      String getPredictionBasisJson();

      _0q9 getPredictionBasisJsonBytes();

      String getTriggerEvent();

      _0q9 getTriggerEventBytes();

      String getUuid();

      _0q9 getUuidBytes();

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
