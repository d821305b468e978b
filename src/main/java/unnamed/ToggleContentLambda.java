/*
 * Composable content lambda that draws a result card styled with toggle colours. It builds those
 * colours from four theme roles, remembers a ToggleCallback keyed on the checked value and
 * onChange, and passes both, along with the enabled flag, to PingCardKt.drawResultCard.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContentLambda implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function1 onChange;

    public ToggleContentLambda(boolean enabled, boolean checked, Function1 onChange) {
        this.enabled = enabled;
        this.checked = checked;
        this.onChange = onChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // The body runs only when the composer says this group must execute; otherwise
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            ClassificationConfig themeLocal = AppThemeKt.localTheme;
            ToggleColors colors = SwitchColorsFactory.colors(((AppTheme) composer.consume(themeLocal)).onPrimary, ((AppTheme) composer.consume(themeLocal)).primary, ((AppTheme) composer.consume(themeLocal)).onSurfaceVariant, ((AppTheme) composer.consume(themeLocal)).outline, Color2.unspecified, composer, 24576, 0);
            boolean isChecked = this.checked;
            boolean checkedChanged = composer.changed(isChecked);
            Function1 onChange = this.onChange;
            // The non-short-circuit | makes both changed checks always run, so each one records
            // its current value in the composition.
            boolean changed = checkedChanged | composer.changedInstance(onChange);
            Object callback = composer.rememberedValue();
            // The callback is rebuilt when checked or onChange changed, or when nothing is
            // remembered yet, so the card never keeps a callback built from stale values.
            if (changed || callback == ComposerSentinel.EMPTY) {
                callback = new ToggleCallback(isChecked, onChange, 2);
                composer.updateRememberedValue(callback);
            }
            PingCardKt.drawResultCard(this.enabled, (Function1) callback, null, isChecked, colors, composer, 0, 76);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
