/*
 * Holds every argument of one ConnectionStatus.render call so that the call can be made again
 * later. invoke casts its first argument to the composer, unboxes and discards the second, and
 * calls render with the stored values.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ConnectionStateLambda extends Lambda implements Function2 {
    public final String text;
    public final e1.q_2 modifier;
    public final m2.i0_2 style;
    public final int mode;
    public final boolean flag;
    public final int limit;
    public final int minimum;
    public final int changed;
    public final int defaults;

    /**
     * The constructor only copies its arguments; the same values are reused on each invoke.
     */
    public ConnectionStateLambda(String text, e1.q_2 modifier, m2.i0_2 style, int mode, boolean flag, int limit,
            int minimum, int changed, int defaults) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.mode = mode;
        this.flag = flag;
        this.limit = limit;
        this.minimum = minimum;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        s0.o_2 composer = (s0.o_2) obj;
        ((Number) obj2).intValue();
        // changed is ORed with 1 before it goes through s0.d_2.X. The field itself is never
        // modified, so every invoke starts from the same stored bits.
        int updatedChanged = s0.d_2.X(this.changed | 1);
        int defaults = this.defaults;
        ConnectionStatus.render(this.text, this.modifier, this.style, this.mode, this.flag, this.limit, this.minimum,
                composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
