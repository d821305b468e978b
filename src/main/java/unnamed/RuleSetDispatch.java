/*
 * Re-invokes one of three composables with the arguments captured when it was built. The
 * constructor used fixes kind, which picks the target: 0 renderNavItem, 1 toggleRow, 2 ruleSetRow.
 * The fields are shared slots whose meaning depends on kind. save and write hold the two object
 * arguments, writeValue the boolean, writeKey the callback and onDismiss the caller's
 * changed-flags bitmask. invoke casts the slots back to the types that kind's constructor
 * accepted, so a mismatched kind would fail the casts.
 */
package unnamed;

import com.brivetia.ralsavo.model.RuleSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RuleSetDispatch implements Function2 {

    public final int kind;
    /**
     * Changed-flags bitmask captured from the caller and passed on after bitSpread.
     */
    public final int onDismiss;
    public final Object save;
    public final Object write;
    public final Function0 writeKey;
    public final boolean writeValue;

    /**
     * Nav-item form: kind 0, with the scope in save and the item in write.
     */
    public RuleSetDispatch(ComposeScope composeScope, NavItem navItem, boolean flag, Function0 callback, int changedFlags) {
        this.kind = 0;
        this.save = composeScope;
        this.write = navItem;
        this.writeValue = flag;
        this.writeKey = callback;
        this.onDismiss = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changedFlags = this.onDismiss;
        Object second = this.write;
        Object first = this.save;
        Function0 callback = this.writeKey;
        boolean flag = this.writeValue;
        switch (this.kind) {
            case 0:
                ComposeScope composeScope = (ComposeScope) first;
                NavItem navItem = (NavItem) second;
                Composer composer = (Composer) composerArg;
                // The lowest bit is forced on before bitSpread; every branch does the same with
                // its captured flags.
                int iBitSpread = ComposeHelpers2.bitSpread(changedFlags | 1);
                NavigationItems.renderNavItem(composeScope, navItem, flag, callback, composer, iBitSpread);
                return Unit.INSTANCE;
            case 1:
                ChainedModifier chainedModifier = (ChainedModifier) first;
                ComposableContent composableContent = (ComposableContent) second;
                Composer composer2 = (Composer) composerArg;
                int iBitSpread2 = ComposeHelpers2.bitSpread(changedFlags | 1);
                ToggleComponents.toggleRow(flag, callback, chainedModifier, composableContent, composer2, iBitSpread2);
                return Unit.INSTANCE;
            default:
                // Covers kind 2; note that the flag comes before the string in this call, unlike
                // the order of the slots.
                RuleSet ruleSet = (RuleSet) first;
                String str = (String) second;
                Composer composer3 = (Composer) composerArg;
                int iBitSpread3 = ComposeHelpers2.bitSpread(changedFlags | 1);
                ComposeFunctions.ruleSetRow(ruleSet, flag, str, callback, composer3, iBitSpread3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Rule-set row form: kind 2, with the rule set in save and the string in write.
     */
    public RuleSetDispatch(RuleSet ruleSet, boolean flag, String str, Function0 callback, int changedFlags) {
        this.kind = 2;
        this.save = ruleSet;
        this.writeValue = flag;
        this.write = str;
        this.writeKey = callback;
        this.onDismiss = changedFlags;
    }

    /**
     * Toggle-row form: kind 1, whose target takes the flag and callback before the modifier and
     * content.
     */
    public RuleSetDispatch(boolean flag, Function0 callback, ChainedModifier chainedModifier, ComposableContent composableContent, int changedFlags) {
        this.kind = 1;
        this.writeValue = flag;
        this.writeKey = callback;
        this.save = chainedModifier;
        this.write = composableContent;
        this.onDismiss = changedFlags;
    }
}
