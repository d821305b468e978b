package libmap;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * Bridges of libmap/W1.map's names: the library bodies of app.background2.TaskContinuation's cases 16
 * (SeekableTransitionState.animateTo) and 20 (ContentInViewNode.launchAnimation's scroll block), which read private
 * state of the served classes; these reach it by reflection on the very members (helpers in H7Bridges).
 */
public final class W1Bridges {
    private W1Bridges() {}

    // SeekableTransitionState (case 16)

    /** s.v0_2.b: the state holding targetState. */
    public static MutableState<?> seekableTargetStateHolder(SeekableTransitionState<?> state) {
        return (MutableState<?>) H7Bridges.get(H7Bridges.field(SeekableTransitionState.class, "targetState$delegate"), state);
    }

    /** s.v0_2.c: the state holding currentState. */
    public static MutableState<?> seekableCurrentStateHolder(SeekableTransitionState<?> state) {
        return (MutableState<?>) H7Bridges.get(H7Bridges.field(SeekableTransitionState.class, "currentState$delegate"), state);
    }

    /** s.v0_2.h: the state holding fraction. */
    public static MutableFloatState seekableFraction(SeekableTransitionState<?> state) {
        return (MutableFloatState) H7Bridges.get(H7Bridges.field(SeekableTransitionState.class, "fraction$delegate"), state);
    }

    /** s.v0_2.l: lastFrameTimeNanos (Long.MIN_VALUE before the first frame). */
    public static long lastFrameTimeNanos(SeekableTransitionState<?> state) {
        return (Long) H7Bridges.get(H7Bridges.field(SeekableTransitionState.class, "lastFrameTimeNanos"), state);
    }

    /** s.v0_2.o: firstFrameLambda, the frame callback that starts the animation. */
    public static Function1<?, ?> firstFrameLambda(SeekableTransitionState<?> state) {
        return (Function1<?, ?>) H7Bridges.get(H7Bridges.field(SeekableTransitionState.class, "firstFrameLambda"), state);
    }

    /** s.u1_2.p: getVelocityFromNanos of a one-dimensional spec. */
    @SuppressWarnings("unchecked")
    public static AnimationVector1D velocityFromNanos(VectorizedAnimationSpec<?> spec, long playTimeNanos, AnimationVector1D initialValue,
            AnimationVector1D targetValue, AnimationVector1D initialVelocity) {
        return ((VectorizedAnimationSpec<AnimationVector1D>) spec).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    // ContentInViewNode.launchAnimation (case 20)

    private static final String SCROLL_BLOCK = "androidx.compose.foundation.gestures.ContentInViewNode$launchAnimation$2$1";

    /** v.i_2.G0(node, spec): calculateScrollDelta with no viewport adjustment. */
    public static float calculateScrollDelta(ContentInViewNode node, BringIntoViewSpec spec) {
        Method m = H7Bridges.method(ContentInViewNode.class, "calculateScrollDelta-I_oMVgE", BringIntoViewSpec.class, long.class);
        return (Float) call(m, node, spec, 0L);
    }

    /** b1.h_2 (kind 13): the animation's beforeFrame: scrolls by the delta and cancels the animation job when not all is consumed. */
    public static Function1<Object, Object> scrollBeforeFrame(ContentInViewNode node, Job animationJob, NestedScrollScope scope, int kind) {
        Method m = H7Bridges.method(H7Bridges.forName(SCROLL_BLOCK), "invokeSuspend$lambda$0", ContentInViewNode.class,
                UpdatableAnimationState.class, Job.class, NestedScrollScope.class, float.class);
        return delta -> call(m, null, node, null, animationJob, scope, delta);
    }

    /** c0.g_2 (kind 6): the animation's afterFrame: resumes the requests now in view and sets the next delta. */
    public static Function0<Object> scrollAfterFrame(ContentInViewNode node, UpdatableAnimationState animationState, BringIntoViewSpec spec, int kind) {
        Method m = H7Bridges.method(H7Bridges.forName(SCROLL_BLOCK), "invokeSuspend$lambda$1", ContentInViewNode.class,
                UpdatableAnimationState.class, BringIntoViewSpec.class);
        return () -> call(m, null, node, animationState, spec);
    }

    /** Invokes, rethrowing what the invoked method threw. */
    private static Object call(Method method, Object receiver, Object... arguments) {
        try {
            return method.invoke(receiver, arguments);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
