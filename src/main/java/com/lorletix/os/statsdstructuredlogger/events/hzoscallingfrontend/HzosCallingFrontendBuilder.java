/*
 * Collects optional field values for one calling-frontend telemetry record and turns them into a
 * protobuf message. Each setter writes into the single protobuf builder held in mProto only when
 * its argument is non-null, then returns this same wrapper so calls can be chained. build() then
 * produces the message from whatever was written. A field that was never set, or was set only to
 * null, keeps its protobuf default. The companion logger gets a finished wrapper from a provider
 * and serializes the result of build().
 */
package com.lorletix.os.statsdstructuredlogger.events.hzoscallingfrontend;

import com.lorletix.os.statsdstructuredlogger.events.HzosCallingFrontendProto;

public class HzosCallingFrontendBuilder {
  public static final String TAG = "HzosCallingFrontendBuilder";
  /**
   * Public and mutable, so outside code can also write to or replace this builder; every setter
   * and build() act on whatever instance it holds at that moment.
   */
  public HzosCallingFrontendProto.HzosCallingFrontend.Builder mProto;

  public HzosCallingFrontendBuilder() {
    this.mProto = HzosCallingFrontendProto.HzosCallingFrontend.newBuilder();
  }

  /**
   * Can be called more than once; each call reflects the fields written so far, and later setter
   * calls still change mProto for the next build.
   */
  public HzosCallingFrontendProto.HzosCallingFrontend build() {
    return mProto.build();
  }

  /**
   * A null argument does nothing rather than clearing the field: setCallHandle("a") followed by
   * setCallHandle(null) still leaves "a" in the built message.
   */
  public HzosCallingFrontendBuilder setCallHandle(String callHandle) {
    if (callHandle != null) {
      mProto.setCallHandle(callHandle);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setCorrelationId(String correlationId) {
    if (correlationId != null) {
      mProto.setCorrelationId(correlationId);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setDcParamValues(String dcParamValues) {
    if (dcParamValues != null) {
      mProto.setDcParamValues(dcParamValues);
    }
    return this;
  }

  /**
   * Takes a boxed Boolean so that null can mean "leave unset"; an explicit false is written,
   * unlike null.
   */
  public HzosCallingFrontendBuilder setGroupCreated(Boolean groupCreated) {
    if (groupCreated != null) {
      mProto.setGroupCreated(groupCreated);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setGroupDestroyed(Boolean groupDestroyed) {
    if (groupDestroyed != null) {
      mProto.setGroupDestroyed(groupDestroyed);
    }
    return this;
  }

  /**
   * Boxed Double for the same reason: 0.0 is stored, while null skips the write.
   */
  public HzosCallingFrontendBuilder setLatencyMs(Double latencyMs) {
    if (latencyMs != null) {
      mProto.setLatencyMs(latencyMs);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setLocalCallId(String localCallId) {
    if (localCallId != null) {
      mProto.setLocalCallId(localCallId);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setLoggingSource(String loggingSource) {
    if (loggingSource != null) {
      mProto.setLoggingSource(loggingSource);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setMemoryUsage(Double memoryUsage) {
    if (memoryUsage != null) {
      mProto.setMemoryUsage(memoryUsage);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setMicState(String micState) {
    if (micState != null) {
      mProto.setMicState(micState);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setOperationResult(Boolean operationResult) {
    if (operationResult != null) {
      mProto.setOperationResult(operationResult);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setOperationResultReason(String operationResultReason) {
    if (operationResultReason != null) {
      mProto.setOperationResultReason(operationResultReason);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setPackageVersionMap(String packageVersionMap) {
    if (packageVersionMap != null) {
      mProto.setPackageVersionMap(packageVersionMap);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setPartyDoorId(String partyDoorId) {
    if (partyDoorId != null) {
      mProto.setPartyDoorId(partyDoorId);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setPartyId(String partyId) {
    if (partyId != null) {
      mProto.setPartyId(partyId);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setPartyOnReboot(Boolean partyOnReboot) {
    if (partyOnReboot != null) {
      mProto.setPartyOnReboot(partyOnReboot);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setPartyOperationSubtype(String partyOperationSubtype) {
    if (partyOperationSubtype != null) {
      mProto.setPartyOperationSubtype(partyOperationSubtype);
    }
    return this;
  }

  /**
   * Stores the result of the enum's value() rather than the enum itself, so the message holds
   * whatever that method maps each constant to.
   */
  public HzosCallingFrontendBuilder setPartyOperationType(
      EnumTypes.PartyOperationTypes partyOperationType) {
    if (partyOperationType != null) {
      mProto.setPartyOperationType(partyOperationType.value());
    }
    return this;
  }

  public HzosCallingFrontendBuilder setSenderLocalCallId(String senderLocalCallId) {
    if (senderLocalCallId != null) {
      mProto.setSenderLocalCallId(senderLocalCallId);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setSharedCallId(String sharedCallId) {
    if (sharedCallId != null) {
      mProto.setSharedCallId(sharedCallId);
    }
    return this;
  }

  public HzosCallingFrontendBuilder setThreadId(String threadId) {
    if (threadId != null) {
      mProto.setThreadId(threadId);
    }
    return this;
  }

  /**
   * Same pattern as the party operation type setter: a null enum skips the write, and a non-null
   * one is converted through value().
   */
  public HzosCallingFrontendBuilder setVideoType(EnumTypes.VideoTypes videoType) {
    if (videoType != null) {
      mProto.setVideoType(videoType.value());
    }
    return this;
  }
}
