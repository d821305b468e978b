/*
 * When run as a suspend lambda, this class adds one rule set. It also offers helpers to restart
 * the VPN and to run work over outbounds with bounded concurrency. The secondary constructor
 * stores the rule set, view model and callback, and invoke needs all three. An instance built with
 * the empty constructor throws NullPointerException when invoked.
 */
package app.config

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetType
import com.brivetia.ralsavo.service.RalsaVoService
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import app.network2.KernelHttpClient
import com.brivetia.ralsavo.repository.RuleSetRepository
import app.network2.LogCategory
import app.proxyonly.ServiceHost

class VpnRestartAndRuleSetTask() : suspend (CoroutineScope) -> Unit {
    private var ruleSet: RuleSet? = null
    private var viewModel: RuleSetViewModel? = null
    private var onResult: ((Boolean, String) -> Unit)? = null

    /** The form RuleSetViewModel.updateRuleSet launches: adds [ruleSet] and reports to [onResult]. */
    constructor(ruleSet: RuleSet, viewModel: RuleSetViewModel, onResult: (Boolean, String) -> Unit, @Suppress("UNUSED_PARAMETER") completion: Any?) : this() {
        this.ruleSet = ruleSet
        this.viewModel = viewModel
        this.onResult = onResult
    }

    override suspend fun invoke(scope: CoroutineScope) = addRuleSet(ruleSet!!, viewModel!!, onResult!!)

    /**
     * Stops the VPN, then polls isStopping every 100 ms for at most 50 checks, about 5 s. It waits
     * another 500 ms and starts the VPN again with the same config path. Without a current path it
     * only logs.
     */
    suspend fun restartVpn(vpnService: ServiceHost, reason: String) {
        KernelHttpClient.log(LogCategory.VPN, TAG, "Restarting: $reason", 4, null)
        val configPath = RalsaVoService.currentConfigPath
        if (configPath == null) {
            KernelHttpClient.log(LogCategory.ERROR, TAG, "Cannot restart: no config path", 5, null)
            return
        }
        try {
            vpnService.stopVpn(false)
            var waitCount = 0
            while (vpnService.isStopping && waitCount < 50) { delay(100); waitCount++ }
            delay(500)
            vpnService.startVpn(configPath)
            KernelHttpClient.logSuccess(TAG, "VPN restarted")
        } catch (e: Exception) {
            KernelHttpClient.log(LogCategory.ERROR, TAG, "Failed to restart VPN", 6, e)
            RalsaVoService.reportError("Failed to restart VPN: ${e.message}")
        }
    }

    suspend fun addRuleSet(ruleSet: RuleSet, viewModel: RuleSetViewModel, callback: (Boolean, String) -> Unit) {
        val context = viewModel.getApplication<android.app.Application>()
        val repo = viewModel.settingsRepository
        val newRuleSet = RuleSetRepository.adjustRuleSet(ruleSet, viewModel.settingsRepository.settings.value.ghProxyMirror.url)
        val currentList = repo.settings.value.ruleSets.toMutableList()
        // The duplicate check uses the tag after adjustRuleSet, not the caller's original.
        val existing = currentList.firstOrNull { it.tag == newRuleSet.tag }
        if (existing != null) {
            val msg = context.getString(R.string.rulesets_exists, newRuleSet.tag)
            // On a duplicate nothing is saved and the callback gets false.
            callback(false, msg)
            return
        }
        currentList.add(newRuleSet)
        repo.saveRuleSets(currentList, true)
        if (newRuleSet.type == RuleSetType.REMOTE) {
            val tag = newRuleSet.tag
            // Remote sets join selectedRuleSets during the download. The finally block calls
            // toggleSelectedRuleSet for the same tag whether prefetch returns or throws.
            viewModel.selectedRuleSets.update { (it as Set<*>) + tag }
        }
        val downloadSuccess = try {
            withContext(Dispatchers.IO) { viewModel.ruleSetRepository.prefetchRuleSet(newRuleSet, false) }
        } finally {
            if (newRuleSet.type == RuleSetType.REMOTE) { viewModel.toggleSelectedRuleSet(newRuleSet.tag) }
        }
        // The set stays saved even if the download fails, so the callback gets true either way and
        // only the message differs. If prefetch throws, the exception propagates and the callback
        // is not called.
        val message = if (downloadSuccess) { context.getString(R.string.rulesets_added_downloaded, newRuleSet.tag) } else { context.getString(R.string.rulesets_added_failed, newRuleSet.tag) }
        callback(true, message)
    }

    /**
     * Starts one async child per outbound in scope. Each child waits for a permit, so with 10
     * outbounds and concurrency 3, at most 3 actions run at once. awaitAll fails when any action
     * fails.
     */
    suspend fun forEachOutbound(scope: CoroutineScope, outbounds: List<OutboundNode>, concurrency: Int, dtm: ParserStage, action: suspend (OutboundNode) -> Unit) {
        if (outbounds.isEmpty()) { return }
        // Limits how many items are processed at the same time
        val semaphore = Semaphore(concurrency)
        val asyncJobs = outbounds.map { scope.async { semaphore.withPermit { action(it) } } }
        asyncJobs.awaitAll()
    }

    companion object {
        private const val TAG = "Restart"
    }
}
