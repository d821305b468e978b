/*
 * Joins list elements into one string, with a bit mask choosing which parameters take their
 * defaults, plus small helpers that throw standard exceptions.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;

public abstract class CollectionJoinKt {
    public static String joinToString(List _this, String str, Function1 transform, int i) {
        try {
            String str2;
            String str3;
            // Bit 1 picks the ", " separator, bit 2 an empty prefix instead of "[\n\t", bit 4 an
            // empty postfix instead of "\n]", and bit 32 drops the transform. With all four bits
            // set, ["a", 1, 'c'] becomes "a, 1, c".
            if ((i & 1) != 0) {
                str = ", ";
            }
            if ((i & 2) != 0) {
                str2 = "";
            } else {
                str2 = "[\n\t";
            }
            if ((i & 4) != 0) {
                str3 = "";
            } else {
                str3 = "\n]";
            }
            if ((i & 32) != 0) {
                transform = null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(str2);
            int i2 = 0;
            for (Object element : _this) {
                i2++;
                if (i2 > 1) {
                    sb.append(str);
                }
                if (transform != null) {
                    sb.append((CharSequence) transform.invoke(element));
                } else {
                    // Null goes through the CharSequence overload, which StringBuilder writes as
                    // the text null. Characters are appended as a single char, and other objects
                    // through toString.
                    if (element != null ? element instanceof CharSequence : true) {
                        sb.append((CharSequence) element);
                    } else if (!(element instanceof Character)) {
                        sb.append((CharSequence) element.toString());
                    } else {
                        sb.append(((Character) element).charValue());
                    }
                }
            }
            sb.append(str3);
            return sb.toString();
        } catch (Throwable th) {
            // Rethrows the original throwable as is, without wrapping it.
            throw rethrow(th);
        }
    }

    public static final Void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static final void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    /**
     * The unchecked generic cast lets a checked throwable escape without a throws clause; the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
