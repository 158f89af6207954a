/*
 * Holds optional field values for one airplane-mode telemetry record in a protobuf builder and
 * produces the message from them. Every setter writes its field only when the argument is non-null
 * and returns this wrapper for chaining, so fields left unset or given null keep their protobuf
 * default. A null passed after a real value leaves the earlier value in place. build() may be
 * called repeatedly and reflects all writes made so far.
 */
package com.lorletix.os.statsdstructuredlogger.events.oculusairplanemodeevent;

import com.lorletix.os.statsdstructuredlogger.events.OculusAirplaneModeEventProto;

public class OculusAirplaneModeEventBuilder {
  public static final String TAG = "OculusAirplaneModeEventBuilder";
  /**
   * Public and mutable; callers can bypass the null-skipping setters by writing to it directly.
   */
  public OculusAirplaneModeEventProto.OculusAirplaneModeEvent.Builder mProto;

  public OculusAirplaneModeEventBuilder() {
    this.mProto = OculusAirplaneModeEventProto.OculusAirplaneModeEvent.newBuilder();
  }

  public OculusAirplaneModeEventProto.OculusAirplaneModeEvent build() {
    return mProto.build();
  }

  /**
   * Boxed Boolean: false is written, while null is skipped.
   */
  public OculusAirplaneModeEventBuilder setApiCallSuccess(Boolean apiCallSuccess) {
    if (apiCallSuccess != null) {
      mProto.setApiCallSuccess(apiCallSuccess);
    }
    return this;
  }

  /**
   * Boxed Double: 0.0 is written and null is skipped; the setter itself performs no range check on
   * the value.
   */
  public OculusAirplaneModeEventBuilder setConfidenceScore(Double confidenceScore) {
    if (confidenceScore != null) {
      mProto.setConfidenceScore(confidenceScore);
    }
    return this;
  }

  public OculusAirplaneModeEventBuilder setDeviceScanJson(String deviceScanJson) {
    if (deviceScanJson != null) {
      mProto.setDeviceScanJson(deviceScanJson);
    }
    return this;
  }

  public OculusAirplaneModeEventBuilder setErrorCategory(String errorCategory) {
    if (errorCategory != null) {
      mProto.setErrorCategory(errorCategory);
    }
    return this;
  }

  public OculusAirplaneModeEventBuilder setIsInFlight(Boolean isInFlight) {
    if (isInFlight != null) {
      mProto.setIsInFlight(isInFlight);
    }
    return this;
  }

  public OculusAirplaneModeEventBuilder setNotes(String notes) {
    if (notes != null) {
      mProto.setNotes(notes);
    }
    return this;
  }

  public OculusAirplaneModeEventBuilder setPredictionBasisJson(String predictionBasisJson) {
    if (predictionBasisJson != null) {
      mProto.setPredictionBasisJson(predictionBasisJson);
    }
    return this;
  }

  public OculusAirplaneModeEventBuilder setTriggerEvent(String triggerEvent) {
    if (triggerEvent != null) {
      mProto.setTriggerEvent(triggerEvent);
    }
    return this;
  }

  public OculusAirplaneModeEventBuilder setUuid(String uuid) {
    if (uuid != null) {
      mProto.setUuid(uuid);
    }
    return this;
  }
}
