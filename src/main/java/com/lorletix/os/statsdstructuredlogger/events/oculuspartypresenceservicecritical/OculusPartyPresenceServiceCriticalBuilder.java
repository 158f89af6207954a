/*
 * Accumulates optional field values for one party presence service telemetry record in a protobuf
 * builder and turns them into a message. Every setter follows one pattern: it writes into mProto
 * only for a non-null argument and returns this wrapper, so calls chain and any field left out
 * keeps its protobuf default. Enum-typed setters store the result of their enum's value(), while
 * the rest pass strings, Booleans or Doubles straight through. The matching logger gets a finished
 * wrapper from a provider and serializes the output of build().
 */
package com.lorletix.os.statsdstructuredlogger.events.oculuspartypresenceservicecritical;

import com.lorletix.os.statsdstructuredlogger.events.OculusPartyPresenceServiceCriticalProto;

public class OculusPartyPresenceServiceCriticalBuilder {
  public static final String TAG = "OculusPartyPresenceServiceCriticalBuilder";
  /**
   * Public field shared by all setters and build(); replacing or editing it directly bypasses the
   * null checks.
   */
  public OculusPartyPresenceServiceCriticalProto.OculusPartyPresenceServiceCritical.Builder
      mProto;

  public OculusPartyPresenceServiceCriticalBuilder() {
    this.mProto =
        OculusPartyPresenceServiceCriticalProto.OculusPartyPresenceServiceCritical.newBuilder();
  }

  /**
   * Does not reset mProto, so a wrapper can be built, changed and built again; the second message
   * carries both sets of writes.
   */
  public OculusPartyPresenceServiceCriticalProto.OculusPartyPresenceServiceCritical build() {
    return mProto.build();
  }

