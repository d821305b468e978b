/*
 * Captures a chart's item list, options and modifier so a composer can later run
 * TrafficComponents.donutChart with them again. These captured values are final and reused on
 * every invocation, and only the composer comes from the call.
 */
package app.ui.rules;

import java.util.ArrayList;
import java.util.List;
import app.functions.SuspendFunction2;
import app.composition.ComposerHandle;
import app.composition.ComposeUpdater;
import app.modifier.UiModifier;
import kotlin.Unit;

public final class ListSyncAction implements SuspendFunction2 {
    public final int kind;
    public final List options;
    public final UiModifier session;
    public final ArrayList items;

    /**
     * kind picks a branch in invoke, and every value of kind leads to the same donutChart call.
     */
    public ListSyncAction(ArrayList items, List options, UiModifier session, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.options = options;
        this.session = session;
    }

    // Recomposes the chart with the captured arguments
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).intValue();
                // The flags come from updateChangedFlags on the constant 385, so donutChart
                // receives the same flags on every call whatever changedArg holds.
                int changed = ComposeUpdater.updateChangedFlags(385);
                TrafficComponents.donutChart(this.items, this.options, this.session, composer, changed);
                // Unit.INSTANCE fills the Object return type with Kotlin's unit value.
                return Unit.INSTANCE;
            default:
                ComposerHandle composer2 = (ComposerHandle) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = ComposeUpdater.updateChangedFlags(385);
                TrafficComponents.donutChart(this.items, this.options, this.session, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
