/*
 * Re-renders a toggle with fixed checked and enabled values whenever it is invoked with a
 * Composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final int changed;

    public RecomposeAction(int changed, boolean checked, boolean enabled) {
        this.checked = checked;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object value) {
        Composer composer = (Composer) obj;
        ((Integer) value).intValue();
        boolean checked = this.checked;
        boolean enabled = this.enabled;
        // The second argument is unboxed but otherwise unused; changed gets its lowest bit set
        // before bitSpread, e.g. 4 becomes 5.
        ComposeFunctions.renderToggle(checked, enabled, composer, ComposeHelpers2.bitSpread(this.changed | 1));
        return Unit.INSTANCE;
    }
}
