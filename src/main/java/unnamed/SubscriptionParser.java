/*
 * Turns raw subscription text into a config by trying each FormatParser in list order. The first
 * parser that accepts the text and returns a config with at least one outbound wins, and its
 * outbounds are normalised before the result is returned. Parsers that decline, throw an
 * Exception, return null or yield no outbounds are passed over, and null comes back when none
 * succeed.
 */
package unnamed;

import android.util.Log;

import com.brivetia.ralsavo.model.RalsaVoConfig;

import java.util.Collection;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class SubscriptionParser {

    /**
     * Regex used to extract a filename from a Content-Disposition header value.
     * Matches both {@code filename="..."} and {@code filename*=UTF-8''...} forms.
     */
    public static final Regex filenameRegex = new Regex(
            "filename\\*?=\\s*(?:([^'\"]*)'[^']*')?[\"']?([^\"';]*)[\"']?",
            RegexOption.IGNORE_CASE);

    /** Ordered list of format parsers; tried top-to-bottom until one succeeds. */
    public final List parsers;

    public SubscriptionParser(List parsers) {
        this.parsers = parsers;
    }

    /**
     * @param str raw subscription text
     * @return parsed config on success, {@code null} if no parser matched or all failed
     */
    public final RalsaVoConfig parse(String str) {
        // Throws NullPointerException for null input before any parser runs.
        str.getClass();
        for (FormatParser parser : (List<FormatParser>) this.parsers) {
            if (parser.canParse(str)) {
                try {
                    RalsaVoConfig parsed = parser.parseContent(str);
                    if (parsed != null) {
                        Collection outbounds = parsed.getOutbounds();
                        if (outbounds != null && !outbounds.isEmpty()) {
                            // Normalise the outbounds before returning.
                            List normalized =
                                    AppIcons.normalizeOutbounds(parsed.getOutbounds());
                            // Returns a copy of the parsed config carrying the normalised outbound
                            // list.
                            return RalsaVoConfig.copy(
                                    parsed, null, null, null, null, normalized,
                                    null, null, null, null, 8063);
                        }
                        // Parser succeeded structurally but produced no outbounds → skip
                    }
                } catch (Exception e) {
                    // Exceptions are logged and the loop moves on to the next parser; Errors are
                    // not caught and propagate.
                    Log.e("SubscriptionManager",
                            "Parser " + parser.getClass().getSimpleName() + " failed", e);
                }
            }
        }
        return null;
    }

}
