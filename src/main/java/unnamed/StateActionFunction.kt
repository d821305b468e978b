/*
 * Runs a no-argument UI action picked by a fixed case number. Most cases start a diagnostic or
 * loading task in the view model's scope, but only while that task's busy flag is false, so a call
 * made while the flag is set does nothing. Case 10 clears the connection-owner statistics, then
 * fills the title and text states and sets sniffEnabledState to true. Cases 3 and 4 set that flag
 * back to false. Any index outside 0 to 11, including negatives, falls to the else branch.
 */
package unnamed

import kotlinx.coroutines.launch

/**
 * Runs one of the view model's actions, chosen by [caseIndex].
 */
internal class StateActionFunction(
    private val viewModel: ConfigLoader2,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> if (!viewModel.tunStateB.value) ScopeProvider.scopeOf(viewModel).launch { TcpPingRunner(viewModel).run() }
            1 -> if (!viewModel.tunStateC.value) ScopeProvider.scopeOf(viewModel).launch { DnsLookupTest(viewModel).run() }
            2 -> if (!viewModel.tunStateD.value) ScopeProvider.scopeOf(viewModel).launch { ConnectionDiagnosticsLambda(viewModel, 2).run() }
            3 -> viewModel.sniffEnabledState.value = false
            4 -> viewModel.sniffEnabledState.value = false
            5 -> if (!viewModel.tunStateF.value) ScopeProvider.scopeOf(viewModel).launch { RunningConfigLoader(viewModel).run() }
            6 -> if (!viewModel.tunStateE.value) ScopeProvider.scopeOf(viewModel).launch { AppTaskCoroutine(viewModel, 21).run() }
            7 -> if (!viewModel.tunStateF.value) ScopeProvider.scopeOf(viewModel).launch { ProfileCheckRunner(viewModel).run() }
            8 -> if (!viewModel.tunStateG.value) ScopeProvider.scopeOf(viewModel).launch { PingSweepRunner(viewModel, 0).run() }
            9 -> if (!viewModel.tunStateH.value) ScopeProvider.scopeOf(viewModel).launch { PingSweepRunner(viewModel, 2).run() }
            10 -> {
                // Reset the findConnectionOwner statistics
                RalsaVoRuntimeState.connectionOwnerCalls.set(0L)
                RalsaVoRuntimeState.connectionOwnerSuccesses.set(0L)
                RalsaVoRuntimeState.connectionOwnerInvalidArgs.set(0L)
                RalsaVoRuntimeState.connectionOwnerUidMisses.set(0L)
                RalsaVoRuntimeState.connectionOwnerErrors.set(0L)
                // The reset is a series of separate writes, so the counters and these plain fields
                // are not cleared as one atomic step.
                RalsaVoRuntimeState.connectionOwnerLastUid = 0
                RalsaVoRuntimeState.connectionOwnerLastEvent = ""
                RalsaVoRuntimeState.connectionOwnerWarnedOnce = false
                viewModel.fileNameState.value = "Connection Owner Stats"
                viewModel.networkNameState.value = "findConnectionOwner stats reset."
                // The flag is set after the title and text are assigned, so both strings already
                // hold the reset message when it turns true.
                viewModel.sniffEnabledState.value = true
            }
            11 -> if (!viewModel.tunStateI.value) ScopeProvider.scopeOf(viewModel).launch { AppTaskCoroutine(viewModel, 20).run() }
            else -> if (!viewModel.tunStateA.value) ScopeProvider.scopeOf(viewModel).launch { ConnectionDiagnosticsLambda(viewModel, 1).run() }
        }
    }
}
