package libmap;

import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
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
        libmap.nav.NavController.navigateDefault(controller, route, navOptions, null, defaults, null);
    }

    /**
     * i4.a0_2.b: NavController.dispatchOnDestinationChanged, which the app calls after popBackStackInternal (o). The
     * served popBackStack that o maps to dispatches the change itself, so nothing is left to do here.
     */
    public static boolean destinationChangeDispatched(NavHostController controller) {
        return true;
    }

    /** new i4.e_2(type): the argument that navArgument { this.type = type } builds. */
    public static NavArgument argumentOfType(NavType<?> type) {
        NavArgumentBuilder builder = new NavArgumentBuilder();
        builder.setType(type);
        return builder.build();
    }

    /** v1.c_2.n: NavGraphBuilder.composable (navigation-compose 2.8 signature) without deepLinks and sizeTransform. */
    public static void composable(NavGraphBuilder builder, String route, List arguments, Function1 enterTransition,
                                  Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition,
                                  Object content, int defaults) {
        libmap.nav.NavGraphBuilderKt.composableDefault(builder, route, arguments, null, enterTransition, exitTransition,
            popEnterTransition, popExitTransition, null, (Function4) content, defaults, null);
    }
}
