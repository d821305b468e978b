/*
 * Captures the arguments of one AlignmentValues.render call so that the call can be replayed.
 * invoke takes a composer and forwards every captured value unchanged except the change flags.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentInvoker implements Function2 {
    public final String $label;
    public final Set $options;
    public final String $description;
    public final boolean $enabled;
    public final boolean $selected;
    public final Function1 $onValueChange;
    public final Function0 $onClick;
    public final IconLoader $colors;
    /**
     * $$changed and $$default are bit masks passed through to render; only $$changed is altered,
     * in invoke.
     */
    public final int $$changed;
    public final int $$default;

    public ComposableContentInvoker(
            String label,
            Set options,
            String description,
            boolean enabled,
            boolean selected,
            Function1 onValueChange,
            Function0 onClick,
            IconLoader colors,
            int changed,
            int defaults) {
        this.$label = label;
        this.$options = options;
        this.$description = description;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$onValueChange = onValueChange;
        this.$onClick = onClick;
        this.$colors = colors;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The preceding unboxing only checks that the second argument is a non-null Integer. The
        // captured $$changed gets its lowest bit set before ComposeHelpers2.bitSpread converts it;
        // for example, 0 becomes 1 and 6 becomes 7.
        AlignmentValues.render(
                this.$label,
                this.$options,
                this.$description,
                this.$enabled,
                this.$selected,
                this.$onValueChange,
                this.$onClick,
                this.$colors,
                (Composer) composer,
                ComposeHelpers2.bitSpread(this.$$changed | 1),
                this.$$default);
        return Unit.INSTANCE;
    }
}
