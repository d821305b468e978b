/*
 * Static setup fills a local keyframe table, holding 1 at frames 0 and 499 and 0 at frames 500 and
 * 999 with one shared easing, and fixes strokeWidth at 2.
 */
package app.ui;

public abstract class AnimationSpecs {
    public static final float strokeWidth;

    static {
        p.r_2 defaults = p.j.a;
        p.r_2 keyframes = new p.r_2();
        Float one = 1.0F;
        m1.n_2 easing;
        keyframes.i(0, new s.i0_2(one, easing = s.z_2.d));
        keyframes.i(499, new s.i0_2(one, easing));
        Float zero = 0.0F;
        keyframes.i(500, new s.i0_2(zero, easing));
        keyframes.i(999, new s.i0_2(zero, easing));
        strokeWidth = 2;
    }
}
