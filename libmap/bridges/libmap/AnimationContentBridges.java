package libmap;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.SizeTransform;
import androidx.compose.animation.core.FiniteAnimationSpec;

/**
 * Bridges of the enter/exit transitions and AnimatedContent names (libmap/compose-animation-content.map): R8 dropped
 * the second parameter of each transition (always left to its default); the caller's mask still marks the
 * defaults, so the dropped one is passed as a default too.
 */
public final class AnimationContentBridges {
    private AnimationContentBridges() {}

    /** r.a0_2.d(spec, mask): fadeIn(spec), initialAlpha 0. */
    public static EnterTransition fadeIn(FiniteAnimationSpec spec, int mask) {
        return AnimationNames.fadeIn(spec, 0f, mask | 2, null);
    }

    /** r.a0_2.e(spec, mask): fadeOut(spec), targetAlpha 0. */
    public static ExitTransition fadeOut(FiniteAnimationSpec spec, int mask) {
        return AnimationNames.fadeOut(spec, 0f, mask | 2, null);
    }

    /** r.a0_2.c(spec, mask): expandVertically(spec) from the bottom, clipped, from height 0. */
    public static EnterTransition expandVertically(FiniteAnimationSpec spec, int mask) {
        return AnimationNames.expandVertically(spec, null, false, null, mask | 14, null);
    }

    /** r.a0_2.h(spec, mask): shrinkVertically(spec) towards the bottom, clipped, to height 0. */
    public static ExitTransition shrinkVertically(FiniteAnimationSpec spec, int mask) {
        return AnimationNames.shrinkVertically(spec, null, false, null, mask | 14, null);
    }

    /** new r.q0_2(clip): SizeTransform(clip) with the default size animation spec. */
    public static SizeTransform sizeTransform(boolean clip) {
        return AnimationNames.sizeTransform(clip, null, 2, null);
    }
}
