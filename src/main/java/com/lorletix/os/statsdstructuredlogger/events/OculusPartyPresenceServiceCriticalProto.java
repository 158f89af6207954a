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

public final class OculusPartyPresenceServiceCriticalProto {
  public static void registerAllExtensions(
      _0tL registry) {
  }
  public static final class OculusPartyPresenceServiceCritical extends
      _0t0<
          OculusPartyPresenceServiceCritical, OculusPartyPresenceServiceCritical.Builder> implements
      OculusPartyPresenceServiceCriticalOrBuilder {
    public int bitField0_;
    public int bitField1_;
    public static final int PACKAGEVERSIONMAP_FIELD_NUMBER = 1;
    public String packageVersionMap_ = "";
    /**
     * <code>optional string packageVersionMap = 1;</code>
     * @return Whether the packageVersionMap field is set.
     */
    @Override
    public boolean hasPackageVersionMap() {
      return _0t0.A00(bitField0_);
    }
    /**
     * <code>optional string packageVersionMap = 1;</code>
     * @return The packageVersionMap.
     */
    @Override
    public String getPackageVersionMap() {
      return packageVersionMap_;
    }
    /**
     * <code>optional string packageVersionMap = 1;</code>
     * @return The bytes for packageVersionMap.
     */
    @Override
    public _0q9
        getPackageVersionMapBytes() {
      return _0q9.A01(packageVersionMap_);
    }
    /**
     * <code>optional string packageVersionMap = 1;</code>
     * @param value The packageVersionMap to set.
     */
    private void setPackageVersionMap(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      packageVersionMap_ = value;
    }
    /**
     * <code>optional string packageVersionMap = 1;</code>
     */
    private void clearPackageVersionMap() {
      bitField0_ = bitField0_ & ~0x00000001;
      packageVersionMap_ = getDefaultInstance().getPackageVersionMap();
    }
    /**
     * <code>optional string packageVersionMap = 1;</code>
     * @param value The bytes for packageVersionMap to set.
     */
    private void setPackageVersionMapBytes(
        _0q9 value) {
      packageVersionMap_ = value.A05();
       bitField0_ |= 0x00000001;
    }

    public static final int DCPARAMVALUES_FIELD_NUMBER = 2;
    public String dcParamValues_ = "";
    /**
     * <code>optional string dcParamValues = 2;</code>
     * @return Whether the dcParamValues field is set.
     */
    @Override
    public boolean hasDcParamValues() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00000002);
    }
    /**
     * <code>optional string dcParamValues = 2;</code>
     * @return The dcParamValues.
     */
    @Override
    public String getDcParamValues() {
      return dcParamValues_;
    }
    /**
     * <code>optional string dcParamValues = 2;</code>
     * @return The bytes for dcParamValues.
     */
    @Override
    public _0q9
        getDcParamValuesBytes() {
      return _0q9.A01(dcParamValues_);
    }
    /**
     * <code>optional string dcParamValues = 2;</code>
     * @param value The dcParamValues to set.
     */
    private void setDcParamValues(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      dcParamValues_ = value;
    }
    /**
     * <code>optional string dcParamValues = 2;</code>
     */
    private void clearDcParamValues() {
      bitField0_ = bitField0_ & ~0x00000002;
      dcParamValues_ = getDefaultInstance().getDcParamValues();
    }
    /**
     * <code>optional string dcParamValues = 2;</code>
     * @param value The bytes for dcParamValues to set.
     */
    private void setDcParamValuesBytes(
        _0q9 value) {
      dcParamValues_ = value.A05();
       bitField0_ |= 0x00000002;
    }

    public static final int PARTYID_FIELD_NUMBER = 3;
    public String partyId_ = "";
    /**
     * <code>optional string partyId = 3;</code>
     * @return Whether the partyId field is set.
     */
    @Override
    public boolean hasPartyId() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00000004);
    }
    /**
     * <code>optional string partyId = 3;</code>
     * @return The partyId.
     */
    @Override
    public String getPartyId() {
      return partyId_;
    }
    /**
     * <code>optional string partyId = 3;</code>
     * @return The bytes for partyId.
     */
    @Override
    public _0q9
        getPartyIdBytes() {
      return _0q9.A01(partyId_);
    }
    /**
     * <code>optional string partyId = 3;</code>
     * @param value The partyId to set.
     */
    private void setPartyId(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      partyId_ = value;
    }
    /**
     * <code>optional string partyId = 3;</code>
     */
    private void clearPartyId() {
      bitField0_ = bitField0_ & ~0x00000004;
      partyId_ = getDefaultInstance().getPartyId();
    }
    /**
     * <code>optional string partyId = 3;</code>
     * @param value The bytes for partyId to set.
     */
    private void setPartyIdBytes(
        _0q9 value) {
      partyId_ = value.A05();
       bitField0_ |= 0x00000004;
    }

    public static final int PARTYDOORID_FIELD_NUMBER = 4;
    public String partyDoorId_ = "";
    /**
     * <code>optional string partyDoorId = 4;</code>
     * @return Whether the partyDoorId field is set.
     */
    @Override
    public boolean hasPartyDoorId() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00000008);
    }
    /**
     * <code>optional string partyDoorId = 4;</code>
     * @return The partyDoorId.
     */
    @Override
    public String getPartyDoorId() {
      return partyDoorId_;
    }
    /**
     * <code>optional string partyDoorId = 4;</code>
     * @return The bytes for partyDoorId.
     */
    @Override
    public _0q9
        getPartyDoorIdBytes() {
      return _0q9.A01(partyDoorId_);
    }
    /**
     * <code>optional string partyDoorId = 4;</code>
     * @param value The partyDoorId to set.
     */
    private void setPartyDoorId(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000008;
      partyDoorId_ = value;
    }
    /**
     * <code>optional string partyDoorId = 4;</code>
     */
    private void clearPartyDoorId() {
      bitField0_ = bitField0_ & ~0x00000008;
      partyDoorId_ = getDefaultInstance().getPartyDoorId();
    }
    /**
     * <code>optional string partyDoorId = 4;</code>
     * @param value The bytes for partyDoorId to set.
     */
    private void setPartyDoorIdBytes(
        _0q9 value) {
      partyDoorId_ = value.A05();
       bitField0_ |= 0x00000008;
    }

    public static final int LOCALCALLID_FIELD_NUMBER = 5;
    public String localCallId_ = "";
    /**
     * <code>optional string localCallId = 5;</code>
     * @return Whether the localCallId field is set.
     */
    @Override
    public boolean hasLocalCallId() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00000010);
    }
    /**
     * <code>optional string localCallId = 5;</code>
     * @return The localCallId.
     */
    @Override
    public String getLocalCallId() {
      return localCallId_;
    }
    /**
     * <code>optional string localCallId = 5;</code>
     * @return The bytes for localCallId.
     */
    @Override
    public _0q9
        getLocalCallIdBytes() {
      return _0q9.A01(localCallId_);
    }
    /**
     * <code>optional string localCallId = 5;</code>
     * @param value The localCallId to set.
     */
    private void setLocalCallId(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      localCallId_ = value;
    }
    /**
     * <code>optional string localCallId = 5;</code>
     */
    private void clearLocalCallId() {
      bitField0_ = bitField0_ & ~0x00000010;
      localCallId_ = getDefaultInstance().getLocalCallId();
    }
    /**
     * <code>optional string localCallId = 5;</code>
     * @param value The bytes for localCallId to set.
     */
    private void setLocalCallIdBytes(
        _0q9 value) {
      localCallId_ = value.A05();
       bitField0_ |= 0x00000010;
    }

    public static final int SHAREDCALLID_FIELD_NUMBER = 6;
    public String sharedCallId_ = "";
    /**
     * <code>optional string sharedCallId = 6;</code>
     * @return Whether the sharedCallId field is set.
     */
    @Override
    public boolean hasSharedCallId() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00000020);
    }
    /**
     * <code>optional string sharedCallId = 6;</code>
     * @return The sharedCallId.
     */
    @Override
    public String getSharedCallId() {
      return sharedCallId_;
    }
    /**
     * <code>optional string sharedCallId = 6;</code>
     * @return The bytes for sharedCallId.
     */
    @Override
    public _0q9
        getSharedCallIdBytes() {
      return _0q9.A01(sharedCallId_);
    }
    /**
     * <code>optional string sharedCallId = 6;</code>
     * @param value The sharedCallId to set.
     */
    private void setSharedCallId(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000020;
      sharedCallId_ = value;
    }
    /**
     * <code>optional string sharedCallId = 6;</code>
     */
    private void clearSharedCallId() {
      bitField0_ = bitField0_ & ~0x00000020;
      sharedCallId_ = getDefaultInstance().getSharedCallId();
    }
    /**
     * <code>optional string sharedCallId = 6;</code>
     * @param value The bytes for sharedCallId to set.
     */
    private void setSharedCallIdBytes(
        _0q9 value) {
      sharedCallId_ = value.A05();
       bitField0_ |= 0x00000020;
    }

    public static final int PARTYOPERATIONTYPE_FIELD_NUMBER = 7;
    public String partyOperationType_ = "";
    /**
     * <code>optional string partyOperationType = 7;</code>
     * @return Whether the partyOperationType field is set.
     */
    @Override
    public boolean hasPartyOperationType() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00000040);
    }
    /**
     * <code>optional string partyOperationType = 7;</code>
     * @return The partyOperationType.
     */
    @Override
    public String getPartyOperationType() {
      return partyOperationType_;
    }
    /**
     * <code>optional string partyOperationType = 7;</code>
     * @return The bytes for partyOperationType.
     */
    @Override
    public _0q9
        getPartyOperationTypeBytes() {
      return _0q9.A01(partyOperationType_);
    }
    /**
     * <code>optional string partyOperationType = 7;</code>
     * @param value The partyOperationType to set.
     */
    private void setPartyOperationType(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000040;
      partyOperationType_ = value;
    }
    /**
     * <code>optional string partyOperationType = 7;</code>
     */
    private void clearPartyOperationType() {
      bitField0_ = bitField0_ & ~0x00000040;
      partyOperationType_ = getDefaultInstance().getPartyOperationType();
    }
    /**
     * <code>optional string partyOperationType = 7;</code>
     * @param value The bytes for partyOperationType to set.
     */
    private void setPartyOperationTypeBytes(
        _0q9 value) {
      partyOperationType_ = value.A05();
       bitField0_ |= 0x00000040;
    }

    public static final int PARTYOPERATIONSUBTYPE_FIELD_NUMBER = 8;
    public String partyOperationSubtype_ = "";
    /**
     * <code>optional string partyOperationSubtype = 8;</code>
     * @return Whether the partyOperationSubtype field is set.
     */
    @Override
    public boolean hasPartyOperationSubtype() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00000080);
    }
    /**
     * <code>optional string partyOperationSubtype = 8;</code>
     * @return The partyOperationSubtype.
     */
    @Override
    public String getPartyOperationSubtype() {
      return partyOperationSubtype_;
    }
    /**
     * <code>optional string partyOperationSubtype = 8;</code>
     * @return The bytes for partyOperationSubtype.
     */
    @Override
    public _0q9
        getPartyOperationSubtypeBytes() {
      return _0q9.A01(partyOperationSubtype_);
    }
    /**
     * <code>optional string partyOperationSubtype = 8;</code>
     * @param value The partyOperationSubtype to set.
     */
    private void setPartyOperationSubtype(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000080;
      partyOperationSubtype_ = value;
    }
    /**
     * <code>optional string partyOperationSubtype = 8;</code>
     */
    private void clearPartyOperationSubtype() {
      bitField0_ = bitField0_ & ~0x00000080;
      partyOperationSubtype_ = getDefaultInstance().getPartyOperationSubtype();
    }
    /**
     * <code>optional string partyOperationSubtype = 8;</code>
     * @param value The bytes for partyOperationSubtype to set.
     */
    private void setPartyOperationSubtypeBytes(
        _0q9 value) {
      partyOperationSubtype_ = value.A05();
       bitField0_ |= 0x00000080;
    }

    public static final int OPERATIONRESULT_FIELD_NUMBER = 9;
    public boolean operationResult_ ;
    /**
     * <code>optional bool operationResult = 9;</code>
     * @return Whether the operationResult field is set.
     */
    @Override
    public boolean hasOperationResult() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00000100);
    }
    /**
     * <code>optional bool operationResult = 9;</code>
     * @return The operationResult.
     */
    @Override
    public boolean getOperationResult() {
      return operationResult_;
    }
    /**
     * <code>optional bool operationResult = 9;</code>
     * @param value The operationResult to set.
     */
    private void setOperationResult(boolean value) {
      bitField0_ |= 0x00000100;
      operationResult_ = value;
    }
    /**
     * <code>optional bool operationResult = 9;</code>
     */
    private void clearOperationResult() {
      bitField0_ = bitField0_ & ~0x00000100;
      operationResult_ = false;
    }

    public static final int OPERATIONRESULTREASON_FIELD_NUMBER = 10;
    public String operationResultReason_ = "";
    /**
     * <code>optional string operationResultReason = 10;</code>
     * @return Whether the operationResultReason field is set.
     */
    @Override
    public boolean hasOperationResultReason() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00000200);
    }
    /**
     * <code>optional string operationResultReason = 10;</code>
     * @return The operationResultReason.
     */
    @Override
    public String getOperationResultReason() {
      return operationResultReason_;
    }
    /**
     * <code>optional string operationResultReason = 10;</code>
     * @return The bytes for operationResultReason.
     */
    @Override
    public _0q9
        getOperationResultReasonBytes() {
      return _0q9.A01(operationResultReason_);
    }
    /**
     * <code>optional string operationResultReason = 10;</code>
     * @param value The operationResultReason to set.
     */
    private void setOperationResultReason(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000200;
      operationResultReason_ = value;
    }
    /**
     * <code>optional string operationResultReason = 10;</code>
     */
    private void clearOperationResultReason() {
      bitField0_ = bitField0_ & ~0x00000200;
      operationResultReason_ = getDefaultInstance().getOperationResultReason();
    }
    /**
     * <code>optional string operationResultReason = 10;</code>
     * @param value The bytes for operationResultReason to set.
     */
    private void setOperationResultReasonBytes(
        _0q9 value) {
      operationResultReason_ = value.A05();
       bitField0_ |= 0x00000200;
    }

    public static final int GROUPCREATED_FIELD_NUMBER = 11;
    public boolean groupCreated_ ;
    /**
     * <code>optional bool groupCreated = 11;</code>
     * @return Whether the groupCreated field is set.
     */
    @Override
    public boolean hasGroupCreated() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00000400);
    }
    /**
     * <code>optional bool groupCreated = 11;</code>
     * @return The groupCreated.
     */
    @Override
    public boolean getGroupCreated() {
      return groupCreated_;
    }
    /**
     * <code>optional bool groupCreated = 11;</code>
     * @param value The groupCreated to set.
     */
    private void setGroupCreated(boolean value) {
      bitField0_ |= 0x00000400;
      groupCreated_ = value;
    }
    /**
     * <code>optional bool groupCreated = 11;</code>
     */
    private void clearGroupCreated() {
      bitField0_ = bitField0_ & ~0x00000400;
      groupCreated_ = false;
    }

    public static final int GROUPDESTROYED_FIELD_NUMBER = 12;
    public boolean groupDestroyed_ ;
    /**
     * <code>optional bool groupDestroyed = 12;</code>
     * @return Whether the groupDestroyed field is set.
     */
    @Override
    public boolean hasGroupDestroyed() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00000800);
    }
    /**
     * <code>optional bool groupDestroyed = 12;</code>
     * @return The groupDestroyed.
     */
    @Override
    public boolean getGroupDestroyed() {
      return groupDestroyed_;
    }
    /**
     * <code>optional bool groupDestroyed = 12;</code>
     * @param value The groupDestroyed to set.
     */
    private void setGroupDestroyed(boolean value) {
      bitField0_ |= 0x00000800;
      groupDestroyed_ = value;
    }
    /**
     * <code>optional bool groupDestroyed = 12;</code>
     */
    private void clearGroupDestroyed() {
      bitField0_ = bitField0_ & ~0x00000800;
      groupDestroyed_ = false;
    }

    public static final int MEMORYUSAGE_FIELD_NUMBER = 13;
    public double memoryUsage_ ;
    /**
     * <code>optional double memoryUsage = 13;</code>
     * @return Whether the memoryUsage field is set.
     */
    @Override
    public boolean hasMemoryUsage() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00001000);
    }
    /**
     * <code>optional double memoryUsage = 13;</code>
     * @return The memoryUsage.
     */
    @Override
    public double getMemoryUsage() {
      return memoryUsage_;
    }
    /**
     * <code>optional double memoryUsage = 13;</code>
     * @param value The memoryUsage to set.
     */
    private void setMemoryUsage(double value) {
      bitField0_ |= 0x00001000;
      memoryUsage_ = value;
    }
    /**
     * <code>optional double memoryUsage = 13;</code>
     */
    private void clearMemoryUsage() {
      bitField0_ = bitField0_ & ~0x00001000;
      memoryUsage_ = 0D;
    }

    public static final int PARTYONREBOOT_FIELD_NUMBER = 14;
    public boolean partyOnReboot_ ;
    /**
     * <code>optional bool partyOnReboot = 14;</code>
     * @return Whether the partyOnReboot field is set.
     */
    @Override
    public boolean hasPartyOnReboot() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00002000);
    }
    /**
     * <code>optional bool partyOnReboot = 14;</code>
     * @return The partyOnReboot.
     */
    @Override
    public boolean getPartyOnReboot() {
      return partyOnReboot_;
    }
    /**
     * <code>optional bool partyOnReboot = 14;</code>
     * @param value The partyOnReboot to set.
     */
    private void setPartyOnReboot(boolean value) {
      bitField0_ |= 0x00002000;
      partyOnReboot_ = value;
    }
    /**
     * <code>optional bool partyOnReboot = 14;</code>
     */
    private void clearPartyOnReboot() {
      bitField0_ = bitField0_ & ~0x00002000;
      partyOnReboot_ = false;
    }

    public static final int MICSTATE_FIELD_NUMBER = 15;
    public String micState_ = "";
    /**
     * <code>optional string micState = 15;</code>
     * @return Whether the micState field is set.
     */
    @Override
    public boolean hasMicState() {
      return BitFieldUtil.isNonZero(bitField0_ & 0x00004000);
    }
    /**
     * <code>optional string micState = 15;</code>
     * @return The micState.
     */
    @Override
    public String getMicState() {
      return micState_;
    }
    /**
     * <code>optional string micState = 15;</code>
     * @return The bytes for micState.
     */
    @Override
    public _0q9
        getMicStateBytes() {
      return _0q9.A01(micState_);
    }
    /**
     * <code>optional string micState = 15;</code>
     * @param value The micState to set.
     */
    private void setMicState(
        String value) {
      value.getClass();
  bitField0_ |= 0x00004000;
      micState_ = value;
    }
    /**
     * <code>optional string micState = 15;</code>
     */
    private void clearMicState() {
      bitField0_ = bitField0_ & ~0x00004000;
      micState_ = getDefaultInstance().getMicState();
    }
    /**
     * <code>optional string micState = 15;</code>
     * @param value The bytes for micState to set.
     */
    private void setMicStateBytes(
        _0q9 value) {
      micState_ = value.A05();
       bitField0_ |= 0x00004000;
    }

    public static final int AUDIOLATENCYCOMPONENTS_FIELD_NUMBER = 16;
    public String audioLatencyComponents_ = "";
    /**
     * <code>optional string audioLatencyComponents = 16;</code>
     * @return Whether the audioLatencyComponents field is set.
     */
    @Override
    public boolean hasAudioLatencyComponents() {
      return BitFieldUtil.isSet(bitField0_, 0x00008000);
    }
    /**
     * <code>optional string audioLatencyComponents = 16;</code>
     * @return The audioLatencyComponents.
     */
    @Override
    public String getAudioLatencyComponents() {
      return audioLatencyComponents_;
    }
    /**
     * <code>optional string audioLatencyComponents = 16;</code>
     * @return The bytes for audioLatencyComponents.
     */
    @Override
    public _0q9
        getAudioLatencyComponentsBytes() {
      return _0q9.A01(audioLatencyComponents_);
    }
    /**
     * <code>optional string audioLatencyComponents = 16;</code>
     * @param value The audioLatencyComponents to set.
     */
    private void setAudioLatencyComponents(
        String value) {
      value.getClass();
  bitField0_ |= 0x00008000;
      audioLatencyComponents_ = value;
    }
    /**
     * <code>optional string audioLatencyComponents = 16;</code>
     */
    private void clearAudioLatencyComponents() {
      bitField0_ = bitField0_ & ~0x00008000;
      audioLatencyComponents_ = getDefaultInstance().getAudioLatencyComponents();
    }
    /**
     * <code>optional string audioLatencyComponents = 16;</code>
     * @param value The bytes for audioLatencyComponents to set.
     */
    private void setAudioLatencyComponentsBytes(
        _0q9 value) {
      audioLatencyComponents_ = value.A05();
       bitField0_ |= 0x00008000;
    }

    public static final int MICLOSS_FIELD_NUMBER = 17;
    public String micLoss_ = "";
    /**
     * <code>optional string micLoss = 17;</code>
     * @return Whether the micLoss field is set.
     */
    @Override
    public boolean hasMicLoss() {
      return BitFieldUtil.isSet(bitField0_, 0x00010000);
    }
    /**
     * <code>optional string micLoss = 17;</code>
     * @return The micLoss.
     */
    @Override
    public String getMicLoss() {
      return micLoss_;
    }
    /**
     * <code>optional string micLoss = 17;</code>
     * @return The bytes for micLoss.
     */
    @Override
    public _0q9
        getMicLossBytes() {
      return _0q9.A01(micLoss_);
    }
    /**
     * <code>optional string micLoss = 17;</code>
     * @param value The micLoss to set.
     */
    private void setMicLoss(
        String value) {
      value.getClass();
  bitField0_ |= 0x00010000;
      micLoss_ = value;
    }
    /**
     * <code>optional string micLoss = 17;</code>
     */
    private void clearMicLoss() {
      bitField0_ = bitField0_ & ~0x00010000;
      micLoss_ = getDefaultInstance().getMicLoss();
    }
    /**
     * <code>optional string micLoss = 17;</code>
     * @param value The bytes for micLoss to set.
     */
    private void setMicLossBytes(
        _0q9 value) {
      micLoss_ = value.A05();
       bitField0_ |= 0x00010000;
    }

    public static final int BUFFEROVERRUN_FIELD_NUMBER = 18;
    public String bufferOverrun_ = "";
    /**
     * <code>optional string bufferOverrun = 18;</code>
     * @return Whether the bufferOverrun field is set.
     */
    @Override
    public boolean hasBufferOverrun() {
      return BitFieldUtil.isSet(bitField0_, 0x00020000);
    }
    /**
     * <code>optional string bufferOverrun = 18;</code>
     * @return The bufferOverrun.
     */
    @Override
    public String getBufferOverrun() {
      return bufferOverrun_;
    }
    /**
     * <code>optional string bufferOverrun = 18;</code>
     * @return The bytes for bufferOverrun.
     */
    @Override
    public _0q9
        getBufferOverrunBytes() {
      return _0q9.A01(bufferOverrun_);
    }
    /**
     * <code>optional string bufferOverrun = 18;</code>
     * @param value The bufferOverrun to set.
     */
    private void setBufferOverrun(
        String value) {
      value.getClass();
  bitField0_ |= 0x00020000;
      bufferOverrun_ = value;
    }
    /**
     * <code>optional string bufferOverrun = 18;</code>
     */
    private void clearBufferOverrun() {
      bitField0_ = bitField0_ & ~0x00020000;
      bufferOverrun_ = getDefaultInstance().getBufferOverrun();
    }
    /**
     * <code>optional string bufferOverrun = 18;</code>
     * @param value The bytes for bufferOverrun to set.
     */
    private void setBufferOverrunBytes(
        _0q9 value) {
      bufferOverrun_ = value.A05();
       bitField0_ |= 0x00020000;
    }

    public static final int BUFFERUNDERRUN_FIELD_NUMBER = 19;
    public String bufferUnderrun_ = "";
    /**
     * <code>optional string bufferUnderrun = 19;</code>
     * @return Whether the bufferUnderrun field is set.
     */
    @Override
    public boolean hasBufferUnderrun() {
      return BitFieldUtil.isSet(bitField0_, 0x00040000);
    }
    /**
     * <code>optional string bufferUnderrun = 19;</code>
     * @return The bufferUnderrun.
     */
    @Override
    public String getBufferUnderrun() {
      return bufferUnderrun_;
    }
    /**
     * <code>optional string bufferUnderrun = 19;</code>
     * @return The bytes for bufferUnderrun.
     */
    @Override
    public _0q9
        getBufferUnderrunBytes() {
      return _0q9.A01(bufferUnderrun_);
    }
    /**
     * <code>optional string bufferUnderrun = 19;</code>
     * @param value The bufferUnderrun to set.
     */
    private void setBufferUnderrun(
        String value) {
      value.getClass();
  bitField0_ |= 0x00040000;
      bufferUnderrun_ = value;
    }
    /**
     * <code>optional string bufferUnderrun = 19;</code>
     */
    private void clearBufferUnderrun() {
      bitField0_ = bitField0_ & ~0x00040000;
      bufferUnderrun_ = getDefaultInstance().getBufferUnderrun();
    }
    /**
     * <code>optional string bufferUnderrun = 19;</code>
     * @param value The bytes for bufferUnderrun to set.
     */
    private void setBufferUnderrunBytes(
        _0q9 value) {
      bufferUnderrun_ = value.A05();
       bitField0_ |= 0x00040000;
    }

    public static final int AUDIODEADLINEMISSED_FIELD_NUMBER = 20;
    public String audioDeadlineMissed_ = "";
    /**
     * <code>optional string audioDeadlineMissed = 20;</code>
     * @return Whether the audioDeadlineMissed field is set.
     */
    @Override
    public boolean hasAudioDeadlineMissed() {
      return BitFieldUtil.isSet(bitField0_, 0x00080000);
    }
    /**
     * <code>optional string audioDeadlineMissed = 20;</code>
     * @return The audioDeadlineMissed.
     */
    @Override
    public String getAudioDeadlineMissed() {
      return audioDeadlineMissed_;
    }
    /**
     * <code>optional string audioDeadlineMissed = 20;</code>
     * @return The bytes for audioDeadlineMissed.
     */
    @Override
    public _0q9
        getAudioDeadlineMissedBytes() {
      return _0q9.A01(audioDeadlineMissed_);
    }
    /**
     * <code>optional string audioDeadlineMissed = 20;</code>
     * @param value The audioDeadlineMissed to set.
     */
    private void setAudioDeadlineMissed(
        String value) {
      value.getClass();
  bitField0_ |= 0x00080000;
      audioDeadlineMissed_ = value;
    }
    /**
     * <code>optional string audioDeadlineMissed = 20;</code>
     */
    private void clearAudioDeadlineMissed() {
      bitField0_ = bitField0_ & ~0x00080000;
      audioDeadlineMissed_ = getDefaultInstance().getAudioDeadlineMissed();
    }
    /**
     * <code>optional string audioDeadlineMissed = 20;</code>
     * @param value The bytes for audioDeadlineMissed to set.
     */
    private void setAudioDeadlineMissedBytes(
        _0q9 value) {
      audioDeadlineMissed_ = value.A05();
       bitField0_ |= 0x00080000;
    }

    public static final int TOTALCLICKS_FIELD_NUMBER = 21;
    public String totalClicks_ = "";
    /**
     * <code>optional string totalClicks = 21;</code>
     * @return Whether the totalClicks field is set.
     */
    @Override
    public boolean hasTotalClicks() {
      return BitFieldUtil.isSet(bitField0_, 0x00100000);
    }
    /**
     * <code>optional string totalClicks = 21;</code>
     * @return The totalClicks.
     */
    @Override
    public String getTotalClicks() {
      return totalClicks_;
    }
    /**
     * <code>optional string totalClicks = 21;</code>
     * @return The bytes for totalClicks.
     */
    @Override
    public _0q9
        getTotalClicksBytes() {
      return _0q9.A01(totalClicks_);
    }
    /**
     * <code>optional string totalClicks = 21;</code>
     * @param value The totalClicks to set.
     */
    private void setTotalClicks(
        String value) {
      value.getClass();
  bitField0_ |= 0x00100000;
      totalClicks_ = value;
    }
    /**
     * <code>optional string totalClicks = 21;</code>
     */
    private void clearTotalClicks() {
      bitField0_ = bitField0_ & ~0x00100000;
      totalClicks_ = getDefaultInstance().getTotalClicks();
    }
    /**
     * <code>optional string totalClicks = 21;</code>
     * @param value The bytes for totalClicks to set.
     */
    private void setTotalClicksBytes(
        _0q9 value) {
      totalClicks_ = value.A05();
       bitField0_ |= 0x00100000;
    }

    public static final int TOTALCLIPPINGS_FIELD_NUMBER = 22;
    public String totalClippings_ = "";
    /**
     * <code>optional string totalClippings = 22;</code>
     * @return Whether the totalClippings field is set.
     */
    @Override
    public boolean hasTotalClippings() {
      return BitFieldUtil.isSet(bitField0_, 0x00200000);
    }
    /**
     * <code>optional string totalClippings = 22;</code>
     * @return The totalClippings.
     */
    @Override
    public String getTotalClippings() {
      return totalClippings_;
    }
    /**
     * <code>optional string totalClippings = 22;</code>
     * @return The bytes for totalClippings.
     */
    @Override
    public _0q9
        getTotalClippingsBytes() {
      return _0q9.A01(totalClippings_);
    }
    /**
     * <code>optional string totalClippings = 22;</code>
     * @param value The totalClippings to set.
     */
    private void setTotalClippings(
        String value) {
      value.getClass();
  bitField0_ |= 0x00200000;
      totalClippings_ = value;
    }
    /**
     * <code>optional string totalClippings = 22;</code>
     */
    private void clearTotalClippings() {
      bitField0_ = bitField0_ & ~0x00200000;
      totalClippings_ = getDefaultInstance().getTotalClippings();
    }
    /**
     * <code>optional string totalClippings = 22;</code>
     * @param value The bytes for totalClippings to set.
     */
    private void setTotalClippingsBytes(
        _0q9 value) {
      totalClippings_ = value.A05();
       bitField0_ |= 0x00200000;
    }

    public static final int DROPPEDFRAMES_FIELD_NUMBER = 23;
    public String droppedFrames_ = "";
    /**
     * <code>optional string droppedFrames = 23;</code>
     * @return Whether the droppedFrames field is set.
     */
    @Override
    public boolean hasDroppedFrames() {
      return BitFieldUtil.isSet(bitField0_, 0x00400000);
    }
    /**
     * <code>optional string droppedFrames = 23;</code>
     * @return The droppedFrames.
     */
    @Override
    public String getDroppedFrames() {
      return droppedFrames_;
    }
    /**
     * <code>optional string droppedFrames = 23;</code>
     * @return The bytes for droppedFrames.
     */
    @Override
    public _0q9
        getDroppedFramesBytes() {
      return _0q9.A01(droppedFrames_);
    }
    /**
     * <code>optional string droppedFrames = 23;</code>
     * @param value The droppedFrames to set.
     */
    private void setDroppedFrames(
        String value) {
      value.getClass();
  bitField0_ |= 0x00400000;
      droppedFrames_ = value;
    }
    /**
     * <code>optional string droppedFrames = 23;</code>
     */
    private void clearDroppedFrames() {
      bitField0_ = bitField0_ & ~0x00400000;
      droppedFrames_ = getDefaultInstance().getDroppedFrames();
    }
    /**
     * <code>optional string droppedFrames = 23;</code>
     * @param value The bytes for droppedFrames to set.
     */
    private void setDroppedFramesBytes(
        _0q9 value) {
      droppedFrames_ = value.A05();
       bitField0_ |= 0x00400000;
    }

    public static final int AUDIOESTIMATORMODE_FIELD_NUMBER = 24;
    public String audioEstimatorMode_ = "";
    /**
     * <code>optional string audioEstimatorMode = 24;</code>
     * @return Whether the audioEstimatorMode field is set.
     */
    @Override
    public boolean hasAudioEstimatorMode() {
      return BitFieldUtil.isSet(bitField0_, 0x00800000);
    }
    /**
     * <code>optional string audioEstimatorMode = 24;</code>
     * @return The audioEstimatorMode.
     */
    @Override
    public String getAudioEstimatorMode() {
      return audioEstimatorMode_;
    }
    /**
     * <code>optional string audioEstimatorMode = 24;</code>
     * @return The bytes for audioEstimatorMode.
     */
    @Override
    public _0q9
        getAudioEstimatorModeBytes() {
      return _0q9.A01(audioEstimatorMode_);
    }
    /**
     * <code>optional string audioEstimatorMode = 24;</code>
     * @param value The audioEstimatorMode to set.
     */
    private void setAudioEstimatorMode(
        String value) {
      value.getClass();
  bitField0_ |= 0x00800000;
      audioEstimatorMode_ = value;
    }
    /**
     * <code>optional string audioEstimatorMode = 24;</code>
     */
    private void clearAudioEstimatorMode() {
      bitField0_ = bitField0_ & ~0x00800000;
      audioEstimatorMode_ = getDefaultInstance().getAudioEstimatorMode();
    }
    /**
     * <code>optional string audioEstimatorMode = 24;</code>
     * @param value The bytes for audioEstimatorMode to set.
     */
    private void setAudioEstimatorModeBytes(
        _0q9 value) {
      audioEstimatorMode_ = value.A05();
       bitField0_ |= 0x00800000;
    }

    public static final int FBALATENCYMS_FIELD_NUMBER = 25;
    public String fbaLatencyMs_ = "";
    /**
     * <code>optional string fbaLatencyMs = 25;</code>
     * @return Whether the fbaLatencyMs field is set.
     */
    @Override
    public boolean hasFbaLatencyMs() {
      return BitFieldUtil.isSet(bitField0_, 0x01000000);
    }
    /**
     * <code>optional string fbaLatencyMs = 25;</code>
     * @return The fbaLatencyMs.
     */
    @Override
    public String getFbaLatencyMs() {
      return fbaLatencyMs_;
    }
    /**
     * <code>optional string fbaLatencyMs = 25;</code>
     * @return The bytes for fbaLatencyMs.
     */
    @Override
    public _0q9
        getFbaLatencyMsBytes() {
      return _0q9.A01(fbaLatencyMs_);
    }
    /**
     * <code>optional string fbaLatencyMs = 25;</code>
     * @param value The fbaLatencyMs to set.
     */
    private void setFbaLatencyMs(
        String value) {
      value.getClass();
  bitField0_ |= 0x01000000;
      fbaLatencyMs_ = value;
    }
    /**
     * <code>optional string fbaLatencyMs = 25;</code>
     */
    private void clearFbaLatencyMs() {
      bitField0_ = bitField0_ & ~0x01000000;
      fbaLatencyMs_ = getDefaultInstance().getFbaLatencyMs();
    }
    /**
     * <code>optional string fbaLatencyMs = 25;</code>
     * @param value The bytes for fbaLatencyMs to set.
     */
    private void setFbaLatencyMsBytes(
        _0q9 value) {
      fbaLatencyMs_ = value.A05();
       bitField0_ |= 0x01000000;
    }

    public static final int FBACONFIDENCEMS_FIELD_NUMBER = 26;
    public String fbaConfidenceMs_ = "";
    /**
     * <code>optional string fbaConfidenceMs = 26;</code>
     * @return Whether the fbaConfidenceMs field is set.
     */
    @Override
    public boolean hasFbaConfidenceMs() {
      return BitFieldUtil.isSet(bitField0_, 0x02000000);
    }
    /**
     * <code>optional string fbaConfidenceMs = 26;</code>
     * @return The fbaConfidenceMs.
     */
    @Override
    public String getFbaConfidenceMs() {
      return fbaConfidenceMs_;
    }
    /**
     * <code>optional string fbaConfidenceMs = 26;</code>
     * @return The bytes for fbaConfidenceMs.
     */
    @Override
    public _0q9
        getFbaConfidenceMsBytes() {
      return _0q9.A01(fbaConfidenceMs_);
    }
    /**
     * <code>optional string fbaConfidenceMs = 26;</code>
     * @param value The fbaConfidenceMs to set.
     */
    private void setFbaConfidenceMs(
        String value) {
      value.getClass();
  bitField0_ |= 0x02000000;
      fbaConfidenceMs_ = value;
    }
    /**
     * <code>optional string fbaConfidenceMs = 26;</code>
     */
    private void clearFbaConfidenceMs() {
      bitField0_ = bitField0_ & ~0x02000000;
      fbaConfidenceMs_ = getDefaultInstance().getFbaConfidenceMs();
    }
    /**
     * <code>optional string fbaConfidenceMs = 26;</code>
     * @param value The bytes for fbaConfidenceMs to set.
     */
    private void setFbaConfidenceMsBytes(
        _0q9 value) {
      fbaConfidenceMs_ = value.A05();
       bitField0_ |= 0x02000000;
    }

    public static final int FBAAUDIOERROR_FIELD_NUMBER = 27;
    public String fbaAudioError_ = "";
    /**
     * <code>optional string fbaAudioError = 27;</code>
     * @return Whether the fbaAudioError field is set.
     */
    @Override
    public boolean hasFbaAudioError() {
      return BitFieldUtil.isSet(bitField0_, 0x04000000);
    }
    /**
     * <code>optional string fbaAudioError = 27;</code>
     * @return The fbaAudioError.
     */
    @Override
    public String getFbaAudioError() {
      return fbaAudioError_;
    }
    /**
     * <code>optional string fbaAudioError = 27;</code>
     * @return The bytes for fbaAudioError.
     */
    @Override
    public _0q9
        getFbaAudioErrorBytes() {
      return _0q9.A01(fbaAudioError_);
    }
    /**
     * <code>optional string fbaAudioError = 27;</code>
     * @param value The fbaAudioError to set.
     */
    private void setFbaAudioError(
        String value) {
      value.getClass();
  bitField0_ |= 0x04000000;
      fbaAudioError_ = value;
    }
    /**
     * <code>optional string fbaAudioError = 27;</code>
     */
    private void clearFbaAudioError() {
      bitField0_ = bitField0_ & ~0x04000000;
      fbaAudioError_ = getDefaultInstance().getFbaAudioError();
    }
    /**
     * <code>optional string fbaAudioError = 27;</code>
     * @param value The bytes for fbaAudioError to set.
     */
    private void setFbaAudioErrorBytes(
        _0q9 value) {
      fbaAudioError_ = value.A05();
       bitField0_ |= 0x04000000;
    }

    public static final int FBAFIRSTAUDIOFLOWTIMEMS_FIELD_NUMBER = 28;
    public String fbaFirstAudioFlowTimeMs_ = "";
    /**
     * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
     * @return Whether the fbaFirstAudioFlowTimeMs field is set.
     */
    @Override
    public boolean hasFbaFirstAudioFlowTimeMs() {
      return BitFieldUtil.isSet(bitField0_, 0x08000000);
    }
    /**
     * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
     * @return The fbaFirstAudioFlowTimeMs.
     */
    @Override
    public String getFbaFirstAudioFlowTimeMs() {
      return fbaFirstAudioFlowTimeMs_;
    }
    /**
     * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
     * @return The bytes for fbaFirstAudioFlowTimeMs.
     */
    @Override
    public _0q9
        getFbaFirstAudioFlowTimeMsBytes() {
      return _0q9.A01(fbaFirstAudioFlowTimeMs_);
    }
    /**
     * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
     * @param value The fbaFirstAudioFlowTimeMs to set.
     */
    private void setFbaFirstAudioFlowTimeMs(
        String value) {
      value.getClass();
  bitField0_ |= 0x08000000;
      fbaFirstAudioFlowTimeMs_ = value;
    }
    /**
     * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
     */
    private void clearFbaFirstAudioFlowTimeMs() {
      bitField0_ = bitField0_ & ~0x08000000;
      fbaFirstAudioFlowTimeMs_ = getDefaultInstance().getFbaFirstAudioFlowTimeMs();
    }
    /**
     * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
     * @param value The bytes for fbaFirstAudioFlowTimeMs to set.
     */
    private void setFbaFirstAudioFlowTimeMsBytes(
        _0q9 value) {
      fbaFirstAudioFlowTimeMs_ = value.A05();
       bitField0_ |= 0x08000000;
    }

    public static final int LATENCYMS_FIELD_NUMBER = 29;
    public double latencyMs_ ;
    /**
     * <code>optional double latencyMs = 29;</code>
     * @return Whether the latencyMs field is set.
     */
    @Override
    public boolean hasLatencyMs() {
      return BitFieldUtil.isSet(bitField0_, 0x10000000);
    }
    /**
     * <code>optional double latencyMs = 29;</code>
     * @return The latencyMs.
     */
    @Override
    public double getLatencyMs() {
      return latencyMs_;
    }
    /**
     * <code>optional double latencyMs = 29;</code>
     * @param value The latencyMs to set.
     */
    private void setLatencyMs(double value) {
      bitField0_ |= 0x10000000;
      latencyMs_ = value;
    }
    /**
     * <code>optional double latencyMs = 29;</code>
     */
    private void clearLatencyMs() {
      bitField0_ = bitField0_ & ~0x10000000;
      latencyMs_ = 0D;
    }

    public static final int SENDERLOCALCALLID_FIELD_NUMBER = 30;
    public String senderLocalCallId_ = "";
    /**
     * <code>optional string senderLocalCallId = 30;</code>
     * @return Whether the senderLocalCallId field is set.
     */
    @Override
    public boolean hasSenderLocalCallId() {
      return BitFieldUtil.isSet(bitField0_, 0x20000000);
    }
    /**
     * <code>optional string senderLocalCallId = 30;</code>
     * @return The senderLocalCallId.
     */
    @Override
    public String getSenderLocalCallId() {
      return senderLocalCallId_;
    }
    /**
     * <code>optional string senderLocalCallId = 30;</code>
     * @return The bytes for senderLocalCallId.
     */
    @Override
    public _0q9
        getSenderLocalCallIdBytes() {
      return _0q9.A01(senderLocalCallId_);
    }
    /**
     * <code>optional string senderLocalCallId = 30;</code>
     * @param value The senderLocalCallId to set.
     */
    private void setSenderLocalCallId(
        String value) {
      value.getClass();
  bitField0_ |= 0x20000000;
      senderLocalCallId_ = value;
    }
    /**
     * <code>optional string senderLocalCallId = 30;</code>
     */
    private void clearSenderLocalCallId() {
      bitField0_ = bitField0_ & ~0x20000000;
      senderLocalCallId_ = getDefaultInstance().getSenderLocalCallId();
    }
    /**
     * <code>optional string senderLocalCallId = 30;</code>
     * @param value The bytes for senderLocalCallId to set.
     */
    private void setSenderLocalCallIdBytes(
        _0q9 value) {
      senderLocalCallId_ = value.A05();
       bitField0_ |= 0x20000000;
    }

    public static final int PARTYNETWORKINGENGINE_FIELD_NUMBER = 31;
    public String partyNetworkingEngine_ = "";
    /**
     * <code>optional string partyNetworkingEngine = 31;</code>
     * @return Whether the partyNetworkingEngine field is set.
     */
    @Override
    public boolean hasPartyNetworkingEngine() {
      return BitFieldUtil.isSet(bitField0_, 0x40000000);
    }
    /**
     * <code>optional string partyNetworkingEngine = 31;</code>
     * @return The partyNetworkingEngine.
     */
    @Override
    public String getPartyNetworkingEngine() {
      return partyNetworkingEngine_;
    }
    /**
     * <code>optional string partyNetworkingEngine = 31;</code>
     * @return The bytes for partyNetworkingEngine.
     */
    @Override
    public _0q9
        getPartyNetworkingEngineBytes() {
      return _0q9.A01(partyNetworkingEngine_);
    }
    /**
     * <code>optional string partyNetworkingEngine = 31;</code>
     * @param value The partyNetworkingEngine to set.
     */
    private void setPartyNetworkingEngine(
        String value) {
      value.getClass();
  bitField0_ |= 0x40000000;
      partyNetworkingEngine_ = value;
    }
    /**
     * <code>optional string partyNetworkingEngine = 31;</code>
     */
    private void clearPartyNetworkingEngine() {
      bitField0_ = bitField0_ & ~0x40000000;
      partyNetworkingEngine_ = getDefaultInstance().getPartyNetworkingEngine();
    }
    /**
     * <code>optional string partyNetworkingEngine = 31;</code>
     * @param value The bytes for partyNetworkingEngine to set.
     */
    private void setPartyNetworkingEngineBytes(
        _0q9 value) {
      partyNetworkingEngine_ = value.A05();
       bitField0_ |= 0x40000000;
    }

    public static final int LOGGINGSOURCE_FIELD_NUMBER = 32;
    public String loggingSource_ = "";
    /**
     * <code>optional string loggingSource = 32;</code>
     * @return Whether the loggingSource field is set.
     */
    @Override
    public boolean hasLoggingSource() {
      return BitFieldUtil.isSet(bitField0_, 0x80000000);
    }
    /**
     * <code>optional string loggingSource = 32;</code>
     * @return The loggingSource.
     */
    @Override
    public String getLoggingSource() {
      return loggingSource_;
    }
    /**
     * <code>optional string loggingSource = 32;</code>
     * @return The bytes for loggingSource.
     */
    @Override
    public _0q9
        getLoggingSourceBytes() {
      return _0q9.A01(loggingSource_);
    }
    /**
     * <code>optional string loggingSource = 32;</code>
     * @param value The loggingSource to set.
     */
    private void setLoggingSource(
        String value) {
      value.getClass();
  bitField0_ |= 0x80000000;
      loggingSource_ = value;
    }
    /**
     * <code>optional string loggingSource = 32;</code>
     */
    private void clearLoggingSource() {
      bitField0_ = bitField0_ & ~0x80000000;
      loggingSource_ = getDefaultInstance().getLoggingSource();
    }
    /**
     * <code>optional string loggingSource = 32;</code>
     * @param value The bytes for loggingSource to set.
     */
    private void setLoggingSourceBytes(
        _0q9 value) {
      loggingSource_ = value.A05();
       bitField0_ |= 0x80000000;
    }

    public static final int CORRELATIONID_FIELD_NUMBER = 33;
    public String correlationId_ = "";
    /**
     * <code>optional string correlationId = 33;</code>
     * @return Whether the correlationId field is set.
     */
    @Override
    public boolean hasCorrelationId() {
      return _0t0.A00(bitField1_);
    }
    /**
     * <code>optional string correlationId = 33;</code>
     * @return The correlationId.
     */
    @Override
    public String getCorrelationId() {
      return correlationId_;
    }
    /**
     * <code>optional string correlationId = 33;</code>
     * @return The bytes for correlationId.
     */
    @Override
    public _0q9
        getCorrelationIdBytes() {
      return _0q9.A01(correlationId_);
    }
    /**
     * <code>optional string correlationId = 33;</code>
     * @param value The correlationId to set.
     */
    private void setCorrelationId(
        String value) {
      value.getClass();
  bitField1_ |= 0x00000001;
      correlationId_ = value;
    }
    /**
     * <code>optional string correlationId = 33;</code>
     */
    private void clearCorrelationId() {
      bitField1_ = bitField1_ & ~0x00000001;
      correlationId_ = getDefaultInstance().getCorrelationId();
    }
    /**
     * <code>optional string correlationId = 33;</code>
     * @param value The bytes for correlationId to set.
     */
    private void setCorrelationIdBytes(
        _0q9 value) {
      correlationId_ = value.A05();
       bitField1_ |= 0x00000001;
    }

    public static final int THREADID_FIELD_NUMBER = 34;
    public String threadId_ = "";
    /**
     * <code>optional string threadId = 34;</code>
     * @return Whether the threadId field is set.
     */
    @Override
    public boolean hasThreadId() {
      return BitFieldUtil.isNonZero(bitField1_ & 0x00000002);
    }
    /**
     * <code>optional string threadId = 34;</code>
     * @return The threadId.
     */
    @Override
    public String getThreadId() {
      return threadId_;
    }
    /**
     * <code>optional string threadId = 34;</code>
     * @return The bytes for threadId.
     */
    @Override
    public _0q9
        getThreadIdBytes() {
      return _0q9.A01(threadId_);
    }
    /**
     * <code>optional string threadId = 34;</code>
     * @param value The threadId to set.
     */
    private void setThreadId(
        String value) {
      value.getClass();
  bitField1_ |= 0x00000002;
      threadId_ = value;
    }
    /**
     * <code>optional string threadId = 34;</code>
     */
    private void clearThreadId() {
      bitField1_ = bitField1_ & ~0x00000002;
      threadId_ = getDefaultInstance().getThreadId();
    }
    /**
     * <code>optional string threadId = 34;</code>
     * @param value The bytes for threadId to set.
     */
    private void setThreadIdBytes(
        _0q9 value) {
      threadId_ = value.A05();
       bitField1_ |= 0x00000002;
    }

    public static final int EXTERNALVOIPCONNECTIONIDSJSON_FIELD_NUMBER = 35;
    public String externalVoipConnectionIdsJson_ = "";
    /**
     * <code>optional string externalVoipConnectionIdsJson = 35;</code>
     * @return Whether the externalVoipConnectionIdsJson field is set.
     */
    @Override
    public boolean hasExternalVoipConnectionIdsJson() {
      return BitFieldUtil.isNonZero(bitField1_ & 0x00000004);
    }
    /**
     * <code>optional string externalVoipConnectionIdsJson = 35;</code>
     * @return The externalVoipConnectionIdsJson.
     */
    @Override
    public String getExternalVoipConnectionIdsJson() {
      return externalVoipConnectionIdsJson_;
    }
    /**
     * <code>optional string externalVoipConnectionIdsJson = 35;</code>
     * @return The bytes for externalVoipConnectionIdsJson.
     */
    @Override
    public _0q9
        getExternalVoipConnectionIdsJsonBytes() {
      return _0q9.A01(externalVoipConnectionIdsJson_);
    }
    /**
     * <code>optional string externalVoipConnectionIdsJson = 35;</code>
     * @param value The externalVoipConnectionIdsJson to set.
     */
    private void setExternalVoipConnectionIdsJson(
        String value) {
      value.getClass();
  bitField1_ |= 0x00000004;
      externalVoipConnectionIdsJson_ = value;
    }
    /**
     * <code>optional string externalVoipConnectionIdsJson = 35;</code>
     */
    private void clearExternalVoipConnectionIdsJson() {
      bitField1_ = bitField1_ & ~0x00000004;
      externalVoipConnectionIdsJson_ = getDefaultInstance().getExternalVoipConnectionIdsJson();
    }
    /**
     * <code>optional string externalVoipConnectionIdsJson = 35;</code>
     * @param value The bytes for externalVoipConnectionIdsJson to set.
     */
    private void setExternalVoipConnectionIdsJsonBytes(
        _0q9 value) {
      externalVoipConnectionIdsJson_ = value.A05();
       bitField1_ |= 0x00000004;
    }

    public static final int SERVICEINSTANCEID_FIELD_NUMBER = 36;
    public String serviceInstanceId_ = "";
    /**
     * <code>optional string serviceInstanceId = 36;</code>
     * @return Whether the serviceInstanceId field is set.
     */
    @Override
    public boolean hasServiceInstanceId() {
      return BitFieldUtil.isNonZero(bitField1_ & 0x00000008);
    }
    /**
     * <code>optional string serviceInstanceId = 36;</code>
     * @return The serviceInstanceId.
     */
    @Override
    public String getServiceInstanceId() {
      return serviceInstanceId_;
    }
    /**
     * <code>optional string serviceInstanceId = 36;</code>
     * @return The bytes for serviceInstanceId.
     */
    @Override
    public _0q9
        getServiceInstanceIdBytes() {
      return _0q9.A01(serviceInstanceId_);
    }
    /**
     * <code>optional string serviceInstanceId = 36;</code>
     * @param value The serviceInstanceId to set.
     */
    private void setServiceInstanceId(
        String value) {
      value.getClass();
  bitField1_ |= 0x00000008;
      serviceInstanceId_ = value;
    }
    /**
     * <code>optional string serviceInstanceId = 36;</code>
     */
    private void clearServiceInstanceId() {
      bitField1_ = bitField1_ & ~0x00000008;
      serviceInstanceId_ = getDefaultInstance().getServiceInstanceId();
    }
    /**
     * <code>optional string serviceInstanceId = 36;</code>
     * @param value The bytes for serviceInstanceId to set.
     */
    private void setServiceInstanceIdBytes(
        _0q9 value) {
      serviceInstanceId_ = value.A05();
       bitField1_ |= 0x00000008;
    }

    public static final int VIDEOTYPE_FIELD_NUMBER = 37;
    public String videoType_ = "";
    /**
     * <code>optional string videoType = 37;</code>
     * @return Whether the videoType field is set.
     */
    @Override
    public boolean hasVideoType() {
      return BitFieldUtil.isNonZero(bitField1_ & 0x00000010);
    }
    /**
     * <code>optional string videoType = 37;</code>
     * @return The videoType.
     */
    @Override
    public String getVideoType() {
      return videoType_;
    }
    /**
     * <code>optional string videoType = 37;</code>
     * @return The bytes for videoType.
     */
    @Override
    public _0q9
        getVideoTypeBytes() {
      return _0q9.A01(videoType_);
    }
    /**
     * <code>optional string videoType = 37;</code>
     * @param value The videoType to set.
     */
    private void setVideoType(
        String value) {
      value.getClass();
  bitField1_ |= 0x00000010;
      videoType_ = value;
    }
    /**
     * <code>optional string videoType = 37;</code>
     */
    private void clearVideoType() {
      bitField1_ = bitField1_ & ~0x00000010;
      videoType_ = getDefaultInstance().getVideoType();
    }
    /**
     * <code>optional string videoType = 37;</code>
     * @param value The bytes for videoType to set.
     */
    private void setVideoTypeBytes(
        _0q9 value) {
      videoType_ = value.A05();
       bitField1_ |= 0x00000010;
    }

    public static final int CALLHANDLE_FIELD_NUMBER = 38;
    public String callHandle_ = "";
    /**
     * <code>optional string callHandle = 38;</code>
     * @return Whether the callHandle field is set.
     */
    @Override
    public boolean hasCallHandle() {
      return BitFieldUtil.isNonZero(bitField1_ & 0x00000020);
    }
    /**
     * <code>optional string callHandle = 38;</code>
     * @return The callHandle.
     */
    @Override
    public String getCallHandle() {
      return callHandle_;
    }
    /**
     * <code>optional string callHandle = 38;</code>
     * @return The bytes for callHandle.
     */
    @Override
    public _0q9
        getCallHandleBytes() {
      return _0q9.A01(callHandle_);
    }
    /**
     * <code>optional string callHandle = 38;</code>
     * @param value The callHandle to set.
     */
    private void setCallHandle(
        String value) {
      value.getClass();
  bitField1_ |= 0x00000020;
      callHandle_ = value;
    }
    /**
     * <code>optional string callHandle = 38;</code>
     */
    private void clearCallHandle() {
      bitField1_ = bitField1_ & ~0x00000020;
      callHandle_ = getDefaultInstance().getCallHandle();
    }
    /**
     * <code>optional string callHandle = 38;</code>
     * @param value The bytes for callHandle to set.
     */
    private void setCallHandleBytes(
        _0q9 value) {
      callHandle_ = value.A05();
       bitField1_ |= 0x00000020;
    }

    public static OculusPartyPresenceServiceCritical parseFrom(
        ByteBuffer data)
        throws _0sx {
      return _0t0.parseFrom(DEFAULT_INSTANCE, data, _0tL.A00());
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        ByteBuffer data,
        _0tL extensionRegistry)
        throws _0sx {
      return _0t0.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        _0q9 data)
        throws _0sx {
      return _0t0.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        _0q9 data,
        _0tL extensionRegistry)
        throws _0sx {
      _0t0 message = _0t0.parsePartialFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
      _0t0.checkMessageInitialized(message);
      return (OculusPartyPresenceServiceCritical) message;
    }
    public static OculusPartyPresenceServiceCritical parseFrom(byte[] data)
        throws _0sx {
      return _0t0.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        byte[] data,
        _0tL extensionRegistry)
        throws _0sx {
      return _0t0.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(InputStream input)
        throws IOException {
      return _0t0.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        InputStream input,
        _0tL extensionRegistry)
        throws IOException {
      return _0t0.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OculusPartyPresenceServiceCritical parseDelimitedFrom(InputStream input)
        throws IOException {
      return _0t0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OculusPartyPresenceServiceCritical parseDelimitedFrom(
        InputStream input,
        _0tL extensionRegistry)
        throws IOException {
      _0t0 message = _0t0.parsePartialDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
      _0t0.checkMessageInitialized(message);
      return (OculusPartyPresenceServiceCritical) message;
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        _0sy input)
        throws IOException {
      return _0t0.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        _0sy input,
        _0tL extensionRegistry)
        throws IOException {
      _0t0 message = _0t0.parsePartialFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
      _0t0.checkMessageInitialized(message);
      return (OculusPartyPresenceServiceCritical) message;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OculusPartyPresenceServiceCritical prototype) {
      _0t5 builder = DEFAULT_INSTANCE.createBuilder();
      builder.mergeFrom(prototype);
      return (Builder) builder;
    }

    public static final class Builder extends
        _0t5<
          OculusPartyPresenceServiceCritical, Builder>
        implements
          OculusPartyPresenceServiceCriticalOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional string packageVersionMap = 1;</code>
       * @return Whether the packageVersionMap field is set.
       */
      @Override
      public boolean hasPackageVersionMap() {
        return instance.hasPackageVersionMap();
      }
      /**
       * <code>optional string packageVersionMap = 1;</code>
       * @return The packageVersionMap.
       */
      @Override
      public String getPackageVersionMap() {
        return instance.getPackageVersionMap();
      }
      /**
       * <code>optional string packageVersionMap = 1;</code>
       * @return The bytes for packageVersionMap.
       */
      @Override
      public _0q9
          getPackageVersionMapBytes() {
        return instance.getPackageVersionMapBytes();
      }
      /**
       * <code>optional string packageVersionMap = 1;</code>
       * @param value The packageVersionMap to set.
       * @return This builder for chaining.
       */
      public Builder setPackageVersionMap(
          String value) {
        _0t3.A02(this).setPackageVersionMap(value);
        return this;
      }
      /**
       * <code>optional string packageVersionMap = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPackageVersionMap() {
        _0t3.A02(this).clearPackageVersionMap();
        return this;
      }
      /**
       * <code>optional string packageVersionMap = 1;</code>
       * @param value The bytes for packageVersionMap to set.
       * @return This builder for chaining.
       */
      public Builder setPackageVersionMapBytes(
          _0q9 value) {
        _0t3.A02(this).setPackageVersionMapBytes(value);
        return this;
      }

      /**
       * <code>optional string dcParamValues = 2;</code>
       * @return Whether the dcParamValues field is set.
       */
      @Override
      public boolean hasDcParamValues() {
        return instance.hasDcParamValues();
      }
      /**
       * <code>optional string dcParamValues = 2;</code>
       * @return The dcParamValues.
       */
      @Override
      public String getDcParamValues() {
        return instance.getDcParamValues();
      }
      /**
       * <code>optional string dcParamValues = 2;</code>
       * @return The bytes for dcParamValues.
       */
      @Override
      public _0q9
          getDcParamValuesBytes() {
        return instance.getDcParamValuesBytes();
      }
      /**
       * <code>optional string dcParamValues = 2;</code>
       * @param value The dcParamValues to set.
       * @return This builder for chaining.
       */
      public Builder setDcParamValues(
          String value) {
        _0t3.A02(this).setDcParamValues(value);
        return this;
      }
      /**
       * <code>optional string dcParamValues = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDcParamValues() {
        _0t3.A02(this).clearDcParamValues();
        return this;
      }
      /**
       * <code>optional string dcParamValues = 2;</code>
       * @param value The bytes for dcParamValues to set.
       * @return This builder for chaining.
       */
      public Builder setDcParamValuesBytes(
          _0q9 value) {
        _0t3.A02(this).setDcParamValuesBytes(value);
        return this;
      }

      /**
       * <code>optional string partyId = 3;</code>
       * @return Whether the partyId field is set.
       */
      @Override
      public boolean hasPartyId() {
        return instance.hasPartyId();
      }
      /**
       * <code>optional string partyId = 3;</code>
       * @return The partyId.
       */
      @Override
      public String getPartyId() {
        return instance.getPartyId();
      }
      /**
       * <code>optional string partyId = 3;</code>
       * @return The bytes for partyId.
       */
      @Override
      public _0q9
          getPartyIdBytes() {
        return instance.getPartyIdBytes();
      }
      /**
       * <code>optional string partyId = 3;</code>
       * @param value The partyId to set.
       * @return This builder for chaining.
       */
      public Builder setPartyId(
          String value) {
        _0t3.A02(this).setPartyId(value);
        return this;
      }
      /**
       * <code>optional string partyId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyId() {
        _0t3.A02(this).clearPartyId();
        return this;
      }
      /**
       * <code>optional string partyId = 3;</code>
       * @param value The bytes for partyId to set.
       * @return This builder for chaining.
       */
      public Builder setPartyIdBytes(
          _0q9 value) {
        _0t3.A02(this).setPartyIdBytes(value);
        return this;
      }

      /**
       * <code>optional string partyDoorId = 4;</code>
       * @return Whether the partyDoorId field is set.
       */
      @Override
      public boolean hasPartyDoorId() {
        return instance.hasPartyDoorId();
      }
      /**
       * <code>optional string partyDoorId = 4;</code>
       * @return The partyDoorId.
       */
      @Override
      public String getPartyDoorId() {
        return instance.getPartyDoorId();
      }
      /**
       * <code>optional string partyDoorId = 4;</code>
       * @return The bytes for partyDoorId.
       */
      @Override
      public _0q9
          getPartyDoorIdBytes() {
        return instance.getPartyDoorIdBytes();
      }
      /**
       * <code>optional string partyDoorId = 4;</code>
       * @param value The partyDoorId to set.
       * @return This builder for chaining.
       */
      public Builder setPartyDoorId(
          String value) {
        _0t3.A02(this).setPartyDoorId(value);
        return this;
      }
      /**
       * <code>optional string partyDoorId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyDoorId() {
        _0t3.A02(this).clearPartyDoorId();
        return this;
      }
      /**
       * <code>optional string partyDoorId = 4;</code>
       * @param value The bytes for partyDoorId to set.
       * @return This builder for chaining.
       */
      public Builder setPartyDoorIdBytes(
          _0q9 value) {
        _0t3.A02(this).setPartyDoorIdBytes(value);
        return this;
      }

      /**
       * <code>optional string localCallId = 5;</code>
       * @return Whether the localCallId field is set.
       */
      @Override
      public boolean hasLocalCallId() {
        return instance.hasLocalCallId();
      }
      /**
       * <code>optional string localCallId = 5;</code>
       * @return The localCallId.
       */
      @Override
      public String getLocalCallId() {
        return instance.getLocalCallId();
      }
      /**
       * <code>optional string localCallId = 5;</code>
       * @return The bytes for localCallId.
       */
      @Override
      public _0q9
          getLocalCallIdBytes() {
        return instance.getLocalCallIdBytes();
      }
      /**
       * <code>optional string localCallId = 5;</code>
       * @param value The localCallId to set.
       * @return This builder for chaining.
       */
      public Builder setLocalCallId(
          String value) {
        _0t3.A02(this).setLocalCallId(value);
        return this;
      }
      /**
       * <code>optional string localCallId = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearLocalCallId() {
        _0t3.A02(this).clearLocalCallId();
        return this;
      }
      /**
       * <code>optional string localCallId = 5;</code>
       * @param value The bytes for localCallId to set.
       * @return This builder for chaining.
       */
      public Builder setLocalCallIdBytes(
          _0q9 value) {
        _0t3.A02(this).setLocalCallIdBytes(value);
        return this;
      }

      /**
       * <code>optional string sharedCallId = 6;</code>
       * @return Whether the sharedCallId field is set.
       */
      @Override
      public boolean hasSharedCallId() {
        return instance.hasSharedCallId();
      }
      /**
       * <code>optional string sharedCallId = 6;</code>
       * @return The sharedCallId.
       */
      @Override
      public String getSharedCallId() {
        return instance.getSharedCallId();
      }
      /**
       * <code>optional string sharedCallId = 6;</code>
       * @return The bytes for sharedCallId.
       */
      @Override
      public _0q9
          getSharedCallIdBytes() {
        return instance.getSharedCallIdBytes();
      }
      /**
       * <code>optional string sharedCallId = 6;</code>
       * @param value The sharedCallId to set.
       * @return This builder for chaining.
       */
      public Builder setSharedCallId(
          String value) {
        _0t3.A02(this).setSharedCallId(value);
        return this;
      }
      /**
       * <code>optional string sharedCallId = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSharedCallId() {
        _0t3.A02(this).clearSharedCallId();
        return this;
      }
      /**
       * <code>optional string sharedCallId = 6;</code>
       * @param value The bytes for sharedCallId to set.
       * @return This builder for chaining.
       */
      public Builder setSharedCallIdBytes(
          _0q9 value) {
        _0t3.A02(this).setSharedCallIdBytes(value);
        return this;
      }

      /**
       * <code>optional string partyOperationType = 7;</code>
       * @return Whether the partyOperationType field is set.
       */
      @Override
      public boolean hasPartyOperationType() {
        return instance.hasPartyOperationType();
      }
      /**
       * <code>optional string partyOperationType = 7;</code>
       * @return The partyOperationType.
       */
      @Override
      public String getPartyOperationType() {
        return instance.getPartyOperationType();
      }
      /**
       * <code>optional string partyOperationType = 7;</code>
       * @return The bytes for partyOperationType.
       */
      @Override
      public _0q9
          getPartyOperationTypeBytes() {
        return instance.getPartyOperationTypeBytes();
      }
      /**
       * <code>optional string partyOperationType = 7;</code>
       * @param value The partyOperationType to set.
       * @return This builder for chaining.
       */
      public Builder setPartyOperationType(
          String value) {
        _0t3.A02(this).setPartyOperationType(value);
        return this;
      }
      /**
       * <code>optional string partyOperationType = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyOperationType() {
        _0t3.A02(this).clearPartyOperationType();
        return this;
      }
      /**
       * <code>optional string partyOperationType = 7;</code>
       * @param value The bytes for partyOperationType to set.
       * @return This builder for chaining.
       */
      public Builder setPartyOperationTypeBytes(
          _0q9 value) {
        _0t3.A02(this).setPartyOperationTypeBytes(value);
        return this;
      }

      /**
       * <code>optional string partyOperationSubtype = 8;</code>
       * @return Whether the partyOperationSubtype field is set.
       */
      @Override
      public boolean hasPartyOperationSubtype() {
        return instance.hasPartyOperationSubtype();
      }
      /**
       * <code>optional string partyOperationSubtype = 8;</code>
       * @return The partyOperationSubtype.
       */
      @Override
      public String getPartyOperationSubtype() {
        return instance.getPartyOperationSubtype();
      }
      /**
       * <code>optional string partyOperationSubtype = 8;</code>
       * @return The bytes for partyOperationSubtype.
       */
      @Override
      public _0q9
          getPartyOperationSubtypeBytes() {
        return instance.getPartyOperationSubtypeBytes();
      }
      /**
       * <code>optional string partyOperationSubtype = 8;</code>
       * @param value The partyOperationSubtype to set.
       * @return This builder for chaining.
       */
      public Builder setPartyOperationSubtype(
          String value) {
        _0t3.A02(this).setPartyOperationSubtype(value);
        return this;
      }
      /**
       * <code>optional string partyOperationSubtype = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyOperationSubtype() {
        _0t3.A02(this).clearPartyOperationSubtype();
        return this;
      }
      /**
       * <code>optional string partyOperationSubtype = 8;</code>
       * @param value The bytes for partyOperationSubtype to set.
       * @return This builder for chaining.
       */
      public Builder setPartyOperationSubtypeBytes(
          _0q9 value) {
        _0t3.A02(this).setPartyOperationSubtypeBytes(value);
        return this;
      }

      /**
       * <code>optional bool operationResult = 9;</code>
       * @return Whether the operationResult field is set.
       */
      @Override
      public boolean hasOperationResult() {
        return instance.hasOperationResult();
      }
      /**
       * <code>optional bool operationResult = 9;</code>
       * @return The operationResult.
       */
      @Override
      public boolean getOperationResult() {
        return instance.getOperationResult();
      }
      /**
       * <code>optional bool operationResult = 9;</code>
       * @param value The operationResult to set.
       * @return This builder for chaining.
       */
      public Builder setOperationResult(boolean value) {
        _0t3.A02(this).setOperationResult(value);
        return this;
      }
      /**
       * <code>optional bool operationResult = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperationResult() {
        _0t3.A02(this).clearOperationResult();
        return this;
      }

      /**
       * <code>optional string operationResultReason = 10;</code>
       * @return Whether the operationResultReason field is set.
       */
      @Override
      public boolean hasOperationResultReason() {
        return instance.hasOperationResultReason();
      }
      /**
       * <code>optional string operationResultReason = 10;</code>
       * @return The operationResultReason.
       */
      @Override
      public String getOperationResultReason() {
        return instance.getOperationResultReason();
      }
      /**
       * <code>optional string operationResultReason = 10;</code>
       * @return The bytes for operationResultReason.
       */
      @Override
      public _0q9
          getOperationResultReasonBytes() {
        return instance.getOperationResultReasonBytes();
      }
      /**
       * <code>optional string operationResultReason = 10;</code>
       * @param value The operationResultReason to set.
       * @return This builder for chaining.
       */
      public Builder setOperationResultReason(
          String value) {
        _0t3.A02(this).setOperationResultReason(value);
        return this;
      }
      /**
       * <code>optional string operationResultReason = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperationResultReason() {
        _0t3.A02(this).clearOperationResultReason();
        return this;
      }
      /**
       * <code>optional string operationResultReason = 10;</code>
       * @param value The bytes for operationResultReason to set.
       * @return This builder for chaining.
       */
      public Builder setOperationResultReasonBytes(
          _0q9 value) {
        _0t3.A02(this).setOperationResultReasonBytes(value);
        return this;
      }

      /**
       * <code>optional bool groupCreated = 11;</code>
       * @return Whether the groupCreated field is set.
       */
      @Override
      public boolean hasGroupCreated() {
        return instance.hasGroupCreated();
      }
      /**
       * <code>optional bool groupCreated = 11;</code>
       * @return The groupCreated.
       */
      @Override
      public boolean getGroupCreated() {
        return instance.getGroupCreated();
      }
      /**
       * <code>optional bool groupCreated = 11;</code>
       * @param value The groupCreated to set.
       * @return This builder for chaining.
       */
      public Builder setGroupCreated(boolean value) {
        _0t3.A02(this).setGroupCreated(value);
        return this;
      }
      /**
       * <code>optional bool groupCreated = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearGroupCreated() {
        _0t3.A02(this).clearGroupCreated();
        return this;
      }

      /**
       * <code>optional bool groupDestroyed = 12;</code>
       * @return Whether the groupDestroyed field is set.
       */
      @Override
      public boolean hasGroupDestroyed() {
        return instance.hasGroupDestroyed();
      }
      /**
       * <code>optional bool groupDestroyed = 12;</code>
       * @return The groupDestroyed.
       */
      @Override
      public boolean getGroupDestroyed() {
        return instance.getGroupDestroyed();
      }
      /**
       * <code>optional bool groupDestroyed = 12;</code>
       * @param value The groupDestroyed to set.
       * @return This builder for chaining.
       */
      public Builder setGroupDestroyed(boolean value) {
        _0t3.A02(this).setGroupDestroyed(value);
        return this;
      }
      /**
       * <code>optional bool groupDestroyed = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearGroupDestroyed() {
        _0t3.A02(this).clearGroupDestroyed();
        return this;
      }

      /**
       * <code>optional double memoryUsage = 13;</code>
       * @return Whether the memoryUsage field is set.
       */
      @Override
      public boolean hasMemoryUsage() {
        return instance.hasMemoryUsage();
      }
      /**
       * <code>optional double memoryUsage = 13;</code>
       * @return The memoryUsage.
       */
      @Override
      public double getMemoryUsage() {
        return instance.getMemoryUsage();
      }
      /**
       * <code>optional double memoryUsage = 13;</code>
       * @param value The memoryUsage to set.
       * @return This builder for chaining.
       */
      public Builder setMemoryUsage(double value) {
        _0t3.A02(this).setMemoryUsage(value);
        return this;
      }
      /**
       * <code>optional double memoryUsage = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearMemoryUsage() {
        _0t3.A02(this).clearMemoryUsage();
        return this;
      }

      /**
       * <code>optional bool partyOnReboot = 14;</code>
       * @return Whether the partyOnReboot field is set.
       */
      @Override
      public boolean hasPartyOnReboot() {
        return instance.hasPartyOnReboot();
      }
      /**
       * <code>optional bool partyOnReboot = 14;</code>
       * @return The partyOnReboot.
       */
      @Override
      public boolean getPartyOnReboot() {
        return instance.getPartyOnReboot();
      }
      /**
       * <code>optional bool partyOnReboot = 14;</code>
       * @param value The partyOnReboot to set.
       * @return This builder for chaining.
       */
      public Builder setPartyOnReboot(boolean value) {
        _0t3.A02(this).setPartyOnReboot(value);
        return this;
      }
      /**
       * <code>optional bool partyOnReboot = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyOnReboot() {
        _0t3.A02(this).clearPartyOnReboot();
        return this;
      }

      /**
       * <code>optional string micState = 15;</code>
       * @return Whether the micState field is set.
       */
      @Override
      public boolean hasMicState() {
        return instance.hasMicState();
      }
      /**
       * <code>optional string micState = 15;</code>
       * @return The micState.
       */
      @Override
      public String getMicState() {
        return instance.getMicState();
      }
      /**
       * <code>optional string micState = 15;</code>
       * @return The bytes for micState.
       */
      @Override
      public _0q9
          getMicStateBytes() {
        return instance.getMicStateBytes();
      }
      /**
       * <code>optional string micState = 15;</code>
       * @param value The micState to set.
       * @return This builder for chaining.
       */
      public Builder setMicState(
          String value) {
        _0t3.A02(this).setMicState(value);
        return this;
      }
      /**
       * <code>optional string micState = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearMicState() {
        _0t3.A02(this).clearMicState();
        return this;
      }
      /**
       * <code>optional string micState = 15;</code>
       * @param value The bytes for micState to set.
       * @return This builder for chaining.
       */
      public Builder setMicStateBytes(
          _0q9 value) {
        _0t3.A02(this).setMicStateBytes(value);
        return this;
      }

      /**
       * <code>optional string audioLatencyComponents = 16;</code>
       * @return Whether the audioLatencyComponents field is set.
       */
      @Override
      public boolean hasAudioLatencyComponents() {
        return instance.hasAudioLatencyComponents();
      }
      /**
       * <code>optional string audioLatencyComponents = 16;</code>
       * @return The audioLatencyComponents.
       */
      @Override
      public String getAudioLatencyComponents() {
        return instance.getAudioLatencyComponents();
      }
      /**
       * <code>optional string audioLatencyComponents = 16;</code>
       * @return The bytes for audioLatencyComponents.
       */
      @Override
      public _0q9
          getAudioLatencyComponentsBytes() {
        return instance.getAudioLatencyComponentsBytes();
      }
      /**
       * <code>optional string audioLatencyComponents = 16;</code>
       * @param value The audioLatencyComponents to set.
       * @return This builder for chaining.
       */
      public Builder setAudioLatencyComponents(
          String value) {
        _0t3.A02(this).setAudioLatencyComponents(value);
        return this;
      }
      /**
       * <code>optional string audioLatencyComponents = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearAudioLatencyComponents() {
        _0t3.A02(this).clearAudioLatencyComponents();
        return this;
      }
      /**
       * <code>optional string audioLatencyComponents = 16;</code>
       * @param value The bytes for audioLatencyComponents to set.
       * @return This builder for chaining.
       */
      public Builder setAudioLatencyComponentsBytes(
          _0q9 value) {
        _0t3.A02(this).setAudioLatencyComponentsBytes(value);
        return this;
      }

      /**
       * <code>optional string micLoss = 17;</code>
       * @return Whether the micLoss field is set.
       */
      @Override
      public boolean hasMicLoss() {
        return instance.hasMicLoss();
      }
      /**
       * <code>optional string micLoss = 17;</code>
       * @return The micLoss.
       */
      @Override
      public String getMicLoss() {
        return instance.getMicLoss();
      }
      /**
       * <code>optional string micLoss = 17;</code>
       * @return The bytes for micLoss.
       */
      @Override
      public _0q9
          getMicLossBytes() {
        return instance.getMicLossBytes();
      }
      /**
       * <code>optional string micLoss = 17;</code>
       * @param value The micLoss to set.
       * @return This builder for chaining.
       */
      public Builder setMicLoss(
          String value) {
        _0t3.A02(this).setMicLoss(value);
        return this;
      }
      /**
       * <code>optional string micLoss = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearMicLoss() {
        _0t3.A02(this).clearMicLoss();
        return this;
      }
      /**
       * <code>optional string micLoss = 17;</code>
       * @param value The bytes for micLoss to set.
       * @return This builder for chaining.
       */
      public Builder setMicLossBytes(
          _0q9 value) {
        _0t3.A02(this).setMicLossBytes(value);
        return this;
      }

      /**
       * <code>optional string bufferOverrun = 18;</code>
       * @return Whether the bufferOverrun field is set.
       */
      @Override
      public boolean hasBufferOverrun() {
        return instance.hasBufferOverrun();
      }
      /**
       * <code>optional string bufferOverrun = 18;</code>
       * @return The bufferOverrun.
       */
      @Override
      public String getBufferOverrun() {
        return instance.getBufferOverrun();
      }
      /**
       * <code>optional string bufferOverrun = 18;</code>
       * @return The bytes for bufferOverrun.
       */
      @Override
      public _0q9
          getBufferOverrunBytes() {
        return instance.getBufferOverrunBytes();
      }
      /**
       * <code>optional string bufferOverrun = 18;</code>
       * @param value The bufferOverrun to set.
       * @return This builder for chaining.
       */
      public Builder setBufferOverrun(
          String value) {
        _0t3.A02(this).setBufferOverrun(value);
        return this;
      }
      /**
       * <code>optional string bufferOverrun = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearBufferOverrun() {
        _0t3.A02(this).clearBufferOverrun();
        return this;
      }
      /**
       * <code>optional string bufferOverrun = 18;</code>
       * @param value The bytes for bufferOverrun to set.
       * @return This builder for chaining.
       */
      public Builder setBufferOverrunBytes(
          _0q9 value) {
        _0t3.A02(this).setBufferOverrunBytes(value);
        return this;
      }

      /**
       * <code>optional string bufferUnderrun = 19;</code>
       * @return Whether the bufferUnderrun field is set.
       */
      @Override
      public boolean hasBufferUnderrun() {
        return instance.hasBufferUnderrun();
      }
      /**
       * <code>optional string bufferUnderrun = 19;</code>
       * @return The bufferUnderrun.
       */
      @Override
      public String getBufferUnderrun() {
        return instance.getBufferUnderrun();
      }
      /**
       * <code>optional string bufferUnderrun = 19;</code>
       * @return The bytes for bufferUnderrun.
       */
      @Override
      public _0q9
          getBufferUnderrunBytes() {
        return instance.getBufferUnderrunBytes();
      }
      /**
       * <code>optional string bufferUnderrun = 19;</code>
       * @param value The bufferUnderrun to set.
       * @return This builder for chaining.
       */
      public Builder setBufferUnderrun(
          String value) {
        _0t3.A02(this).setBufferUnderrun(value);
        return this;
      }
      /**
       * <code>optional string bufferUnderrun = 19;</code>
       * @return This builder for chaining.
       */
      public Builder clearBufferUnderrun() {
        _0t3.A02(this).clearBufferUnderrun();
        return this;
      }
      /**
       * <code>optional string bufferUnderrun = 19;</code>
       * @param value The bytes for bufferUnderrun to set.
       * @return This builder for chaining.
       */
      public Builder setBufferUnderrunBytes(
          _0q9 value) {
        _0t3.A02(this).setBufferUnderrunBytes(value);
        return this;
      }

      /**
       * <code>optional string audioDeadlineMissed = 20;</code>
       * @return Whether the audioDeadlineMissed field is set.
       */
      @Override
      public boolean hasAudioDeadlineMissed() {
        return instance.hasAudioDeadlineMissed();
      }
      /**
       * <code>optional string audioDeadlineMissed = 20;</code>
       * @return The audioDeadlineMissed.
       */
      @Override
      public String getAudioDeadlineMissed() {
        return instance.getAudioDeadlineMissed();
      }
      /**
       * <code>optional string audioDeadlineMissed = 20;</code>
       * @return The bytes for audioDeadlineMissed.
       */
      @Override
      public _0q9
          getAudioDeadlineMissedBytes() {
        return instance.getAudioDeadlineMissedBytes();
      }
      /**
       * <code>optional string audioDeadlineMissed = 20;</code>
       * @param value The audioDeadlineMissed to set.
       * @return This builder for chaining.
       */
      public Builder setAudioDeadlineMissed(
          String value) {
        _0t3.A02(this).setAudioDeadlineMissed(value);
        return this;
      }
      /**
       * <code>optional string audioDeadlineMissed = 20;</code>
       * @return This builder for chaining.
       */
      public Builder clearAudioDeadlineMissed() {
        _0t3.A02(this).clearAudioDeadlineMissed();
        return this;
      }
      /**
       * <code>optional string audioDeadlineMissed = 20;</code>
       * @param value The bytes for audioDeadlineMissed to set.
       * @return This builder for chaining.
       */
      public Builder setAudioDeadlineMissedBytes(
          _0q9 value) {
        _0t3.A02(this).setAudioDeadlineMissedBytes(value);
        return this;
      }

      /**
       * <code>optional string totalClicks = 21;</code>
       * @return Whether the totalClicks field is set.
       */
      @Override
      public boolean hasTotalClicks() {
        return instance.hasTotalClicks();
      }
      /**
       * <code>optional string totalClicks = 21;</code>
       * @return The totalClicks.
       */
      @Override
      public String getTotalClicks() {
        return instance.getTotalClicks();
      }
      /**
       * <code>optional string totalClicks = 21;</code>
       * @return The bytes for totalClicks.
       */
      @Override
      public _0q9
          getTotalClicksBytes() {
        return instance.getTotalClicksBytes();
      }
      /**
       * <code>optional string totalClicks = 21;</code>
       * @param value The totalClicks to set.
       * @return This builder for chaining.
       */
      public Builder setTotalClicks(
          String value) {
        _0t3.A02(this).setTotalClicks(value);
        return this;
      }
      /**
       * <code>optional string totalClicks = 21;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalClicks() {
        _0t3.A02(this).clearTotalClicks();
        return this;
      }
      /**
       * <code>optional string totalClicks = 21;</code>
       * @param value The bytes for totalClicks to set.
       * @return This builder for chaining.
       */
      public Builder setTotalClicksBytes(
          _0q9 value) {
        _0t3.A02(this).setTotalClicksBytes(value);
        return this;
      }

      /**
       * <code>optional string totalClippings = 22;</code>
       * @return Whether the totalClippings field is set.
       */
      @Override
      public boolean hasTotalClippings() {
        return instance.hasTotalClippings();
      }
      /**
       * <code>optional string totalClippings = 22;</code>
       * @return The totalClippings.
       */
      @Override
      public String getTotalClippings() {
        return instance.getTotalClippings();
      }
      /**
       * <code>optional string totalClippings = 22;</code>
       * @return The bytes for totalClippings.
       */
      @Override
      public _0q9
          getTotalClippingsBytes() {
        return instance.getTotalClippingsBytes();
      }
      /**
       * <code>optional string totalClippings = 22;</code>
       * @param value The totalClippings to set.
       * @return This builder for chaining.
       */
      public Builder setTotalClippings(
          String value) {
        _0t3.A02(this).setTotalClippings(value);
        return this;
      }
      /**
       * <code>optional string totalClippings = 22;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalClippings() {
        _0t3.A02(this).clearTotalClippings();
        return this;
      }
      /**
       * <code>optional string totalClippings = 22;</code>
       * @param value The bytes for totalClippings to set.
       * @return This builder for chaining.
       */
      public Builder setTotalClippingsBytes(
          _0q9 value) {
        _0t3.A02(this).setTotalClippingsBytes(value);
        return this;
      }

      /**
       * <code>optional string droppedFrames = 23;</code>
       * @return Whether the droppedFrames field is set.
       */
      @Override
      public boolean hasDroppedFrames() {
        return instance.hasDroppedFrames();
      }
      /**
       * <code>optional string droppedFrames = 23;</code>
       * @return The droppedFrames.
       */
      @Override
      public String getDroppedFrames() {
        return instance.getDroppedFrames();
      }
      /**
       * <code>optional string droppedFrames = 23;</code>
       * @return The bytes for droppedFrames.
       */
      @Override
      public _0q9
          getDroppedFramesBytes() {
        return instance.getDroppedFramesBytes();
      }
      /**
       * <code>optional string droppedFrames = 23;</code>
       * @param value The droppedFrames to set.
       * @return This builder for chaining.
       */
      public Builder setDroppedFrames(
          String value) {
        _0t3.A02(this).setDroppedFrames(value);
        return this;
      }
      /**
       * <code>optional string droppedFrames = 23;</code>
       * @return This builder for chaining.
       */
      public Builder clearDroppedFrames() {
        _0t3.A02(this).clearDroppedFrames();
        return this;
      }
      /**
       * <code>optional string droppedFrames = 23;</code>
       * @param value The bytes for droppedFrames to set.
       * @return This builder for chaining.
       */
      public Builder setDroppedFramesBytes(
          _0q9 value) {
        _0t3.A02(this).setDroppedFramesBytes(value);
        return this;
      }

      /**
       * <code>optional string audioEstimatorMode = 24;</code>
       * @return Whether the audioEstimatorMode field is set.
       */
      @Override
      public boolean hasAudioEstimatorMode() {
        return instance.hasAudioEstimatorMode();
      }
      /**
       * <code>optional string audioEstimatorMode = 24;</code>
       * @return The audioEstimatorMode.
       */
      @Override
      public String getAudioEstimatorMode() {
        return instance.getAudioEstimatorMode();
      }
      /**
       * <code>optional string audioEstimatorMode = 24;</code>
       * @return The bytes for audioEstimatorMode.
       */
      @Override
      public _0q9
          getAudioEstimatorModeBytes() {
        return instance.getAudioEstimatorModeBytes();
      }
      /**
       * <code>optional string audioEstimatorMode = 24;</code>
       * @param value The audioEstimatorMode to set.
       * @return This builder for chaining.
       */
      public Builder setAudioEstimatorMode(
          String value) {
        _0t3.A02(this).setAudioEstimatorMode(value);
        return this;
      }
      /**
       * <code>optional string audioEstimatorMode = 24;</code>
       * @return This builder for chaining.
       */
      public Builder clearAudioEstimatorMode() {
        _0t3.A02(this).clearAudioEstimatorMode();
        return this;
      }
      /**
       * <code>optional string audioEstimatorMode = 24;</code>
       * @param value The bytes for audioEstimatorMode to set.
       * @return This builder for chaining.
       */
      public Builder setAudioEstimatorModeBytes(
          _0q9 value) {
        _0t3.A02(this).setAudioEstimatorModeBytes(value);
        return this;
      }

      /**
       * <code>optional string fbaLatencyMs = 25;</code>
       * @return Whether the fbaLatencyMs field is set.
       */
      @Override
      public boolean hasFbaLatencyMs() {
        return instance.hasFbaLatencyMs();
      }
      /**
       * <code>optional string fbaLatencyMs = 25;</code>
       * @return The fbaLatencyMs.
       */
      @Override
      public String getFbaLatencyMs() {
        return instance.getFbaLatencyMs();
      }
      /**
       * <code>optional string fbaLatencyMs = 25;</code>
       * @return The bytes for fbaLatencyMs.
       */
      @Override
      public _0q9
          getFbaLatencyMsBytes() {
        return instance.getFbaLatencyMsBytes();
      }
      /**
       * <code>optional string fbaLatencyMs = 25;</code>
       * @param value The fbaLatencyMs to set.
       * @return This builder for chaining.
       */
      public Builder setFbaLatencyMs(
          String value) {
        _0t3.A02(this).setFbaLatencyMs(value);
        return this;
      }
      /**
       * <code>optional string fbaLatencyMs = 25;</code>
       * @return This builder for chaining.
       */
      public Builder clearFbaLatencyMs() {
        _0t3.A02(this).clearFbaLatencyMs();
        return this;
      }
      /**
       * <code>optional string fbaLatencyMs = 25;</code>
       * @param value The bytes for fbaLatencyMs to set.
       * @return This builder for chaining.
       */
      public Builder setFbaLatencyMsBytes(
          _0q9 value) {
        _0t3.A02(this).setFbaLatencyMsBytes(value);
        return this;
      }

      /**
       * <code>optional string fbaConfidenceMs = 26;</code>
       * @return Whether the fbaConfidenceMs field is set.
       */
      @Override
      public boolean hasFbaConfidenceMs() {
        return instance.hasFbaConfidenceMs();
      }
      /**
       * <code>optional string fbaConfidenceMs = 26;</code>
       * @return The fbaConfidenceMs.
       */
      @Override
      public String getFbaConfidenceMs() {
        return instance.getFbaConfidenceMs();
      }
      /**
       * <code>optional string fbaConfidenceMs = 26;</code>
       * @return The bytes for fbaConfidenceMs.
       */
      @Override
      public _0q9
          getFbaConfidenceMsBytes() {
        return instance.getFbaConfidenceMsBytes();
      }
      /**
       * <code>optional string fbaConfidenceMs = 26;</code>
       * @param value The fbaConfidenceMs to set.
       * @return This builder for chaining.
       */
      public Builder setFbaConfidenceMs(
          String value) {
        _0t3.A02(this).setFbaConfidenceMs(value);
        return this;
      }
      /**
       * <code>optional string fbaConfidenceMs = 26;</code>
       * @return This builder for chaining.
       */
      public Builder clearFbaConfidenceMs() {
        _0t3.A02(this).clearFbaConfidenceMs();
        return this;
      }
      /**
       * <code>optional string fbaConfidenceMs = 26;</code>
       * @param value The bytes for fbaConfidenceMs to set.
       * @return This builder for chaining.
       */
      public Builder setFbaConfidenceMsBytes(
          _0q9 value) {
        _0t3.A02(this).setFbaConfidenceMsBytes(value);
        return this;
      }

      /**
       * <code>optional string fbaAudioError = 27;</code>
       * @return Whether the fbaAudioError field is set.
       */
      @Override
      public boolean hasFbaAudioError() {
        return instance.hasFbaAudioError();
      }
      /**
       * <code>optional string fbaAudioError = 27;</code>
       * @return The fbaAudioError.
       */
      @Override
      public String getFbaAudioError() {
        return instance.getFbaAudioError();
      }
      /**
       * <code>optional string fbaAudioError = 27;</code>
       * @return The bytes for fbaAudioError.
       */
      @Override
      public _0q9
          getFbaAudioErrorBytes() {
        return instance.getFbaAudioErrorBytes();
      }
      /**
       * <code>optional string fbaAudioError = 27;</code>
       * @param value The fbaAudioError to set.
       * @return This builder for chaining.
       */
      public Builder setFbaAudioError(
          String value) {
        _0t3.A02(this).setFbaAudioError(value);
        return this;
      }
      /**
       * <code>optional string fbaAudioError = 27;</code>
       * @return This builder for chaining.
       */
      public Builder clearFbaAudioError() {
        _0t3.A02(this).clearFbaAudioError();
        return this;
      }
      /**
       * <code>optional string fbaAudioError = 27;</code>
       * @param value The bytes for fbaAudioError to set.
       * @return This builder for chaining.
       */
      public Builder setFbaAudioErrorBytes(
          _0q9 value) {
        _0t3.A02(this).setFbaAudioErrorBytes(value);
        return this;
      }

      /**
       * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
       * @return Whether the fbaFirstAudioFlowTimeMs field is set.
       */
      @Override
      public boolean hasFbaFirstAudioFlowTimeMs() {
        return instance.hasFbaFirstAudioFlowTimeMs();
      }
      /**
       * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
       * @return The fbaFirstAudioFlowTimeMs.
       */
      @Override
      public String getFbaFirstAudioFlowTimeMs() {
        return instance.getFbaFirstAudioFlowTimeMs();
      }
      /**
       * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
       * @return The bytes for fbaFirstAudioFlowTimeMs.
       */
      @Override
      public _0q9
          getFbaFirstAudioFlowTimeMsBytes() {
        return instance.getFbaFirstAudioFlowTimeMsBytes();
      }
      /**
       * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
       * @param value The fbaFirstAudioFlowTimeMs to set.
       * @return This builder for chaining.
       */
      public Builder setFbaFirstAudioFlowTimeMs(
          String value) {
        _0t3.A02(this).setFbaFirstAudioFlowTimeMs(value);
        return this;
      }
      /**
       * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
       * @return This builder for chaining.
       */
      public Builder clearFbaFirstAudioFlowTimeMs() {
        _0t3.A02(this).clearFbaFirstAudioFlowTimeMs();
        return this;
      }
      /**
       * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
       * @param value The bytes for fbaFirstAudioFlowTimeMs to set.
       * @return This builder for chaining.
       */
      public Builder setFbaFirstAudioFlowTimeMsBytes(
          _0q9 value) {
        _0t3.A02(this).setFbaFirstAudioFlowTimeMsBytes(value);
        return this;
      }

      /**
       * <code>optional double latencyMs = 29;</code>
       * @return Whether the latencyMs field is set.
       */
      @Override
      public boolean hasLatencyMs() {
        return instance.hasLatencyMs();
      }
      /**
       * <code>optional double latencyMs = 29;</code>
       * @return The latencyMs.
       */
      @Override
      public double getLatencyMs() {
        return instance.getLatencyMs();
      }
      /**
       * <code>optional double latencyMs = 29;</code>
       * @param value The latencyMs to set.
       * @return This builder for chaining.
       */
      public Builder setLatencyMs(double value) {
        _0t3.A02(this).setLatencyMs(value);
        return this;
      }
      /**
       * <code>optional double latencyMs = 29;</code>
       * @return This builder for chaining.
       */
      public Builder clearLatencyMs() {
        _0t3.A02(this).clearLatencyMs();
        return this;
      }

      /**
       * <code>optional string senderLocalCallId = 30;</code>
       * @return Whether the senderLocalCallId field is set.
       */
      @Override
      public boolean hasSenderLocalCallId() {
        return instance.hasSenderLocalCallId();
      }
      /**
       * <code>optional string senderLocalCallId = 30;</code>
       * @return The senderLocalCallId.
       */
      @Override
      public String getSenderLocalCallId() {
        return instance.getSenderLocalCallId();
      }
      /**
       * <code>optional string senderLocalCallId = 30;</code>
       * @return The bytes for senderLocalCallId.
       */
      @Override
      public _0q9
          getSenderLocalCallIdBytes() {
        return instance.getSenderLocalCallIdBytes();
      }
      /**
       * <code>optional string senderLocalCallId = 30;</code>
       * @param value The senderLocalCallId to set.
       * @return This builder for chaining.
       */
      public Builder setSenderLocalCallId(
          String value) {
        _0t3.A02(this).setSenderLocalCallId(value);
        return this;
      }
      /**
       * <code>optional string senderLocalCallId = 30;</code>
       * @return This builder for chaining.
       */
      public Builder clearSenderLocalCallId() {
        _0t3.A02(this).clearSenderLocalCallId();
        return this;
      }
      /**
       * <code>optional string senderLocalCallId = 30;</code>
       * @param value The bytes for senderLocalCallId to set.
       * @return This builder for chaining.
       */
      public Builder setSenderLocalCallIdBytes(
          _0q9 value) {
        _0t3.A02(this).setSenderLocalCallIdBytes(value);
        return this;
      }

      /**
       * <code>optional string partyNetworkingEngine = 31;</code>
       * @return Whether the partyNetworkingEngine field is set.
       */
      @Override
      public boolean hasPartyNetworkingEngine() {
        return instance.hasPartyNetworkingEngine();
      }
      /**
       * <code>optional string partyNetworkingEngine = 31;</code>
       * @return The partyNetworkingEngine.
       */
      @Override
      public String getPartyNetworkingEngine() {
        return instance.getPartyNetworkingEngine();
      }
      /**
       * <code>optional string partyNetworkingEngine = 31;</code>
       * @return The bytes for partyNetworkingEngine.
       */
      @Override
      public _0q9
          getPartyNetworkingEngineBytes() {
        return instance.getPartyNetworkingEngineBytes();
      }
      /**
       * <code>optional string partyNetworkingEngine = 31;</code>
       * @param value The partyNetworkingEngine to set.
       * @return This builder for chaining.
       */
      public Builder setPartyNetworkingEngine(
          String value) {
        _0t3.A02(this).setPartyNetworkingEngine(value);
        return this;
      }
      /**
       * <code>optional string partyNetworkingEngine = 31;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyNetworkingEngine() {
        _0t3.A02(this).clearPartyNetworkingEngine();
        return this;
      }
      /**
       * <code>optional string partyNetworkingEngine = 31;</code>
       * @param value The bytes for partyNetworkingEngine to set.
       * @return This builder for chaining.
       */
      public Builder setPartyNetworkingEngineBytes(
          _0q9 value) {
        _0t3.A02(this).setPartyNetworkingEngineBytes(value);
        return this;
      }

      /**
       * <code>optional string loggingSource = 32;</code>
       * @return Whether the loggingSource field is set.
       */
      @Override
      public boolean hasLoggingSource() {
        return instance.hasLoggingSource();
      }
      /**
       * <code>optional string loggingSource = 32;</code>
       * @return The loggingSource.
       */
      @Override
      public String getLoggingSource() {
        return instance.getLoggingSource();
      }
      /**
       * <code>optional string loggingSource = 32;</code>
       * @return The bytes for loggingSource.
       */
      @Override
      public _0q9
          getLoggingSourceBytes() {
        return instance.getLoggingSourceBytes();
      }
      /**
       * <code>optional string loggingSource = 32;</code>
       * @param value The loggingSource to set.
       * @return This builder for chaining.
       */
      public Builder setLoggingSource(
          String value) {
        _0t3.A02(this).setLoggingSource(value);
        return this;
      }
      /**
       * <code>optional string loggingSource = 32;</code>
       * @return This builder for chaining.
       */
      public Builder clearLoggingSource() {
        _0t3.A02(this).clearLoggingSource();
        return this;
      }
      /**
       * <code>optional string loggingSource = 32;</code>
       * @param value The bytes for loggingSource to set.
       * @return This builder for chaining.
       */
      public Builder setLoggingSourceBytes(
          _0q9 value) {
        _0t3.A02(this).setLoggingSourceBytes(value);
        return this;
      }

      /**
       * <code>optional string correlationId = 33;</code>
       * @return Whether the correlationId field is set.
       */
      @Override
      public boolean hasCorrelationId() {
        return instance.hasCorrelationId();
      }
      /**
       * <code>optional string correlationId = 33;</code>
       * @return The correlationId.
       */
      @Override
      public String getCorrelationId() {
        return instance.getCorrelationId();
      }
      /**
       * <code>optional string correlationId = 33;</code>
       * @return The bytes for correlationId.
       */
      @Override
      public _0q9
          getCorrelationIdBytes() {
        return instance.getCorrelationIdBytes();
      }
      /**
       * <code>optional string correlationId = 33;</code>
       * @param value The correlationId to set.
       * @return This builder for chaining.
       */
      public Builder setCorrelationId(
          String value) {
        _0t3.A02(this).setCorrelationId(value);
        return this;
      }
      /**
       * <code>optional string correlationId = 33;</code>
       * @return This builder for chaining.
       */
      public Builder clearCorrelationId() {
        _0t3.A02(this).clearCorrelationId();
        return this;
      }
      /**
       * <code>optional string correlationId = 33;</code>
       * @param value The bytes for correlationId to set.
       * @return This builder for chaining.
       */
      public Builder setCorrelationIdBytes(
          _0q9 value) {
        _0t3.A02(this).setCorrelationIdBytes(value);
        return this;
      }

      /**
       * <code>optional string threadId = 34;</code>
       * @return Whether the threadId field is set.
       */
      @Override
      public boolean hasThreadId() {
        return instance.hasThreadId();
      }
      /**
       * <code>optional string threadId = 34;</code>
       * @return The threadId.
       */
      @Override
      public String getThreadId() {
        return instance.getThreadId();
      }
      /**
       * <code>optional string threadId = 34;</code>
       * @return The bytes for threadId.
       */
      @Override
      public _0q9
          getThreadIdBytes() {
        return instance.getThreadIdBytes();
      }
      /**
       * <code>optional string threadId = 34;</code>
       * @param value The threadId to set.
       * @return This builder for chaining.
       */
      public Builder setThreadId(
          String value) {
        _0t3.A02(this).setThreadId(value);
        return this;
      }
      /**
       * <code>optional string threadId = 34;</code>
       * @return This builder for chaining.
       */
      public Builder clearThreadId() {
        _0t3.A02(this).clearThreadId();
        return this;
      }
      /**
       * <code>optional string threadId = 34;</code>
       * @param value The bytes for threadId to set.
       * @return This builder for chaining.
       */
      public Builder setThreadIdBytes(
          _0q9 value) {
        _0t3.A02(this).setThreadIdBytes(value);
        return this;
      }

      /**
       * <code>optional string externalVoipConnectionIdsJson = 35;</code>
       * @return Whether the externalVoipConnectionIdsJson field is set.
       */
      @Override
      public boolean hasExternalVoipConnectionIdsJson() {
        return instance.hasExternalVoipConnectionIdsJson();
      }
      /**
       * <code>optional string externalVoipConnectionIdsJson = 35;</code>
       * @return The externalVoipConnectionIdsJson.
       */
      @Override
      public String getExternalVoipConnectionIdsJson() {
        return instance.getExternalVoipConnectionIdsJson();
      }
      /**
       * <code>optional string externalVoipConnectionIdsJson = 35;</code>
       * @return The bytes for externalVoipConnectionIdsJson.
       */
      @Override
      public _0q9
          getExternalVoipConnectionIdsJsonBytes() {
        return instance.getExternalVoipConnectionIdsJsonBytes();
      }
      /**
       * <code>optional string externalVoipConnectionIdsJson = 35;</code>
       * @param value The externalVoipConnectionIdsJson to set.
       * @return This builder for chaining.
       */
      public Builder setExternalVoipConnectionIdsJson(
          String value) {
        _0t3.A02(this).setExternalVoipConnectionIdsJson(value);
        return this;
      }
      /**
       * <code>optional string externalVoipConnectionIdsJson = 35;</code>
       * @return This builder for chaining.
       */
      public Builder clearExternalVoipConnectionIdsJson() {
        _0t3.A02(this).clearExternalVoipConnectionIdsJson();
        return this;
      }
      /**
       * <code>optional string externalVoipConnectionIdsJson = 35;</code>
       * @param value The bytes for externalVoipConnectionIdsJson to set.
       * @return This builder for chaining.
       */
      public Builder setExternalVoipConnectionIdsJsonBytes(
          _0q9 value) {
        _0t3.A02(this).setExternalVoipConnectionIdsJsonBytes(value);
        return this;
      }

      /**
       * <code>optional string serviceInstanceId = 36;</code>
       * @return Whether the serviceInstanceId field is set.
       */
      @Override
      public boolean hasServiceInstanceId() {
        return instance.hasServiceInstanceId();
      }
      /**
       * <code>optional string serviceInstanceId = 36;</code>
       * @return The serviceInstanceId.
       */
      @Override
      public String getServiceInstanceId() {
        return instance.getServiceInstanceId();
      }
      /**
       * <code>optional string serviceInstanceId = 36;</code>
       * @return The bytes for serviceInstanceId.
       */
      @Override
      public _0q9
          getServiceInstanceIdBytes() {
        return instance.getServiceInstanceIdBytes();
      }
      /**
       * <code>optional string serviceInstanceId = 36;</code>
       * @param value The serviceInstanceId to set.
       * @return This builder for chaining.
       */
      public Builder setServiceInstanceId(
          String value) {
        _0t3.A02(this).setServiceInstanceId(value);
        return this;
      }
      /**
       * <code>optional string serviceInstanceId = 36;</code>
       * @return This builder for chaining.
       */
      public Builder clearServiceInstanceId() {
        _0t3.A02(this).clearServiceInstanceId();
        return this;
      }
      /**
       * <code>optional string serviceInstanceId = 36;</code>
       * @param value The bytes for serviceInstanceId to set.
       * @return This builder for chaining.
       */
      public Builder setServiceInstanceIdBytes(
          _0q9 value) {
        _0t3.A02(this).setServiceInstanceIdBytes(value);
        return this;
      }

      /**
       * <code>optional string videoType = 37;</code>
       * @return Whether the videoType field is set.
       */
      @Override
      public boolean hasVideoType() {
        return instance.hasVideoType();
      }
      /**
       * <code>optional string videoType = 37;</code>
       * @return The videoType.
       */
      @Override
      public String getVideoType() {
        return instance.getVideoType();
      }
      /**
       * <code>optional string videoType = 37;</code>
       * @return The bytes for videoType.
       */
      @Override
      public _0q9
          getVideoTypeBytes() {
        return instance.getVideoTypeBytes();
      }
      /**
       * <code>optional string videoType = 37;</code>
       * @param value The videoType to set.
       * @return This builder for chaining.
       */
      public Builder setVideoType(
          String value) {
        _0t3.A02(this).setVideoType(value);
        return this;
      }
      /**
       * <code>optional string videoType = 37;</code>
       * @return This builder for chaining.
       */
      public Builder clearVideoType() {
        _0t3.A02(this).clearVideoType();
        return this;
      }
      /**
       * <code>optional string videoType = 37;</code>
       * @param value The bytes for videoType to set.
       * @return This builder for chaining.
       */
      public Builder setVideoTypeBytes(
          _0q9 value) {
        _0t3.A02(this).setVideoTypeBytes(value);
        return this;
      }

      /**
       * <code>optional string callHandle = 38;</code>
       * @return Whether the callHandle field is set.
       */
      @Override
      public boolean hasCallHandle() {
        return instance.hasCallHandle();
      }
      /**
       * <code>optional string callHandle = 38;</code>
       * @return The callHandle.
       */
      @Override
      public String getCallHandle() {
        return instance.getCallHandle();
      }
      /**
       * <code>optional string callHandle = 38;</code>
       * @return The bytes for callHandle.
       */
      @Override
      public _0q9
          getCallHandleBytes() {
        return instance.getCallHandleBytes();
      }
      /**
       * <code>optional string callHandle = 38;</code>
       * @param value The callHandle to set.
       * @return This builder for chaining.
       */
      public Builder setCallHandle(
          String value) {
        _0t3.A02(this).setCallHandle(value);
        return this;
      }
      /**
       * <code>optional string callHandle = 38;</code>
       * @return This builder for chaining.
       */
      public Builder clearCallHandle() {
        _0t3.A02(this).clearCallHandle();
        return this;
      }
      /**
       * <code>optional string callHandle = 38;</code>
       * @param value The bytes for callHandle to set.
       * @return This builder for chaining.
       */
      public Builder setCallHandleBytes(
          _0q9 value) {
        _0t3.A02(this).setCallHandleBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        _0tM method,
        Object arg0, Object arg1) {
      switch (method.ordinal()) {
        case 3: {
          return new OculusPartyPresenceServiceCritical();
        }
        case 4: {
          return new Builder();
        }
        case 2: {
            Object[] objects = new Object[] {
              "bitField0_",
              "bitField1_",
              "packageVersionMap_",
              "dcParamValues_",
              "partyId_",
              "partyDoorId_",
              "localCallId_",
              "sharedCallId_",
              "partyOperationType_",
              "partyOperationSubtype_",
              "operationResult_",
              "operationResultReason_",
              "groupCreated_",
              "groupDestroyed_",
              "memoryUsage_",
              "partyOnReboot_",
              "micState_",
              "audioLatencyComponents_",
              "",
              "bufferOverrun_",
              "bufferUnderrun_",
              "audioDeadlineMissed_",
              "totalClicks_",
              "totalClippings_",
              "droppedFrames_",
              "audioEstimatorMode_",
              "",
              "fbaConfidenceMs_",
              "fbaAudioError_",
              "fbaFirstAudioFlowTimeMs_",
              "latencyMs_",
              "senderLocalCallId_",
              "partyNetworkingEngine_",
              "loggingSource_",
              "correlationId_",
              "threadId_",
              "externalVoipConnectionIdsJson_",
              "serviceInstanceId_",
              "videoType_",
              "callHandle_",
            };
            return new _0tI(DEFAULT_INSTANCE, "", objects);
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          _0th<OculusPartyPresenceServiceCritical> parser = PARSER;
          if (parser == null) {
            synchronized (OculusPartyPresenceServiceCritical.class) {
              parser = PARSER;
              if (parser == null) {
                _0tL registry = _0ta.A00;
                parser =
                    new _0tb<OculusPartyPresenceServiceCritical>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      }
      throw CollectionUtils.unsupported();
    }

    public static final OculusPartyPresenceServiceCritical DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OculusPartyPresenceServiceCritical();
    }

    static {
      _0t0.registerDefaultInstance(OculusPartyPresenceServiceCritical.class, DEFAULT_INSTANCE);
    }
    public static OculusPartyPresenceServiceCritical getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile _0th<OculusPartyPresenceServiceCritical> PARSER;

    public static _0th<OculusPartyPresenceServiceCritical> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OculusPartyPresenceServiceCriticalOrBuilder extends
      _0Pw {

    /**
     * <code>optional string packageVersionMap = 1;</code>
     * @return Whether the packageVersionMap field is set.
     */
    boolean hasPackageVersionMap();
    /**
     * <code>optional string packageVersionMap = 1;</code>
     * @return The packageVersionMap.
     */
    String getPackageVersionMap();
    /**
     * <code>optional string packageVersionMap = 1;</code>
     * @return The bytes for packageVersionMap.
     */
    _0q9
        getPackageVersionMapBytes();

    /**
     * <code>optional string dcParamValues = 2;</code>
     * @return Whether the dcParamValues field is set.
     */
    boolean hasDcParamValues();
    /**
     * <code>optional string dcParamValues = 2;</code>
     * @return The dcParamValues.
     */
    String getDcParamValues();
    /**
     * <code>optional string dcParamValues = 2;</code>
     * @return The bytes for dcParamValues.
     */
    _0q9
        getDcParamValuesBytes();

    /**
     * <code>optional string partyId = 3;</code>
     * @return Whether the partyId field is set.
     */
    boolean hasPartyId();
    /**
     * <code>optional string partyId = 3;</code>
     * @return The partyId.
     */
    String getPartyId();
    /**
     * <code>optional string partyId = 3;</code>
     * @return The bytes for partyId.
     */
    _0q9
        getPartyIdBytes();

    /**
     * <code>optional string partyDoorId = 4;</code>
     * @return Whether the partyDoorId field is set.
     */
    boolean hasPartyDoorId();
    /**
     * <code>optional string partyDoorId = 4;</code>
     * @return The partyDoorId.
     */
    String getPartyDoorId();
    /**
     * <code>optional string partyDoorId = 4;</code>
     * @return The bytes for partyDoorId.
     */
    _0q9
        getPartyDoorIdBytes();

    /**
     * <code>optional string localCallId = 5;</code>
     * @return Whether the localCallId field is set.
     */
    boolean hasLocalCallId();
    /**
     * <code>optional string localCallId = 5;</code>
     * @return The localCallId.
     */
    String getLocalCallId();
    /**
     * <code>optional string localCallId = 5;</code>
     * @return The bytes for localCallId.
     */
    _0q9
        getLocalCallIdBytes();

    /**
     * <code>optional string sharedCallId = 6;</code>
     * @return Whether the sharedCallId field is set.
     */
    boolean hasSharedCallId();
    /**
     * <code>optional string sharedCallId = 6;</code>
     * @return The sharedCallId.
     */
    String getSharedCallId();
    /**
     * <code>optional string sharedCallId = 6;</code>
     * @return The bytes for sharedCallId.
     */
    _0q9
        getSharedCallIdBytes();

    /**
     * <code>optional string partyOperationType = 7;</code>
     * @return Whether the partyOperationType field is set.
     */
    boolean hasPartyOperationType();
    /**
     * <code>optional string partyOperationType = 7;</code>
     * @return The partyOperationType.
     */
    String getPartyOperationType();
    /**
     * <code>optional string partyOperationType = 7;</code>
     * @return The bytes for partyOperationType.
     */
    _0q9
        getPartyOperationTypeBytes();

    /**
     * <code>optional string partyOperationSubtype = 8;</code>
     * @return Whether the partyOperationSubtype field is set.
     */
    boolean hasPartyOperationSubtype();
    /**
     * <code>optional string partyOperationSubtype = 8;</code>
     * @return The partyOperationSubtype.
     */
    String getPartyOperationSubtype();
    /**
     * <code>optional string partyOperationSubtype = 8;</code>
     * @return The bytes for partyOperationSubtype.
     */
    _0q9
        getPartyOperationSubtypeBytes();

    /**
     * <code>optional bool operationResult = 9;</code>
     * @return Whether the operationResult field is set.
     */
    boolean hasOperationResult();
    /**
     * <code>optional bool operationResult = 9;</code>
     * @return The operationResult.
     */
    boolean getOperationResult();

    /**
     * <code>optional string operationResultReason = 10;</code>
     * @return Whether the operationResultReason field is set.
     */
    boolean hasOperationResultReason();
    /**
     * <code>optional string operationResultReason = 10;</code>
     * @return The operationResultReason.
     */
    String getOperationResultReason();
    /**
     * <code>optional string operationResultReason = 10;</code>
     * @return The bytes for operationResultReason.
     */
    _0q9
        getOperationResultReasonBytes();

    /**
     * <code>optional bool groupCreated = 11;</code>
     * @return Whether the groupCreated field is set.
     */
    boolean hasGroupCreated();
    /**
     * <code>optional bool groupCreated = 11;</code>
     * @return The groupCreated.
     */
    boolean getGroupCreated();

    /**
     * <code>optional bool groupDestroyed = 12;</code>
     * @return Whether the groupDestroyed field is set.
     */
    boolean hasGroupDestroyed();
    /**
     * <code>optional bool groupDestroyed = 12;</code>
     * @return The groupDestroyed.
     */
    boolean getGroupDestroyed();

    /**
     * <code>optional double memoryUsage = 13;</code>
     * @return Whether the memoryUsage field is set.
     */
    boolean hasMemoryUsage();
    /**
     * <code>optional double memoryUsage = 13;</code>
     * @return The memoryUsage.
     */
    double getMemoryUsage();

    /**
     * <code>optional bool partyOnReboot = 14;</code>
     * @return Whether the partyOnReboot field is set.
     */
    boolean hasPartyOnReboot();
    /**
     * <code>optional bool partyOnReboot = 14;</code>
     * @return The partyOnReboot.
     */
    boolean getPartyOnReboot();

    /**
     * <code>optional string micState = 15;</code>
     * @return Whether the micState field is set.
     */
    boolean hasMicState();
    /**
     * <code>optional string micState = 15;</code>
     * @return The micState.
     */
    String getMicState();
    /**
     * <code>optional string micState = 15;</code>
     * @return The bytes for micState.
     */
    _0q9
        getMicStateBytes();

    /**
     * <code>optional string audioLatencyComponents = 16;</code>
     * @return Whether the audioLatencyComponents field is set.
     */
    boolean hasAudioLatencyComponents();
    /**
     * <code>optional string audioLatencyComponents = 16;</code>
     * @return The audioLatencyComponents.
     */
    String getAudioLatencyComponents();
    /**
     * <code>optional string audioLatencyComponents = 16;</code>
     * @return The bytes for audioLatencyComponents.
     */
    _0q9
        getAudioLatencyComponentsBytes();

    /**
     * <code>optional string micLoss = 17;</code>
     * @return Whether the micLoss field is set.
     */
    boolean hasMicLoss();
    /**
     * <code>optional string micLoss = 17;</code>
     * @return The micLoss.
     */
    String getMicLoss();
    /**
     * <code>optional string micLoss = 17;</code>
     * @return The bytes for micLoss.
     */
    _0q9
        getMicLossBytes();

    /**
     * <code>optional string bufferOverrun = 18;</code>
     * @return Whether the bufferOverrun field is set.
     */
    boolean hasBufferOverrun();
    /**
     * <code>optional string bufferOverrun = 18;</code>
     * @return The bufferOverrun.
     */
    String getBufferOverrun();
    /**
     * <code>optional string bufferOverrun = 18;</code>
     * @return The bytes for bufferOverrun.
     */
    _0q9
        getBufferOverrunBytes();

    /**
     * <code>optional string bufferUnderrun = 19;</code>
     * @return Whether the bufferUnderrun field is set.
     */
    boolean hasBufferUnderrun();
    /**
     * <code>optional string bufferUnderrun = 19;</code>
     * @return The bufferUnderrun.
     */
    String getBufferUnderrun();
    /**
     * <code>optional string bufferUnderrun = 19;</code>
     * @return The bytes for bufferUnderrun.
     */
    _0q9
        getBufferUnderrunBytes();

    /**
     * <code>optional string audioDeadlineMissed = 20;</code>
     * @return Whether the audioDeadlineMissed field is set.
     */
    boolean hasAudioDeadlineMissed();
    /**
     * <code>optional string audioDeadlineMissed = 20;</code>
     * @return The audioDeadlineMissed.
     */
    String getAudioDeadlineMissed();
    /**
     * <code>optional string audioDeadlineMissed = 20;</code>
     * @return The bytes for audioDeadlineMissed.
     */
    _0q9
        getAudioDeadlineMissedBytes();

    /**
     * <code>optional string totalClicks = 21;</code>
     * @return Whether the totalClicks field is set.
     */
    boolean hasTotalClicks();
    /**
     * <code>optional string totalClicks = 21;</code>
     * @return The totalClicks.
     */
    String getTotalClicks();
    /**
     * <code>optional string totalClicks = 21;</code>
     * @return The bytes for totalClicks.
     */
    _0q9
        getTotalClicksBytes();

    /**
     * <code>optional string totalClippings = 22;</code>
     * @return Whether the totalClippings field is set.
     */
    boolean hasTotalClippings();
    /**
     * <code>optional string totalClippings = 22;</code>
     * @return The totalClippings.
     */
    String getTotalClippings();
    /**
     * <code>optional string totalClippings = 22;</code>
     * @return The bytes for totalClippings.
     */
    _0q9
        getTotalClippingsBytes();

    /**
     * <code>optional string droppedFrames = 23;</code>
     * @return Whether the droppedFrames field is set.
     */
    boolean hasDroppedFrames();
    /**
     * <code>optional string droppedFrames = 23;</code>
     * @return The droppedFrames.
     */
    String getDroppedFrames();
    /**
     * <code>optional string droppedFrames = 23;</code>
     * @return The bytes for droppedFrames.
     */
    _0q9
        getDroppedFramesBytes();

    /**
     * <code>optional string audioEstimatorMode = 24;</code>
     * @return Whether the audioEstimatorMode field is set.
     */
    boolean hasAudioEstimatorMode();
    /**
     * <code>optional string audioEstimatorMode = 24;</code>
     * @return The audioEstimatorMode.
     */
    String getAudioEstimatorMode();
    /**
     * <code>optional string audioEstimatorMode = 24;</code>
     * @return The bytes for audioEstimatorMode.
     */
    _0q9
        getAudioEstimatorModeBytes();

    /**
     * <code>optional string fbaLatencyMs = 25;</code>
     * @return Whether the fbaLatencyMs field is set.
     */
    boolean hasFbaLatencyMs();
    /**
     * <code>optional string fbaLatencyMs = 25;</code>
     * @return The fbaLatencyMs.
     */
    String getFbaLatencyMs();
    /**
     * <code>optional string fbaLatencyMs = 25;</code>
     * @return The bytes for fbaLatencyMs.
     */
    _0q9
        getFbaLatencyMsBytes();

    /**
     * <code>optional string fbaConfidenceMs = 26;</code>
     * @return Whether the fbaConfidenceMs field is set.
     */
    boolean hasFbaConfidenceMs();
    /**
     * <code>optional string fbaConfidenceMs = 26;</code>
     * @return The fbaConfidenceMs.
     */
    String getFbaConfidenceMs();
    /**
     * <code>optional string fbaConfidenceMs = 26;</code>
     * @return The bytes for fbaConfidenceMs.
     */
    _0q9
        getFbaConfidenceMsBytes();

    /**
     * <code>optional string fbaAudioError = 27;</code>
     * @return Whether the fbaAudioError field is set.
     */
    boolean hasFbaAudioError();
    /**
     * <code>optional string fbaAudioError = 27;</code>
     * @return The fbaAudioError.
     */
    String getFbaAudioError();
    /**
     * <code>optional string fbaAudioError = 27;</code>
     * @return The bytes for fbaAudioError.
     */
    _0q9
        getFbaAudioErrorBytes();

    /**
     * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
     * @return Whether the fbaFirstAudioFlowTimeMs field is set.
     */
    boolean hasFbaFirstAudioFlowTimeMs();
    /**
     * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
     * @return The fbaFirstAudioFlowTimeMs.
     */
    String getFbaFirstAudioFlowTimeMs();
    /**
     * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
     * @return The bytes for fbaFirstAudioFlowTimeMs.
     */
    _0q9
        getFbaFirstAudioFlowTimeMsBytes();

    /**
     * <code>optional double latencyMs = 29;</code>
     * @return Whether the latencyMs field is set.
     */
    boolean hasLatencyMs();
    /**
     * <code>optional double latencyMs = 29;</code>
     * @return The latencyMs.
     */
    double getLatencyMs();

    /**
     * <code>optional string senderLocalCallId = 30;</code>
     * @return Whether the senderLocalCallId field is set.
     */
    boolean hasSenderLocalCallId();
    /**
     * <code>optional string senderLocalCallId = 30;</code>
     * @return The senderLocalCallId.
     */
    String getSenderLocalCallId();
    /**
     * <code>optional string senderLocalCallId = 30;</code>
     * @return The bytes for senderLocalCallId.
     */
    _0q9
        getSenderLocalCallIdBytes();

    /**
     * <code>optional string partyNetworkingEngine = 31;</code>
     * @return Whether the partyNetworkingEngine field is set.
     */
    boolean hasPartyNetworkingEngine();
    /**
     * <code>optional string partyNetworkingEngine = 31;</code>
     * @return The partyNetworkingEngine.
     */
    String getPartyNetworkingEngine();
    /**
     * <code>optional string partyNetworkingEngine = 31;</code>
     * @return The bytes for partyNetworkingEngine.
     */
    _0q9
        getPartyNetworkingEngineBytes();

    /**
     * <code>optional string loggingSource = 32;</code>
     * @return Whether the loggingSource field is set.
     */
    boolean hasLoggingSource();
    /**
     * <code>optional string loggingSource = 32;</code>
     * @return The loggingSource.
     */
    String getLoggingSource();
    /**
     * <code>optional string loggingSource = 32;</code>
     * @return The bytes for loggingSource.
     */
    _0q9
        getLoggingSourceBytes();

    /**
     * <code>optional string correlationId = 33;</code>
     * @return Whether the correlationId field is set.
     */
    boolean hasCorrelationId();
    /**
     * <code>optional string correlationId = 33;</code>
     * @return The correlationId.
     */
    String getCorrelationId();
    /**
     * <code>optional string correlationId = 33;</code>
     * @return The bytes for correlationId.
     */
    _0q9
        getCorrelationIdBytes();

    /**
     * <code>optional string threadId = 34;</code>
     * @return Whether the threadId field is set.
     */
    boolean hasThreadId();
    /**
     * <code>optional string threadId = 34;</code>
     * @return The threadId.
     */
    String getThreadId();
    /**
     * <code>optional string threadId = 34;</code>
     * @return The bytes for threadId.
     */
    _0q9
        getThreadIdBytes();

    /**
     * <code>optional string externalVoipConnectionIdsJson = 35;</code>
     * @return Whether the externalVoipConnectionIdsJson field is set.
     */
    boolean hasExternalVoipConnectionIdsJson();
    /**
     * <code>optional string externalVoipConnectionIdsJson = 35;</code>
     * @return The externalVoipConnectionIdsJson.
     */
    String getExternalVoipConnectionIdsJson();
    /**
     * <code>optional string externalVoipConnectionIdsJson = 35;</code>
     * @return The bytes for externalVoipConnectionIdsJson.
     */
    _0q9
        getExternalVoipConnectionIdsJsonBytes();

    /**
     * <code>optional string serviceInstanceId = 36;</code>
     * @return Whether the serviceInstanceId field is set.
     */
    boolean hasServiceInstanceId();
    /**
     * <code>optional string serviceInstanceId = 36;</code>
     * @return The serviceInstanceId.
     */
    String getServiceInstanceId();
    /**
     * <code>optional string serviceInstanceId = 36;</code>
     * @return The bytes for serviceInstanceId.
     */
    _0q9
        getServiceInstanceIdBytes();

    /**
     * <code>optional string videoType = 37;</code>
     * @return Whether the videoType field is set.
     */
    boolean hasVideoType();
    /**
     * <code>optional string videoType = 37;</code>
     * @return The videoType.
     */
    String getVideoType();
    /**
     * <code>optional string videoType = 37;</code>
     * @return The bytes for videoType.
     */
    _0q9
        getVideoTypeBytes();

    /**
     * <code>optional string callHandle = 38;</code>
     * @return Whether the callHandle field is set.
     */
    boolean hasCallHandle();
    /**
     * <code>optional string callHandle = 38;</code>
     * @return The callHandle.
     */
    String getCallHandle();
    /**
     * <code>optional string callHandle = 38;</code>
     * @return The bytes for callHandle.
     */
    _0q9
        getCallHandleBytes();
  }
}
