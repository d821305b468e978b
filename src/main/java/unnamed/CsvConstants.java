/*
 * Shared CSV values: a MultiFunction built with 17, plus a set of comma, double quote, line feed
 * and carriage return.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class CsvConstants {
    public static final MultiFunction charCache = new MultiFunction(17);
    public static final Set csvSpecialChars = SetsKt.setOf((Object[]) new Character[]{',', '\"', '\n', '\r'});
}
