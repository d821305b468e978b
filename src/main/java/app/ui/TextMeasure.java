/*
 * Lays out text with n9.l_2.c and packs two widths of the result, each passed through
 * ConnectionStatus.width, into one long with n0.b_2.e. measureDefaultWidth applies this to the
 * fixed measureSample on one line.
 */
package app.ui;

public abstract class TextMeasure {
    public static final String measureSample = u8.q_2.R(10, "H");

    public static final long measureTextWidth(m2.i0_2 style, y2.b_2 fontFamilyResolver, r2.d_2 density, String text,
            int maxLines) {
        m2.a_2 paragraph = n9.l_2.c(text, style, n0.b_2.b(0, 0, 15), fontFamilyResolver, density, maxLines, 64);
        return n0.b_2.e(ConnectionStatus.width(paragraph.a.a()), ConnectionStatus.width(paragraph.b()));
    }

    public static long measureDefaultWidth(m2.i0_2 style, y2.b_2 fontFamilyResolver, r2.d_2 density) {
        return measureTextWidth(style, fontFamilyResolver, density, measureSample, 1);
    }
}
