/*
 * One Function4 class stands in for four composable lambdas, selected by variant. Variants 0, 1
 * and 2 take a TextStyleHolder and show a keyed SwitchLabelContent through Globals.show, with
 * label variants 1, 0 and 2 respectively. Variant 3 holds a Function1 and renders a switch through
 * NodeTraversal.render, with a SwitchThumbContent as the thumb. content holds either the holder or
 * the function depending on variant, and every branch shares offset.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SwitchableComposeLambda implements Function4 {
    public final int variant;
    public final Object content;
    public final float offset;

    /**
     * Variant 3 sends invoke to the default branch, which casts content back to Function1.
     */
    public SwitchableComposeLambda(float f, Function1 function1) {
        this.variant = 3;
        this.offset = f;
        this.content = function1;
    }

    /**
     * Callers must pass 0, 1 or 2. Any other variant reaches the default branch, where the
     * Function1 cast throws ClassCastException on the holder.
     */
    public SwitchableComposeLambda(TextStyleHolder holder, float f, int variant) {
        this.variant = variant;
        this.content = holder;
        this.offset = f;
    }

    @Override
    public final Object invoke(Object scope, Object arg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object content = this.content;
        float offset = this.offset;
        switch (variant) {
            case 0: {
                TextStyleHolder holder = (TextStyleHolder) content;
                BoxScope boxScope = (BoxScope) scope;
                ColumnScope columnScope = (ColumnScope) arg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // These calls only check that the two scopes are non-null; the label branches read
                // nothing else from them.
                boxScope.getClass();
                columnScope.getClass();
                Globals.show(
                        ComposeLambdas.composableLambda(1430517978, new SwitchLabelContent(holder, offset, 1), composer),
                        composer,
                        6);
                return Unit.INSTANCE;
            }
            case 1: {
                TextStyleHolder holder = (TextStyleHolder) content;
                BoxScope boxScope = (BoxScope) scope;
                ColumnScope columnScope = (ColumnScope) arg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                boxScope.getClass();
                columnScope.getClass();
                Globals.show(
                        ComposeLambdas.composableLambda(756451193, new SwitchLabelContent(holder, offset, 0), composer),
                        composer,
                        6);
                return Unit.INSTANCE;
            }
            case 2: {
                TextStyleHolder holder = (TextStyleHolder) content;
                BoxScope boxScope = (BoxScope) scope;
                ColumnScope columnScope = (ColumnScope) arg;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                boxScope.getClass();
                columnScope.getClass();
                Globals.show(
                        ComposeLambdas.composableLambda(82384408, new SwitchLabelContent(holder, offset, 2), composer),
                        composer,
                        6);
                return Unit.INSTANCE;
            }
            default: {
                Function1 onChange = (Function1) content;
                Modifier2 modifier = (Modifier2) scope;
                FloatValue density = (FloatValue) arg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                modifier.getClass();
                // When neither bit in 48 is set, composer.changed(density.value) fills them: 32 if
                // the value changed and 16 if not. For example, changed = 0 with an unchanged
                // density becomes 16.
                if ((changed & 48) == 0) {
                    changed |= composer.changed(density.value) ? 32 : 16;
                }
                // The second argument is false only when changed & 145 equals 144, for example
                // changed = 144; with changed = 16 it is true. When shouldExecute returns false
                // the group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 145) != 144)) {
                    SwitchState checked = new SwitchState();
                    // One colour argument is the current AppTheme's colorToken resolved through
                    // ComposeUtils, and the thumb lambda captures density, offset and onChange.
                    NodeTraversal.render(
                            null,
                            null,
                            null,
                            null,
                            null,
                            0,
                            ComposeUtils.resolve(((AppTheme) composer.consume(AppThemeLocal.current)).colorToken, composer),
                            0L,
                            checked,
                            ComposeLambdas.composableLambda(1742155548, new SwitchThumbContent(density, offset, onChange), composer),
                            composer,
                            0x30000000,
                            0xBF);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
