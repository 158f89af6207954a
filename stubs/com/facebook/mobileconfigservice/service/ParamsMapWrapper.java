// Stand-in for the parcelable that carries params-map payloads to the MobileConfig service.
package com.facebook.mobileconfigservice.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class ParamsMapWrapper implements Parcelable {
  @Nullable public final byte[] mFirst;
  @Nullable public final byte[] mSecond;
  @Nullable public final byte[] mThird;

  private ParamsMapWrapper(@Nullable byte[] first, @Nullable byte[] second, @Nullable byte[] third) {
    mFirst = first;
    mSecond = second;
    mThird = third;
  }

  public static ParamsMapWrapper create(
      @Nullable byte[] first, @Nullable byte[] second, @Nullable byte[] third) {
    return new ParamsMapWrapper(first, second, third);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeByteArray(mFirst);
    out.writeByteArray(mSecond);
    out.writeByteArray(mThird);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ParamsMapWrapper> CREATOR =
      new Creator<ParamsMapWrapper>() {
        @Override
        public ParamsMapWrapper createFromParcel(Parcel in) {
          return new ParamsMapWrapper(in.createByteArray(), in.createByteArray(), in.createByteArray());
        }

        @Override
        public ParamsMapWrapper[] newArray(int size) {
          return new ParamsMapWrapper[size];
        }
      };
}
