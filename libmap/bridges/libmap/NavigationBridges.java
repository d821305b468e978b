/*
 * Static adapters that turn the app's navigation and transition calls into calls on the AndroidX
 * Navigation and Compose Animation APIs, with no state of their own. Navigate and composable
 * forward the app's arguments, pass null for what the app does not supply, and pass the defaults
 * mask on unchanged. transitionData reads that mask itself, and enterTransition and exitTransition
 * rebuild a transition from whichever parts of a TransitionData are non-null. The saver helpers
 * wrap plain functions, such as NavController.saveState, for Compose state saving.
 */
package libmap;

import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavOptions;
import androidx.navigation.NavType;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** Bridges for navigation names (libmap/navigation.map). */
public final class NavigationBridges {
    private NavigationBridges() {}

    /** i4.a0_2.l: navigate(route, navOptions), extras left to their default. */
    public static void navigate(NavHostController controller, String route, NavOptions navOptions, int defaults) {
        // The defaults mask goes through unchanged, so the callee, not this method, decides which
        // optional parameters fall back.
        libmap.nav.NavController.navigateDefault(controller, route, navOptions, null, defaults, null);
    }

    /**
     * i4.a0_2.b: NavController.dispatchOnDestinationChanged, which the app calls after popBackStackInternal (o). The
     * served popBackStack that o maps to dispatches the change itself, so nothing is left to do here.
     */
    public static boolean destinationChangeDispatched(NavHostController controller) {
        // Returns true without touching the controller, so any change dispatch must already have
        // come from the pop call made before this one.
        return true;
    }

    /** new i4.e_2(type): the argument that navArgument { this.type = type } builds. */
    public static NavArgument argumentOfType(NavType<?> type) {
        NavArgumentBuilder builder = new NavArgumentBuilder();
        // The type has to be set before build so the argument carries it; nullability and default
        // value stay at the builder's defaults.
        builder.setType(type);
        return builder.build();
    }

    /** v1.c_2.n: NavGraphBuilder.composable (navigation-compose 2.8 signature) without deepLinks and sizeTransform. */
    public static void composable(NavGraphBuilder builder, String route, List arguments, Function1 enterTransition,
                                  Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition,
                                  Object content, int defaults) {
        // The content object is cast to Function4, so anything else passed as content throws
        // ClassCastException here.
        libmap.nav.NavGraphBuilderKt.composableDefault(builder, route, arguments, null, enterTransition, exitTransition,
            popEnterTransition, popExitTransition, null, (Function4) content, defaults, null);
    }

    /**
     * new app.vpn.t0_2(...): TransitionData as animation 1.7 built it (fade, slide, changeSize, scale, hold, effectsMap) with
     * its $default mask; the served class adds veil, which stays null.
     */
    public static androidx.compose.animation.TransitionData transitionData(androidx.compose.animation.Fade fade,
            androidx.compose.animation.Slide slide, androidx.compose.animation.ChangeSize changeSize, androidx.compose.animation.Scale scale,
            java.util.Map effectsMap, int defaults) {
        // Each mask bit drops one argument: 1 nulls fade, 2 slide, 4 changeSize, 8 scale, and 32
        // swaps effectsMap for an empty map; bit 16 is not read because hold is always false. For
        // example, defaults = 5 (1 + 4) gives a null fade and a null changeSize but keeps slide
        // and scale.
        return new androidx.compose.animation.TransitionData((defaults & 1) != 0 ? null : fade, (defaults & 2) != 0 ? null : slide,
            (defaults & 4) != 0 ? null : changeSize, (defaults & 8) != 0 ? null : scale, null, false,
            (defaults & 32) != 0 ? kotlin.collections.MapsKt.emptyMap() : effectsMap);
    }

