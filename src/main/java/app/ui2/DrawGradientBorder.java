/*
 * Draw callback that first calls graphicsLayer.a() and then, only when gradient is true, paints a
 * strip filled with a brush running from l1.u_2.f to the stored color. The argument must be a
 * d2.h0_2, or the cast throws ClassCastException.
 */
package app.ui2;

import java.util.List;

public final class DrawGradientBorder implements l8.c_2 {
    public final boolean gradient;
    public final long color;

    public DrawGradientBorder(long color, boolean flag) {
        this.gradient = flag;
        this.color = color;
    }

    @Override
    public final Object k(Object drawScope) {
        d2.h0_2 graphicsLayer = (d2.h0_2) drawScope;
        graphicsLayer.getClass();
        n1.d_2 canvas = graphicsLayer.d;
        // Runs in both cases; with gradient false it is the only drawing done.
        graphicsLayer.a();
        if (this.gradient) {
            // horizontal gradient strip along the right edge
            float startOffset = graphicsLayer.x(24);
            l1.u_2[] colorStops = new l1.u_2[2];
            long c0 = l1.u_2.f;
            colorStops[0] = new l1.u_2(c0);
            colorStops[1] = new l1.u_2(this.color);
            List copyOf = n0.c_2.F(colorStops);
            float a = k1.f_2.d(canvas.e());
            float ax = a - startOffset;
            float a2 = k1.f_2.d(canvas.e());
            // Both brush points share y 0. If d returns 400 and x(24) returns 48, the brush spans
            // x 352 to 400, and the strip origin `by` is also at 352.
            long lx = v1.c_2.b(ax, 0.0f);
            long ly = v1.c_2.b(a2, 0.0f);
            l1.f0_2 gradientBrush = new l1.f0_2(copyOf, lx, ly);
            float a3 = k1.f_2.d(canvas.e());
            float bx = a3 - startOffset;
            long by = v1.c_2.b(bx, 0.0f);
            long b = n9.d_2.a(startOffset, k1.f_2.b(canvas.e()));
            float angle = 0.0f;
            n1.d_2.h0(graphicsLayer, gradientBrush, by, b, angle, null, 120);
        }
        return x7.m_2.a;
    }
}
