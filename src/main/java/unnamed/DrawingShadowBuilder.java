/*
 * Supplies an Android drag shadow. onProvideShadowMetrics turns the packed size into a shadow size
 * with a centered touch point. onDrawShadow runs drawBlock on the system canvas through a new draw
 * scope, set for the duration to this builder's density, left-to-right direction, a wrapped canvas
 * and the size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A {@link View.DragShadowBuilder} that draws the shadow with {@link #drawBlock} and provides the
 * configured {@link #size} via {@link #onProvideShadowMetrics}.
 */
public final class DrawingShadowBuilder extends View.DragShadowBuilder {
    public final Density density;
    /**
     * Width's float bits sit in the high 32 bits and height's in the low 32 bits, as read in
     * onProvideShadowMetrics.
     */
    public final long size;
    public final Function1 drawBlock;

    public DrawingShadowBuilder(Density density, long size, Function1 drawBlock) {
        this.density = density;
        this.size = size;
        this.drawBlock = drawBlock;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        DrawScopeImpl drawScope = new DrawScopeImpl();
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        Canvas emptyCanvas = CanvasDefaults.EMPTY;
        CanvasWrapper canvasWrapper = new CanvasWrapper();
        canvasWrapper.internalCanvas = canvas;
        // Swap in this shadow's draw parameters while drawing, then put the previous ones back.
        DrawParams drawParams = drawScope.drawParams;
        BaseDensity previousDensity = drawParams.density;
        LayoutDirection previousLayoutDirection = drawParams.layoutDirection;
        androidx.compose.ui.graphics.Canvas previousCanvas = drawParams.canvas;
        long previousSize = drawParams.size;
        drawParams.density = density;
        drawParams.layoutDirection = layoutDirection;
        drawParams.canvas = canvasWrapper;
        drawParams.size = size;
        // If drawBlock throws, end and the parameter restore below are skipped.
        canvasWrapper.begin();
        drawBlock.invoke(drawScope);
        canvasWrapper.end();
        drawParams.density = previousDensity;
        drawParams.layoutDirection = previousLayoutDirection;
        drawParams.canvas = previousCanvas;
        drawParams.size = previousSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long size = this.size;
        float width = Float.intBitsToFloat((int) (size >> 32));
        Density density = this.density;
        // Each dimension is divided by the density before roundToPx; for example width 300 at
        // density 2 is passed as 150.
        outShadowSize.set(density.roundToPx(width / density.getDensity()),
                density.roundToPx(Float.intBitsToFloat((int) (size & 0xffffffffL)) / density.getDensity()));
        // Integer halving puts the touch point at the center, rounding down: a 101 by 50 shadow
        // touches at 50, 25.
        outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
    }
}
