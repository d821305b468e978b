/*
 * Calls ScreenComposables.optionRow again with the arguments captured at construction and the
 * composer passed in, so the option row can be re-run on its own.
 */
package app.ui2;

import java.util.Set;

import kotlin.Unit;
import functions.ActionCallback;
import functions.ComposeFunction1;
import functions.SuspendFunction2;
import runtime.ComposeUpdater;
import runtime.Composer;

public final class OptionRowContent implements SuspendFunction2 {
    /**
     * These flags come from the original call and, being final, are the same for every
     * re-invocation.
     */
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final boolean $expanded;
    public final String $name;
    public final ComposeFunction1 $onChange;
    public final ActionCallback $onClick;
    public final Set $selected;
    public final String $title;

    public OptionRowContent(String name, Set selected, String title, boolean enabled, boolean expanded, ComposeFunction1 onChange, ActionCallback onClick, int changed, int defaults) {
        this.$name = name;
        this.$selected = selected;
        this.$title = title;
        this.$enabled = enabled;
        this.$expanded = expanded;
        this.$onChange = onChange;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The word is recomputed from the stored value with bit 1 added on every call, never
        // accumulated, so repeated invocations pass the same flags.
        int changed = ComposeUpdater.updateChangedFlags(this.$$changed | 1);
        // $$default is passed through unchanged alongside the captured arguments.
        ScreenComposables.optionRow(this.$name, this.$selected, this.$title, this.$enabled, this.$expanded, this.$onChange, this.$onClick, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
