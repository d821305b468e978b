/*
 * Implements a no-argument function whose behavior is chosen by an integer kind fixed at
 * construction. Four untyped captured values are cast back to their real types inside invoke.
 * Kinds 0 to 6 are UI callbacks: merging an app selection, retargeting a float animation,
 * launching a job built from a context, label and text, resetting import state, retrying a pending
 * import, saving an edited rule set, and toggling a rule name. Any other kind moves a running work
 * request into the foreground and notifies the foreground service. The secondary constructors fix
 * the kind and reorder their arguments into the slots the matching branch reads, so slot order and
 * branch casts must change together.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.work.impl.foreground.SystemForegroundService
import com.brivetia.ralsavo.model.InstalledAppUi
import com.brivetia.ralsavo.model.RuleSet
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of several captured actions; [kind] selects which one and how the captured values are read.
 */
class CombinedActionFunction(
    val kind: Int,
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?
) : Function0<Any?> {
    /**
     * Builds kind 3, with the visible state in captured1 and the query and selection states in
     * captured2 and captured3, which is the order branch 3 reads them back in.
     */
    constructor(
        viewModel: ImportViewModel,
        queryState: ObservableState<*>,
        selectionState: ObservableState<*>,
        visibleState: ObservableState<*>
    ) : this(3, viewModel, visibleState, queryState, selectionState)

    /**
     * Builds kind 6, with the state in captured2 and the rule set in captured3, matching the casts
     * in branch 6.
     */
    constructor(list: List<Any?>, name: String, ruleSet: RuleSet, state: ObservableState<RuleSet?>) :
        this(6, list, name, state, ruleSet)

    /**
     * Each branch casts its slots without checks, so a slot holding the wrong concrete type fails
     * with ClassCastException when invoked; kinds 0 to 6 return Unit and the foreground branch
     * returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val onResult = captured0 as (List<String>) -> Unit
                val initialSelection = captured1 as Set<String>
                val selectionState = captured2 as ObservableState<Set<String>>
                val appsState = captured3 as ObservableState<List<InstalledAppUi>>
                val selection = selectionState.value
                // Turning the installed apps into a set keeps each membership test below cheap.
                val installedPackages = appsState.value.map { it.packageName }.toSet()
                // Entries of apps that are not installed are kept from the initial selection
                val notInstalled = initialSelection.filter { it !in installedPackages }
                // Only the current selection decides which installed apps are chosen, and the two
                // parts never overlap, so the result has no duplicates. Example: initial {a, x},
                // selection {b, a}, installed {a, b} gives x from the initial set and b, a from
                // the selection, sorted to [a, b, x].
                val installed = selection.filter { it in installedPackages }
                // Sorting gives the callback a stable order, whatever the set iteration order was.
                onResult((notInstalled + installed).sorted())
                return Unit
            }
            1 -> {
                val initialValue = captured0 as Float
                val state = captured1 as TransitionValueState<Any?>
                val targetValue = captured2 as Float
                val spec = captured3 as MotionSpec
                // The animation is rebuilt only when either endpoint changes, so repeated calls
                // with the same values leave a running animation untouched.
                if (initialValue != state.initialValue || targetValue != state.targetValue) {
                    state.initialValue = initialValue
                    state.targetValue = targetValue
                    state.animation = TargetAnimation(spec, ValueConverters.floatConverter, initialValue, targetValue, null)
                    // Marks the transition for refresh and the state as unfinished, so the new
                    // animation is started on the next frame.
                    state.transition.refreshNeeded.value = true
                    state.isFinished = false
                    state.startOnNextFrame = true
                }
                return Unit
            }
            2 -> {
                val viewModel = captured0 as ActionViewModel
                val context = captured1 as Context
                val label = captured2 as String
                val text = captured3 as String
                val task = ContextTextTask(context, label, text, 16)
                val callback = ContextTask(context, 1)
                ViewModelScopes.scopeOf(viewModel)
                    .launch(block = ViewModelJob(task, callback, viewModel, null, 24) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            3 -> {
                val viewModel = captured0 as ImportViewModel
                val queryState = captured2 as ObservableState<String>
                val selectionState = captured3 as ObservableState<List<Any?>>
                val visibleState = captured1 as ObservableState<Boolean>
                // Clears the candidates, query and selection and hides the view driven by
                // visibleState in one step, so reopening it starts empty.
                viewModel.importCandidates.value = emptyList()
                queryState.value = ""
                selectionState.value = emptyList()
                visibleState.value = false
                return Unit
            }
            4 -> {
                val viewModel = captured0 as ImportViewModel
                val request = captured1 as PendingImport
                val context = captured2 as Context
                val errorMessage = captured3 as String
                // On success the pending import is cleared so it is not offered again; on failure
                // it stays set.
                if (viewModel.tryImport(request.name, request.content, request.source, false, null, null)) {
                    PendingImportHolder.current.value = null
                } else {
                    val duration = ToastDuration.Short
                    // A blank error message shows no toast at all.
                    if (!errorMessage.isBlank()) {
                        UiUtils.showToast(context, errorMessage, duration, Handler(Looper.getMainLooper()))
                    }
                }
                return Unit
            }
            5 -> {
                val original = captured0 as RuleSet
                val viewModel = captured1 as RuleSetViewModel
                val editedState = captured2 as ObservableState<RuleSet?>
                val dialogState = captured3 as ObservableState<Boolean>
                val edited = editedState.value
                // Saves the edited copy if one exists, else the original unchanged; then the
                // dialog is closed and the edit cleared so the next edit starts fresh.
                viewModel.saveRuleSet(edited ?: original)
                dialogState.value = false
                editedState.value = null
                return Unit
            }
            6 -> {
                // Works on a mutable copy, so the captured list is never changed and each call of
                // the same instance starts from the same captured rules.
                var currentRules = (captured0 as List<String>).toMutableList()
                val name = captured1 as String
                val ruleSet = captured3 as RuleSet
                val flow = captured2 as ObservableState<RuleSet?>

                // Toggles membership. Example: rules [a, b] with name b gives [a]; with name c it
                // gives [a, b, c]. If the list holds duplicates, remove drops only the first.
                if (currentRules.contains(name)) {
                    currentRules.remove(name)
                } else {
                    currentRules.add(name)
                }
                flow.value = ruleSet.copy(rules = currentRules)
                return Unit
            }
            else -> {
                // Foreground branch: the work record must exist and be unfinished, or an
                // IllegalStateException is thrown with the message below.
                val updater = captured0 as ForegroundUpdater
                val id = captured1 as UUID
                val foregroundInfo = captured2 as ForegroundDetails
                val context = captured3 as Context
                val workSpecId = id.toString()
                val record = updater.workRecords.find(workSpecId)
                if (record != null && !record.state.isFinished()) {
                    val processor = updater.processor
                    // Under the processor lock the runner is removed from the enqueued map and put
                    // into the foreground map, so it moves at most once; a missing runner skips
                    // this block, but the notify intent below is still sent.
                    synchronized(processor.lock) {
                        WorkLog.get().info(WorkProcessor.TAG, "Moving WorkSpec ($workSpecId) to the foreground")
                        val runner = processor.enqueuedRunners.remove(workSpecId) as WorkRunner?
                        if (runner != null) {
                            // One wake lock is created lazily and then reused by later foreground
                            // moves.
                            if (processor.foregroundWakeLock == null) {
                                WakeLockFactory.create(processor.appContext)
                                    .also { processor.foregroundWakeLock = it }
                                    .acquire()
                            }
                            processor.foregroundRunners.put(workSpecId, runner)
                            val intent = ForegroundIntents.startIntent(
                                processor.appContext,
                                WorkIds.generationIdOf(runner.record),
                                foregroundInfo
                            )
                            val appContext = processor.appContext
                            // From API 26, starting a foreground service needs
                            // startForegroundService; older versions use startService.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ServiceStarter.startForegroundService(appContext, intent)
                            } else {
                                appContext.startService(intent)
                            }
                        }
                    }
                    val generationId = WorkIds.generationIdOf(record)
                    // The notify intent carries the notification, service type, work spec id and
                    // generation, so the foreground service can show the notification for this
                    // exact work generation.
                    val intent = Intent(context, SystemForegroundService::class.java)
                    intent.action = "ACTION_NOTIFY"
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.serviceType)
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                    intent.putExtra("KEY_WORKSPEC_ID", generationId.workSpecId)
                    intent.putExtra("KEY_GENERATION", generationId.generation)
                    context.startService(intent)
                } else {
                    Failures.throwIllegalState(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                    )
                }
                return null
            }
        }
    }
}
