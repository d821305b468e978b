/*
 * Runs one of many unrelated suspend operations chosen by caseId, with first and second as untyped
 * operands that each case casts to the types it needs. Callers build an instance and invoke it
 * with a coroutine scope. Case 1 does this itself, launching case 3 in the view model's scope to
 * save a node order. The cases cover a network-constraint timeout, node list and settings writes
 * through the repositories, scroll and animation dispatch, a stop watchdog and a polling wait. No
 * state is kept between calls beyond the three constructor values.
 */
package unnamed

import android.util.Log
import android.view.textclassifier.TextClassifier

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.manager.VpnServiceManager
import com.brivetia.ralsavo.model.AppLanguage
import com.brivetia.ralsavo.model.AppThemeMode
import com.brivetia.ralsavo.model.AppThemeStyle
import com.brivetia.ralsavo.model.BackgroundPowerSavingDelay
import com.brivetia.ralsavo.model.DefaultRule
import com.brivetia.ralsavo.model.GhProxyMirror
import com.brivetia.ralsavo.model.IpVersionMode
import com.brivetia.ralsavo.model.LatencyTestMethod
import com.brivetia.ralsavo.model.NodeFilter
import com.brivetia.ralsavo.model.NodeSortType
import com.brivetia.ralsavo.model.NodeUi
import com.brivetia.ralsavo.model.RoutingMode
import com.brivetia.ralsavo.model.TrafficCaptureMode
import com.brivetia.ralsavo.model.TunStack
import com.brivetia.ralsavo.model.VpnRouteMode
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.clearAllNodesLatency
import com.brivetia.ralsavo.repository.enableAutoSelectionWithResult
import com.brivetia.ralsavo.service.ProxyOnlyService
import com.brivetia.ralsavo.service.RalsaVoService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Shared suspend block; [caseId] selects which operation runs on [first] and [second].
 */
