/*
 * Draws an outlined badge shape into the draw scope passed to invoke. Variant 0 draws a single
 * closed four-corner face; any other variant draws eight corners as a closed loop plus four
 * linking segments. The size follows the scale animation value, the opacity follows the glow
 * animation while active, and the width value comes from drawScope.x(2) when active or
 * drawScope.x(1) when not. Corner positions come from AppRulesKt.rotateOffset or rotateOffsetCopy
 * with fixed 15° and 35° angles, and each call builds a new path and draws it once.
 */
package app.ui.rules;

import app.animation.AnimationFloat;
import app.function.ComposeFunction1;
import app.util.ColorUtils;

public final class BadgeShapeDrawer implements ComposeFunction1 {
    /**
     * Chooses the branch in invoke: 0 gives the four-corner shape, and every other value gives the
     * eight-corner shape.
     */
    public final int variant;
    public final boolean active;
    public final long color;
    /**
     * Read on every invoke, so each drawing pass picks up the current animated value rather than
     * one captured at construction.
     */
    public final s0.z1_2 scale;
    public final s0.z1_2 glow;

    public BadgeShapeDrawer(boolean active, long color, AnimationFloat scale, AnimationFloat glow, int i) {
        this.variant = i;
        this.active = active;
        this.color = color;
        this.scale = scale;
        this.glow = glow;
    }

