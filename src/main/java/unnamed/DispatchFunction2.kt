/*
 * Packs many single-argument function bodies into one class. The constructor fixes an integer kind
 * and a captured target, and each invoke casts the target and the argument to the types that kind
 * expects, then runs one branch. The branches restore a navigation controller from a saved Bundle,
 * navigate a stack entry, update text, clip, selection and holder state, shut down a composition
 * runner, and accumulate a clamped float. The remaining branches pass one chosen setting value,
 * with the incoming AppSettings, to a SettingsRepository helper. A kind paired with a target or
 * argument of the wrong type fails with a ClassCastException.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.os.Bundle
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppLanguage
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.AppThemeMode
import com.brivetia.ralsavo.model.AppThemeStyle
import com.brivetia.ralsavo.model.BackgroundPowerSavingDelay
import com.brivetia.ralsavo.model.DefaultRule
import com.brivetia.ralsavo.model.GhProxyMirror
import com.brivetia.ralsavo.model.IpVersionMode
import com.brivetia.ralsavo.model.LatencyTestMethod
import com.brivetia.ralsavo.model.NodeFilter
import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.model.RoutingMode
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.model.TunStack
import com.brivetia.ralsavo.model.VpnAppMode
import com.brivetia.ralsavo.model.VpnRouteMode
import com.brivetia.ralsavo.repository.SettingsRepository
import kotlinx.coroutines.CancellationException

/**
 * Single-argument function whose body is chosen by [kind] and works on [target].
 */
