/*
 * A Function1 predicate over a captured set that returns a boxed Boolean. Variants 0 and 2 test
 * whether an Outbound's tag is in the set, and variant 1 tests a RuleSet's id. Any other variant
 * returns true for a plain string that is not in the set.
 */
package app.config;

import com.brivetia.ralsavo.model.Outbound;
import com.brivetia.ralsavo.model.RuleSet;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class TagSetPredicate implements Function1 {
    public final int switching_field;
    public final Set tags;

    public TagSetPredicate(Set set, int i10) {
        this.switching_field = i10;
        this.tags = set;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z9;
        int i10 = this.switching_field;
        Set set = this.tags;
        switch (i10) {
            case 0:
                Outbound it = (Outbound) obj;
                String tag = it.getTag();
                z9 = set.contains(tag);
                break;
            case 1:
                RuleSet it2 = (RuleSet) obj;
                String id = it2.getId();
                z9 = set.contains(id);
                break;
            case 2:
                Outbound it3 = (Outbound) obj;
                String tag2 = it3.getTag();
                z9 = set.contains(tag2);
                break;
            // This is the only negated test. Example: with tags {"a"}, "b" gives true and "a"
            // gives false.
            default:
                String tag3 = (String) obj;
                z9 = !set.contains(tag3);
                break;
        }
        return Boolean.valueOf(z9);
    }
}
