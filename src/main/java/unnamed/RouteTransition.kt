/*
 * Maps a numeric kind to an enter or exit transition between back stack entries. Kinds 0 and 1 are
 * fixed: enter from the right with a fade, and exit to the left with a fade. The other kinds read
 * both destination routes and pick the slide direction by comparing routeIndex values. Kind 3 and
 * the default kind first compare routeGroup and only fade when both routes share a group.
 */
package unnamed

/**
 * Builds one of the navigation transitions, chosen by [kind]. Kinds 2 to 4 compare the
 * initial and target routes to pick the slide direction.
 */
class RouteTransition(
    val firstSpec: FiniteAnimationSpec<*>,
    val secondSpec: FiniteAnimationSpec<*>,
    val kind: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {

    /**
     * The casts are unchecked, so the caller must pass specs whose types match the role each kind
     * gives them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        return when (kind) {
            0 -> slideInHorizontally(firstSpec as FiniteAnimationSpec<IntOffset>) { it } +
                fadeIn(secondSpec as FiniteAnimationSpec<Float>)

            1 -> slideOutHorizontally(firstSpec as FiniteAnimationSpec<IntOffset>) { -it } +
                fadeOut(secondSpec as FiniteAnimationSpec<Float>)

            2 -> {
                val initialRoute = scope.initialState.destination.route
                val targetRoute = scope.targetState.destination.route
                val initialIndex = routeIndex(initialRoute)
                // Example: an initial index of 1 and a target of 2 slide in from one full width to
                // the right; equal indexes take the else branch and slide in from the left.
                if (routeIndex(targetRoute) > initialIndex) {
                    slideInHorizontally(firstSpec as FiniteAnimationSpec<IntOffset>) { it } +
                        fadeIn(secondSpec as FiniteAnimationSpec<Float>)
                } else {
                    slideInHorizontally(firstSpec as FiniteAnimationSpec<IntOffset>) { -it } +
                        fadeIn(secondSpec as FiniteAnimationSpec<Float>)
                }
            }

            3 -> {
                val initialRoute = scope.initialState.destination.route
                val targetRoute = scope.targetState.destination.route
                // Routes in the same group only fade
                if (routeGroup(initialRoute) == routeGroup(targetRoute)) {
                    // In this kind and the default kind, firstSpec drives the fade and secondSpec
                    // the slide, the reverse of kinds 0 to 2.
                    fadeOut(firstSpec as FiniteAnimationSpec<Float>)
                } else {
                    val initialIndex = routeIndex(initialRoute)
                    if (routeIndex(targetRoute) > initialIndex) {
                        // Moving to a higher index pushes the old screen out to the left, the
                        // counterpart of kind 2 bringing the new one in from the right.
                        slideOutHorizontally(secondSpec as FiniteAnimationSpec<IntOffset>) { -it } +
                            fadeOut(firstSpec as FiniteAnimationSpec<Float>)
                    } else {
                        slideOutHorizontally(secondSpec as FiniteAnimationSpec<IntOffset>) { it } +
                            fadeOut(firstSpec as FiniteAnimationSpec<Float>)
                    }
                }
            }

            else -> {
                val initialRoute = scope.initialState.destination.route
                val targetRoute = scope.targetState.destination.route
                // Routes in the same group only fade
                if (routeGroup(initialRoute) == routeGroup(targetRoute)) {
                    fadeIn(firstSpec as FiniteAnimationSpec<Float>)
                } else {
                    val initialIndex = routeIndex(initialRoute)
                    if (routeIndex(targetRoute) > initialIndex) {
                        slideInHorizontally(secondSpec as FiniteAnimationSpec<IntOffset>) { it } +
                            fadeIn(firstSpec as FiniteAnimationSpec<Float>)
                    } else {
                        slideInHorizontally(secondSpec as FiniteAnimationSpec<IntOffset>) { -it } +
                            fadeIn(firstSpec as FiniteAnimationSpec<Float>)
                    }
                }
            }
        }
    }
}
