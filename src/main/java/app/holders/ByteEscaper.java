/*
 * Renders a byte sequence as text with C-style escapes. Double quote, apostrophe and backslash get
 * a leading backslash, and the bytes 7 to 13 get their letter escapes. Any other byte outside
 * 32..126 becomes a backslash plus three octal digits. Bytes are read straight from the backing
 * array, adding the slice offset after a bounds check.
 */
package app.holders;

public abstract class ByteEscaper {
    public static String escape(final ByteSequence byteString) {
        final StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); ++i) {
            // Every input is cast to ArrayByteSequence, so any other ByteSequence type throws
            // ClassCastException. An empty input never reaches this cast.
            final ArrayByteSequence array = (ArrayByteSequence) byteString;
            int b;
            if (array instanceof SlicedByteSequence) {
                final SlicedByteSequence slice = (SlicedByteSequence) array;
                final int bytesLength = slice.bytesLength;
                // The OR is negative when i is negative or when i >= bytesLength, so one sign test
                // checks both bounds; for example, bytesLength 3 and i 3 gives -1 | 3 = -1.
                if ((bytesLength - (i + 1) | i) < 0) {
                    if (i < 0) {
                        final String message = BitFieldUtil.appendIntAndBuild(BitFieldUtil.newStringBuilderWith("Index < 0: "), i);
                        throw new ArrayIndexOutOfBoundsException(message);
                    }
                    final String message = BitFieldUtil.appendSeparatorAndInt(", ", BitFieldUtil.newStringBuilderWith("Index > length: ").append(i), bytesLength);
                    throw new ArrayIndexOutOfBoundsException(message);
                }
                b = slice.bytes[slice.bytesOffset + i];
            } else {
                // Java bytes are signed, so bytes 128..255 arrive as -128..-1 and fall into the
                // octal branch below.
                b = array.bytes[i];
            }
            // 34, 39 and 92 are the ASCII codes of double quote, apostrophe and backslash, so the
            // switch only sees other bytes.
            if (b == 34) {
                sb.append("\\\"");
            }
            else if (b == 39) {
                sb.append("\\'");
            }
            else if (b != 92) {
                switch (b) {
                    default: {
                        // Non-printable bytes become a three-digit octal escape.
                        if (b < 32 || b > 126) {
                            sb.append('\\');
                            sb.append((char)((b >>> 6 & 0x3) + 48));
                            sb.append((char)((b >>> 3 & 0x7) + 48));
                            b = (b & 0x7) + 48;
                        }
                        sb.append((char)b);
                        break;
                    }
                    case 13: {
                        sb.append("\\r");
                        continue;
                    }
                    case 12: {
                        sb.append("\\f");
                        continue;
                    }
                    case 11: {
                        sb.append("\\v");
                        continue;
                    }
                    case 10: {
                        sb.append("\\n");
                        continue;
                    }
                    case 9: {
                        sb.append("\\t");
                        continue;
                    }
                    case 8: {
                        sb.append("\\b");
                        continue;
                    }
                    case 7: {
                        sb.append("\\a");
                        continue;
                    }
                }
            }
            else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }
}
