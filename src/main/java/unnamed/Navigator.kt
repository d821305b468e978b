/*
 * Base for navigators that act on a NavigationState set from outside. navigate maps entries
 * through DispatchFunction2 and pushes each non-null result in order. popBackStack walks the back
 * stack from its top down to a given entry and pops it. Both go through requireState, so they need
 * state to be set first.
 */
package unnamed

abstract class Navigator {
    var state: NavigationState? = null
    var attached = false
    fun requireState(): NavigationState {
        val s = state
        return s ?: CoroutineErrors.throwIllegalState("You cannot access the Navigator's state until the Navigator is attached")
    }

    open fun transformEntry(entry: NavDestinationRef): NavDestinationRef = entry

    abstract fun createDestination(): NavDestinationRef
    open fun navigate(entries: List<ConnectionEntry>, navOptions: NavigateOptions?) {
        for (e in entries.asSequence().map(DispatchFunction2(this, navOptions))
            .filterNotNull()) requireState().push(e)
    }

    open fun popBackStack(popUpTo: ConnectionEntry, savedState: Boolean) {
        val backStack = requireState().backStack.value
        // If popUpTo is not in the back stack, the call reports it through ComposeErrors.fail and
        // pops nothing.
        if (!backStack.contains(popUpTo)) {
            ComposeErrors.fail("popBackStack was called with ", popUpTo, " which does not exist in back stack ", backStack)
            return
        }
        // Walk back from the top of the stack until popUpTo is reached
        val iterator = backStack.listIterator(backStack.size)
        var popUpToBackStackEntry: ConnectionEntry? = null
        // When isPopEnabled is false the loop never runs, popUpToBackStackEntry stays null and
        // nothing is popped. Otherwise the contains check above ensures that previous() reaches
        // popUpTo before the iterator runs out.
        while (isPopEnabled) {
            popUpToBackStackEntry = iterator.previous()
            if (popUpToBackStackEntry == popUpTo) break
        }
        if (popUpToBackStackEntry != null) requireState().pop(popUpToBackStackEntry, savedState)
    }

    open val isPopEnabled: Boolean get() = true
}
