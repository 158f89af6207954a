/*
 * BiConsumer for Map.forEach that writes each entry as a key string followed by a value string
 * into the wrapped Parcel.
 */
package app.holders;

import android.os.Parcel;

import java.util.function.BiConsumer;

// Writes a string key/value pair into a Parcel.
public final class ParamPairWriter3 implements BiConsumer {
    public final Parcel parcel;
    public ParamPairWriter3(final Parcel p) { this.parcel = p; }
    @Override
    public final void accept(final Object k, final Object v) {
        final Parcel p = parcel;
        p.writeString((String) k);
        p.writeString((String) v);
    }
}
