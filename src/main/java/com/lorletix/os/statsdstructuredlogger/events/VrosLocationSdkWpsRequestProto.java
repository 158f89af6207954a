package com.lorletix.os.statsdstructuredlogger.events;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.Internal.LongList;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import app.holders.BitFieldUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class VrosLocationSdkWpsRequestProto {

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}

  public interface VrosLocationSdkWpsRequestOrBuilder extends MessageLiteOrBuilder {
    boolean hasStartTimestampMs();
    long getStartTimestampMs();

    boolean hasEndTimestampMs();
    long getEndTimestampMs();

    boolean hasIsSuccess();
    boolean getIsSuccess();

    boolean hasErrorCode();
    String getErrorCode();
    ByteString
        getErrorCodeBytes();

    boolean hasWpsAccuracyMeters();
    double getWpsAccuracyMeters();

    boolean hasIsDownloadPerformed();
    boolean getIsDownloadPerformed();

    boolean hasIsWifiScanPerformed();
    boolean getIsWifiScanPerformed();

    boolean hasNetworkType();
    String getNetworkType();
    ByteString
        getNetworkTypeBytes();

    boolean hasAmbientWifiCount();
    long getAmbientWifiCount();

    boolean hasAmbientCellCount();
    long getAmbientCellCount();

    boolean hasIsDownloadSuccess();
    boolean getIsDownloadSuccess();

    boolean hasIndexResponseWifiCount();
    long getIndexResponseWifiCount();

    boolean hasIndexResponseCellCount();
    long getIndexResponseCellCount();

    boolean hasNumCellDownloaded();
    long getNumCellDownloaded();

    boolean hasRequestType();
    String getRequestType();
    ByteString
        getRequestTypeBytes();

    java.util.List<Long> getAgeOfApsList();
    int getAgeOfApsCount();
    long getAgeOfAps(int index);

    boolean hasNumWifiDownloaded();
    long getNumWifiDownloaded();

    boolean hasWifiScanDurationMs();
    long getWifiScanDurationMs();

    boolean hasWpsIndexDownloadDurationMs();
    long getWpsIndexDownloadDurationMs();

    boolean hasWpsIndexDownloadStatus();
    boolean getWpsIndexDownloadStatus();

    boolean hasWpsIndexDownloadReason();
    String getWpsIndexDownloadReason();
    ByteString
        getWpsIndexDownloadReasonBytes();

    java.util.List<String> getPackageNamesList();
    int getPackageNamesCount();
    String getPackageNames(int index);
    ByteString
        getPackageNamesBytes(int index);

    boolean hasElapsedTimeSinceBootMs();
    long getElapsedTimeSinceBootMs();
  }

  public static final class VrosLocationSdkWpsRequest extends
      GeneratedMessageLite<
          VrosLocationSdkWpsRequest, VrosLocationSdkWpsRequest.Builder> implements
      VrosLocationSdkWpsRequestOrBuilder {
    public int bitField0_;
    public static final int STARTTIMESTAMPMS_FIELD_NUMBER = 1;
    public long startTimestampMs_;
    @Override
    public boolean hasStartTimestampMs() {
      return (bitField0_ & 0x00000001) != 0;
    }
    @Override
    public long getStartTimestampMs() {
      return startTimestampMs_;
    }
    private void setStartTimestampMs(long value) {
      bitField0_ |= 0x00000001;
      startTimestampMs_ = value;
    }
    private void clearStartTimestampMs() {
      bitField0_ &= ~0x00000001;
      startTimestampMs_ = 0L;
    }

    public static final int ENDTIMESTAMPMS_FIELD_NUMBER = 2;
    public long endTimestampMs_;
    @Override
    public boolean hasEndTimestampMs() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00000002);
    }
    @Override
    public long getEndTimestampMs() {
      return endTimestampMs_;
    }
    private void setEndTimestampMs(long value) {
      bitField0_ |= 0x00000002;
      endTimestampMs_ = value;
    }
    private void clearEndTimestampMs() {
      bitField0_ &= ~0x00000002;
      endTimestampMs_ = 0L;
    }

    public static final int ISSUCCESS_FIELD_NUMBER = 3;
    public boolean isSuccess_;
    @Override
    public boolean hasIsSuccess() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00000004);
    }
    @Override
    public boolean getIsSuccess() {
      return isSuccess_;
    }
    private void setIsSuccess(boolean value) {
      bitField0_ |= 0x00000004;
      isSuccess_ = value;
    }
    private void clearIsSuccess() {
      bitField0_ &= ~0x00000004;
      isSuccess_ = false;
    }

    public static final int ERRORCODE_FIELD_NUMBER = 4;
    public String errorCode_ = "";
    @Override
    public boolean hasErrorCode() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00000008);
    }
    @Override
    public String getErrorCode() {
      return errorCode_;
    }
    @Override
    public ByteString
        getErrorCodeBytes() {
      return ByteString.copyFromUtf8(errorCode_);
    }
    private void setErrorCode(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000008;
      errorCode_ = value;
    }
    private void clearErrorCode() {
      bitField0_ &= ~0x00000008;
      errorCode_ = getDefaultInstance().getErrorCode();
    }
    private void setErrorCodeBytes(
        ByteString value) {
      errorCode_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int WPSACCURACYMETERS_FIELD_NUMBER = 5;
    public double wpsAccuracyMeters_;
    @Override
    public boolean hasWpsAccuracyMeters() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00000010);
    }
    @Override
    public double getWpsAccuracyMeters() {
      return wpsAccuracyMeters_;
    }
    private void setWpsAccuracyMeters(double value) {
      bitField0_ |= 0x00000010;
      wpsAccuracyMeters_ = value;
    }
    private void clearWpsAccuracyMeters() {
      bitField0_ &= ~0x00000010;
      wpsAccuracyMeters_ = 0D;
    }

    public static final int ISDOWNLOADPERFORMED_FIELD_NUMBER = 6;
    public boolean isDownloadPerformed_;
    @Override
    public boolean hasIsDownloadPerformed() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00000020);
    }
    @Override
    public boolean getIsDownloadPerformed() {
      return isDownloadPerformed_;
    }
    private void setIsDownloadPerformed(boolean value) {
      bitField0_ |= 0x00000020;
      isDownloadPerformed_ = value;
    }
    private void clearIsDownloadPerformed() {
      bitField0_ &= ~0x00000020;
      isDownloadPerformed_ = false;
    }

    public static final int ISWIFISCANPERFORMED_FIELD_NUMBER = 7;
    public boolean isWifiScanPerformed_;
    @Override
    public boolean hasIsWifiScanPerformed() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00000040);
    }
    @Override
    public boolean getIsWifiScanPerformed() {
      return isWifiScanPerformed_;
    }
    private void setIsWifiScanPerformed(boolean value) {
      bitField0_ |= 0x00000040;
      isWifiScanPerformed_ = value;
    }
    private void clearIsWifiScanPerformed() {
      bitField0_ &= ~0x00000040;
      isWifiScanPerformed_ = false;
    }

    public static final int NETWORKTYPE_FIELD_NUMBER = 8;
    public String networkType_ = "";
    @Override
    public boolean hasNetworkType() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00000080);
    }
    @Override
    public String getNetworkType() {
      return networkType_;
    }
    @Override
    public ByteString
        getNetworkTypeBytes() {
      return ByteString.copyFromUtf8(networkType_);
    }
    private void setNetworkType(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000080;
      networkType_ = value;
    }
    private void clearNetworkType() {
      bitField0_ &= ~0x00000080;
      networkType_ = getDefaultInstance().getNetworkType();
    }
    private void setNetworkTypeBytes(
        ByteString value) {
      networkType_ = value.toStringUtf8();
      bitField0_ |= 0x00000080;
    }

    public static final int AMBIENTWIFICOUNT_FIELD_NUMBER = 9;
    public long ambientWifiCount_;
    @Override
    public boolean hasAmbientWifiCount() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00000100);
    }
    @Override
    public long getAmbientWifiCount() {
      return ambientWifiCount_;
    }
    private void setAmbientWifiCount(long value) {
      bitField0_ |= 0x00000100;
      ambientWifiCount_ = value;
    }
    private void clearAmbientWifiCount() {
      bitField0_ &= ~0x00000100;
      ambientWifiCount_ = 0L;
    }

    public static final int AMBIENTCELLCOUNT_FIELD_NUMBER = 10;
    public long ambientCellCount_;
    @Override
    public boolean hasAmbientCellCount() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00000200);
    }
    @Override
    public long getAmbientCellCount() {
      return ambientCellCount_;
    }
    private void setAmbientCellCount(long value) {
      bitField0_ |= 0x00000200;
      ambientCellCount_ = value;
    }
    private void clearAmbientCellCount() {
      bitField0_ &= ~0x00000200;
      ambientCellCount_ = 0L;
    }

    public static final int ISDOWNLOADSUCCESS_FIELD_NUMBER = 11;
    public boolean isDownloadSuccess_;
    @Override
    public boolean hasIsDownloadSuccess() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00000400);
    }
    @Override
    public boolean getIsDownloadSuccess() {
      return isDownloadSuccess_;
    }
    private void setIsDownloadSuccess(boolean value) {
      bitField0_ |= 0x00000400;
      isDownloadSuccess_ = value;
    }
    private void clearIsDownloadSuccess() {
      bitField0_ &= ~0x00000400;
      isDownloadSuccess_ = false;
    }

    public static final int INDEXRESPONSEWIFICOUNT_FIELD_NUMBER = 12;
    public long indexResponseWifiCount_;
    @Override
    public boolean hasIndexResponseWifiCount() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00000800);
    }
    @Override
    public long getIndexResponseWifiCount() {
      return indexResponseWifiCount_;
    }
    private void setIndexResponseWifiCount(long value) {
      bitField0_ |= 0x00000800;
      indexResponseWifiCount_ = value;
    }
    private void clearIndexResponseWifiCount() {
      bitField0_ &= ~0x00000800;
      indexResponseWifiCount_ = 0L;
    }

    public static final int INDEXRESPONSECELLCOUNT_FIELD_NUMBER = 13;
    public long indexResponseCellCount_;
    @Override
    public boolean hasIndexResponseCellCount() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00001000);
    }
    @Override
    public long getIndexResponseCellCount() {
      return indexResponseCellCount_;
    }
    private void setIndexResponseCellCount(long value) {
      bitField0_ |= 0x00001000;
      indexResponseCellCount_ = value;
    }
    private void clearIndexResponseCellCount() {
      bitField0_ &= ~0x00001000;
      indexResponseCellCount_ = 0L;
    }

    public static final int NUMCELLDOWNLOADED_FIELD_NUMBER = 14;
    public long numCellDownloaded_;
    @Override
    public boolean hasNumCellDownloaded() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00002000);
    }
    @Override
    public long getNumCellDownloaded() {
      return numCellDownloaded_;
    }
    private void setNumCellDownloaded(long value) {
      bitField0_ |= 0x00002000;
      numCellDownloaded_ = value;
    }
    private void clearNumCellDownloaded() {
      bitField0_ &= ~0x00002000;
      numCellDownloaded_ = 0L;
    }

    public static final int REQUESTTYPE_FIELD_NUMBER = 15;
    public String requestType_ = "";
    @Override
    public boolean hasRequestType() {
      return BitFieldUtil.hasBit(bitField0_ & 0x00004000);
    }
    @Override
    public String getRequestType() {
      return requestType_;
    }
    @Override
    public ByteString
        getRequestTypeBytes() {
      return ByteString.copyFromUtf8(requestType_);
    }
    private void setRequestType(
        String value) {
      value.getClass();
  bitField0_ |= 0x00004000;
      requestType_ = value;
    }
    private void clearRequestType() {
      bitField0_ &= ~0x00004000;
      requestType_ = getDefaultInstance().getRequestType();
    }
    private void setRequestTypeBytes(
        ByteString value) {
      requestType_ = value.toStringUtf8();
      bitField0_ |= 0x00004000;
    }

    public static final int AGEOFAPS_FIELD_NUMBER = 16;
    public LongList ageOfAps_ = emptyLongList();
    @Override
    public java.util.List<Long>
        getAgeOfApsList() {
      return ageOfAps_;
    }
    @Override
    public int getAgeOfApsCount() {
      return ageOfAps_.size();
    }
    @Override
    public long getAgeOfAps(int index) {
      return ageOfAps_.getLong(index);
    }
    // Replaces a frozen list with a mutable copy before the first change.
    private void ensureAgeOfApsIsMutable() {
      LongList tmp = ageOfAps_;
      if (!tmp.isModifiable()) {
        ageOfAps_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setAgeOfAps(
        int index, long value) {
    ensureAgeOfApsIsMutable();
      ageOfAps_.setLong(index, value);
    }
    private void addAgeOfAps(long value) {
    ensureAgeOfApsIsMutable();
      ageOfAps_.addLong(value);
    }
    private void addAllAgeOfAps(
        Iterable<? extends Long> values) {
      ensureAgeOfApsIsMutable();
      AbstractMessageLite.addAll(
          values, ageOfAps_);
    }
    private void clearAgeOfAps() {
      ageOfAps_ = emptyLongList();
    }

    public static final int NUMWIFIDOWNLOADED_FIELD_NUMBER = 17;
    public long numWifiDownloaded_;
    @Override
    public boolean hasNumWifiDownloaded() {
      return BitFieldUtil.hasBitMask(bitField0_, 0x00008000);
    }
    @Override
    public long getNumWifiDownloaded() {
      return numWifiDownloaded_;
    }
    private void setNumWifiDownloaded(long value) {
      bitField0_ |= 0x00008000;
      numWifiDownloaded_ = value;
    }
    private void clearNumWifiDownloaded() {
      bitField0_ &= ~0x00008000;
      numWifiDownloaded_ = 0L;
    }

    public static final int WIFISCANDURATIONMS_FIELD_NUMBER = 18;
    public long wifiScanDurationMs_;
    @Override
    public boolean hasWifiScanDurationMs() {
      return BitFieldUtil.hasBitMask(bitField0_, 0x00010000);
    }
    @Override
    public long getWifiScanDurationMs() {
      return wifiScanDurationMs_;
    }
    private void setWifiScanDurationMs(long value) {
      bitField0_ |= 0x00010000;
      wifiScanDurationMs_ = value;
    }
    private void clearWifiScanDurationMs() {
      bitField0_ &= ~0x00010000;
      wifiScanDurationMs_ = 0L;
    }

    public static final int WPSINDEXDOWNLOADDURATIONMS_FIELD_NUMBER = 19;
    public long wpsIndexDownloadDurationMs_;
    @Override
    public boolean hasWpsIndexDownloadDurationMs() {
      return BitFieldUtil.hasBitMask(bitField0_, 0x00020000);
    }
    @Override
    public long getWpsIndexDownloadDurationMs() {
      return wpsIndexDownloadDurationMs_;
    }
    private void setWpsIndexDownloadDurationMs(long value) {
      bitField0_ |= 0x00020000;
      wpsIndexDownloadDurationMs_ = value;
    }
    private void clearWpsIndexDownloadDurationMs() {
      bitField0_ &= ~0x00020000;
      wpsIndexDownloadDurationMs_ = 0L;
    }

    public static final int WPSINDEXDOWNLOADSTATUS_FIELD_NUMBER = 20;
    public boolean wpsIndexDownloadStatus_;
    @Override
    public boolean hasWpsIndexDownloadStatus() {
      return BitFieldUtil.hasBitMask(bitField0_, 0x00040000);
    }
    @Override
    public boolean getWpsIndexDownloadStatus() {
      return wpsIndexDownloadStatus_;
    }
    private void setWpsIndexDownloadStatus(boolean value) {
      bitField0_ |= 0x00040000;
      wpsIndexDownloadStatus_ = value;
    }
    private void clearWpsIndexDownloadStatus() {
      bitField0_ &= ~0x00040000;
      wpsIndexDownloadStatus_ = false;
    }

    public static final int WPSINDEXDOWNLOADREASON_FIELD_NUMBER = 21;
    public String wpsIndexDownloadReason_ = "";
    @Override
    public boolean hasWpsIndexDownloadReason() {
      return BitFieldUtil.hasBitMask(bitField0_, 0x00080000);
    }
    @Override
    public String getWpsIndexDownloadReason() {
      return wpsIndexDownloadReason_;
    }
    @Override
    public ByteString
        getWpsIndexDownloadReasonBytes() {
      return ByteString.copyFromUtf8(wpsIndexDownloadReason_);
    }
    private void setWpsIndexDownloadReason(
        String value) {
      value.getClass();
  bitField0_ |= 0x00080000;
      wpsIndexDownloadReason_ = value;
    }
    private void clearWpsIndexDownloadReason() {
      bitField0_ &= ~0x00080000;
      wpsIndexDownloadReason_ = getDefaultInstance().getWpsIndexDownloadReason();
    }
    private void setWpsIndexDownloadReasonBytes(
        ByteString value) {
      wpsIndexDownloadReason_ = value.toStringUtf8();
      bitField0_ |= 0x00080000;
    }

    public static final int PACKAGENAMES_FIELD_NUMBER = 22;
    public ProtobufList<String> packageNames_ = emptyProtobufList();
    @Override
    public java.util.List<String>
        getPackageNamesList() {
      return packageNames_;
    }
    @Override
    public int getPackageNamesCount() {
      return packageNames_.size();
    }
    @Override
    public String getPackageNames(int index) {
      return packageNames_.get(index);
    }
    @Override
    public ByteString
        getPackageNamesBytes(int index) {
      return ByteString.copyFromUtf8(packageNames_.get(index));
    }
    // Replaces a frozen list with a mutable copy before the first change.
    private void ensurePackageNamesIsMutable() {
      ProtobufList<String> tmp = packageNames_;
      if (!tmp.isModifiable()) {
        packageNames_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setPackageNames(
        int index,
        String value) {
      value.getClass();
  ensurePackageNamesIsMutable();
      packageNames_.set(index, value);
    }
    private void addPackageNames(
        String value) {
      value.getClass();
  ensurePackageNamesIsMutable();
      packageNames_.add(value);
    }
    private void addAllPackageNames(
        Iterable<String> values) {
      ensurePackageNamesIsMutable();
      AbstractMessageLite.addAll(
          values, packageNames_);
    }
    private void clearPackageNames() {
      packageNames_ = emptyProtobufList();
    }
    private void addPackageNamesBytes(
        ByteString value) {
      ensurePackageNamesIsMutable();
      packageNames_.add(value.toStringUtf8());
    }

    public static final int ELAPSEDTIMESINCEBOOTMS_FIELD_NUMBER = 23;
    public long elapsedTimeSinceBootMs_;
    @Override
    public boolean hasElapsedTimeSinceBootMs() {
      return BitFieldUtil.hasBitMask(bitField0_, 0x00100000);
    }
    @Override
    public long getElapsedTimeSinceBootMs() {
      return elapsedTimeSinceBootMs_;
    }
    private void setElapsedTimeSinceBootMs(long value) {
      bitField0_ |= 0x00100000;
      elapsedTimeSinceBootMs_ = value;
    }
    private void clearElapsedTimeSinceBootMs() {
      bitField0_ &= ~0x00100000;
      elapsedTimeSinceBootMs_ = 0L;
    }

    public static VrosLocationSdkWpsRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, ExtensionRegistryLite.getEmptyRegistry());
    }

    public static VrosLocationSdkWpsRequest parseFrom(
        ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VrosLocationSdkWpsRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VrosLocationSdkWpsRequest parseFrom(
        ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VrosLocationSdkWpsRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VrosLocationSdkWpsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VrosLocationSdkWpsRequest parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VrosLocationSdkWpsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VrosLocationSdkWpsRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VrosLocationSdkWpsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VrosLocationSdkWpsRequest parseFrom(CodedInputStream input)
      throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VrosLocationSdkWpsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(VrosLocationSdkWpsRequest prototype) {
      GeneratedMessageLite.Builder builder = DEFAULT_INSTANCE.createBuilder();
      builder.mergeFrom(prototype);
      return (Builder) builder;
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            VrosLocationSdkWpsRequest, Builder> implements
        VrosLocationSdkWpsRequestOrBuilder {
      // Construct using VrosLocationSdkWpsRequestProto.VrosLocationSdkWpsRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasStartTimestampMs() {
        return instance.hasStartTimestampMs();
      }
      @Override
      public long getStartTimestampMs() {
        return instance.getStartTimestampMs();
      }
      public Builder setStartTimestampMs(long value) {
        copyOnWrite();
        instance.setStartTimestampMs(value);
        return this;
      }
      public Builder clearStartTimestampMs() {
        copyOnWrite();
        instance.clearStartTimestampMs();
        return this;
      }

      @Override
      public boolean hasEndTimestampMs() {
        return instance.hasEndTimestampMs();
      }
      @Override
      public long getEndTimestampMs() {
        return instance.getEndTimestampMs();
      }
      public Builder setEndTimestampMs(long value) {
        copyOnWrite();
        instance.setEndTimestampMs(value);
        return this;
      }
      public Builder clearEndTimestampMs() {
        copyOnWrite();
        instance.clearEndTimestampMs();
        return this;
      }

      @Override
      public boolean hasIsSuccess() {
        return instance.hasIsSuccess();
      }
      @Override
      public boolean getIsSuccess() {
        return instance.getIsSuccess();
      }
      public Builder setIsSuccess(boolean value) {
        copyOnWrite();
        instance.setIsSuccess(value);
        return this;
      }
      public Builder clearIsSuccess() {
        copyOnWrite();
        instance.clearIsSuccess();
        return this;
      }

      @Override
      public boolean hasErrorCode() {
        return instance.hasErrorCode();
      }
      @Override
      public String getErrorCode() {
        return instance.getErrorCode();
      }
      @Override
      public ByteString
          getErrorCodeBytes() {
        return instance.getErrorCodeBytes();
      }
      public Builder setErrorCode(
          String value) {
        copyOnWrite();
        instance.setErrorCode(value);
        return this;
      }
      public Builder clearErrorCode() {
        copyOnWrite();
        instance.clearErrorCode();
        return this;
      }
      public Builder setErrorCodeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setErrorCodeBytes(value);
        return this;
      }

      @Override
      public boolean hasWpsAccuracyMeters() {
        return instance.hasWpsAccuracyMeters();
      }
      @Override
      public double getWpsAccuracyMeters() {
        return instance.getWpsAccuracyMeters();
      }
      public Builder setWpsAccuracyMeters(double value) {
        copyOnWrite();
        instance.setWpsAccuracyMeters(value);
        return this;
      }
      public Builder clearWpsAccuracyMeters() {
        copyOnWrite();
        instance.clearWpsAccuracyMeters();
        return this;
      }

      @Override
      public boolean hasIsDownloadPerformed() {
        return instance.hasIsDownloadPerformed();
      }
      @Override
      public boolean getIsDownloadPerformed() {
        return instance.getIsDownloadPerformed();
      }
      public Builder setIsDownloadPerformed(boolean value) {
        copyOnWrite();
        instance.setIsDownloadPerformed(value);
        return this;
      }
      public Builder clearIsDownloadPerformed() {
        copyOnWrite();
        instance.clearIsDownloadPerformed();
        return this;
      }

      @Override
      public boolean hasIsWifiScanPerformed() {
        return instance.hasIsWifiScanPerformed();
      }
      @Override
      public boolean getIsWifiScanPerformed() {
        return instance.getIsWifiScanPerformed();
      }
      public Builder setIsWifiScanPerformed(boolean value) {
        copyOnWrite();
        instance.setIsWifiScanPerformed(value);
        return this;
      }
      public Builder clearIsWifiScanPerformed() {
        copyOnWrite();
        instance.clearIsWifiScanPerformed();
        return this;
      }

      @Override
      public boolean hasNetworkType() {
        return instance.hasNetworkType();
      }
      @Override
      public String getNetworkType() {
        return instance.getNetworkType();
      }
      @Override
      public ByteString
          getNetworkTypeBytes() {
        return instance.getNetworkTypeBytes();
      }
      public Builder setNetworkType(
          String value) {
        copyOnWrite();
        instance.setNetworkType(value);
        return this;
      }
      public Builder clearNetworkType() {
        copyOnWrite();
        instance.clearNetworkType();
        return this;
      }
      public Builder setNetworkTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setNetworkTypeBytes(value);
        return this;
      }

      @Override
      public boolean hasAmbientWifiCount() {
        return instance.hasAmbientWifiCount();
      }
      @Override
      public long getAmbientWifiCount() {
        return instance.getAmbientWifiCount();
      }
      public Builder setAmbientWifiCount(long value) {
        copyOnWrite();
        instance.setAmbientWifiCount(value);
        return this;
      }
      public Builder clearAmbientWifiCount() {
        copyOnWrite();
        instance.clearAmbientWifiCount();
        return this;
      }

      @Override
      public boolean hasAmbientCellCount() {
        return instance.hasAmbientCellCount();
      }
      @Override
      public long getAmbientCellCount() {
        return instance.getAmbientCellCount();
      }
      public Builder setAmbientCellCount(long value) {
        copyOnWrite();
        instance.setAmbientCellCount(value);
        return this;
      }
      public Builder clearAmbientCellCount() {
        copyOnWrite();
        instance.clearAmbientCellCount();
        return this;
      }

      @Override
      public boolean hasIsDownloadSuccess() {
        return instance.hasIsDownloadSuccess();
      }
      @Override
      public boolean getIsDownloadSuccess() {
        return instance.getIsDownloadSuccess();
      }
      public Builder setIsDownloadSuccess(boolean value) {
        copyOnWrite();
        instance.setIsDownloadSuccess(value);
        return this;
      }
      public Builder clearIsDownloadSuccess() {
        copyOnWrite();
        instance.clearIsDownloadSuccess();
        return this;
      }

      @Override
      public boolean hasIndexResponseWifiCount() {
        return instance.hasIndexResponseWifiCount();
      }
      @Override
      public long getIndexResponseWifiCount() {
        return instance.getIndexResponseWifiCount();
      }
      public Builder setIndexResponseWifiCount(long value) {
        copyOnWrite();
        instance.setIndexResponseWifiCount(value);
        return this;
      }
      public Builder clearIndexResponseWifiCount() {
        copyOnWrite();
        instance.clearIndexResponseWifiCount();
        return this;
      }

      @Override
      public boolean hasIndexResponseCellCount() {
        return instance.hasIndexResponseCellCount();
      }
      @Override
      public long getIndexResponseCellCount() {
        return instance.getIndexResponseCellCount();
      }
      public Builder setIndexResponseCellCount(long value) {
        copyOnWrite();
        instance.setIndexResponseCellCount(value);
        return this;
      }
      public Builder clearIndexResponseCellCount() {
        copyOnWrite();
        instance.clearIndexResponseCellCount();
        return this;
      }

      @Override
      public boolean hasNumCellDownloaded() {
        return instance.hasNumCellDownloaded();
      }
      @Override
      public long getNumCellDownloaded() {
        return instance.getNumCellDownloaded();
      }
      public Builder setNumCellDownloaded(long value) {
        copyOnWrite();
        instance.setNumCellDownloaded(value);
        return this;
      }
      public Builder clearNumCellDownloaded() {
        copyOnWrite();
        instance.clearNumCellDownloaded();
        return this;
      }

      @Override
      public boolean hasRequestType() {
        return instance.hasRequestType();
      }
      @Override
      public String getRequestType() {
        return instance.getRequestType();
      }
      @Override
      public ByteString
          getRequestTypeBytes() {
        return instance.getRequestTypeBytes();
      }
      public Builder setRequestType(
          String value) {
        copyOnWrite();
        instance.setRequestType(value);
        return this;
      }
      public Builder clearRequestType() {
        copyOnWrite();
        instance.clearRequestType();
        return this;
      }
      public Builder setRequestTypeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRequestTypeBytes(value);
        return this;
      }

      @Override
      public java.util.List<Long>
          getAgeOfApsList() {
        return java.util.Collections.unmodifiableList(
            instance.getAgeOfApsList());
      }
      @Override
      public int getAgeOfApsCount() {
        return instance.getAgeOfApsCount();
      }
      @Override
      public long getAgeOfAps(int index) {
        return instance.getAgeOfAps(index);
      }
      public Builder setAgeOfAps(
          int index, long value) {
        copyOnWrite();
        instance.setAgeOfAps(index, value);
        return this;
      }
      public Builder addAgeOfAps(long value) {
        copyOnWrite();
        instance.addAgeOfAps(value);
        return this;
      }
      public Builder addAllAgeOfAps(
          Iterable<? extends Long> values) {
        copyOnWrite();
        instance.addAllAgeOfAps(values);
        return this;
      }
      public Builder clearAgeOfAps() {
        copyOnWrite();
        instance.clearAgeOfAps();
        return this;
      }

      @Override
      public boolean hasNumWifiDownloaded() {
        return instance.hasNumWifiDownloaded();
      }
      @Override
      public long getNumWifiDownloaded() {
        return instance.getNumWifiDownloaded();
      }
      public Builder setNumWifiDownloaded(long value) {
        copyOnWrite();
        instance.setNumWifiDownloaded(value);
        return this;
      }
      public Builder clearNumWifiDownloaded() {
        copyOnWrite();
        instance.clearNumWifiDownloaded();
        return this;
      }

      @Override
      public boolean hasWifiScanDurationMs() {
        return instance.hasWifiScanDurationMs();
      }
      @Override
      public long getWifiScanDurationMs() {
        return instance.getWifiScanDurationMs();
      }
      public Builder setWifiScanDurationMs(long value) {
        copyOnWrite();
        instance.setWifiScanDurationMs(value);
        return this;
      }
      public Builder clearWifiScanDurationMs() {
        copyOnWrite();
        instance.clearWifiScanDurationMs();
        return this;
      }

      @Override
      public boolean hasWpsIndexDownloadDurationMs() {
        return instance.hasWpsIndexDownloadDurationMs();
      }
      @Override
      public long getWpsIndexDownloadDurationMs() {
        return instance.getWpsIndexDownloadDurationMs();
      }
      public Builder setWpsIndexDownloadDurationMs(long value) {
        copyOnWrite();
        instance.setWpsIndexDownloadDurationMs(value);
        return this;
      }
      public Builder clearWpsIndexDownloadDurationMs() {
        copyOnWrite();
        instance.clearWpsIndexDownloadDurationMs();
        return this;
      }

      @Override
      public boolean hasWpsIndexDownloadStatus() {
        return instance.hasWpsIndexDownloadStatus();
      }
      @Override
      public boolean getWpsIndexDownloadStatus() {
        return instance.getWpsIndexDownloadStatus();
      }
      public Builder setWpsIndexDownloadStatus(boolean value) {
        copyOnWrite();
        instance.setWpsIndexDownloadStatus(value);
        return this;
      }
      public Builder clearWpsIndexDownloadStatus() {
        copyOnWrite();
        instance.clearWpsIndexDownloadStatus();
        return this;
      }

      @Override
      public boolean hasWpsIndexDownloadReason() {
        return instance.hasWpsIndexDownloadReason();
      }
      @Override
      public String getWpsIndexDownloadReason() {
        return instance.getWpsIndexDownloadReason();
      }
      @Override
      public ByteString
          getWpsIndexDownloadReasonBytes() {
        return instance.getWpsIndexDownloadReasonBytes();
      }
      public Builder setWpsIndexDownloadReason(
          String value) {
        copyOnWrite();
        instance.setWpsIndexDownloadReason(value);
        return this;
      }
      public Builder clearWpsIndexDownloadReason() {
        copyOnWrite();
        instance.clearWpsIndexDownloadReason();
        return this;
      }
      public Builder setWpsIndexDownloadReasonBytes(
          ByteString value) {
        copyOnWrite();
        instance.setWpsIndexDownloadReasonBytes(value);
        return this;
      }

      @Override
      public java.util.List<String>
          getPackageNamesList() {
        return java.util.Collections.unmodifiableList(
            instance.getPackageNamesList());
      }
      @Override
      public int getPackageNamesCount() {
        return instance.getPackageNamesCount();
      }
      @Override
      public String getPackageNames(int index) {
        return instance.getPackageNames(index);
      }
      @Override
      public ByteString
          getPackageNamesBytes(int index) {
        return instance.getPackageNamesBytes(index);
      }
      public Builder setPackageNames(
          int index, String value) {
        copyOnWrite();
        instance.setPackageNames(index, value);
        return this;
      }
      public Builder addPackageNames(
          String value) {
        copyOnWrite();
        instance.addPackageNames(value);
        return this;
      }
      public Builder addAllPackageNames(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllPackageNames(values);
        return this;
      }
      public Builder clearPackageNames() {
        copyOnWrite();
        instance.clearPackageNames();
        return this;
      }
      public Builder addPackageNamesBytes(
          ByteString value) {
        copyOnWrite();
        instance.addPackageNamesBytes(value);
        return this;
      }

      @Override
      public boolean hasElapsedTimeSinceBootMs() {
        return instance.hasElapsedTimeSinceBootMs();
      }
      @Override
      public long getElapsedTimeSinceBootMs() {
        return instance.getElapsedTimeSinceBootMs();
      }
      public Builder setElapsedTimeSinceBootMs(long value) {
        copyOnWrite();
        instance.setElapsedTimeSinceBootMs(value);
        return this;
      }
      public Builder clearElapsedTimeSinceBootMs() {
        copyOnWrite();
        instance.clearElapsedTimeSinceBootMs();
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new VrosLocationSdkWpsRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "startTimestampMs_",
              "endTimestampMs_",
              "isSuccess_",
              "errorCode_",
              "wpsAccuracyMeters_",
              "isDownloadPerformed_",
              "isWifiScanPerformed_",
              "networkType_",
              "ambientWifiCount_",
              "ambientCellCount_",
              "isDownloadSuccess_",
              "indexResponseWifiCount_",
              "indexResponseCellCount_",
              "numCellDownloaded_",
              "requestType_",
              "ageOfAps_",
              "numWifiDownloaded_",
              "wifiScanDurationMs_",
              "wpsIndexDownloadDurationMs_",
              "wpsIndexDownloadStatus_",
              "wpsIndexDownloadReason_",
              "packageNames_",
              "elapsedTimeSinceBootMs_",
            };
            String info = "\u0001\u0017\u0000\u0001\u0001\u0017\u0017\u0000\u0002\u0000\u0001\u1002\u0000\u0002\u1002\u0001\u0003\u1007\u0002\u0004\u1008\u0003\u0005\u1000\u0004\u0006\u1007\u0005\u0007\u1007\u0006\b\u1008\u0007\t\u1002\b\n\u1002\t\u000b\u1007\n\f\u1002\u000b\r\u1002\f\u000e\u1002\r\u000f\u1008\u000e\u0010\u0014\u0011\u1002\u000f\u0012\u1002\u0010\u0013\u1002\u0011\u0014\u1007\u0012\u0015\u1008\u0013\u0016\u001a\u0017\u1002\u0014";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<VrosLocationSdkWpsRequest> parser = PARSER;
          if (parser == null) {
            synchronized (VrosLocationSdkWpsRequest.class) {
              parser = PARSER;
              if (parser == null) {
                PARSER =
                    parser =
                        new DefaultInstanceBasedParser<>(
                            DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    public static final VrosLocationSdkWpsRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VrosLocationSdkWpsRequest();
      GeneratedMessageLite.registerDefaultInstance(
        VrosLocationSdkWpsRequest.class, DEFAULT_INSTANCE);
    }

    public static VrosLocationSdkWpsRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile Parser<VrosLocationSdkWpsRequest> PARSER;

    public static Parser<VrosLocationSdkWpsRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
