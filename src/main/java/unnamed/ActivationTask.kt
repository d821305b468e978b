/*
 * Runs one of two resumable tasks, picked by the constructor used: the ProfileStore form activates
 * a profile and reports the outcome, and the SettingsViewModel form saves the rule-set auto-update
 * switch and then schedules or cancels updates. Each task stores its next label before a suspend
 * call and returns COROUTINE_SUSPENDED if that call suspends. On resume, invokeSuspend re-enters
 * the same method, whose when on label continues after that call. create copies every field into a
 * new instance, and invoke starts it with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Application
import android.content.Context
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.repository.SettingsRepository
import com.brivetia.ralsavo.repository.setActiveProfileWithResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlin.text.isBlank

class ActivationTask private constructor(
    val variant: Int,
    val holder: Any?,
    val argument: Any?,
    val enabled: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before the first call, then the label of the suspend call being awaited; any
     * other value goes to the Checks.fail branch.
     */
    var label: Int = 0
    /**
     * AppSettings read before the write, kept here so the scheduling step after a suspension still
     * has the interval.
     */
    var saved: Any? = null

    constructor(store: ProfileStore, profileId: String, enabled: Boolean, completion: Continuation<Any?>?) :
        this(0, store, profileId, enabled, completion)

    constructor(viewModel: SettingsViewModel, enabled: Boolean, completion: Continuation<Any?>?) :
        this(1, viewModel, null, enabled, completion)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ActivationTask(variant, holder, argument, enabled, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ActivationTask).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return try {
            when (variant) {
                0 -> runRoutingTest(result)
                else -> runRuleSetSchedule(result)
            }
        } catch (t: Throwable) {
            throw t
        }
    }

    private fun runRoutingTest(result: Result<Any?>): Any? {
        val profileId = argument as String
        val store = holder as ProfileStore
        // busy is cleared on every ending path, whether it succeeds or throws, but it stays set
        // while the task is suspended at label 1.
        val busy = store.busy
        val sentinel = COROUTINE_SUSPENDED
        var value: Any? = null
        when (label) {
            0 -> {
                result.getOrThrow()
                try {
                    // Set before the call, so a later resume goes to branch 1 with the call's
                    // result.
                    label = 1
                    // Starts the suspend call with this task as its continuation.
                    value = suspend { store.repository.setActiveProfileWithResult(profileId) }
                        .startCoroutineUninterceptedOrReturn(this)
                    if (value === sentinel) return sentinel
                } catch (e: Throwable) {
                    busy.value = null
                    throw e
                }
            }
            // Resumed after setActiveProfileWithResult suspended; a failed result is rethrown here
            // once busy is cleared.
            1 -> try {
                value = result.getOrThrow()
            } catch (e: Throwable) {
                busy.value = null
                throw e
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val selection = value as SelectionResult
            // The name comes from the current profiles snapshot; an id missing from the list gives
            // null and so no success message.
            val ui: ProfileUi? = store.profiles.value.firstOrNull { it.id == profileId }
            val name = ui?.name
            // Errors are always reported, but the success text needs enabled and a non-blank name;
            // for example, name "Home" emits the profiles_updated string followed by ": Home".
            if (selection is SelectionError) {
                store.emit(selection.message)
            } else if (enabled && name != null && !name.isBlank()) {
                val context: Context = store.context
                store.emit(context.getString(R.string.profiles_updated) + ": " + name)
            }
        } catch (e: Throwable) {
            busy.value = null
            throw e
        }
        busy.value = null
        return Unit
    }

    private fun runRuleSetSchedule(result: Result<Any?>): Any? {
        val holderStore = holder as SettingsViewModel
        val application: Application = holderStore.app
        val repository: SettingsRepository = holderStore.repository
        val sentinel = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val flow: StateFlow<AppSettings> = repository.settings
                // If first() returns without suspending, execution falls through to the save step
                // in the same pass.
                label = 1
                // Starts the suspend call with this task as its continuation.
                val settings = suspend { flow.first() }.startCoroutineUninterceptedOrReturn(this)
                if (settings === sentinel) return sentinel
                saved = settings
                label = 2
                val before = suspend { repository.setRuleSetAutoUpdateEnabled(enabled) }
                    .startCoroutineUninterceptedOrReturn(this)
                if (before === sentinel) return sentinel
            }
            1 -> {
                result.getOrThrow()
                // getOrThrow has already rethrown any failure, so getOrNull here yields the
                // AppSettings the flow delivered.
                val settings = result.getOrNull() as AppSettings
                saved = settings
                label = 2
                val before = suspend { repository.setRuleSetAutoUpdateEnabled(enabled) }
                    .startCoroutineUninterceptedOrReturn(this)
                if (before === sentinel) return sentinel
            }
            // Resumed after setRuleSetAutoUpdateEnabled suspended; settings come from saved
            // because the local from branch 0 or 1 no longer exists.
            2 -> {
                result.getOrThrow()
                val settings = saved as AppSettings
                // The interval is the one read before the write; for example, enabled with
                // interval 6 schedules an UPDATE at 6, while disabled or interval 0 cancels.
                if (enabled && settings.ruleSetAutoUpdateInterval > 0) {
                    RuleSetUpdateScheduler.schedule(application, settings.ruleSetAutoUpdateInterval, RuleSetUpdateType.UPDATE)
                } else {
                    RuleSetUpdateScheduler.cancel(application)
                }
                return Unit
            }
            else -> {
                Checks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached only when the write finished without suspending, so it repeats the branch 2
        // decision in the same pass.
        if (enabled && (saved as AppSettings).ruleSetAutoUpdateInterval > 0) {
            RuleSetUpdateScheduler.schedule(application, (saved as AppSettings).ruleSetAutoUpdateInterval, RuleSetUpdateType.UPDATE)
        } else {
            RuleSetUpdateScheduler.cancel(application)
        }
        return Unit
    }
}
