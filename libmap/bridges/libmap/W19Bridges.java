package libmap;

import kotlin.text.StringsKt;

/** Bridges of libmap/W19.map's library names (generation B's files in unnamed/). */
public final class W19Bridges {
    private W19Bridges() {}

    /** unnamed.HashMixer.mixLong: a data class's hashCode step for a long field. */
    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** unnamed.StringTrim.trimmed: String.trim() (the receiver is passed twice). */
    public static String trimmed(String value, String same) {
        return StringsKt.trim((CharSequence) value).toString();
    }

    /** unnamed.b84.K: an empty stack trace. */
    public static StackTraceElement[] emptyStackTrace() { return new StackTraceElement[0]; }
}
