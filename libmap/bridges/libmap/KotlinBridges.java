package libmap;

import java.util.List;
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
}
