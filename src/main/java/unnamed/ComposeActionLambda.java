/*
 * Runs one of two composable actions again with a Composer, chosen by mode at construction. Mode 0
 * calls IconActionButton with the stored content; mode 1 calls IndexedAction with changedFlags as
 * its first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final int changedFlags;
    public final Function0 content;
    public final int mode;

    public ComposeActionLambda(final int changedFlags, final Function0 content) {
        this.mode = 0;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    // The second argument only selects this constructor; the mode is always 1.
    public ComposeActionLambda(final int changedFlags, final int variant, final Function0 content) {
        this.mode = 1;
        this.changedFlags = changedFlags;
        this.content = content;
    }

    public final Object invoke(final Object o, final Object o2) {
        final int mode = this.mode;
        final Composer composer = (Composer)o;
        final Integer n = (Integer)o2;
        switch (mode) {
            case 0: {
                // intValue() unboxes the flags argument, which throws if it is null.
                n.intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags, so 4 becomes 5.
                ComposeHelpers.IconActionButton(this.content, composer, RecomposeKt.updateChangedFlags(this.changedFlags | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                n.intValue();
                // Here the stored value is an argument of IndexedAction, and only 1 goes through
                // updateChangedFlags.
                ComposeFunctions.IndexedAction(this.changedFlags, this.content, composer, RecomposeKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
