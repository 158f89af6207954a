/*
 * Renders a protobuf-lite message as indented text by reflection. print scans the message class's
 * declared methods and keeps instance setters plus public no-argument has and get methods. It then
 * walks the getters in name order, turning each into a field name and value for printField.
 * printField writes one line per value: it converts the name to snake case, quotes strings and
 * bytes, and recurses into nested messages and map entries two spaces deeper. print then appends
 * unknown fields by number. Both methods append to the caller's StringBuilder, starting each field
 * with a newline.
 */
package app.holders;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * Eighty spaces, filled when the class loads and shared by every indentation write. Wider
     * indents are written in several chunks.
     */
    public static final char[] spaces;

    public static void print(MessageLite messageLite, StringBuilder sb, int indent) {
        // Setter names serve only to test that a getter belongs to a real field.
        Set setterNames = CollectionUtils.newHashSet();
        Map hasMethods = CommonUtils.newHashMap();
        // A TreeMap orders the getters by name, giving a stable field order even though
        // getDeclaredMethods returns methods in no particular order.
        Map treeMap = new TreeMap<>();
        for (Method method : messageLite.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setterNames.add(method.getName());
                } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                    if (method.getName().startsWith("has")) {
                        hasMethods.put(method.getName(), method);
                    } else if (method.getName().startsWith("get")) {
                        treeMap.put(method.getName(), method);
                    }
                }
            }
        }
        Iterator iterator = CommonUtils.entryIterator(treeMap);
        while (iterator.hasNext()) {
            Map.Entry entry = CommonUtils.nextEntry(iterator);
            String substring = CommonUtils.keyString(entry).substring(3);
            Method getter;
            // Repeated fields: getTagsList returning List prints each element under tags.
            // OrBuilderList views and a bare getList are left out.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List")
                    && (getter = (Method) entry.getValue()) != null && getter.getReturnType().equals(List.class)) {
                String listName = substring.substring(0, substring.length() - 4);
                printField(GeneratedMessageLite.invokeOrDie(getter, messageLite), listName, sb, indent);
            } else if (substring.endsWith("Map") && !substring.equals("Map")
                    && (getter = (Method) entry.getValue()) != null && getter.getReturnType().equals(Map.class)
                    && !getter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(getter.getModifiers())) {
                String mapName = substring.substring(0, substring.length() - 3);
                printField(GeneratedMessageLite.invokeOrDie(getter, messageLite), mapName, sb, indent);
            } else if (setterNames.contains(CommonUtils.appendPairToString("set", substring, CommonUtils.emptyBuilder())) && (!substring.endsWith("Bytes") || !treeMap.containsKey(CommonUtils.appendPairToString("get", substring.substring(0, substring.length() - 5), CommonUtils.emptyBuilder())))) {
                Method valueGetter = (Method) entry.getValue();
                Method hasMethod = (Method) hasMethods.get(CommonUtils.appendPairToString("has", substring, CommonUtils.emptyBuilder()));
                if (valueGetter != null) {
                    Object value = GeneratedMessageLite.invokeOrDie(valueGetter, messageLite);
                    if (hasMethod == null) {
                        // Without a has-method, a field holding its default value is skipped.
                        boolean isDefault;
                        // Floats and doubles are tested by their raw bits, so negative zero counts
                        // as set. Enums at ordinal 0 and the default message instance count as
                        // unset. Types not listed here, such as Long, are always printed.
                        if (value instanceof Boolean) {
                            isDefault = !CommonUtils.booleanValue(value);
                        } else if (value instanceof Integer) {
                            isDefault = CommonUtils.intValue(value) == 0;
                        } else if (value instanceof Float) {
                            isDefault = Float.floatToRawIntBits((Float) value) == 0;
                        } else if (value instanceof Double) {
                            isDefault = Double.doubleToRawLongBits((Double) value) == 0L;
                        } else if (value instanceof String) {
                            isDefault = value.equals("");
                        } else if (value instanceof ByteString) {
                            isDefault = value.equals(ByteString.EMPTY);
                        } else if (value instanceof MessageLite) {
                            isDefault = value == ((MessageLiteOrBuilder) value).getDefaultInstanceForType();
                        } else if (value instanceof Enum) {
                            isDefault = ((Enum) value).ordinal() == 0;
                        } else {
                            isDefault = false;
                        }
                        if (isDefault) {
                            continue;
                        }
                    } else if (!CommonUtils.booleanValue(GeneratedMessageLite.invokeOrDie(hasMethod, messageLite))) {
                        continue;
                    }
                    printField(value, substring, sb, indent);
                }
            }
        }
        // The cast requires the message to be a GeneratedMessageLite. Unknown fields are printed
        // after the known ones.
        UnknownFieldSet unknownFields = ((GeneratedMessageLite) messageLite).unknownFields;
        if (unknownFields != null) {
            for (int index = 0; index < unknownFields.count; index++) {
                // The field number is the tag without its three wire type bits.
                String fieldNumber = String.valueOf(unknownFields.tags[index] >>> 3);
                printField(unknownFields.objects[index], fieldNumber, sb, indent);
            }
        }
    }

    public static void printField(Object value, String fieldName, StringBuilder sb, int indent) {
        // A list prints every element under the same name, one line each, as repeated fields
        // appear in text form.
        if (value instanceof List) {
            Iterator it = ((List) value).iterator();
            while (it.hasNext()) {
                printField(it.next(), fieldName, sb, indent);
            }
            return;
        }
        if (value instanceof Map) {
            // A map expands each entry into a key and value block through the Map.Entry branch
            // below.
            Iterator entries = CommonUtils.entryIterator((Map) value);
            while (entries.hasNext()) {
                printField(entries.next(), fieldName, sb, indent);
            }
            return;
        }
        sb.append('\n');
        int chunk;
        // Writes indent spaces in chunks of at most 80 from the shared array; an indent of 100
        // appends 80, then 20.
        for (int remaining = indent; remaining > 0; remaining -= chunk) {
            chunk = 80;
            if (remaining <= 80) {
                chunk = remaining;
            }
            sb.append(spaces, 0, chunk);
        }
        // Converts camel case to snake case, so UserId becomes user_id. An empty name is written
        // as is.
        if (!fieldName.isEmpty()) {
            StringBuilder snakeCase = CommonUtils.emptyBuilder();
            snakeCase.append(Character.toLowerCase(fieldName.charAt(0)));
            for (int index = 1; index < fieldName.length(); index++) {
                char charAt = fieldName.charAt(index);
                if (Character.isUpperCase(charAt)) {
                    snakeCase.append("_");
                }
                snakeCase.append(Character.toLowerCase(charAt));
            }
            fieldName = snakeCase.toString();
        }
        sb.append(fieldName);
        if (value instanceof String) {
            sb.append(": \"");
            // Strings are UTF-8 encoded before escaping, so text goes through the same escaping as
            // bytes fields.
            sb.append(ByteEscaper.escape(ByteString.copyFromUtf8((String) value)));
            sb.append('\"');
            return;
        }
        if (value instanceof ByteString) {
            sb.append(": \"");
            sb.append(ByteEscaper.escape((ByteString) value));
            sb.append('\"');
            return;
        }
        if (value instanceof GeneratedMessageLite) {
            sb.append(" {");
            // Nested messages print their fields two spaces deeper and share the closing brace
            // below.
            print((MessageLite) value, sb, indent + 2);
        } else {
            if (!(value instanceof Map.Entry)) {
                sb.append(": ");
                sb.append(value);
                // Scalars are written with their toString after a colon and need no closing brace,
                // so they return here.
                return;
            }
            sb.append(" {");
            Map.Entry entry = (Map.Entry) value;
            int childIndent = indent + 2;
            printField(entry.getKey(), "key", sb, childIndent);
            printField(entry.getValue(), "value", sb, childIndent);
        }
        sb.append("\n");
        int closingChunk;
        for (; indent > 0; indent -= closingChunk) {
            closingChunk = 80;
            if (indent <= 80) {
                closingChunk = indent;
            }
            sb.append(spaces, 0, closingChunk);
        }
        sb.append("}");
    }

    static {
        char[] cArr = new char[80];
        spaces = cArr;
        Arrays.fill(cArr, ' ');
    }
}