    @Override // app.function.ComposeFunction1
    public final Object invoke(Object obj) {
        // Both branches compute size, colour and width the same way; they differ only in which
        // rotate helper they call and how many corners they join.
        switch (this.variant) {
            case 0:
                n1.d_2 drawScope = (n1.d_2) obj;
                long size = drawScope.T();
                // The base extent is k1.f_2.c of drawScope.e() scaled by 0.55, then multiplied by
                // the animated scale value. For example, a base of 100 with scale 1.0 gives 55.
                float density = k1.f_2.c(drawScope.e()) * 0.55f;
                float floatValue = ((Number) this.scale.getValue()).floatValue() * density;
                boolean z = this.active;
                // When active, the alpha is half the glow value, so a glow of 0.8 gives 0.4. When
                // inactive, the alpha is a fixed 0.15 and glow is not read at all.
                long alphaColor = ColorUtils.withAlpha(z ? ((Number) this.glow.getValue()).floatValue() * 0.5f : 0.15f, this.color);
                float px = drawScope.x(z ? 2 : 1);
                float radians = (float) Math.toRadians(15.0d);
                float radians2 = (float) Math.toRadians(35.0d);
                // Corners sit at ±f on each axis, so the extent is divided by 1.5 to keep the
                // rotated shape inside its budget. For example, 55 / 1.5 ≈ 36.7 gives corners at
                // ±36.7.
                float f = floatValue / 1.5f;
                float f2 = -f;
                // All four corners share the same third coordinate -f, so they lie on one face,
                // visited in the order (-f,-f), (f,-f), (f,f), (-f,f).
                long r = AppRulesKt.rotateOffset(radians, radians2, size, f2, f2, f2);
                long r2 = AppRulesKt.rotateOffset(radians, radians2, size, f, f2, f2);
                long r3 = AppRulesKt.rotateOffset(radians, radians2, size, f, f, f2);
                long r4 = AppRulesKt.rotateOffset(radians, radians2, size, f2, f, f2);
                l1.j path = l1.m0.h();
                path.e(k1.c_2.d(r), k1.c_2.e(r));
                path.d(k1.c_2.d(r2), k1.c_2.e(r2));
                path.d(k1.c_2.d(r3), k1.c_2.e(r3));
                path.d(k1.c_2.d(r4), k1.c_2.e(r4));
                // Closing after the fourth corner adds the edge from r4 back to r, so the face is
                // drawn as a full loop.
                path.a.close();
                // The colour and width computed above are passed with path; the last four
                // constructor arguments are fixed.
                drawScope.d0(path, alphaColor, new n1.h_2(px, 0.0f, 0, 0, 30));
                break;
            default:
                n1.d_2 drawScope2 = (n1.d_2) obj;
                long size2 = drawScope2.T();
                float density2 = k1.f_2.c(drawScope2.e()) * 0.55f;
                float floatValue2 = ((Number) this.scale.getValue()).floatValue() * density2;
                boolean z2 = this.active;
                long alphaColor2 = ColorUtils.withAlpha(z2 ? ((Number) this.glow.getValue()).floatValue() * 0.5f : 0.15f, this.color);
                float px2 = drawScope2.x(z2 ? 2 : 1);
                float radians3 = (float) Math.toRadians(15.0d);
                float radians4 = (float) Math.toRadians(35.0d);
                float f3 = floatValue2 / 1.5f;
                float f4 = -f3;
                // The first four corners use third coordinate -f and the last four use +f; corner
                // k+4 has the same first two coordinates as corner k.
                long rotateOffsetCopy = AppRulesKt.rotateOffsetCopy(radians3, radians4, size2, f4, f4, f4);
                long rotateOffsetCopy2 = AppRulesKt.rotateOffsetCopy(radians3, radians4, size2, f3, f4, f4);
                long rotateOffsetCopy3 = AppRulesKt.rotateOffsetCopy(radians3, radians4, size2, f3, f3, f4);
                long rotateOffsetCopy4 = AppRulesKt.rotateOffsetCopy(radians3, radians4, size2, f4, f3, f4);
                long rotateOffsetCopy5 = AppRulesKt.rotateOffsetCopy(radians3, radians4, size2, f4, f4, f3);
                long rotateOffsetCopy6 = AppRulesKt.rotateOffsetCopy(radians3, radians4, size2, f3, f4, f3);
                long rotateOffsetCopy7 = AppRulesKt.rotateOffsetCopy(radians3, radians4, size2, f3, f3, f3);
                long rotateOffsetCopy8 = AppRulesKt.rotateOffsetCopy(radians3, radians4, size2, f4, f3, f3);
                l1.j path2 = l1.m0.h();
                // Corners 5 to 8 are joined into a closed loop, so the +f face is drawn as a full
                // square.
                path2.e(k1.c_2.d(rotateOffsetCopy5), k1.c_2.e(rotateOffsetCopy5));
                path2.d(k1.c_2.d(rotateOffsetCopy6), k1.c_2.e(rotateOffsetCopy6));
                path2.d(k1.c_2.d(rotateOffsetCopy7), k1.c_2.e(rotateOffsetCopy7));
                path2.d(k1.c_2.d(rotateOffsetCopy8), k1.c_2.e(rotateOffsetCopy8));
                path2.a.close();
                // Each e/d pair from here on runs from a -f corner to its matching +f corner: 1 to
                // 5, 2 to 6, 3 to 7 and 4 to 8.
                path2.e(k1.c_2.d(rotateOffsetCopy), k1.c_2.e(rotateOffsetCopy));
                path2.d(k1.c_2.d(rotateOffsetCopy5), k1.c_2.e(rotateOffsetCopy5));
                path2.e(k1.c_2.d(rotateOffsetCopy2), k1.c_2.e(rotateOffsetCopy2));
                path2.d(k1.c_2.d(rotateOffsetCopy6), k1.c_2.e(rotateOffsetCopy6));
                path2.e(k1.c_2.d(rotateOffsetCopy3), k1.c_2.e(rotateOffsetCopy3));
                path2.d(k1.c_2.d(rotateOffsetCopy7), k1.c_2.e(rotateOffsetCopy7));
                path2.e(k1.c_2.d(rotateOffsetCopy4), k1.c_2.e(rotateOffsetCopy4));
                path2.d(k1.c_2.d(rotateOffsetCopy8), k1.c_2.e(rotateOffsetCopy8));
                drawScope2.d0(path2, alphaColor2, new n1.h_2(px2, 0.0f, 0, 0, 30));
                break;
        }
        // Both variants return the same x7.m_2.a value; the drawing is the only effect.
        return x7.m_2.a;
    }
}
