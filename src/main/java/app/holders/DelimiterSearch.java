/*
 * Finds the first position, at or after a start index, where any of a list of delimiter strings
 * occurs in a char sequence. It returns a Kotlin Pair of that index and the length of the matched
 * delimiter, or null if none occurs. With exactly one delimiter it hands off to StringsKt.indexOf.
 * Otherwise it tries each index in turn against the delimiters in list order, so at a given index
 * the earliest-listed match wins, not the longest.
 */
package app.holders;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class DelimiterSearch implements Function2 {
    public final List<String> delimiters;

    public DelimiterSearch(List<String> delimiters) {
        this.delimiters = delimiters;
    }

    @Override
    public final Object invoke(Object receiver, Object startArg) {
        List<String> delimiters = this.delimiters;
        CharSequence text = (CharSequence) receiver;
        // The start index arrives boxed and is unboxed here.
        int startIndex = BitFieldUtil.unboxInt(startArg);
        NullChecks.checkNotNull(text, 2);
        Object match;
        int index;
        found: {
            // An empty list also takes this scanning branch: the inner loop finds nothing at any
            // index and the search returns null without throwing.
            if (delimiters.size() != 1) {
                // A negative start is clamped to 0.
                int from = startIndex < 0 ? 0 : startIndex;
                // The range includes text.length(), so the last index tried is one past the final
                // character; only an empty delimiter can match there.
                IntProgression indices = new IntRange(from, text.length());
                boolean isString = text instanceof String;
                index = indices.getFirst();
                int last = indices.getLast();
                if (isString) {
                    // A start beyond the text length gives an empty range, so there can be no
                    // match.
                    if (index > last) {
                        return null;
                    }
                    while (true) {
                        Iterator<String> iterator = delimiters.iterator();
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            match = next;
                            String string = (String) text;
                            int length = next.length();
                            NullChecks.checkNotNull(string, 2);
                            // regionMatches returns false rather than throwing when the delimiter
                            // would run past the end of the text.
                            if (!next.regionMatches(0, string, index, length)) {
                                continue;
                            }
                            if (match != null) {
                                break found;
                            }
                            break;
                        }
                        // Stops after the last index in the range has been tried.
                        if (index == last) {
                            return null;
                        }
                        index++;
                    }
                }
                if (index > last) {
                    return null;
                }
                scan: while (true) {
                    Iterator<String> iterator = delimiters.iterator();
                    candidates: while (iterator.hasNext()) {
                        String next = iterator.next();
                        match = next;
                        int length = next.length();
                        // For non-String sequences this bounds test stands in for regionMatches:
                        // it skips any delimiter that would extend past the end of the text.
                        if (index < 0 || 0 > next.length() - length || index > text.length() - length) {
                            continue;
                        }
                        // Compares the delimiter with the text one character at a time and moves
                        // on to the next delimiter at the first mismatch.
                        for (int offset = 0; offset < length; offset++) {
                            if (next.charAt(offset) != text.charAt(index + offset)) {
                                continue candidates;
                            }
                        }
                        if (match != null) {
                            break scan;
                        }
                        break;
                    }
                    if (index == last) {
                        return null;
                    }
                    index++;
                }
            } else {
                int size = delimiters.size();
                if (size == 0) {
                    throw new NoSuchElementException("List is empty.");
                }
                if (size != 1) {
                    throw BitFieldUtil.newIllegalArgumentException("List has more than one element.");
                }
                final String s = delimiters.get(0);
                match = s;
                // The single-delimiter search is case-sensitive because ignoreCase is false.
                index = StringsKt.indexOf(text, s, startIndex, false);
                if (index < 0) {
                    return null;
                }
            }
        }
        // For text "a,b;c", delimiters [";", ","] and start 0, index 0 matches nothing and index 1
        // matches ",", so the result is Pair(1, 1).
        Integer position = index;
        Pair pair = new Pair<>(position, match);
        Object first = pair.getFirst();
        // The matched delimiter is replaced by its length in the pair that is returned.
        Integer matchLength = ((String) pair.getSecond()).length();
        return new Pair<>(first, matchLength);
    }
}
