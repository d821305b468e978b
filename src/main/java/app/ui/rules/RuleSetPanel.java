package app.ui.rules;

import java.util.Set;

/**
 * The rule-set screen's statics under the name most of its callers use: the screen itself, the
 * built-in tags and the delegate reads are NodeSearchStateKt's. isOpen reads a panel's open flag;
 * defaultSet and itemSet are the built-in tags (their readers only touch them).
 */
public final class RuleSetPanel extends NodeSearchStateKt {
    public static final Set<String> defaultSet = builtInRuleSetTags;
    public static final Set<String> itemSet = builtInRuleSetTags;

    private RuleSetPanel() {
    }

    public static boolean isOpen(s0.s0_2 openState) {
        return readBoolean(openState);
    }
}
