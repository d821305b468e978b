/*
 * Holds the arguments for one of two composable calls and runs that call when j is invoked: the
 * AppGroup constructor sets kind 0, which leads j to AppRulesKt.AppGroupSection, and the
 * CustomRule constructor sets kind 1, which leads j to AppRulesKt.RuleEditorForm. Both forms share
 * the same fields, so what a field holds depends on kind.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.CustomRule;

import java.util.List;

public final class ContentLambda implements l8.e_2 {
    public final int kind;
    public final int rul;
    public final l8.a_2 onAddCustom;
    public final l8.c_2 onBlockRuleSetChange;
    /**
     * Holds a List in kind 0, where j reads it as dnsRules, and an l8.a_2 in kind 1, where j casts
     * it back to l8.a_2; storing the other type for a kind makes that cast throw
     * ClassCastException.
     */
    public final Object onEditRule;
    public final List options;
    public final List p0Set;
    public final Object subject;
    public final List p1Set;

    /**
     * The List given as onDeleteRule is stored in onEditRule, not in a field of its own.
     */
    public ContentLambda(AppGroup group, List p0Set, List p1Set, List options, List onDeleteRule, l8.a_2 onAddCustom, l8.c_2 onBlockRuleSetChange, int changed, int rul) {
        this.kind = 0;
        this.subject = group;
        this.p0Set = p0Set;
        this.p1Set = p1Set;
        this.options = options;
        this.onEditRule = onDeleteRule;
        this.onAddCustom = onAddCustom;
        this.onBlockRuleSetChange = onBlockRuleSetChange;
        this.rul = rul;
    }

    public ContentLambda(CustomRule rule, List p0Set, List p1Set, List options, l8.a_2 onAddCustom, l8.c_2 onBlockRuleSetChange, l8.a_2 onEditRule, int changed, int rul) {
        this.kind = 1;
        this.subject = rule;
        this.p0Set = p0Set;
        this.p1Set = p1Set;
        this.options = options;
        this.onAddCustom = onAddCustom;
        this.onBlockRuleSetChange = onBlockRuleSetChange;
        this.onEditRule = onEditRule;
        this.rul = rul;
    }

    @Override
    public final Object j(Object object, Object object2) {
        // Any kind other than 0 takes the default branch, so kind 1 runs RuleEditorForm.
        switch (this.kind) {
            case 0:
                AppGroup appGroup = (AppGroup) this.subject;
                List dnsRules = (List) this.onEditRule;
                s0.o_2 $composer = (s0.o_2) object;
                List ruleSets = this.p0Set;
                List customRules = this.p1Set;
                List dnsServers = this.options;
                l8.a_2 onEditRule = this.onAddCustom;
                l8.c_2 onDeleteRule = this.onBlockRuleSetChange;
                // Field onAddCustom goes in as the sixth argument and onBlockRuleSetChange as the
                // seventh, after the dnsRules list taken from onEditRule.
                AppRulesKt.AppGroupSection(appGroup, ruleSets, customRules, dnsServers, dnsRules, onEditRule, onDeleteRule, $composer, s0.d_2.X(196609), this.rul);
                break;
            default:
                s0.o_2 composer = (s0.o_2) object;
                AppRulesKt.RuleEditorForm((CustomRule) this.subject, this.p0Set, this.p1Set, this.options, this.onAddCustom, this.onBlockRuleSetChange, (l8.a_2) this.onEditRule, composer, s0.d_2.X(24577), this.rul);
                break;
        }
        return x7.m_2.a;
    }
}
