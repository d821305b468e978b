/*
 * Emits an icon again with the captured painter, text, modifier and tint when invoked with a
 * Composer; the stored flags get bit 0 set before updateChangedFlags, so 2 becomes 3.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapperLambda implements Function2 {
    public final int changedFlags;
    public final Painter painter;
    public final UiModifier modifier;
    public final String text;
    public final long tint;

    public ContentWrapperLambda(final Painter painter, final String text, final UiModifier modifier, final long tint, final int changedFlags) {
        this.painter = painter;
        this.text = text;
        this.modifier = modifier;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Integer)o2).intValue();
        ComposeIcon.Icon(this.painter, this.text, this.modifier, this.tint, (Composer)o, RecomposeKt.updateChangedFlags(this.changedFlags | 0x1));
        return Unit.INSTANCE;
    }
}
