/*
 * Produces the starting value for one rule-set editor field, picked by the variant number given at
 * construction, and passes it with s0.n0_2.i to s0.d_2.M. The rule set may be null. Each case
 * reads one getter and replaces a null result, whether from a missing rule set or a missing field,
 * with a default. Tag, URL and path default to empty text, the type to REMOTE and the format to
 * "binary", so no case passes null on.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.RuleSet;
import com.brivetia.ralsavo.model.RuleSetType;

public final class RuleSetFieldProvider implements l8.a_2 {
    /**
     * In invoke, 0 is the tag, 1 the type, 2 the format and 3 the URL. Any other value, including
     * negatives and values above 4, reads the path.
     */
    public final int id;
    public final RuleSet ruleSet;

    public RuleSetFieldProvider(RuleSet ruleSet, int variant) {
        this.id = variant;
        this.ruleSet = ruleSet;
    }

    // Creates the initial editor state for one field of the rule set, with a default when absent
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                RuleSet ruleSet = this.ruleSet;
                String tag = ruleSet != null ? ruleSet.getTag() : null;
                if (tag == null) {
                    tag = "";
                }
                return s0.d_2.M(tag, s0.n0_2.i);
            case 1:
                RuleSet ruleSet2 = this.ruleSet;
                RuleSetType type = ruleSet2 != null ? ruleSet2.getType() : null;
                if (type == null) {
                    type = RuleSetType.REMOTE;
                }
                return s0.d_2.M(type, s0.n0_2.i);
            case 2:
                RuleSet ruleSet3 = this.ruleSet;
                String format = ruleSet3 != null ? ((RuleSet) ruleSet3).getFormat() : null;
                if (format == null) {
                    format = "binary";
                }
                return s0.d_2.M(format, s0.n0_2.i);
            case 3:
                RuleSet ruleSet4 = this.ruleSet;
                String url = ruleSet4 != null ? ((RuleSet) ruleSet4).getUrl() : null;
                if (url == null) {
                    url = "";
                }
                return s0.d_2.M(url, s0.n0_2.i);
            default:
                RuleSet ruleSet5 = this.ruleSet;
                String path = ruleSet5 != null ? ((RuleSet) ruleSet5).getPath() : null;
                if (path == null) {
                    path = "";
                }
                return s0.d_2.M(path, s0.n0_2.i);
        }
    }
}
