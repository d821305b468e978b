/*
 * Lets a rule set card be passed around as a two-argument content callback: construction captures
 * the row's data, three flags, six callbacks and a modifier, and each call of j draws the card
 * with the composer it receives.
 */
package app.ui.rules;

import com.brivetia.ralsavo.model.RuleSet;

/**
 * Holds one rule set row's arguments and forwards them unchanged to RuleSetCards.RuleSetCard. The trailing int
 * constructor argument is not kept.
 */
public final class RuleSetContent implements l8.e_2 {
    public final boolean isEnabled;
    public final boolean isExpanded;
    public final RuleSet ruleSet;
    public final l8.a_2 onClick;
    public final l8.c_2 onChange;
    public final l8.a_2 onCopy;
    public final l8.a_2 onDelete;
    public final l8.a_2 onEdit;
    public final l8.a_2 onMove;
    public final e1.q_2 modifier;
    public final boolean isSelected;

    /**
     * Parameter order differs from the field declaration order; j passes values in constructor
     * order: ruleSet, isEnabled, isSelected, isExpanded, onClick, onChange, onEdit, onDelete,
     * onCopy, onMove, modifier.
     */
    public RuleSetContent(RuleSet ruleSet, boolean isEnabled, boolean isSelected, boolean isExpanded, l8.a_2 onClick, l8.c_2 onChange, l8.a_2 onEdit, l8.a_2 onDelete, l8.a_2 onCopy, l8.a_2 onMove, e1.q_2 modifier, int i) {
        this.ruleSet = ruleSet;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.isExpanded = isExpanded;
        this.onClick = onClick;
        this.onChange = onChange;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onCopy = onCopy;
        this.onMove = onMove;
        this.modifier = modifier;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but not used; the changed value comes from s0.d_2.X(1).
        int changed = s0.d_2.X(1);
        RuleSetCards.RuleSetCard(this.ruleSet, this.isEnabled, this.isSelected, this.isExpanded, this.onClick, this.onChange, this.onEdit, this.onDelete, this.onCopy, this.onMove, this.modifier, composer, changed);
        return x7.m_2.a;
    }
}
