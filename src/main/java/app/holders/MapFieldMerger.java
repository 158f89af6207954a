/*
 * Merges one MapField into another, first copying the destination when it is frozen. Callers must
 * keep the returned map rather than the one they passed in.
 */
package app.holders;

import com.google.repack.protobuf.CheckReturnValue;

@CheckReturnValue
public final class MapFieldMerger {
    public MapFieldMerger() {}

    public static <K, V> MapField<K, V> mergeFrom(Object destMapField, Object srcMapField) {
        MapField dest = (MapField) destMapField;
        MapField src = (MapField) srcMapField;
        // An empty source returns the destination unchanged, even when it is frozen.
        if (!src.isEmpty()) {
            if (!dest.isMutable) {
                dest = dest.mutableCopy();
            }
            if (!dest.isMutable) {
                throw CollectionUtils.unsupportedOperation();
            }
            if (!src.isEmpty()) {
                dest.putAll(src);
            }
        }
        return dest;
    }

    public MapFieldMerger(int i) {}
}
