/*
 * Holds stateless static helpers that stand in for inline expressions: string building on a
 * builder the caller passes in, bit tests, collection and map accessors, exception factories and
 * device-config telemetry events. Each string helper appends to the given builder and returns its
 * full text, so a reused builder keeps everything appended earlier. clientEvent and serviceEvent
 * build a sampled event and ask shouldLog once. setNameAndValue asks shouldLog again before
 * filling in and sending.
 */
package app.holders;

import android.os.Handler;
import android.os.Looper;

import com.lorletix.runtimeipc.TypeInfo;
import com.lorletix.runtimeipc.TypeInfo_Struct;

import android.content.Context;

import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigClientEvent;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigClientSubEvent;
import com.lorletix.deviceconfigclient.shared.logging.DeviceConfigServiceSubEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** Small shared helpers that the files call in place of inline expressions. */
public final class BitFieldUtil {
    /**
     * There are no instances; every member is static.
     */
    private BitFieldUtil() {}

    /** The struct type info of a class marked {@code @Annotations.Reflect}. */
    public static TypeInfo getTypeInfo(Class<?> c) {
        // Builds a new TypeInfo_Struct on every call; nothing is cached.
        return new TypeInfo_Struct(c);
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    public static StringBuilder newStringBuilderWith(String start) {
        return new StringBuilder(start);
    }

    /**
     * The tail comes first in the arguments. For example, a builder holding "a" with tail "b"
     * returns "ab" and keeps "ab".
     */
    public static String appendAndBuild(String tail, StringBuilder sb) {
        return sb.append(tail).toString();
    }

    /** Appends the value and the closing brace that the caller's text opened. */
    public static String appendObjectAndBuild(Object value, StringBuilder sb) {
        // For example, a builder holding "Foo{x=" with value 3 returns "Foo{x=3}".
        return sb.append(value).append('}').toString();
    }

    public static String concatWithBuilder(String first, String second, StringBuilder sb) {
        return sb.append(first).append(second).toString();
    }

    /**
     * The separator goes before the value: a builder holding "a", with separator ", " and value 3,
     * returns "a, 3".
     */
    public static String appendSeparatorAndObject(Object value, String separator, StringBuilder sb) {
        return sb.append(separator).append(value).toString();
    }

    public static boolean isSame(Object a, Object b) {
        // Compares references, not equals: two distinct but equal strings give false.
        return a == b;
    }

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

    public static Handler mainHandler() {
        // Makes a new Handler on every call; what it posts runs on the main thread.
        return new Handler(Looper.getMainLooper());
    }

    public static int unboxInt(Object value) {
        // A non-Number throws ClassCastException and null throws NullPointerException. A Long
        // keeps only its low 32 bits.
        return ((Number) value).intValue();
    }

    public static IllegalArgumentException newIllegalArgumentException(String message) {
        return new IllegalArgumentException(message);
    }

    /** True when a masked has-bits word is non-zero. */
    public static boolean isNonZero(int maskedBits) {
        return maskedBits != 0;
    }

    /**
     * This is the same test as isNonZero; the caller has already applied the mask.
     */
    public static boolean hasBit(int maskedBits) {
        return maskedBits != 0;
    }

    /** True when any bit of {@code mask} is set in {@code bits}. */
    public static boolean isSet(int bits, int mask) {
        // For example, bits 0b0110 with mask 0b0100 gives true, and with mask 0b1001 gives false.
        return (bits & mask) != 0;
    }

    public static boolean hasBitMask(int bits, int mask) {
        return (bits & mask) != 0;
    }

    // String building: each appends its parts in order to the given builder and returns the text.
    public static String join(Object first, Object second, StringBuilder builder) {
        // The three helpers below all delegate to join, so each appends first, then second.
        return builder.append(first).append(second).toString();
    }

    public static String concat(Object first, Object second, StringBuilder builder) {
        return join(first, second, builder);
    }

    public static String appendPairToString(Object first, Object second, StringBuilder builder) {
        return join(first, second, builder);
    }

    /**
     * This overload differs from appendAndBuild(String, StringBuilder) only by taking two parts.
     */
    public static String appendAndBuild(Object first, Object second, StringBuilder builder) {
        return join(first, second, builder);
    }

    public static String appendToString(Object text, StringBuilder builder) {
        return builder.append(text).toString();
    }

    /** Appends the heading, then the body. */
    public static String appendAll(CharSequence body, String heading, StringBuilder builder) {
        // The heading is appended first even though it is passed second: heading "Err: " with body
        // "x" gives "Err: x".
        return builder.append(heading).append(body).toString();
    }

    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    public static StringBuilder stringBuilderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder stringBuilderWith(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder wrapKey(String key) {
        return new StringBuilder(key);
    }

    // Collections and values.
    public static <T> List<T> newList() {
        return new ArrayList<>();
    }

    public static <K, V> Map<K, V> newMap() {
        // A HashMap keeps no order and accepts null keys and values.
        return new HashMap<>();
    }

    public static JSONObject newJsonObject() {
        return new JSONObject();
    }

    public static <K, V> Iterator<Map.Entry<K, V>> entryIterator(Map<K, V> map) {
        return map.entrySet().iterator();
    }

    public static <K, V> Map.Entry<K, V> nextEntry(Iterator<Map.Entry<K, V>> iterator) {
        // Throws NoSuchElementException once the iterator is exhausted.
        return iterator.next();
    }

    public static <K, V> K entryKey(Map.Entry<K, V> entry) {
        return entry.getKey();
    }

    public static <K, V> V mapGet(Map<K, V> map, K key) {
        // Returns null both for a missing key and for a key mapped to null.
        return map.get(key);
    }

    public static <K, V> V mapPut(V value, Map<K, V> map, K key) {
        // The value comes before the map and key in the arguments. Returns the value the key held
        // before, or null.
        return map.put(key, value);
    }

    public static int nextInt(Iterator<?> iterator) {
        // Same unboxing as unboxInt, applied to the iterator's next element.
        return ((Number) iterator.next()).intValue();
    }

    public static long defaultLong() {
        return 0L;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static boolean isZero(int value) {
        return value == 0;
    }

    /** True when either part is missing or the text is empty. */
    public static boolean isInvalid(Object first, String text) {
        // For example, isInvalid(obj, "") and isInvalid(null, "x") are both true, and
        // isInvalid(obj, "x") is false.
        return first == null || text == null || text.isEmpty();
    }

    public static IllegalStateException newException(String message) {
        return new IllegalStateException(message);
    }

    public static NullPointerException createNpe(String name) {
        return new NullPointerException(name);
    }

    // Telemetry events: built sampled, with shouldLog() already asked.
    public static DeviceConfigClientEvent clientEvent(
            Context context, DeviceConfigClientSubEvent subEvent, float rate) {
        DeviceConfigClientEvent event = new DeviceConfigClientEvent(context, rate, subEvent);
        event.shouldLog();
        return event;
    }

    public static DeviceConfigClientEvent serviceEvent(
            Context context, DeviceConfigServiceSubEvent subEvent, float rate) {
        DeviceConfigClientEvent event = new DeviceConfigClientEvent(context, rate, subEvent);
        event.shouldLog();
        return event;
    }

    public static boolean shouldLog(DeviceConfigClientEvent event, String message) {
        // The warning is written to the log every time, whether or not the event is sampled in.
        Logger.w(DeviceConfigClientEvent.TAG, message);
        return event.shouldLog();
    }

    public static void log(DeviceConfigClientEvent event) {
        event.log();
    }

    /** Sends the event with the message as its error and the param name, when sampled in. */
    public static void setNameAndValue(DeviceConfigClientEvent event, String message, String name) {
        // When the event is not sampled in, neither field is set and nothing is sent.
        if (event.shouldLog()) {
            event.setErrorMessage(message);
            event.setParamName(name);
            event.log();
        }
    }

    public static void setUniverseAndDebugJson(
            UniverseType universeType, DeviceConfigClientEvent event, JSONObject json) {
        event.setUniverseType(universeType);
        event.setDebugOnlyJson(json);
        // Sends the event without asking shouldLog, unlike setNameAndValue.
        event.log();
    }
}
