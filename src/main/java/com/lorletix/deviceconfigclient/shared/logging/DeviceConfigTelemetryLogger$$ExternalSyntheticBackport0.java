/*
 * Joins the sequences with the delimiter between each pair. For example, "," and {"a","b","c"}
 * give "a,b,c", and an empty array gives an empty string.
 */
package com.lorletix.deviceconfigclient.shared.logging;

import app.holders.BitFieldUtil;

public abstract class DeviceConfigTelemetryLogger$$ExternalSyntheticBackport0 {
    public static String m(CharSequence charSequence, CharSequence[] charSequenceArr) {
        if (charSequence == null) {
            // A null delimiter fails even when the array is empty.
            throw BitFieldUtil.createNpe("delimiter");
        }
        StringBuilder sb = BitFieldUtil.newStringBuilder();
        if (charSequenceArr.length > 0) {
            sb.append(charSequenceArr[0]);
            int i = 1;
            int length = charSequenceArr.length;
            while (i < length) {
                sb.append(charSequence);
                sb.append(charSequenceArr[i]);
                i++;
            }
        }
        return sb.toString();
    }
}
