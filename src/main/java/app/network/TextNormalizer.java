/*
 * normalizeText applies removals and replacements in a fixed order, collapses runs of whitespace,
 * then lowercases. toAlphanumeric runs normalizeText first and then keeps only letters and digits,
 * so "My Wi-Fi 5G" becomes "mywifi5g".
 */
package app.network;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Normalizes text for comparison: trims it, drops variation selectors and zero-width characters,
 * turns non-breaking spaces into spaces, collapses whitespace and lowercases.
 */
public final class TextNormalizer {
    public static final TextNormalizer INSTANCE = new TextNormalizer();

    public static String toAlphanumeric(String text) {
        String normalized = normalizeText(text);
        StringBuilder result = new StringBuilder();
        int i = 0;
        for (int length = normalized.length(); i < length; i++) {
            char c = normalized.charAt(i);
            // Tests each UTF-16 char separately, so hyphens, spaces and punctuation are removed.
            if (Character.isLetterOrDigit(c)) {
                result.append(c);
            }
        }
        return result.toString();
    }

    public static String normalizeText(String text) {
        String clean = u8.q_2.S(
                u8.q_2.S(
                        u8.q_2.S(
                                u8.q_2.S(
                                        u8.q_2.S(
                                                u8.j.C0(text).toString(), "\ufe0f", ""),
                                        "\u200b", ""),
                                "\u200c", ""),
                        "\u200d", ""),
                "\u00a0", " ");
        // Non-breaking spaces are converted before this step because \s without Unicode flags
        // matches only ASCII whitespace. Converting first lets runs mixed with non-breaking spaces
        // collapse to one space.
        String result = Pattern.compile("\\s+").matcher(clean).replaceAll(" ");
        result.getClass();
        String result2 = result.toLowerCase(Locale.ROOT);
        result2.getClass();
        return result2;
    }
}