class DispatchFunction2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the navigation branch (kind 1) around the given navigator. The options argument is
     * accepted but not stored, so it has no effect on invoke.
     */
    constructor(
        navigator: DestinationNavigator,
        @Suppress("UNUSED_PARAMETER") options: NavigationOptions,
    ) : this(1, navigator)

    /**
     * Returns the branch's result, and branches that only act return Unit. Kinds 0 through 28 each
     * have their own branch, and every other value falls to the TunStack settings branch, so the
     * target must match the kind chosen at construction.
     */
    override operator fun invoke(arg: Any?): Any? =
        when (kind) {
            // Kind 0: the target is a Context and the arg is an optional Bundle of saved state.
            // The result is a new controller with that state staged for restore, and a null Bundle
            // yields a controller with nothing staged.
            0 -> {
                val context = target as Context
                run {
                    val inputState = arg as Bundle?
                    val controller = createHostNavController(context)
                    if (inputState != null) {
                        // The class loader is set before any nested bundle is read, so that
                        // unparcelling can resolve classes through the controller's own loader.
                        inputState.setClassLoader(controller.context.classLoader)
                    }
                    val savedState = controller.controllerState
                    val backStackStates = savedState.backStackStates
                    if (inputState != null) {
                        // A key that is present but holds no bundle is passed to
                        // missingSavedStateKey rather than silently becoming null. An absent key
                        // just means there is nothing to restore.
                        savedState.navigatorStateToRestore =
                            if (inputState.containsKey(KEY_NAVIGATOR_STATE)) {
                                inputState.getBundle(KEY_NAVIGATOR_STATE)
                                    ?: missingSavedStateKey(KEY_NAVIGATOR_STATE)
                            } else {
                                null
                            }
                        // The back stack follows the same rule: an absent key leaves
                        // backStackToRestore null, and otherwise the list read by readBundleList
                        // becomes an array.
                        savedState.backStackToRestore =
                            if (inputState.containsKey(KEY_BACK_STACK)) {
                                readBundleList(KEY_BACK_STACK, inputState).toTypedArray()
                            } else {
                                null
                            }
                        // Saved back stack states are replaced, not merged, so entries left from
                        // before this restore do not survive it.
                        backStackStates.clear()
                        // The id map is rebuilt only when both parallel arrays exist. They are
                        // paired by position, destIds[i] with entryIds[i].
                        if (inputState.containsKey(KEY_BACK_STACK_DEST_IDS) &&
                            inputState.containsKey(KEY_BACK_STACK_IDS)
                        ) {
                            val destIds = inputState.getIntArray(KEY_BACK_STACK_DEST_IDS)
                                ?: missingSavedStateKey(KEY_BACK_STACK_DEST_IDS)
                            val entryIds = inputState.getStringArrayList(KEY_BACK_STACK_IDS)
                                ?: missingSavedStateKey(KEY_BACK_STACK_IDS)
                            // For destIds [5, 7] and entryIds ["a", "b"], the map gets 5 to "a"
                            // and 7 to "b". The index advances once per destination id.
                            var index = 0
                            for (destId in destIds) {
                                // An empty id marks a destination without a saved entry.
                                savedState.backStackMap[destId] =
                                    if (entryIds[index] != "") entryIds[index] else null
                                index++
                            }
                        }
                        // Each listed state id names its own bundle list, stored under the prefix
                        // plus that id. An id whose key is absent is skipped, so that one state is
                        // dropped without failing the restore.
                        if (inputState.containsKey(KEY_BACK_STACK_STATES_IDS)) {
                            val stateIds = inputState.getStringArrayList(KEY_BACK_STACK_STATES_IDS)
                                ?: missingSavedStateKey(KEY_BACK_STACK_STATES_IDS)
                            for (stateId in stateIds) {
                                if (inputState.containsKey(KEY_BACK_STACK_STATES_PREFIX + stateId)) {
                                    val entryBundles =
                                        readBundleList(KEY_BACK_STACK_STATES_PREFIX + stateId, inputState)
                                    // Bundles are wrapped in the order they were read, so the
                                    // deque keeps the saved entry order.
                                    val entryStates = ArrayDeque<SavedEntryState>(entryBundles.size)
                                    for (entryBundle in entryBundles) {
                                        entryStates.add(SavedEntryState(entryBundle))
                                    }
                                    backStackStates[stateId] = entryStates
                                }
                            }
                        }
                    }
                    if (inputState != null) {
                        // getBoolean returns false when the key is absent, so a Bundle without
                        // this key restores as not handled.
                        controller.deepLinkHandled = inputState.getBoolean(KEY_DEEP_LINK_HANDLED)
                    }
                    controller
                }
            }
            // Kind 1: the target is the navigator and the arg is a stack entry. The result is the
            // same entry, a replacement entry, or null.
            1 -> {
                val navigator = target as DestinationNavigator
                run {
                    val entry = arg as StackEntry
                    val destination = entry.destination
                    val arguments = entry.arguments
                    var result: Any? = null
                    // An entry with no destination yields null without the navigator being called.
                    if (destination != null) {
                        arguments.snapshot()
                        // When navigate returns null, result stays null and the branch returns
                        // null.
                        val navigated = navigator.navigate(destination)
                        if (navigated != null) {
                            // If navigate returns the same destination, the original entry is
                            // reused. A different destination gets a fresh entry from the
                            // navigator state, built with navigated.withDefaultArgs applied to a
                            // snapshot of the original arguments.
                            result = if (navigated == destination) {
                                entry
                            } else {
                                navigator.navigatorState().createEntry(
                                    navigated,
                                    navigated.withDefaultArgs(arguments.snapshot()),
                                )
                            }
                        }
                    }
                    result
                }
            }
            // Kind 2: stores the argument, which must be a String, as the new text value and
            // returns Unit.
            2 -> {
                val inputState = target as TextInputState
                run {
                    inputState.text.value = arg as String
                    Unit
                }
            }
            // Kind 3: the arg is an item index into the clip. The item's text is preferred, then
            // its URI as a string, and an item with neither gives an empty string, so the result
            // is never null.
            3 -> {
                val clip = target as ClipData
                run {
                    val input = arg as Int
                    val item = clip.getItemAt(input)
                    item.text
                        ?: item.uri?.toString()
                        ?: ""
                }
            }
            // Kind 4: hands the argument to the consumer unchanged and returns Unit.
            4 -> {
                val consumer = target as BufferedConsumer
                run {
                    consumer.accept(arg)
                    Unit
                }
            }
            // Kind 5: receives the optional Throwable that ended the effect job and wraps it as
            // the cause of a CancellationException. It then moves the runner toward shutdown.
            5 -> {
                val runner = target as RecompositionRunner
                run {
                    val th = arg as Throwable?
                    val exception = CancellationException("Recomposer effect job completed", th)
                    // All changes happen under stateLock, so the state, job and pending work are
                    // updated together and another holder of the lock never sees them half
                    // changed.
                    synchronized(runner.stateLock) {
                        val job = runner.runnerJob
                        // With a live job, the state becomes ShuttingDown, the job is cancelled
                        // with the wrapped exception, pending work is dropped, and a handler built
                        // from the runner and the original throwable is registered for the job's
                        // completion. With no job, the exception is recorded as the close cause
                        // and the state goes straight to ShutDown.
                        if (job != null) {
                            runner.runnerState.value = RunnerState.ShuttingDown
                            job.cancel(exception)
                            runner.pendingWork = null
                            job.invokeOnCompletion(CompletionDispatch(24, runner, th))
                        } else {
                            runner.closeCause = exception
                            runner.runnerState.value = RunnerState.ShutDown
                        }
                    }
                    Unit
                }
            }
            // Kind 6: forwards the argument to the dispatcher as a DispatchEvent and returns Unit.
            6 -> {
                val dispatcher = target as EventDispatcher
                run {
                    dispatcher.dispatch(arg as DispatchEvent)
                    Unit
                }
            }
            // Kind 7: only a LoadedValue is accepted, and any other load result goes to
            // failRequirement.
            7 -> {
                val mapper = target as ValueMapper
                run {
                    val loadResult = arg as LoadResult
                    var mapped: Any? = null
                    if (loadResult is LoadedValue) {
                        val value = loadResult.value
                        // A null value is not mapped, so the mapper is never called with null and
                        // the result carries null.
                        if (value != null) {
                            mapped = mapper.map(value)
                        }
                        val source = loadResult.source()
                        // The result always pairs the mapped value with the load result's source,
                        // whether or not mapping ran.
                        mapped = MappedResult(mapped, source)
                    } else {
                        failRequirement("Failed requirement.")
                    }
                    mapped
                }
            }
            // Kind 8: replaces the holder's value with the argument and returns Unit.
            8 -> {
                val holder = target as ValueHolder
                run {
                    holder.value = arg as HeldValue
                    Unit
                }
            }
            // Kind 9: returns whether the argument passes the owner's predicate. When no predicate
            // is set, every argument is accepted.
            9 -> {
                val owner = target as FilterOwner
                run {
                    val predicate = owner.predicate
                    if (predicate != null) predicate.test(arg) else true
                }
            }
            // Kind 10: adds a float delta to an integer residual kept within 0 to size, and
            // carries the fractional leftover in remainder so rounding errors do not build up
            // across calls. It returns the whole delta when all of it fit, and otherwise only the
            // part that was applied.
            10 -> {
                val state = target as FakeStorageUtilsKt
                run {
                    val delta = arg as Float
                    // The leftover fraction from the previous call is added back before clamping.
                    val sum = state.residual.get() + delta + state.remainder
                    val next = sum.coerceIn(0f, state.size.get().toFloat())
                    // Example: residual 3, remainder 0.2, size 10 and delta 2.5 give sum 5.7,
                    // which is in range, so change 2.7 rounds to 3, residual becomes 6, remainder
                    // becomes -0.3, and 2.5 is returned. With delta 8 instead, the sum 11.2 clamps
                    // to 10, change 7 is applied, remainder becomes 0, and 7 is returned.
                    val isFullyConsumed = sum == next
                    val change = next - state.residual.get()
                    val rounded = Math.round(change)
                    // Only the rounded whole part moves the residual, and the fraction stays in
                    // remainder for the next call.
                    state.residual.set(state.residual.get() + rounded)
                    state.remainder = change - rounded
                    if (isFullyConsumed) delta else change
                }
            }
            // Kind 11: builds new meta whose source comes from forOffset, using the artifact's
            // anchor and bounds and the incoming meta's source.
            11 -> {
                val artifact = target as UserArtifact
                run {
                    val cursor = arg as ArtifactMeta
                    ArtifactMeta(
                        source = artifact.forOffset(artifact.anchor, cursor.source, artifact.bounds),
                    )
                }
            }
            // Kind 12: a tap moves the text field selection to the tap position, but only when the
            // field is editable, holds text and has a layout.
            12 -> {
                val handler = target as TapSelectionHandler
                run {
                    val change = arg as PointerChange
                    val position = change.position
                    val controller = handler.fieldState as TextFieldController
                    var handled = false
                    // Empty text or a non-editable field skips the selection update and leaves the
                    // change unconsumed.
                    if (controller.isEditable() && controller.currentValue().content.text.length != 0) {
                        val layoutHolder = controller.layoutHolder
                        // Without a layout holder or a layout, the selection is not updated and
                        // the tap is not consumed.
                        if (layoutHolder != null && layoutHolder.layout() != null) {
                            handler.updateSelection(
                                controller.currentValue(),
                                position,
                                false,
                                SelectionAdjustments.TAP,
                            )
                            handled = true
                        }
                    }
                    // The pointer change is consumed only when the selection was updated.
                    if (handled) {
                        change.consume()
                    }
                    Unit
                }
            }
            // Kind 13: tests membership in the captured array using equals, so a null argument
            // matches a null element.
            13 -> {
                val elements = target as Array<*>
                run {
                    elements.contains(arg)
                }
            }
            // Kinds 14 to 28, and the fallback, share one shape: the captured setting value and
            // the AppSettings argument go to the matching SettingsRepository helper, and its
            // result is returned.
            14 -> {
                val method = target as LatencyTestMethod
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withLatencyTestMethod(method, input)
                }
            }
            15 -> {
                val group = target as AppGroup
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withAppGroup(group, input)
                }
            }
            16 -> {
                val themeMode = target as AppThemeMode
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withThemeMode(themeMode, input)
                }
            }
            17 -> {
                val captureMode = target as TrafficCaptureMode
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withTrafficCaptureMode(captureMode, input)
                }
            }
            18 -> {
                val sortType = target as NodeSortType
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withNodeSortType(sortType, input)
                }
            }
            19 -> {
                val themeStyle = target as AppThemeStyle
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withThemeStyle(themeStyle, input)
                }
            }
            20 -> {
                val mirror = target as GhProxyMirror
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withGhProxyMirror(mirror, input)
                }
            }
            21 -> {
                val filter = target as NodeFilter
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withNodeFilter(filter, input)
                }
            }
            22 -> {
                val appMode = target as VpnAppMode
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withVpnAppMode(appMode, input)
                }
            }
            23 -> {
                val language = target as AppLanguage
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withAppLanguage(language, input)
                }
            }
            24 -> {
                val mode = target as RoutingMode
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withRoutingMode(mode, input)
                }
            }
            25 -> {
                val routeMode = target as VpnRouteMode
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withVpnRouteMode(routeMode, input)
                }
            }
            26 -> {
                val ipVersionMode = target as IpVersionMode
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withIpVersionMode(ipVersionMode, input)
                }
            }
            27 -> {
                val powerSavingDelay = target as BackgroundPowerSavingDelay
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withBackgroundPowerSavingDelay(powerSavingDelay, input)
                }
            }
            28 -> {
                val rule = target as DefaultRule
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withDefaultRule(rule, input)
                }
            }
            else -> {
                // Any kind outside 0 to 28 reaches this branch, so its target must be a TunStack
                // or the cast fails.
                val stack = target as TunStack
                run {
                    val input = arg as AppSettings
                    SettingsRepository.withTunStack(stack, input)
                }
            }
        }

    /**
     * Bundle keys read by the kind 0 branch. They must match the keys the Bundle was saved under,
     * or the restore finds nothing.
     */
    private companion object {
        private const val KEY_NAVIGATOR_STATE = "android-support-nav:controller:navigatorState"
        private const val KEY_BACK_STACK = "android-support-nav:controller:backStack"
        private const val KEY_BACK_STACK_IDS = "android-support-nav:controller:backStackIds"
        private const val KEY_BACK_STACK_DEST_IDS =
            "android-support-nav:controller:backStackDestIds"
        /**
         * Each per-state bundle list is stored under this prefix followed by the state id; for
         * example, state id "x" is read from the prefix plus "x".
         */
        private const val KEY_BACK_STACK_STATES_PREFIX =
            "android-support-nav:controller:backStackStates:"
        private const val KEY_BACK_STACK_STATES_IDS =
            "android-support-nav:controller:backStackStates"
        private const val KEY_DEEP_LINK_HANDLED = "android-support-nav:controller:deepLinkHandled"
    }
}
