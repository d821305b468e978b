package libmap;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** Bridges for Compose animation names (libmap/compose-animation.map): served types, R8's dropped arguments filled in. */
public final class AnimationBridges {
    private AnimationBridges() {}

    public static TweenSpec tween(int durationMillis, int delayMillis, Easing easing, int mask) {
        return ComposeNames.tween(durationMillis, delayMillis, easing, mask, null);
    }

    public static SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return ComposeNames.spring(dampingRatio, stiffness, visibilityThreshold, mask, null);
    }

    /**
     * s.e_2.j(animation, mask): infiniteRepeatable. R8 dropped the repeat mode, which the callers give only when the
     * mask leaves it (bit 1) set to a value: Reverse; otherwise it is the default, Restart.
     */
    public static InfiniteRepeatableSpec infiniteRepeatable(DurationBasedAnimationSpec animation, int mask) {
        RepeatMode mode = (mask & 2) != 0 ? RepeatMode.Restart : RepeatMode.Reverse;
        return ComposeNames.infiniteRepeatable(animation, mode, 0L, mask, null);
    }

    public static InfiniteTransition rememberInfiniteTransition(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** s.f_2.b: animateFloatAsState(target, spec, visibilityThreshold = 0.01f, label, finishedListener = null). */
    public static State animateFloatAsState(float targetValue, AnimationSpec animationSpec, String label,
            Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed,
                defaults);
    }

    /**
     * androidx.compose.animation.a_2.b: ColumnScope.AnimatedVisibility; R8 dropped the unused receiver (its $changed bits
     * 1-3 stay, marked static) and the defaults mask, so null arguments mark them.
     */
    public static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            String label, Function3 content, Composer composer, int changed) {
        int defaults = (modifier == null ? 2 : 0) | (enter == null ? 4 : 0) | (exit == null ? 8 : 0) | (label == null ? 16 : 0);
        AnimatedVisibilityKt.AnimatedVisibility(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE, visible, modifier,
            enter, exit, label, content, composer, changed, defaults);
    }

    public static Modifier animateContentSize(Modifier modifier, FiniteAnimationSpec animationSpec) {
        return AnimationModifierKt.animateContentSize(modifier, animationSpec, null);
    }
}
