/*
 * Function0 that either updates the composer or reads its current value, depending on mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int mode;
    public final Composer composer;

    public ActionRunner(int mode, Composer composer) {
        this.mode = mode;
        this.composer = composer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Composer composer = this.composer;
                // Mode 0 calls update with two nulls and returns Unit; modes 1 and above both
                // return currentValue.
                composer.update(null, null);
                return Unit.INSTANCE;
            case 1:
                return this.composer.currentValue();
            default:
                return this.composer.currentValue();
        }
    }

    /**
     * The ComposeContext argument is ignored; this constructor always selects mode 0.
     */
    public ActionRunner(Composer composer, ComposeContext composeContext) {
        this.mode = 0;
        this.composer = composer;
    }
}
