package libmap;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Bridges of the Kotlin standard library names (libmap/kotlin.map, libmap/shadow.map): the $default forms R8
 * kept, with their defaults filled in, each named after what it serves.
 */
public final class KotlinBridges {
    private KotlinBridges() {}

    /** StringsKt.q: contains(other) (not ignoring case). */
    public static boolean contains(CharSequence s, CharSequence other) {
        return StringsKt.contains(s, other, false);
    }

    /** StringsKt.b0, Y, startsWith(a, b): startsWith(prefix) (not ignoring case). */
    public static boolean startsWith(String s, String prefix) {
        return StringsKt.startsWith(s, prefix, false);
    }

    /** StringsKt.a0: startsWith(char) (not ignoring case). */
    public static boolean startsWithChar(CharSequence s, char c) {
        return StringsKt.startsWith(s, c, false);
    }

    /** StringsKt.R: replace(oldChar, newChar) (not ignoring case). */
    public static String replace(String s, char oldChar, char newChar) {
        return StringsKt.replace(s, oldChar, newChar, false);
    }

    /** StringsKt.D(s, startIndex, defaults, other, ignoreCase): indexOf$default; bit 2 = startIndex 0, bit 4 = ignoreCase false. */
    public static int indexOf(CharSequence s, int startIndex, int defaults, String other, boolean ignoreCase) {
        return StringsKt.indexOf(s, other, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) != 0 ? false : ignoreCase);
    }

    /** StringsKt.V(s, delimiters, limit, defaults): split$default; bit 2 = ignoreCase false, bit 4 = limit 0. */
    public static List split(CharSequence s, char[] delimiters, int limit, int defaults) {
        return StringsKt.split(s, delimiters, false, (defaults & 4) != 0 ? 0 : limit);
    }

    /** StringsKt.i0: substringBefore(delimiter), the whole string when it is missing. */
    public static String substringBefore(String s, char delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    /**
     * CollectionsKt.p(items, separator, prefix, postfix, transform, defaults): joinToString$default without its
     * limit and truncated arguments; bits 1, 2, 4, 8, 16, 32 of defaults stand for separator, prefix, postfix,
     * limit, truncated, transform.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
            (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    /** CollectionsKt.j: collectionSizeOrDefault(10). */
    public static int collectionSizeOrDefault(Iterable items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }

    /** ArraysKt.w: fill(value) over the whole array. */
    public static void fill(long[] array, long value) {
        ArraysKt.fill(array, value, 0, array.length);
    }

    /** y7.k_2.g0(index, list): getOrNull(list, index). */
    public static Object getOrNull(Integer index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** y7.j.W: filterNotNull(array), typed as the ArrayList it makes. */
    public static ArrayList filterNotNull(Object[] array) {
        return (ArrayList) ArraysKt.filterNotNull(array);
    }

    /** y7.j.V: fill(value) over the whole array. */
    public static void fillObjects(Object[] array, Object value) {
        ArraysKt.fill(array, value, 0, array.length);
    }

    /** u8.j.s0(s, delimiters, limit, defaults): split$default; bit 2 = ignoreCase false, bit 4 = limit 0. */
    public static List splitStrings(CharSequence s, String[] delimiters, int limit, int defaults) {
        return StringsKt.split(s, delimiters, false, (defaults & 4) != 0 ? 0 : limit);
    }

    /** u8.j.B0(n, s): take(s, n). */
    public static String take(int n, String s) {
        return StringsKt.take(s, n);
    }

    /** u8.q_2.S: replace(oldValue, newValue) (not ignoring case). */
    public static String replaceAll(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    /** u8.q_2.R(n, s): repeat(s, n). */
    public static String repeat(int n, CharSequence s) {
        return StringsKt.repeat(s, n);
    }

    /** u8.q_2.O: endsWith(suffix) (not ignoring case). */
    public static boolean endsWith(String s, String suffix) {
        return StringsKt.endsWith(s, suffix, false);
    }

    /** m1.n_2.s: the IllegalStateException of check()/checkNotNull(). */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** m1.n_2.j: the IllegalArgumentException of require(). */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Checks.failIndex: an IndexOutOfBoundsException with the given message. */
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /** ErrorReporter.throwNoSuchElement: the NoSuchElementException of an exhausted iterator. */
    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    /** m1.n_2.y: the NoWhenBranchMatchedException of an exhaustive when. */
    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    /** u8.j.f0(s, other, startIndex, ignoreCase, defaults): indexOf$default; bit 2 = startIndex 0, bit 4 = ignoreCase false. */
    public static int indexOfDefaults(CharSequence s, String other, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(s, other, (defaults & 2) != 0 ? 0 : startIndex, (defaults & 4) != 0 ? false : ignoreCase);
    }

    /** r.o_2.h: sb.append(value).append(last).toString(), the tail of a data class toString. */
    public static String appendString(StringBuilder sb, String value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }

    /** r.o_2.j: sb.append(value).append(last).toString(). */
    public static String appendBoolean(StringBuilder sb, boolean value, char last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }

    /** r.o_2.c: a data class hashCode step, (hash + Boolean.hashCode(value)) * multiplier. */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** r.o_2.o: Log.w(tag, sb + e.message). */
    public static void logWarning(Throwable e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.w(tag, sb.toString());
    }
}
