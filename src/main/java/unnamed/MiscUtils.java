/*
 * Static helpers grouped together. They include hash-combining steps that add a value's hash to a
 * running hash and multiply by a prime. Several size and length helpers call getClass() on their
 * arguments, which throws NullPointerException early for null. Element accessors read one unsigned
 * array element, box it and pass it to a Function1. There are also small string builders, a
 * warning logger and closeResource, which releases whichever of several resource kinds it is
 * given.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

public abstract class MiscUtils {
    /**
     * Each hash step computes (hash(v) + hc) * prime. For example, true with hc 0 and prime 31
     * gives (1231 + 0) * 31 = 38161.
     */
    public static int hashBoolean(int hc, int prime, boolean v) { return (Boolean.hashCode(v) + hc) * prime; }
    public static int hashLong(long v, int hc, int prime) { return (Long.hashCode(v) + hc) * prime; }
    public static int hashObject(DimensSpec v, int hc, int prime) { return (v.hashCode() + hc) * prime; }
    /**
     * f is only null-checked; the result is just the length of s.
     */
    public static int lengthOf(CharSequence s, Function1 f) { s.getClass(); f.getClass(); return s.length(); }
    public static int hashString(String s, int hc, int prime) { return (s.hashCode() + hc) * prime; }
    public static int hashList(List l, int hc, int prime) { return (l.hashCode() + hc) * prime; }
    /**
     * The size comes from arr, while a and f are only null-checked. The same holds for the int,
     * long and short variants below.
     */
    public static int byteArraySize(byte[] a, Function1 f, byte[] arr) { a.getClass(); f.getClass(); return UByteArray.getSize_impl(arr); }
    public static int intArraySize(int[] a, Function1 f, int[] arr) { a.getClass(); f.getClass(); return UIntArray.getSize_impl(arr); }
    public static int longArraySize(long[] a, Function1 f, long[] arr) { a.getClass(); f.getClass(); return ULongArray.getSize_impl(arr); }
    public static int shortArraySize(short[] a, Function1 f, short[] arr) { a.getClass(); f.getClass(); return UShortArray.getSize_impl(arr); }
    public static Object charAtBoxed(CharSequence s, int idx, Function1 f) {
        return f.invoke(Character.valueOf(s.charAt(idx)));
    }
    public static Object byteAtBoxed(byte[] a, int idx, Function1 f) {
        // The element is read as unsigned and boxed, and f's result is returned as it is.
        return f.invoke(UByte.box_impl(UByteArray.get_w2LRezQ(a, idx)));
    }
    public static Object intAtBoxed(int[] a, int idx, Function1 f) {
        return f.invoke(UInt.box_impl(UIntArray.get_pVg5ArA(a, idx)));
    }
    public static Object longAtBoxed(long[] a, int idx, Function1 f) {
        return f.invoke(ULong.box_impl(ULongArray.get_s_VKNKU(a, idx)));
    }
    public static Object shortAtBoxed(short[] a, int idx, Function1 f) {
        return f.invoke(UShort.box_impl(UShortArray.get_Mh2AYeg(a, idx)));
    }
    /**
     * Despite its name, this puts prefix first and n after it, so ("id=", 5) gives "id=5".
     */
    public static String prependInt(int n, String prefix) { return new StringBuilder(prefix).append(n).toString(); }
    public static String prependLong(long n, String prefix) { return new StringBuilder(prefix).append(n).toString(); }
    /**
     * self is only null-checked; the trimmed text of s is returned.
     */
    public static String trimmed(String self, String s) { self.getClass(); return StringsKt.trim(s).toString(); }
    public static StringBuilder appendLong(long val, String pre, String post) { return new StringBuilder(pre).append(val).append(post); }
    public static Iterator iteratorOf(Sequence s, Function1 f) { s.getClass(); f.getClass(); return s.iterator(); }

    public static void closeResource(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
            return;
        }
        if (resource instanceof ExecutorService) {
            ExecutorService svc = (ExecutorService) resource;
            // The common pool is never shut down here.
            if (svc == ForkJoinPool.commonPool()) return;
            boolean terminated = svc.isTerminated();
            if (!terminated) {
                svc.shutdown();
                boolean interrupted = false;
                // The wait runs in one-day chunks until the executor terminates. The first
                // interrupt escalates to shutdownNow, and later interrupts are ignored.
                while (!terminated) {
                    try {
                        terminated = svc.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (interrupted) continue;
                        interrupted = true;
                        svc.shutdownNow();
                    }
                }
                // The interrupt swallowed above is restored, so callers can still see it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            return;
        }
        if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
            return;
        }
        if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
            return;
        }
        if (resource instanceof MediaDrm) {
            ((MediaDrm) resource).release();
            return;
        }
        // This is reached when the resource matches none of the kinds above.
        RootDecodeLog.reportUnsupported();
    }

    public static void logWarning(String prefix, String suffix, String tag) {
        // The message is prefix followed by suffix, logged at warning level under tag.
        Log.w(tag, new StringBuilder(prefix).append(suffix).toString());
    }

    public static void appendWithLong(StringBuilder sb, String prefix, long value, String suffix) {
        sb.append(prefix);
        sb.append(value);
        sb.append(suffix);
    }

    public static void appendFour(StringBuilder sb0, String a, String b, String c, String d) {
        sb0.append(a);
        sb0.append(b);
        sb0.append(c);
        sb0.append(d);
    }

    public static void addEntryPair(Map.Entry e, String s, ArrayList al) {
        // Only the entry's value is used; it is paired with s and added to al.
        al.add(TuplesKt.to(s, e.getValue()));
    }
}
