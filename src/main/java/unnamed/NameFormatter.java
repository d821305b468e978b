/*
 * Passes the input, checked for null, through StringsKt.V with '_' and then into CollectionsKt.p
 * with "[-_]" and MultiFunction(16).
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class NameFormatter {
    public static String format(String str) {
        str.getClass();
        return CollectionsKt.p(StringsKt.V(str, new char[]{'_'}, 0, 6), "[-_]", null, null, new MultiFunction(16), 30);
    }
}
