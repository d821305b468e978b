/*
 * Single-argument callback that shifts a layout box within the given DrawScope by the negated
 * offset along one axis chosen by kind, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlideOffsetAction implements Function1 {
    // 0 slides vertically, anything else horizontally
    public final int kind;
    public final LayoutBox box;
    public final int offset;

    public SlideOffsetAction(int offset, int kind, LayoutBox box) {
        this.kind = kind;
        this.box = box;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The offset is negated, so an offset of 8 passes x 0 and y -8 here, and any other
                // kind passes x -8 and y 0.
                DrawScope.slide((DrawScope) obj, this.box, 0, -this.offset);
                return Unit.INSTANCE;
            default:
                DrawScope.slide((DrawScope) obj, this.box, -this.offset, 0);
                return Unit.INSTANCE;
        }
    }
}
