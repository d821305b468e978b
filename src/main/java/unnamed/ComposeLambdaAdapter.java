/*
 * Adapts a stored label, click handler and enabled flag into a two-argument composable callback
 * that draws one of two button styles into the given Composer and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    // Selects which composable invoke renders
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;

    public ComposeLambdaAdapter(String text, boolean enabled, Function0 onClick, int i, int kind) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed just before this switch, so a null there throws
        // NullPointerException.
        switch (i) {
            case 0:
                ComposeHelpers.TextActionButton(ComposeHelpers2.bitSpread(1), composer, this.text, this.onClick, this.enabled);
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 falls through to this button.
                ButtonHelper.actionButton(ComposeHelpers2.bitSpread(1), composer, this.text, this.onClick, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