    /** new app.vpn.f0_2(data): the enter transition made of the data's parts (EnterTransitionImpl is not public). */
    @SuppressWarnings("unchecked")
    public static androidx.compose.animation.EnterTransition enterTransition(androidx.compose.animation.TransitionData data) {
        // Starting from None means data with every part null yields EnterTransition.None; each
        // non-null part is added with plus, using that part's own animation spec.
        androidx.compose.animation.EnterTransition t = androidx.compose.animation.EnterTransition.Companion.getNone();
        if (data.getFade() != null) {
            t = t.plus(androidx.compose.animation.EnterExitTransitionKt.fadeIn(data.getFade().getAnimationSpec(), data.getFade().getAlpha()));
        }
        if (data.getSlide() != null) {
            t = t.plus(androidx.compose.animation.EnterExitTransitionKt.slideIn(data.getSlide().getAnimationSpec(), data.getSlide().getSlideOffset()));
        }
        if (data.getChangeSize() != null) {
            t = t.plus(androidx.compose.animation.EnterExitTransitionKt.expandIn(data.getChangeSize().getAnimationSpec(),
                data.getChangeSize().getAlignment(), data.getChangeSize().getClip(), data.getChangeSize().getSize()));
        }
        if (data.getScale() != null) {
            // Going through Object lets the Scale be reused as libmap.anim.Scale to read its
            // transform origin; an object of any other class throws ClassCastException.
            t = t.plus(libmap.anim.EnterExitTransitionKt.scaleIn(data.getScale().getAnimationSpec(), data.getScale().getScale(),
                ((libmap.anim.Scale) (Object) data.getScale()).transformOrigin()));
        }
        return t;
    }

    /** new app.vpn.g0_2(data): the exit transition made of the data's parts (ExitTransitionImpl is not public). */
    @SuppressWarnings("unchecked")
    public static androidx.compose.animation.ExitTransition exitTransition(androidx.compose.animation.TransitionData data) {
        // Mirrors enterTransition with the matching exit pieces (fadeOut, slideOut, shrinkOut,
        // scaleOut), so the same TransitionData gives a symmetric pair.
        androidx.compose.animation.ExitTransition t = androidx.compose.animation.ExitTransition.Companion.getNone();
        if (data.getFade() != null) {
            t = t.plus(androidx.compose.animation.EnterExitTransitionKt.fadeOut(data.getFade().getAnimationSpec(), data.getFade().getAlpha()));
        }
        if (data.getSlide() != null) {
            t = t.plus(androidx.compose.animation.EnterExitTransitionKt.slideOut(data.getSlide().getAnimationSpec(), data.getSlide().getSlideOffset()));
        }
        if (data.getChangeSize() != null) {
            t = t.plus(androidx.compose.animation.EnterExitTransitionKt.shrinkOut(data.getChangeSize().getAnimationSpec(),
                data.getChangeSize().getAlignment(), data.getChangeSize().getClip(), data.getChangeSize().getSize()));
        }
        if (data.getScale() != null) {
            t = t.plus(libmap.anim.EnterExitTransitionKt.scaleOut(data.getScale().getAnimationSpec(), data.getScale().getScale(),
                ((libmap.anim.Scale) (Object) data.getScale()).transformOrigin()));
        }
        return t;
    }

    /** app.vpn.f0_2.b: EnterTransition.None. */
    public static androidx.compose.animation.EnterTransition enterNone() {
        return androidx.compose.animation.EnterTransition.Companion.getNone();
    }

    /** app.vpn.g0_2.b: ExitTransition.None. */
    public static androidx.compose.animation.ExitTransition exitNone() {
        return androidx.compose.animation.ExitTransition.Companion.getNone();
    }

    /** app.vpn.a0_2.a: IntOffset.VectorConverter. */
    public static androidx.compose.animation.core.TwoWayConverter intOffsetConverter() {
        // Converts IntOffset values to and from the two-dimensional vectors the animation system
        // interpolates.
        return androidx.compose.animation.core.VectorConvertersKt.getVectorConverter(androidx.compose.ui.unit.IntOffset.Companion);
    }

    /** new j5.e_2(save, 1, restore): Saver(save, restore). */
    @SuppressWarnings("unchecked")
    public static androidx.compose.runtime.saveable.Saver saver(Object save, int kind, Object restore) {
        // The kind argument is not read; save and restore are cast, so they must be a Function2
        // and a Function1 or the call throws ClassCastException.
        return androidx.compose.runtime.saveable.SaverKt.Saver((kotlin.jvm.functions.Function2) save, (Function1) restore);
    }

    /** j4.p_2.e: NavControllerSaver's save lambda. */
    public static kotlin.jvm.functions.Function2 navControllerSave() {
        // The scope argument is ignored, and the untyped controller is cast to NavController, so
        // the saved value is whatever saveState returns for it.
        return (scope, controller) -> ((NavController) controller).saveState();
    }
}
