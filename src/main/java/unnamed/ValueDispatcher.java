/*
 * Implements three callback interfaces in one class, with kind selecting the behavior. As a
 * SourceHandle, cancel does nothing. As a ValueSink, kinds 8–12 choose a transfer curve or
 * projection, and every other kind uses projectInverse. As a Gson ObjectConstructor, kinds 15–22
 * choose a collection type, and every other kind builds a LinkedHashMap. The static helpers only
 * build a message and throw, so calls to them never return normally.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class ValueDispatcher implements SourceHandle, ValueSink, ObjectConstructor {
    /**
     * Fixed at construction. The same instance always gives the same curve and the same collection
     * type.
     */
    public final int kind;

    public ValueDispatcher(int i) {
        kind = i;
    }

    public static void throwClassCast() {
        throw new ClassCastException();
    }

    /**
     * Throws NullPointerException instead if obj is null, because toString is called directly.
     */
    public static void throwIllegalArgument(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalStatePair(Object first, Object second, String prefix) {
        // Message is prefix, then first, then second, with no separator.
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString().toString());
    }

    public static void throwIllegalArgumentWithPrefix(Object obj, String prefix) {
        String message = new StringBuilder(prefix).append(obj).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgumentWithNumber(String prefix, long number, Object suffix) {
        String message = new StringBuilder(prefix).append(number).append(suffix).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentTriple(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwJsonIo(Object obj, String prefix) {
        throw new JsonIOException(new StringBuilder(prefix).append(obj).toString());
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateQuoted(Object obj, String prefix) {
        // Appends a closing quote after obj. Example: obj "x" with prefix "bad '" gives the
        // message bad 'x'.
        throw new IllegalStateException(new StringBuilder(prefix).append(obj).append('\'').toString().toString());
    }

    public static void throwIllegalStateWithPrefix(Object obj, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(obj).toString().toString());
    }

    @Override
    public void cancel() {
    }

    @Override
    public double convertGamma(double d) {
        switch (kind) {
            case 8:
                // Works on the magnitude and restores the sign with copySign, so negative inputs
                // mirror positive ones.
                double aCurve = d < 0.0 ? -d : d;
                // Power segment at or above the threshold, linear segment below it. Kinds 8 and 9
                // are exact inverses of each other.
                return Math.copySign(aCurve >= 0.0031308049535603718
                        ? (Math.pow(aCurve, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : aCurve / 0.07739938080495357, d);
            case 9:
                double aCurve2 = d < 0.0 ? -d : d;
                // Example: d = -0.02 is below 0.04045, so it returns -0.02 × 0.0774 ≈ -0.00155,
                // with the sign kept.
                return Math.copySign(aCurve2 >= 0.04045 ? Math.pow(0.9478672985781991 * aCurve2 + 0.05213270142180095, 2.4)
                        : aCurve2 * 0.07739938080495357, d);
            case 10:
                // Kinds 10 and 11 use firstParams; kind 12 and the default use secondParams.
                float[] fArr = ColorMath.table;
                return ColorMath.projectLinear(ColorMath.firstParams, d);
            case 11:
                float[] fArr2 = ColorMath.table;
                return ColorMath.projectA(ColorMath.firstParams, d);
            case 12:
                float[] fArr3 = ColorMath.table;
                return ColorMath.projectB(ColorMath.secondParams, d);
            default:
                float[] fArr4 = ColorMath.table;
                return ColorMath.projectInverse(ColorMath.secondParams, d);
        }
    }

    @Override
    public Object construct() {
        // Each call returns a new empty instance.
        switch (kind) {
            case 15:
                return new TreeMap();
            case 16:
                return new ConcurrentHashMap();
            case 17:
                return new ConcurrentSkipListMap();
            case 18:
                return new ArrayList();
            case 19:
                return new LinkedHashSet();
            case 20:
                return new TreeSet();
            case 21:
                return new ArrayDeque();
            case 22:
                return ConstructorConstructor.c();
            // Kinds outside 15–22 produce an insertion-ordered LinkedHashMap.
            default:
                return new LinkedHashMap();
        }
    }
}
