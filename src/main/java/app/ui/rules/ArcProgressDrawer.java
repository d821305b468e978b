/*
 * Draws a ring of arcs, one per entry in values, each taking the share of 360 degrees that its
 * value has of total, scaled by the current sweepProgress value. The constructor only stores the
 * inputs; k takes the drawing scope, derives the stroke width, radius and center from it, then
 * walks values in order so that each arc starts where the previous one ended.
 */
package app.ui.rules;

import java.util.ArrayList;
import java.util.List;

public final class ArcProgressDrawer implements l8.c_2 {
    public final ArrayList values;
    public final float total;
    public final List colors;
    public final s0.z1_2 sweepProgress;

    public ArcProgressDrawer(ArrayList values, float totalValue, List colors, s0.z1_2 sweepProgress) {
        this.values = values;
        this.total = totalValue;
        this.colors = colors;
        this.sweepProgress = sweepProgress;
    }

    @Override
    public final Object k(Object obj) {
        n1.d_2 drawScope = (n1.d_2) obj;
        drawScope.getClass();
        float strokeWidthPx = drawScope.x(32);
        float diameter = k1.f_2.c(drawScope.e()) - strokeWidthPx;
        float radius = diameter / 2.0f;
        long canvasCenter = v1.c_2.b(k1.f_2.d(drawScope.e()) / 2.0f, k1.f_2.b(drawScope.e()) / 2.0f);
        ArrayList arrayList = this.values;
        int index = 0;
        float startAngle = -90.0f;
        // One arc per value, sized by its share of the total and scaled by the animation progress
        for (Object obj2 : arrayList) {
            int nextIndex = index + 1;
            if (index < 0) {
                n0.c_2.P();
                throw null;
            }
            float sweepAngle = ((Number) obj2).floatValue() / this.total * 360.0f;
            // Progress is read on every pass: with values [1, 3], total 4 and progress 0.5, the
            // sweeps 90 and 270 are drawn as 45 and 135, starting at -90 and -45.
            float animatedSweep = ((Number) this.sweepProgress.getValue()).floatValue() * sweepAngle;
            List list = this.colors;
            // Colors repeat by index modulo the list size, so a third value with two colors reuses
            // the first; an empty colors list makes the modulo throw ArithmeticException.
            long onSurface = ((l1.u_2) list.get(index % list.size())).a;
            float shift2 = 2 * radius;
            n1.h_2 stroke = new n1.h_2(strokeWidthPx, 0.0f, 0, 0, 26);
            drawScope.f0(onSurface, startAngle, animatedSweep, v1.c_2.b(k1.c_2.d(canvasCenter) - radius, k1.c_2.e(canvasCenter) - radius), n9.d_2.a(shift2, shift2), stroke);
            // Advancing by the scaled sweep rather than the full one keeps the arcs joined while
            // the progress grows.
            startAngle += animatedSweep;
            index = nextIndex;
        }
        return x7.m_2.a;
    }
}
