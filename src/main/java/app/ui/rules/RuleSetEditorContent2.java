/*
 * Adapter that, when invoked with a composer, forwards the stored rule, app list, selected
 * packages, tags, groups, outbounds and both callbacks to AppRulesKt.AppRuleEditor. The integer
 * argument is only dereferenced, which throws on null. The changed value passed on comes from
 * s0.d_2.X(1572865), so it is the same on every call. The stored flags field goes in the last
 * argument slot.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.AppRule;

import java.util.List;
import java.util.Set;

public final class RuleSetEditorContent2 implements l8.e_2 {
    public final AppRule rule;
    public final List apps;
    public final Set selectedPackages;
    public final List tags;
    public final List groups;
    public final List outbounds;
    public final l8.a_2 onSave;
    public final l8.c_2 onChange;
    public final int flags;

    public RuleSetEditorContent2(AppRule rule, List apps, Set selectedPackages, List tags,
                         List groups, List outbounds, l8.a_2 onSave,
                         l8.c_2 onChange, int changedFlags, int flags) {
        this.rule = rule;
        this.apps = apps;
        this.selectedPackages = selectedPackages;
        this.tags = tags;
        this.groups = groups;
        this.outbounds = outbounds;
        this.onSave = onSave;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        s0.o_2 composer = (s0.o_2) p1;
        ((Integer) p2).getClass();
        // Computed from a fixed constant rather than from p2, so the incoming integer never
        // affects the value passed to AppRuleEditor.
        int changed = s0.d_2.X(1572865);
        AppRulesKt.AppRuleEditor(rule, apps, selectedPackages, tags, groups, outbounds, onSave, onChange, composer,
                changed, flags);
        return x7.m_2.a;
    }
}
