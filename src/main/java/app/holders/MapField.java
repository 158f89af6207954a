/*
 * A LinkedHashMap that can be frozen: clear, put, putAll and remove throw unless isMutable is set,
 * and the shared EMPTY instance is frozen when the class loads. Code that needs to write to a
 * frozen map takes mutableCopy first. equals compares byte-array values by content, and hashCode
 * hashes byte-array keys and values by content; other entries follow the usual Map rules.
 */
package app.holders;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MapField<K, V> extends LinkedHashMap<K, V> {
    public static final MapField<?, ?> EMPTY;
    /**
     * Set true by the no-argument constructor and by mutableCopy. The map-copying constructor
     * leaves it at its default of false.
     */
    public boolean isMutable;

    static {
        MapField<?, ?> mapField = new MapField<>();
        EMPTY = mapField;
        ((MapField) mapField).isMutable = false;
    }

    public MapField() {
        isMutable = true;
    }

    public final MapField<K, V> mutableCopy() {
        // An empty source skips copying and returns a fresh mutable map, so copying EMPTY never
        // hands out EMPTY itself.
        if (isEmpty()) {
            return new MapField<>();
        }
        MapField copy = new MapField<>(this);
        // Needed because the copying constructor leaves the flag false.
        copy.isMutable = true;
        return copy;
    }

    @Override
    public final void clear() {
        if (!this.isMutable) {
            throw CollectionUtils.unsupportedOperation();
        }
        super.clear();
    }

    @Override // java.util.LinkedHashMap, java.util.AbstractMap, java.util.HashMap, java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns the immutable Collections.emptySet() instead of a live view.
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override // java.util.LinkedHashMap, java.util.AbstractMap, java.util.HashMap, java.util.Map
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this != map) {
                // The size check comes first. With equal sizes, finding every key of this map in
                // the other means the key sets match.
                if (size() != map.size()) {
                    return false;
                }
                Iterator<Map.Entry<K, V>> it = entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry next = CommonUtils.nextEntry(it);
                    if (!map.containsKey(next.getKey())) {
                        return false;
                    }
                    Object value = next.getValue();
                    Object otherValue = map.get(next.getKey());
                    // Byte arrays go through Arrays.equals because array equals compares identity.
                    // Other values use their own equals.
                    if (value instanceof byte[] && otherValue instanceof byte[]
                            ? !Arrays.equals((byte[]) value, (byte[]) otherValue)
                            : !value.equals(otherValue)) {
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        return false;
    }

    @Override // java.util.LinkedHashMap, java.util.AbstractMap, java.util.HashMap, java.util.Map
    public final int hashCode() {
        int keyHash;
        int valueHash;
        int hash = 0;
        Iterator<Map.Entry<K, V>> it = entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = CommonUtils.nextEntry(it);
            Object key = entry.getKey();
            if (key instanceof byte[]) {
                byte[] bytes = (byte[]) key;
                Charset charset = Checks.CHARSET;
                int length = bytes.length;
                keyHash = length;
                // The content hash is seeded with the array length. For {1, 2} it is 2*31+1 = 63,
                // then 63*31+2 = 1955. A result of 0, as for an empty array, becomes 1.
                for (int index = 0; index < length; index++) {
                    keyHash = (keyHash * 31) + bytes[index];
                }
                if (keyHash == 0) {
                    keyHash = 1;
                }
            } else {
                keyHash = key.hashCode();
            }
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                Charset charset = Checks.CHARSET;
                int length = bytes.length;
                valueHash = length;
                for (int index = 0; index < length; index++) {
                    valueHash = (valueHash * 31) + bytes[index];
                }
                if (valueHash == 0) {
                    valueHash = 1;
                }
            } else {
                valueHash = value.hashCode();
            }
            // Summing the per-entry XORs makes the hash independent of iteration order, as
            // Map.hashCode requires.
            hash += valueHash ^ keyHash;
        }
        return hash;
    }

    @Override // java.util.LinkedHashMap, java.util.AbstractMap, java.util.HashMap, java.util.Map
    public final V put(K k, V v) {
        if (!this.isMutable) {
            throw CollectionUtils.unsupportedOperation();
        }
        // Both checks run before the insert, so if either throws, nothing has been stored.
        Checks.checkNotNull(k);
        Checks.checkNotNull(v);
        return (V) super.put(k, v);
    }

    @Override // java.util.LinkedHashMap, java.util.AbstractMap, java.util.HashMap, java.util.Map
    public final void putAll(Map<? extends K, ? extends V> map) {
        if (!this.isMutable) {
            throw CollectionUtils.unsupportedOperation();
        }
        // Every pair is checked before super.putAll, so a check that throws leaves the map
        // untouched rather than half-filled.
        for (K k : map.keySet()) {
            Checks.checkNotNull(k);
            Checks.checkNotNull(map.get(k));
        }
        super.putAll(map);
    }

    @Override // java.util.LinkedHashMap, java.util.AbstractMap, java.util.HashMap, java.util.Map
    public final V remove(Object key) {
        if (!this.isMutable) {
            throw CollectionUtils.unsupportedOperation();
        }
        return (V) super.remove(key);
    }

    /**
     * Copies the entries but leaves isMutable false, so the result is frozen until a caller sets
     * the flag.
     */
    public MapField(Map map) {
        super(map);
    }
}
