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

public final class OculusPartyPresenceServiceCriticalProto {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public static final class OculusPartyPresenceServiceCritical extends
      GeneratedMessageLite<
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
      return (bitField0_ & 0x00000001) != 0;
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
    public ByteString
        getPackageVersionMapBytes() {
      return ByteString.copyFromUtf8(packageVersionMap_);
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
        ByteString value) {
      packageVersionMap_ = value.toStringUtf8();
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
    public ByteString
        getDcParamValuesBytes() {
      return ByteString.copyFromUtf8(dcParamValues_);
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
        ByteString value) {
      dcParamValues_ = value.toStringUtf8();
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
    public ByteString
        getPartyIdBytes() {
      return ByteString.copyFromUtf8(partyId_);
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
        ByteString value) {
      partyId_ = value.toStringUtf8();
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
    public ByteString
        getPartyDoorIdBytes() {
      return ByteString.copyFromUtf8(partyDoorId_);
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
        ByteString value) {
      partyDoorId_ = value.toStringUtf8();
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
    public ByteString
        getLocalCallIdBytes() {
      return ByteString.copyFromUtf8(localCallId_);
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
        ByteString value) {
      localCallId_ = value.toStringUtf8();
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
    public ByteString
        getSharedCallIdBytes() {
      return ByteString.copyFromUtf8(sharedCallId_);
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
        ByteString value) {
      sharedCallId_ = value.toStringUtf8();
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
    public ByteString
        getPartyOperationTypeBytes() {
      return ByteString.copyFromUtf8(partyOperationType_);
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
        ByteString value) {
      partyOperationType_ = value.toStringUtf8();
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
    public ByteString
        getPartyOperationSubtypeBytes() {
      return ByteString.copyFromUtf8(partyOperationSubtype_);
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
        ByteString value) {
      partyOperationSubtype_ = value.toStringUtf8();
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
    public ByteString
        getOperationResultReasonBytes() {
      return ByteString.copyFromUtf8(operationResultReason_);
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
        ByteString value) {
      operationResultReason_ = value.toStringUtf8();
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
    public ByteString
        getMicStateBytes() {
      return ByteString.copyFromUtf8(micState_);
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
        ByteString value) {
      micState_ = value.toStringUtf8();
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
    public ByteString
        getAudioLatencyComponentsBytes() {
      return ByteString.copyFromUtf8(audioLatencyComponents_);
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
        ByteString value) {
      audioLatencyComponents_ = value.toStringUtf8();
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
    public ByteString
        getMicLossBytes() {
      return ByteString.copyFromUtf8(micLoss_);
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
        ByteString value) {
      micLoss_ = value.toStringUtf8();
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
    public ByteString
        getBufferOverrunBytes() {
      return ByteString.copyFromUtf8(bufferOverrun_);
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
        ByteString value) {
      bufferOverrun_ = value.toStringUtf8();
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
    public ByteString
        getBufferUnderrunBytes() {
      return ByteString.copyFromUtf8(bufferUnderrun_);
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
        ByteString value) {
      bufferUnderrun_ = value.toStringUtf8();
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
    public ByteString
        getAudioDeadlineMissedBytes() {
      return ByteString.copyFromUtf8(audioDeadlineMissed_);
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
        ByteString value) {
      audioDeadlineMissed_ = value.toStringUtf8();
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
    public ByteString
        getTotalClicksBytes() {
      return ByteString.copyFromUtf8(totalClicks_);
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
        ByteString value) {
      totalClicks_ = value.toStringUtf8();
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
    public ByteString
        getTotalClippingsBytes() {
      return ByteString.copyFromUtf8(totalClippings_);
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
        ByteString value) {
      totalClippings_ = value.toStringUtf8();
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
    public ByteString
        getDroppedFramesBytes() {
      return ByteString.copyFromUtf8(droppedFrames_);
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
        ByteString value) {
      droppedFrames_ = value.toStringUtf8();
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
    public ByteString
        getAudioEstimatorModeBytes() {
      return ByteString.copyFromUtf8(audioEstimatorMode_);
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
        ByteString value) {
      audioEstimatorMode_ = value.toStringUtf8();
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
    public ByteString
        getFbaLatencyMsBytes() {
      return ByteString.copyFromUtf8(fbaLatencyMs_);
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
        ByteString value) {
      fbaLatencyMs_ = value.toStringUtf8();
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
    public ByteString
        getFbaConfidenceMsBytes() {
      return ByteString.copyFromUtf8(fbaConfidenceMs_);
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
        ByteString value) {
      fbaConfidenceMs_ = value.toStringUtf8();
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
    public ByteString
        getFbaAudioErrorBytes() {
      return ByteString.copyFromUtf8(fbaAudioError_);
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
        ByteString value) {
      fbaAudioError_ = value.toStringUtf8();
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
    public ByteString
        getFbaFirstAudioFlowTimeMsBytes() {
      return ByteString.copyFromUtf8(fbaFirstAudioFlowTimeMs_);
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
        ByteString value) {
      fbaFirstAudioFlowTimeMs_ = value.toStringUtf8();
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
    public ByteString
        getSenderLocalCallIdBytes() {
      return ByteString.copyFromUtf8(senderLocalCallId_);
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
        ByteString value) {
      senderLocalCallId_ = value.toStringUtf8();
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
    public ByteString
        getPartyNetworkingEngineBytes() {
      return ByteString.copyFromUtf8(partyNetworkingEngine_);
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
        ByteString value) {
      partyNetworkingEngine_ = value.toStringUtf8();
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
    public ByteString
        getLoggingSourceBytes() {
      return ByteString.copyFromUtf8(loggingSource_);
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
        ByteString value) {
      loggingSource_ = value.toStringUtf8();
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
      return (bitField1_ & 0x00000001) != 0;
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
    public ByteString
        getCorrelationIdBytes() {
      return ByteString.copyFromUtf8(correlationId_);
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
        ByteString value) {
      correlationId_ = value.toStringUtf8();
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
    public ByteString
        getThreadIdBytes() {
      return ByteString.copyFromUtf8(threadId_);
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
        ByteString value) {
      threadId_ = value.toStringUtf8();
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
    public ByteString
        getExternalVoipConnectionIdsJsonBytes() {
      return ByteString.copyFromUtf8(externalVoipConnectionIdsJson_);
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
        ByteString value) {
      externalVoipConnectionIdsJson_ = value.toStringUtf8();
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
    public ByteString
        getServiceInstanceIdBytes() {
      return ByteString.copyFromUtf8(serviceInstanceId_);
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
        ByteString value) {
      serviceInstanceId_ = value.toStringUtf8();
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
    public ByteString
        getVideoTypeBytes() {
      return ByteString.copyFromUtf8(videoType_);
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
        ByteString value) {
      videoType_ = value.toStringUtf8();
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
    public ByteString
        getCallHandleBytes() {
      return ByteString.copyFromUtf8(callHandle_);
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
        ByteString value) {
      callHandle_ = value.toStringUtf8();
       bitField1_ |= 0x00000020;
    }

    public static OculusPartyPresenceServiceCritical parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, ExtensionRegistryLite.getEmptyRegistry());
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OculusPartyPresenceServiceCritical parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OculusPartyPresenceServiceCritical parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OculusPartyPresenceServiceCritical parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OculusPartyPresenceServiceCritical prototype) {
      GeneratedMessageLite.Builder builder = DEFAULT_INSTANCE.createBuilder();
      builder.mergeFrom(prototype);
      return (Builder) builder;
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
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
      public ByteString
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
        copyOnWrite();
        instance.setPackageVersionMap(value);
        return this;
      }
      /**
       * <code>optional string packageVersionMap = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearPackageVersionMap() {
        copyOnWrite();
        instance.clearPackageVersionMap();
        return this;
      }
      /**
       * <code>optional string packageVersionMap = 1;</code>
       * @param value The bytes for packageVersionMap to set.
       * @return This builder for chaining.
       */
      public Builder setPackageVersionMapBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPackageVersionMapBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setDcParamValues(value);
        return this;
      }
      /**
       * <code>optional string dcParamValues = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDcParamValues() {
        copyOnWrite();
        instance.clearDcParamValues();
        return this;
      }
      /**
       * <code>optional string dcParamValues = 2;</code>
       * @param value The bytes for dcParamValues to set.
       * @return This builder for chaining.
       */
      public Builder setDcParamValuesBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDcParamValuesBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setPartyId(value);
        return this;
      }
      /**
       * <code>optional string partyId = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyId() {
        copyOnWrite();
        instance.clearPartyId();
        return this;
      }
      /**
       * <code>optional string partyId = 3;</code>
       * @param value The bytes for partyId to set.
       * @return This builder for chaining.
       */
      public Builder setPartyIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPartyIdBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setPartyDoorId(value);
        return this;
      }
      /**
       * <code>optional string partyDoorId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyDoorId() {
        copyOnWrite();
        instance.clearPartyDoorId();
        return this;
      }
      /**
       * <code>optional string partyDoorId = 4;</code>
       * @param value The bytes for partyDoorId to set.
       * @return This builder for chaining.
       */
      public Builder setPartyDoorIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPartyDoorIdBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setLocalCallId(value);
        return this;
      }
      /**
       * <code>optional string localCallId = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearLocalCallId() {
        copyOnWrite();
        instance.clearLocalCallId();
        return this;
      }
      /**
       * <code>optional string localCallId = 5;</code>
       * @param value The bytes for localCallId to set.
       * @return This builder for chaining.
       */
      public Builder setLocalCallIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLocalCallIdBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setSharedCallId(value);
        return this;
      }
      /**
       * <code>optional string sharedCallId = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearSharedCallId() {
        copyOnWrite();
        instance.clearSharedCallId();
        return this;
      }
      /**
       * <code>optional string sharedCallId = 6;</code>
       * @param value The bytes for sharedCallId to set.
       * @return This builder for chaining.
       */
      public Builder setSharedCallIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSharedCallIdBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setPartyOperationType(value);
        return this;
      }
      /**
       * <code>optional string partyOperationType = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyOperationType() {
        copyOnWrite();
        instance.clearPartyOperationType();
        return this;
      }
      /**
       * <code>optional string partyOperationType = 7;</code>
       * @param value The bytes for partyOperationType to set.
       * @return This builder for chaining.
       */
      public Builder setPartyOperationTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPartyOperationTypeBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setPartyOperationSubtype(value);
        return this;
      }
      /**
       * <code>optional string partyOperationSubtype = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyOperationSubtype() {
        copyOnWrite();
        instance.clearPartyOperationSubtype();
        return this;
      }
      /**
       * <code>optional string partyOperationSubtype = 8;</code>
       * @param value The bytes for partyOperationSubtype to set.
       * @return This builder for chaining.
       */
      public Builder setPartyOperationSubtypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPartyOperationSubtypeBytes(value);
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
        copyOnWrite();
        instance.setOperationResult(value);
        return this;
      }
      /**
       * <code>optional bool operationResult = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperationResult() {
        copyOnWrite();
        instance.clearOperationResult();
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
      public ByteString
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
        copyOnWrite();
        instance.setOperationResultReason(value);
        return this;
      }
      /**
       * <code>optional string operationResultReason = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperationResultReason() {
        copyOnWrite();
        instance.clearOperationResultReason();
        return this;
      }
      /**
       * <code>optional string operationResultReason = 10;</code>
       * @param value The bytes for operationResultReason to set.
       * @return This builder for chaining.
       */
      public Builder setOperationResultReasonBytes(
          ByteString value) {
        copyOnWrite();
        instance.setOperationResultReasonBytes(value);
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
        copyOnWrite();
        instance.setGroupCreated(value);
        return this;
      }
      /**
       * <code>optional bool groupCreated = 11;</code>
       * @return This builder for chaining.
       */
      public Builder clearGroupCreated() {
        copyOnWrite();
        instance.clearGroupCreated();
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
        copyOnWrite();
        instance.setGroupDestroyed(value);
        return this;
      }
      /**
       * <code>optional bool groupDestroyed = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearGroupDestroyed() {
        copyOnWrite();
        instance.clearGroupDestroyed();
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
        copyOnWrite();
        instance.setMemoryUsage(value);
        return this;
      }
      /**
       * <code>optional double memoryUsage = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearMemoryUsage() {
        copyOnWrite();
        instance.clearMemoryUsage();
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
        copyOnWrite();
        instance.setPartyOnReboot(value);
        return this;
      }
      /**
       * <code>optional bool partyOnReboot = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyOnReboot() {
        copyOnWrite();
        instance.clearPartyOnReboot();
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
      public ByteString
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
        copyOnWrite();
        instance.setMicState(value);
        return this;
      }
      /**
       * <code>optional string micState = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearMicState() {
        copyOnWrite();
        instance.clearMicState();
        return this;
      }
      /**
       * <code>optional string micState = 15;</code>
       * @param value The bytes for micState to set.
       * @return This builder for chaining.
       */
      public Builder setMicStateBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMicStateBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setAudioLatencyComponents(value);
        return this;
      }
      /**
       * <code>optional string audioLatencyComponents = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearAudioLatencyComponents() {
        copyOnWrite();
        instance.clearAudioLatencyComponents();
        return this;
      }
      /**
       * <code>optional string audioLatencyComponents = 16;</code>
       * @param value The bytes for audioLatencyComponents to set.
       * @return This builder for chaining.
       */
      public Builder setAudioLatencyComponentsBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAudioLatencyComponentsBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setMicLoss(value);
        return this;
      }
      /**
       * <code>optional string micLoss = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearMicLoss() {
        copyOnWrite();
        instance.clearMicLoss();
        return this;
      }
      /**
       * <code>optional string micLoss = 17;</code>
       * @param value The bytes for micLoss to set.
       * @return This builder for chaining.
       */
      public Builder setMicLossBytes(
          ByteString value) {
        copyOnWrite();
        instance.setMicLossBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setBufferOverrun(value);
        return this;
      }
      /**
       * <code>optional string bufferOverrun = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearBufferOverrun() {
        copyOnWrite();
        instance.clearBufferOverrun();
        return this;
      }
      /**
       * <code>optional string bufferOverrun = 18;</code>
       * @param value The bytes for bufferOverrun to set.
       * @return This builder for chaining.
       */
      public Builder setBufferOverrunBytes(
          ByteString value) {
        copyOnWrite();
        instance.setBufferOverrunBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setBufferUnderrun(value);
        return this;
      }
      /**
       * <code>optional string bufferUnderrun = 19;</code>
       * @return This builder for chaining.
       */
      public Builder clearBufferUnderrun() {
        copyOnWrite();
        instance.clearBufferUnderrun();
        return this;
      }
      /**
       * <code>optional string bufferUnderrun = 19;</code>
       * @param value The bytes for bufferUnderrun to set.
       * @return This builder for chaining.
       */
      public Builder setBufferUnderrunBytes(
          ByteString value) {
        copyOnWrite();
        instance.setBufferUnderrunBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setAudioDeadlineMissed(value);
        return this;
      }
      /**
       * <code>optional string audioDeadlineMissed = 20;</code>
       * @return This builder for chaining.
       */
      public Builder clearAudioDeadlineMissed() {
        copyOnWrite();
        instance.clearAudioDeadlineMissed();
        return this;
      }
      /**
       * <code>optional string audioDeadlineMissed = 20;</code>
       * @param value The bytes for audioDeadlineMissed to set.
       * @return This builder for chaining.
       */
      public Builder setAudioDeadlineMissedBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAudioDeadlineMissedBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setTotalClicks(value);
        return this;
      }
      /**
       * <code>optional string totalClicks = 21;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalClicks() {
        copyOnWrite();
        instance.clearTotalClicks();
        return this;
      }
      /**
       * <code>optional string totalClicks = 21;</code>
       * @param value The bytes for totalClicks to set.
       * @return This builder for chaining.
       */
      public Builder setTotalClicksBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTotalClicksBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setTotalClippings(value);
        return this;
      }
      /**
       * <code>optional string totalClippings = 22;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalClippings() {
        copyOnWrite();
        instance.clearTotalClippings();
        return this;
      }
      /**
       * <code>optional string totalClippings = 22;</code>
       * @param value The bytes for totalClippings to set.
       * @return This builder for chaining.
       */
      public Builder setTotalClippingsBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTotalClippingsBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setDroppedFrames(value);
        return this;
      }
      /**
       * <code>optional string droppedFrames = 23;</code>
       * @return This builder for chaining.
       */
      public Builder clearDroppedFrames() {
        copyOnWrite();
        instance.clearDroppedFrames();
        return this;
      }
      /**
       * <code>optional string droppedFrames = 23;</code>
       * @param value The bytes for droppedFrames to set.
       * @return This builder for chaining.
       */
      public Builder setDroppedFramesBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDroppedFramesBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setAudioEstimatorMode(value);
        return this;
      }
      /**
       * <code>optional string audioEstimatorMode = 24;</code>
       * @return This builder for chaining.
       */
      public Builder clearAudioEstimatorMode() {
        copyOnWrite();
        instance.clearAudioEstimatorMode();
        return this;
      }
      /**
       * <code>optional string audioEstimatorMode = 24;</code>
       * @param value The bytes for audioEstimatorMode to set.
       * @return This builder for chaining.
       */
      public Builder setAudioEstimatorModeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAudioEstimatorModeBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setFbaLatencyMs(value);
        return this;
      }
      /**
       * <code>optional string fbaLatencyMs = 25;</code>
       * @return This builder for chaining.
       */
      public Builder clearFbaLatencyMs() {
        copyOnWrite();
        instance.clearFbaLatencyMs();
        return this;
      }
      /**
       * <code>optional string fbaLatencyMs = 25;</code>
       * @param value The bytes for fbaLatencyMs to set.
       * @return This builder for chaining.
       */
      public Builder setFbaLatencyMsBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFbaLatencyMsBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setFbaConfidenceMs(value);
        return this;
      }
      /**
       * <code>optional string fbaConfidenceMs = 26;</code>
       * @return This builder for chaining.
       */
      public Builder clearFbaConfidenceMs() {
        copyOnWrite();
        instance.clearFbaConfidenceMs();
        return this;
      }
      /**
       * <code>optional string fbaConfidenceMs = 26;</code>
       * @param value The bytes for fbaConfidenceMs to set.
       * @return This builder for chaining.
       */
      public Builder setFbaConfidenceMsBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFbaConfidenceMsBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setFbaAudioError(value);
        return this;
      }
      /**
       * <code>optional string fbaAudioError = 27;</code>
       * @return This builder for chaining.
       */
      public Builder clearFbaAudioError() {
        copyOnWrite();
        instance.clearFbaAudioError();
        return this;
      }
      /**
       * <code>optional string fbaAudioError = 27;</code>
       * @param value The bytes for fbaAudioError to set.
       * @return This builder for chaining.
       */
      public Builder setFbaAudioErrorBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFbaAudioErrorBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setFbaFirstAudioFlowTimeMs(value);
        return this;
      }
      /**
       * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
       * @return This builder for chaining.
       */
      public Builder clearFbaFirstAudioFlowTimeMs() {
        copyOnWrite();
        instance.clearFbaFirstAudioFlowTimeMs();
        return this;
      }
      /**
       * <code>optional string fbaFirstAudioFlowTimeMs = 28;</code>
       * @param value The bytes for fbaFirstAudioFlowTimeMs to set.
       * @return This builder for chaining.
       */
      public Builder setFbaFirstAudioFlowTimeMsBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFbaFirstAudioFlowTimeMsBytes(value);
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
        copyOnWrite();
        instance.setLatencyMs(value);
        return this;
      }
      /**
       * <code>optional double latencyMs = 29;</code>
       * @return This builder for chaining.
       */
      public Builder clearLatencyMs() {
        copyOnWrite();
        instance.clearLatencyMs();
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
      public ByteString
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
        copyOnWrite();
        instance.setSenderLocalCallId(value);
        return this;
      }
      /**
       * <code>optional string senderLocalCallId = 30;</code>
       * @return This builder for chaining.
       */
      public Builder clearSenderLocalCallId() {
        copyOnWrite();
        instance.clearSenderLocalCallId();
        return this;
      }
      /**
       * <code>optional string senderLocalCallId = 30;</code>
       * @param value The bytes for senderLocalCallId to set.
       * @return This builder for chaining.
       */
      public Builder setSenderLocalCallIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSenderLocalCallIdBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setPartyNetworkingEngine(value);
        return this;
      }
      /**
       * <code>optional string partyNetworkingEngine = 31;</code>
       * @return This builder for chaining.
       */
      public Builder clearPartyNetworkingEngine() {
        copyOnWrite();
        instance.clearPartyNetworkingEngine();
        return this;
      }
      /**
       * <code>optional string partyNetworkingEngine = 31;</code>
       * @param value The bytes for partyNetworkingEngine to set.
       * @return This builder for chaining.
       */
      public Builder setPartyNetworkingEngineBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPartyNetworkingEngineBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setLoggingSource(value);
        return this;
      }
      /**
       * <code>optional string loggingSource = 32;</code>
       * @return This builder for chaining.
       */
      public Builder clearLoggingSource() {
        copyOnWrite();
        instance.clearLoggingSource();
        return this;
      }
      /**
       * <code>optional string loggingSource = 32;</code>
       * @param value The bytes for loggingSource to set.
       * @return This builder for chaining.
       */
      public Builder setLoggingSourceBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLoggingSourceBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setCorrelationId(value);
        return this;
      }
      /**
       * <code>optional string correlationId = 33;</code>
       * @return This builder for chaining.
       */
      public Builder clearCorrelationId() {
        copyOnWrite();
        instance.clearCorrelationId();
        return this;
      }
      /**
       * <code>optional string correlationId = 33;</code>
       * @param value The bytes for correlationId to set.
       * @return This builder for chaining.
       */
      public Builder setCorrelationIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCorrelationIdBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setThreadId(value);
        return this;
      }
      /**
       * <code>optional string threadId = 34;</code>
       * @return This builder for chaining.
       */
      public Builder clearThreadId() {
        copyOnWrite();
        instance.clearThreadId();
        return this;
      }
      /**
       * <code>optional string threadId = 34;</code>
       * @param value The bytes for threadId to set.
       * @return This builder for chaining.
       */
      public Builder setThreadIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setThreadIdBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setExternalVoipConnectionIdsJson(value);
        return this;
      }
      /**
       * <code>optional string externalVoipConnectionIdsJson = 35;</code>
       * @return This builder for chaining.
       */
      public Builder clearExternalVoipConnectionIdsJson() {
        copyOnWrite();
        instance.clearExternalVoipConnectionIdsJson();
        return this;
      }
      /**
       * <code>optional string externalVoipConnectionIdsJson = 35;</code>
       * @param value The bytes for externalVoipConnectionIdsJson to set.
       * @return This builder for chaining.
       */
      public Builder setExternalVoipConnectionIdsJsonBytes(
          ByteString value) {
        copyOnWrite();
        instance.setExternalVoipConnectionIdsJsonBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setServiceInstanceId(value);
        return this;
      }
      /**
       * <code>optional string serviceInstanceId = 36;</code>
       * @return This builder for chaining.
       */
      public Builder clearServiceInstanceId() {
        copyOnWrite();
        instance.clearServiceInstanceId();
        return this;
      }
      /**
       * <code>optional string serviceInstanceId = 36;</code>
       * @param value The bytes for serviceInstanceId to set.
       * @return This builder for chaining.
       */
      public Builder setServiceInstanceIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setServiceInstanceIdBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setVideoType(value);
        return this;
      }
      /**
       * <code>optional string videoType = 37;</code>
       * @return This builder for chaining.
       */
      public Builder clearVideoType() {
        copyOnWrite();
        instance.clearVideoType();
        return this;
      }
      /**
       * <code>optional string videoType = 37;</code>
       * @param value The bytes for videoType to set.
       * @return This builder for chaining.
       */
      public Builder setVideoTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setVideoTypeBytes(value);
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
      public ByteString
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
        copyOnWrite();
        instance.setCallHandle(value);
        return this;
      }
      /**
       * <code>optional string callHandle = 38;</code>
       * @return This builder for chaining.
       */
      public Builder clearCallHandle() {
        copyOnWrite();
        instance.clearCallHandle();
        return this;
      }
      /**
       * <code>optional string callHandle = 38;</code>
       * @param value The bytes for callHandle to set.
       * @return This builder for chaining.
       */
      public Builder setCallHandleBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCallHandleBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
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
              "micLoss_",
              "bufferOverrun_",
              "bufferUnderrun_",
              "audioDeadlineMissed_",
              "totalClicks_",
              "totalClippings_",
              "droppedFrames_",
              "audioEstimatorMode_",
              "fbaLatencyMs_",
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
            return newMessageInfo(DEFAULT_INSTANCE, "\u0001&\u0000\u0002\u0001&&\u0000\u0000\u0000\u0001\u1008\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1008\u0005\u0007\u1008\u0006\b\u1008\u0007\t\u1007\b\n\u1008\t\u000b\u1007\n\f\u1007\u000b\r\u1000\f\u000e\u1007\r\u000f\u1008\u000e\u0010\u1008\u000f\u0011\u1008\u0010\u0012\u1008\u0011\u0013\u1008\u0012\u0014\u1008\u0013\u0015\u1008\u0014\u0016\u1008\u0015\u0017\u1008\u0016\u0018\u1008\u0017\u0019\u1008\u0018\u001a\u1008\u0019\u001b\u1008\u001a\u001c\u1008\u001b\u001d\u1000\u001c\u001e\u1008\u001d\u001f\u1008\u001e \u1008\u001f!\u1008 \"\u1008!#\u1008\"$\u1008#%\u1008$&\u1008%", objects);
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        case 6: {
          Parser<OculusPartyPresenceServiceCritical> parser = PARSER;
          if (parser == null) {
            synchronized (OculusPartyPresenceServiceCritical.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<OculusPartyPresenceServiceCritical>(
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
      throw new UnsupportedOperationException();
    }

    public static final OculusPartyPresenceServiceCritical DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OculusPartyPresenceServiceCritical();
    }

    static {
      GeneratedMessageLite.registerDefaultInstance(OculusPartyPresenceServiceCritical.class, DEFAULT_INSTANCE);
    }
    public static OculusPartyPresenceServiceCritical getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<OculusPartyPresenceServiceCritical> PARSER;

    public static Parser<OculusPartyPresenceServiceCritical> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface OculusPartyPresenceServiceCriticalOrBuilder extends
      MessageLiteOrBuilder {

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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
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
    ByteString
        getCallHandleBytes();
  }
}
