/*
 * Places up to three boxes into a DrawScope when invoked: an optional box centred in a width by
 * height area, then the start and end boxes at their fixed coordinates.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutPlacer implements Function1 {
    public final LayoutBox centered;
    public final LayoutBox start;
    public final int startX;
    public final int startY;
    public final LayoutBox end;
    public final int endX;
    public final int endY;
    public final int width;
    public final int height;

    public LayoutPlacer(LayoutBox centered, LayoutBox start, int startX, int startY, LayoutBox end, int endX, int endY, int width, int height) {
        this.centered = centered;
        this.start = start;
        this.startX = startX;
        this.startY = startY;
        this.end = end;
        this.endX = endX;
        this.endY = endY;
        this.width = width;
        this.height = height;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        LayoutBox layoutBox = this.centered;
        if (layoutBox != null) {
            int totalWidth = this.width;
            int boxWidth = layoutBox.width;
            // Offsets use integer division, e.g. width 100 and box width 41 give 29; a box larger
            // than the area gets a negative offset.
            DrawScope.place(drawScope, layoutBox, (totalWidth - boxWidth) / 2, (this.height - layoutBox.height) / 2);
        }
        // Unlike the centred box, start and end have no null check here.
        DrawScope.place(drawScope, this.start, this.startX, this.startY);
        DrawScope.place(drawScope, this.end, this.endX, this.endY);
        return Unit.INSTANCE;
    }
}
