/*
 * Punycode helpers: the "xn--" ACE prefix, bias adaptation and digit encoding.
 */
package unnamed;

public abstract class Punycode {
    public static final st ACE_PREFIX;

    static {
        st shared = st.j;
        ACE_PREFIX = IconPainter.fromString("xn--");
    }

    /**
     * The first delta is divided by 700 and later ones by 2. For example, delta 1000, 2 points and
     * not first gives 750, which reduces to 21 with shift 36 and returns 48.
     */
    public static int adaptBias(int delta, int numPoints, boolean first) {
        int scaled = first ? delta / 700 : delta / 2;
        int value = scaled / numPoints + scaled;
        int shift = 0;
        while (value > 455) {
            value /= 35;
            shift += 36;
        }
        return 36 * value / (value + 38) + shift;
    }

    /**
     * Maps 0–25 to 'a'–'z' and 26–35 to '0'–'9'; larger digits are reported and yield 0.
     */
    public static int encodeDigit(int digit) {
        if (digit < 26) {
            return digit + 97;
        }
        if (digit < 36) {
            return digit + 22;
        }
        ErrorReporter.report(digit, "unexpected digit: ");
        return 0;
    }
}
