package com.facebook.wearable.sdk.location.platform.api.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import app.holders.ScanApResultCreator;

/** One access point of a scan, as the scanner proxy service reports it. */
public class ScanAPResult implements Parcelable {
    public static final Parcelable.Creator<ScanAPResult> CREATOR = new ScanApResultCreator();

    public String ssid;
    public String bssid;
    public int rssiDbm;
    public int frequencyMhz;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order ScanApResultCreator reads: two strings, then two ints.
        dest.writeString(ssid);
        dest.writeString(bssid);
        dest.writeInt(rssiDbm);
        dest.writeInt(frequencyMhz);
    }
}