  /**
   * Several counters and timings in this record, such as this one, dropped frames and total
   * clicks, are taken as strings. The wrapper therefore does no numeric parsing or range check,
   * and whatever text is passed is stored.
   */
  public OculusPartyPresenceServiceCriticalBuilder setAudioDeadlineMissed(
      String audioDeadlineMissed) {
    if (audioDeadlineMissed != null) {
      mProto.setAudioDeadlineMissed(audioDeadlineMissed);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setAudioEstimatorMode(String audioEstimatorMode) {
    if (audioEstimatorMode != null) {
      mProto.setAudioEstimatorMode(audioEstimatorMode);
    }
    return this;
  }

  /**
   * Null skips the write; otherwise the result of the enum's value() is stored, so the message
   * depends on how that enum maps its constants.
   */
  public OculusPartyPresenceServiceCriticalBuilder setAudioLatencyComponents(
      EnumTypes.AudioLatencyComponents audioLatencyComponents) {
    if (audioLatencyComponents != null) {
      mProto.setAudioLatencyComponents(audioLatencyComponents.value());
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setBufferOverrun(String bufferOverrun) {
    if (bufferOverrun != null) {
      mProto.setBufferOverrun(bufferOverrun);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setBufferUnderrun(String bufferUnderrun) {
    if (bufferUnderrun != null) {
      mProto.setBufferUnderrun(bufferUnderrun);
    }
    return this;
  }

  /**
   * A null argument never clears an earlier value: setCallHandle("x") followed by
   * setCallHandle(null) leaves "x" in the built message.
   */
  public OculusPartyPresenceServiceCriticalBuilder setCallHandle(String callHandle) {
    if (callHandle != null) {
      mProto.setCallHandle(callHandle);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setCorrelationId(String correlationId) {
    if (correlationId != null) {
      mProto.setCorrelationId(correlationId);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setDcParamValues(String dcParamValues) {
    if (dcParamValues != null) {
      mProto.setDcParamValues(dcParamValues);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setDroppedFrames(String droppedFrames) {
    if (droppedFrames != null) {
      mProto.setDroppedFrames(droppedFrames);
    }
    return this;
  }

  /**
   * The JSON text is stored exactly as given; no parsing or validation happens in this wrapper.
   */
  public OculusPartyPresenceServiceCriticalBuilder setExternalVoipConnectionIdsJson(
      String externalVoipConnectionIdsJson) {
    if (externalVoipConnectionIdsJson != null) {
      mProto.setExternalVoipConnectionIdsJson(externalVoipConnectionIdsJson);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setFbaAudioError(String fbaAudioError) {
    if (fbaAudioError != null) {
      mProto.setFbaAudioError(fbaAudioError);
    }
    return this;
  }

  /**
   * Although the name ends in Ms, the value is a string and is stored without any conversion.
   */
  public OculusPartyPresenceServiceCriticalBuilder setFbaConfidenceMs(String fbaConfidenceMs) {
    if (fbaConfidenceMs != null) {
      mProto.setFbaConfidenceMs(fbaConfidenceMs);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setFbaFirstAudioFlowTimeMs(
      String fbaFirstAudioFlowTimeMs) {
    if (fbaFirstAudioFlowTimeMs != null) {
      mProto.setFbaFirstAudioFlowTimeMs(fbaFirstAudioFlowTimeMs);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setFbaLatencyMs(String fbaLatencyMs) {
    if (fbaLatencyMs != null) {
      mProto.setFbaLatencyMs(fbaLatencyMs);
    }
    return this;
  }

  /**
   * Boxed Boolean so that null can mean "unset"; false is an explicit write.
   */
  public OculusPartyPresenceServiceCriticalBuilder setGroupCreated(Boolean groupCreated) {
    if (groupCreated != null) {
      mProto.setGroupCreated(groupCreated);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setGroupDestroyed(Boolean groupDestroyed) {
    if (groupDestroyed != null) {
      mProto.setGroupDestroyed(groupDestroyed);
    }
    return this;
  }

  /**
   * Takes a Double here, while the string-typed timings above take text; 0.0 is written and null
   * is skipped.
   */
  public OculusPartyPresenceServiceCriticalBuilder setLatencyMs(Double latencyMs) {
    if (latencyMs != null) {
      mProto.setLatencyMs(latencyMs);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setLocalCallId(String localCallId) {
    if (localCallId != null) {
      mProto.setLocalCallId(localCallId);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setLoggingSource(String loggingSource) {
    if (loggingSource != null) {
      mProto.setLoggingSource(loggingSource);
    }
    return this;
  }

  /**
   * Boxed Double: any non-null number, including a negative value or NaN, is written unchanged.
   */
  public OculusPartyPresenceServiceCriticalBuilder setMemoryUsage(Double memoryUsage) {
    if (memoryUsage != null) {
      mProto.setMemoryUsage(memoryUsage);
    }
    return this;
  }

  /**
   * Takes a string, unlike the Boolean group and result flags, so its content is free text to this
   * wrapper.
   */
  public OculusPartyPresenceServiceCriticalBuilder setMicLoss(String micLoss) {
    if (micLoss != null) {
      mProto.setMicLoss(micLoss);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setMicState(String micState) {
    if (micState != null) {
      mProto.setMicState(micState);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setOperationResult(Boolean operationResult) {
    if (operationResult != null) {
      mProto.setOperationResult(operationResult);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setOperationResultReason(
      String operationResultReason) {
    if (operationResultReason != null) {
      mProto.setOperationResultReason(operationResultReason);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setPackageVersionMap(String packageVersionMap) {
    if (packageVersionMap != null) {
      mProto.setPackageVersionMap(packageVersionMap);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setPartyDoorId(String partyDoorId) {
    if (partyDoorId != null) {
      mProto.setPartyDoorId(partyDoorId);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setPartyId(String partyId) {
    if (partyId != null) {
      mProto.setPartyId(partyId);
    }
    return this;
  }

  /**
   * Enum setter like the others: null skips the write, and a non-null value stores value().
   */
  public OculusPartyPresenceServiceCriticalBuilder setPartyNetworkingEngine(
      EnumTypes.PartyNetworkingEngine partyNetworkingEngine) {
    if (partyNetworkingEngine != null) {
      mProto.setPartyNetworkingEngine(partyNetworkingEngine.value());
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setPartyOnReboot(Boolean partyOnReboot) {
    if (partyOnReboot != null) {
      mProto.setPartyOnReboot(partyOnReboot);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setPartyOperationSubtype(
      String partyOperationSubtype) {
    if (partyOperationSubtype != null) {
      mProto.setPartyOperationSubtype(partyOperationSubtype);
    }
    return this;
  }

  /**
   * Same enum type as the calling-frontend record's party operation type setter, and converted the
   * same way through value().
   */
  public OculusPartyPresenceServiceCriticalBuilder setPartyOperationType(
      EnumTypes.PartyOperationTypes partyOperationType) {
    if (partyOperationType != null) {
      mProto.setPartyOperationType(partyOperationType.value());
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setSenderLocalCallId(String senderLocalCallId) {
    if (senderLocalCallId != null) {
      mProto.setSenderLocalCallId(senderLocalCallId);
    }
    return this;
  }

  /**
   * Written only when non-null, like every setter; chaining continues either way because this is
   * returned in both cases.
   */
  public OculusPartyPresenceServiceCriticalBuilder setServiceInstanceId(String serviceInstanceId) {
    if (serviceInstanceId != null) {
      mProto.setServiceInstanceId(serviceInstanceId);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setSharedCallId(String sharedCallId) {
    if (sharedCallId != null) {
      mProto.setSharedCallId(sharedCallId);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setThreadId(String threadId) {
    if (threadId != null) {
      mProto.setThreadId(threadId);
    }
    return this;
  }

  /**
   * Counts are passed as strings, so "12" and "012" are stored as different values.
   */
  public OculusPartyPresenceServiceCriticalBuilder setTotalClicks(String totalClicks) {
    if (totalClicks != null) {
      mProto.setTotalClicks(totalClicks);
    }
    return this;
  }

  public OculusPartyPresenceServiceCriticalBuilder setTotalClippings(String totalClippings) {
    if (totalClippings != null) {
      mProto.setTotalClippings(totalClippings);
    }
    return this;
  }

  /**
   * Last enum setter: a null video type leaves the field unset, otherwise value() is stored.
   */
  public OculusPartyPresenceServiceCriticalBuilder setVideoType(EnumTypes.VideoTypes videoType) {
    if (videoType != null) {
      mProto.setVideoType(videoType.value());
    }
    return this;
  }
}