class SuspendBlock(
    private val caseId: Int,
    private val first: Any?,
    private val second: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Every operand cast is unchecked. Pairing a caseId with operands of other types fails with
     * ClassCastException at the first cast, or later for erased generic types.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Most cases return Unit. Cases 7, 8, 27 and 28 return the value they compute, and case 8
        // may return null.
        when (caseId) {
            0 -> {
                // If the coroutine is cancelled during this one-second wait, nothing is sent.
                // trySend does not suspend, and its result is ignored if the channel is already
                // closed.
                delay(1000L)
                WorkLogger.get().log(
                    NetworkRequestConstraint.TAG,
                    "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
                )
                (second as ProducerScope<Any?>).trySend(ConstraintsNotMetState(7))
                return Unit
            }
            1 -> {
                // This case reads only second and ignores first.
                val viewModel = second as NodesViewModel
                val nodes = viewModel.nodes.value as Iterable<NodeUi>
                // The ids are snapshotted in the current list order before the sort type is
                // switched, so the saved custom order matches the list as it stood at call time.
                val ids = ArrayList<String>()
                for (node in nodes) {
                    ids.add(node.id)
                }
                // The save runs as a separate coroutine through case 3 and is not awaited, so the
                // following calls may run before the order is written. The ids list is not touched
                // afterwards.
                ViewModelScopes.of(viewModel).launch { SuspendBlock(3, viewModel, ids)(this) }
                viewModel.setSortType(NodeSortType.CUSTOM)
                viewModel.configRepository.clearAllNodesLatency()
                viewModel.showMessage(viewModel.context.getString(R.string.nodes_latency_cleared))
                return Unit
            }
            2 -> {
                val viewModel = first as NodesViewModel
                val result = viewModel.configRepository.enableAutoSelectionWithResult(second as String)
                // Only a FailureResult selects the failure message; any other result counts as
                // enabled.
                val messageId = if (result is FailureResult) R.string.nodes_auto_selection_failed
                else R.string.nodes_auto_selection_enabled
                viewModel.showMessage(viewModel.context.getString(messageId))
                return Unit
            }
            3 -> {
                (first as NodesViewModel).settingsRepository.setCustomNodeOrder(second as ArrayList<String>)
                return Unit
            }
            4 -> {
                (first as NodesViewModel).settingsRepository.setNodeFilter(second as NodeFilter)
                return Unit
            }
            5 -> {
                (first as NodesViewModel).settingsRepository.setNodeSortType(second as NodeSortType)
                return Unit
            }
            6 -> {
                (first as ScrollController).dispatcher.scroll(ScrollPriority.UserInput, second as suspend (Any?) -> Unit)
                return Unit
            }
            7 -> {
                // Invokes first with second as its argument and returns whatever it returns.
                return (first as suspend (Any?) -> Any?)(second)
            }
            8 -> {
                val classifier = first as TextClassifier?
                if (classifier == null) {
                    // A null classifier skips the block entirely and yields null.
                    return null
                }
                return (second as suspend (TextClassifier) -> Any?)(classifier)
            }
            9 -> {
                try {
                    // Waits at most 6000 ms for the job. If the job finishes in time the watchdog
                    // does nothing; otherwise the process is stopped forcibly with reason
                    // shutdown_timeout.
                    withTimeout(6000L) { (second as Job).join() }
                } catch (e: TimeoutCancellationException) {
                    Log.e("ProxyOnlyService", "Stop watchdog fired after 6000ms")
                    (first as ProxyOnlyService).forceStopProcess("shutdown_timeout")
                }
                return Unit
            }
            10 -> {
                (second as suspend (CoroutineScope) -> Any?)(scope)
                return Unit
            }
            11 -> {
                val source = second as EventSource
                // Each event from the source's flow goes to an EventCollector built with the
                // source and this scope.
                source.events.flow().collect(EventCollector(2, source, scope))
                return Unit
            }
            12 -> {
                val holder = second as StateHolder
                delay(220L)
                // Clears the holder only if it still holds first after 220 ms. With first "A", a
                // value changed to "B" during the delay is left as "B".
                if (holder.value as String? == first as String?) {
                    holder.value = null
                }
                return Unit
            }
            13 -> {
                val request = first as ScrollDeltaRequest
                // Negates both axes when the request is reversed; for example, x 3.0 and y -2.0
                // become -3.0 and 2.0.
                val sign = if (request.reversed) -1.0f else 1.0f
                val dispatcher = (second as ScrollableNode).dispatcher
                val packed = request.packedDelta
                // The delta packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
                val x = Float.fromBits((packed shr 32).toInt()) * sign
                val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                // Repacks in the same layout. y is masked because a negative raw-bits Int
                // sign-extends to a Long with all high 32 bits set, which would overwrite x in the
                // OR.
                val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                dispatcher.dispatchDelta(scaled, false)
                return Unit
            }
            14 -> {
                (first as SettingsViewModel).settingsRepository.setAppLanguage(second as AppLanguage)
                return Unit
            }
            15 -> {
                (first as SettingsViewModel).settingsRepository.setAppTheme(second as AppThemeMode)
                return Unit
            }
            16 -> {
                (first as SettingsViewModel).settingsRepository.setAppThemeStyle(second as AppThemeStyle)
                return Unit
            }
            17 -> {
                val delay = second as BackgroundPowerSavingDelay
                (first as SettingsViewModel).settingsRepository.setBackgroundPowerSavingDelay(delay)
                // Besides persisting the delay, passes its millisecond value to
                // BackgroundPowerManager.updateDelay.
                BackgroundPowerManager.updateDelay(delay.toMillis())
                return Unit
            }
            18 -> {
                (first as SettingsViewModel).settingsRepository.setDefaultRule(second as DefaultRule)
                return Unit
            }
            19 -> {
                (first as SettingsViewModel).settingsRepository.setGhProxyMirror(second as GhProxyMirror)
                return Unit
            }
            20 -> {
                (first as SettingsViewModel).settingsRepository.setIpVersionMode(second as IpVersionMode)
                return Unit
            }
            21 -> {
                (first as SettingsViewModel).settingsRepository.setLatencyTestMethod(second as LatencyTestMethod)
                return Unit
            }
            22 -> {
                (first as SettingsViewModel).settingsRepository.setRoutingMode(second as RoutingMode, true)
                return Unit
            }
            23 -> {
                val mode = first as TrafficCaptureMode
                val viewModel = second as SettingsViewModel
                val captureError = viewModel.trafficCaptureError
                // Only root transparent mode needs a root check. A non-null error is published and
                // the mode is left unsaved.
                if (mode == TrafficCaptureMode.ROOT_TRANSPARENT) {
                    val rootError = SettingsViewModel.checkRootAccess(viewModel)
                    if (rootError != null) {
                        captureError.value = rootError
                        return Unit
                    }
                }
                // Resets the error before saving, and refreshes the tun setting only after the new
                // mode is written.
                captureError.value = ""
                viewModel.settingsRepository.setTrafficCaptureMode(mode)
                VpnServiceManager.refreshTunSetting(viewModel.application)
                return Unit
            }
            24 -> {
                (first as SettingsViewModel).settingsRepository.setTunStack(second as TunStack)
                return Unit
            }
            25 -> {
                (first as SettingsViewModel).settingsRepository.setVpnRouteMode(second as VpnRouteMode)
                return Unit
            }
            26 -> {
                (first as SettingsRepository).settings.collect(SettingsCollector(4, second as SettingsListener))
            }
            27 -> {
                // Polls until the command manager reports a non-blank selection for the "PROXY" group.
                while (true) {
                    val proxy = (second as RalsaVoService).commandManager.groupSelections.get("PROXY") as String?
                    if (proxy != null && !proxy.isBlank()) {
                        return proxy
                    }
                    // There is no attempt limit. The loop ends only on a non-blank value or when
                    // the calling coroutine is cancelled, which delay reports by throwing.
                    delay(50L)
                }
            }
            28 -> {
                // Passes the executor itself as the first argument to RequestExecutor.execute and
                // returns its result unchanged.
                return RequestExecutor.execute(first as RequestExecutor, second as ExecutorRequest)
            }
            else -> {
                // Any caseId outside 0 to 28, including negative ones, lands here and animates the
                // value to 0 with the given spec.
                val animated = (first as AnimationHolder).animatable as AnimatedValue
                animated.animateTo(0.0f, second as MotionSpec)
                return Unit
            }
        }
    }
}
