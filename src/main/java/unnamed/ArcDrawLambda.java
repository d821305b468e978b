/*
 * Draws a progress indicator in two parts, chosen by kind. kind 0 draws a circular arc through
 * oo2.e and kind 1 draws a 0..1 track through oo2.f. Progress is read from progressProvider on
 * every draw. The filled part uses endBrush, the remaining track uses startBrush, and a gap
 * separates the two.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArcDrawLambda implements Function1 {
    public final int kind;
    public final int mode;
    public final float gap;
    public final Function0 progressProvider;
    public final long startBrush;
    public final long endBrush;
    public final Object drawer;

    @Override
    public final Object invoke(final Object p0) {
        int kind = this.kind;
        Object drawer = this.drawer;
        Function0 progressProvider = this.progressProvider;
        float gap = this.gap;
        switch (kind) {
            case 0:
                {
                    dk3 stroke = (dk3) drawer;
                    lr0 scope = (lr0) p0;
                    // sweep scales progress to degrees, so 0.25 gives 90. When mode is nonzero and
                    // the height (low 32 bits of d()) is not greater than the width (high 32
                    // bits), 4 is added to gap before the conversion below.
                    float sweep = ((Number) progressProvider.invoke()).floatValue() * 360.0F;
                    // gap converted into degrees of the arc's circumference
                    float gapSweep = (this.mode != 0 && !(Float.intBitsToFloat((int) (0xffffffffL & scope.d()))
                            > Float.intBitsToFloat((int) (scope.d() >> 32))) ? gap + 4.0F : gap)
                            / (float) (scope.H0(Float.intBitsToFloat((int) (scope.d() >> 32))) * 3.141592653589793) * 360.0F;
                    // The track starts after sweep plus gapSweep and spans what remains minus two
                    // gaps. Math.min caps the gap at sweep, so zero progress leaves a full
                    // 360-degree track. With sweep 90 and gapSweep 10 it starts at 370 and spans
                    // 250.
                    oo2.e(scope, 270.0F + sweep + Math.min(sweep, gapSweep), 360.0F - sweep - Math.min(sweep, gapSweep) * 2.0F, startBrush, stroke);
                    // The filled arc is drawn after the track, so it paints over the track where
                    // they overlap.
                    oo2.e(scope, 270.0F, sweep, endBrush, stroke);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 onDrawn = (Function1) drawer;
                    lr0 scope = (lr0) p0;
                    float strokeHeight = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL));
                    int mode = this.mode;
                    // gap as a fraction of the track width
                    float gapFraction = (mode != 0 && !(Float.intBitsToFloat((int) (scope.d() & 0xffffffffL))
                            > Float.intBitsToFloat((int) (scope.d() >> 32))) ? gap + scope.H0(strokeHeight) : gap)
                            / scope.H0(Float.intBitsToFloat((int) (scope.d() >> 32)));
                    float progress = ((Number) progressProvider.invoke()).floatValue();
                    // trackStart leaves a gap after progress, capped at progress itself: progress
                    // 0.3 with gapFraction 0.05 gives 0.35. When the result passes 1.0 the track
                    // is skipped, for example progress 0.98 gives 1.03.
                    float trackStart = Math.min(progress, gapFraction) + progress;
                    if (trackStart <= 1.0F) {
                        oo2.f(scope, trackStart, 1.0F, startBrush, strokeHeight, mode);
                    }
                    oo2.f(scope, 0.0F, progress, endBrush, strokeHeight, mode);
                    // onDrawn runs after both segments with the same scope.
                    onDrawn.invoke(scope);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Creates kind 0, whose drawer must be a dk3 stroke.
     */
    public ArcDrawLambda(final Function0 progressProvider, final int mode, final float gap, final long startBrush, final dk3 drawer, final long endBrush) {
        super();
        this.kind = 0;
        this.progressProvider = progressProvider;
        this.mode = mode;
        this.gap = gap;
        this.startBrush = startBrush;
        this.drawer = drawer;
        this.endBrush = endBrush;
    }

    /**
     * Creates kind 1, whose drawer must be a Function1 that receives the draw scope.
     */
    public ArcDrawLambda(final int mode, final float gap, final Function0 progressProvider, final long startBrush, final long endBrush, final Function1 drawer) {
        super();
        this.kind = 1;
        this.mode = mode;
        this.gap = gap;
        this.progressProvider = progressProvider;
        this.startBrush = startBrush;
        this.endBrush = endBrush;
        this.drawer = drawer;
    }
}
