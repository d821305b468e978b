/*
 * Calls ScreenComposables.rowSection again with the key, label, callback, icon and test tag
 * captured at construction, using the composer it is given, in the same pattern as
 * OptionRowContent.
 */
package app.ui2;

import kotlin.Unit;
import functions.ComposeFunction1;
import functions.SuspendFunction2;
import graphics.ImageVector;
import runtime.ComposeUpdater;
import runtime.Composer;

public final class RowSectionContent implements SuspendFunction2 {
    public final int $$changed;
    public final int $$default;
    public final ImageVector $icon;
    public final String $key;
    public final String $label;
    public final ComposeFunction1 $onValue;
    public final String $testTag;

    /**
     * The parameter order matches the order rowSection receives them; only the composer arrives
     * later, through invoke.
     */
    public RowSectionContent(String key, String label, ComposeFunction1 onValue, ImageVector imageVector, String testTag, int changed, int defaults) {
        this.$key = key;
        this.$label = label;
        this.$onValue = onValue;
        this.$icon = imageVector;
        this.$testTag = testTag;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are rebuilt from the stored $$changed with bit 1 set on every call, so the
        // word handed on does not depend on the caller.
        int changed = ComposeUpdater.updateChangedFlags(this.$$changed | 1);
        ScreenComposables.rowSection(this.$key, this.$label, this.$onValue, this.$icon, this.$testTag, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
