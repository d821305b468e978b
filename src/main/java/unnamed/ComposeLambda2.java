/*
 * Compose content lambda whose kind picks one of two renderings of label and value. Kind 0 renders
 * the label in EMPHASIS weight, with value as the third argument to ComposeText.render. Any other
 * kind hands label and value to NodeCardsKt.drawPulse. Both branches ask the composer whether to
 * render, skip the group otherwise, and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 implements Function3 {
    public final int kind;
    public final String label;
    public final long value;

    public ComposeLambda2(long value, String label, int kind) {
        this.kind = kind;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                ComposeHost composer = (ComposeHost) obj2;
                int id = (Integer) obj3;
                composeScope.getClass();
                // z is always false, so the second argument is just (id & 17) != 16, passed with
                // the low bit id & 1. For example, id 16 gives false, while id 17 or id 1 gives
                // true.
                if (composer.shouldRender(id & 1, (id & 17) != 16 ? true : z)) {
                    TextWeight textWeight = TextWeight.EMPHASIS;
                    ComposeText.render(this.label, null, this.value, 0L, textWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                BoxContent boxContent = (BoxContent) obj;
                ComposeHost composer2 = (ComposeHost) obj2;
                int id2 = (Integer) obj3;
                boxContent.getClass();
                if (composer2.shouldRender(id2 & 1, (id2 & 17) != 16)) {
                    NodeCardsKt.drawPulse(this.label, this.value, composer2, 0);
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
