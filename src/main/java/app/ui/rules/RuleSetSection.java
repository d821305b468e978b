/*
 * Adapts one of two BooleanStateUtil renderers to a two-argument call, chosen by which constructor
 * built the instance. The HubRuleSet constructor renders an item, and the String constructor
 * renders a section. The first argument of invoke is the composer and the second is ignored.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.HubRuleSet;

import app.function.ActionCallback;
import app.function.ComposeFunction1;
import app.function.SuspendFunction2;

public final class RuleSetSection implements SuspendFunction2 {
    public final int variant;
    public final Object item;
    public final boolean enabled;
    /**
     * Holds either an ActionCallback (variant 1) or a ComposeFunction1 (variant 0). invoke casts
     * it to the type matching variant.
     */
    public final x7.b_2 onClick;
    /**
     * Holds either an ActionCallback (variant 1) or an e1.q_2 (variant 0), because the two
     * constructors reuse this field.
     */
    public final Object onSave;
    public final boolean flag;

    public RuleSetSection(HubRuleSet ruleSet, boolean enabled, ActionCallback onClick, ActionCallback onSave, boolean flag, int i) {
        // The trailing int argument is not stored, and the variant is fixed by which constructor
        // is used.
        this.variant = 1;
        this.item = ruleSet;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSave = onSave;
        this.flag = flag;
    }

    public RuleSetSection(String title, boolean enabled, boolean flag, ComposeFunction1 onClick, e1.q_2 modifier, int i) {
        this.variant = 0;
        this.item = title;
        this.enabled = enabled;
        this.flag = flag;
        this.onClick = onClick;
        this.onSave = modifier;
    }

    @Override // app.function.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Both branches pass s0.d_2.X(1) as the final argument, so every call uses the
                // same value.
                BooleanStateUtil.renderSection((String) this.item, this.enabled, this.flag, (ComposeFunction1) this.onClick, (e1.q_2) this.onSave, (s0.o_2) obj, s0.d_2.X(1));
                return x7.m_2.a;
            default:
                BooleanStateUtil.renderItem((HubRuleSet) this.item, this.enabled, (ActionCallback) this.onClick, (ActionCallback) this.onSave, this.flag, (s0.o_2) obj, s0.d_2.X(1));
                return x7.m_2.a;
        }
    }
}
