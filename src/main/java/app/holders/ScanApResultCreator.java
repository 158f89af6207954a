/*
 * Parcelable creator that rebuilds a ScanAPResult by reading the SSID, BSSID, RSSI and frequency
 * from a parcel.
 */
package app.holders;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.wearable.sdk.location.platform.api.wifi.ScanAPResult;

public final class ScanApResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel source) {
        // The reads must follow the order the parcel was written in: two strings, then two ints.
        // If the order differs, the fields receive the wrong values.
        String ssid = source.readString();
        String bssid = source.readString();
        int rssi = source.readInt();
        int frequency = source.readInt();

        ScanAPResult scanAPResult = new ScanAPResult();
        scanAPResult.ssid = ssid;
        scanAPResult.bssid = bssid;
        scanAPResult.rssiDbm = rssi;
        scanAPResult.frequencyMhz = frequency;

        return scanAPResult;
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed ScanAPResult array of the requested size, with every slot null.
        return new ScanAPResult[size];
    }
}
