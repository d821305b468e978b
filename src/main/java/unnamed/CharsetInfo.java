/*
 * Records once, at class load, the JVM default charset name and whether it equals SJIS or EUC_JP,
 * ignoring case.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetInfo {
    public static final boolean isJapaneseCharset;

    public static final String defaultCharsetName = Charset.defaultCharset().name();

    static {
        // Reads defaultCharsetName, which its textually earlier initializer has already set by
        // this point.
        boolean z;
        if ("SJIS".equalsIgnoreCase(defaultCharsetName) || "EUC_JP".equalsIgnoreCase(defaultCharsetName)) {
            z = true;
        } else {
            z = false;
        }
        isJapaneseCharset = z;
    }
}
