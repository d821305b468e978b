/*
 * Saves an edited rule set over the stored entry with the same id, but only once its file is
 * ready. An enabled remote set first claims its tag in the shared enabledTags state, so two
 * updates of one tag never run at once. The tag is freed once the prefetch ends. If the file is
 * not ready, a warning is logged and a short toast is posted on the main thread. Otherwise the
 * stored list is re-read and written only if that entry is unchanged since the start.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetType
import com.brivetia.ralsavo.repository.RuleSetRepository
import kotlinx.coroutines.flow.update

suspend fun updateRuleSet(viewModel: RuleSetUpdater, ruleSet: RuleSet) {
    val appContext = viewModel.context
    val repository = viewModel.settingsRepository
    val settings = viewModel.settings.value
    // Normalizing first means the comparisons below and the saved entry both use the same form.
    val normalizedIncoming = RuleSetRepository.normalizeRuleSetForSave(
        ruleSet = ruleSet,
        fallbackGhProxy = settings.ghProxyMirror.mirrorUrl()
    )

    val currentRuleSets = repository.getRuleSets().toMutableList()
    val index = currentRuleSets.indexOfFirst { it.id == normalizedIncoming.id }
    // An id missing from the stored list is ignored and nothing is saved.
    if (index == -1) return

    val oldRuleSet = currentRuleSets[index]
    // A change to any of these fields forces a fresh download of a remote set. Toggling only
    // enabled does not.
    val urlChanged = oldRuleSet.type != normalizedIncoming.type ||
        oldRuleSet.tag != normalizedIncoming.tag ||
        oldRuleSet.format != normalizedIncoming.format ||
        oldRuleSet.url != normalizedIncoming.url ||
        oldRuleSet.path != normalizedIncoming.path
    val isEnabled = normalizedIncoming.enabled
    val isRemote = normalizedIncoming.type == RuleSetType.REMOTE
    val tag = normalizedIncoming.tag

    if (isEnabled && isRemote) {
        // Claim the tag; if it is already claimed, another update is in progress
        var tagClaimed = false
        // If the tag is already present, the state is returned unchanged and this call stops
        // without saving.
        viewModel.enabledTags.update { current ->
            if (tag in current) {
                tagClaimed = false
                current
            } else {
                tagClaimed = true
                current + tag
            }
        }
        if (!tagClaimed) {
            return
        }
    }

    // A disabled set needs no file, so it always counts as ready.
    val readyForSave = if (!isEnabled) {
        true
    } else {
        try {
            viewModel.ruleSetRepository.prefetchRuleSet(
                ruleSet = normalizedIncoming,
                forceUpdate = isRemote && urlChanged,
                allowNetwork = isRemote,
                skipBackgroundUpdateCheck = isRemote && !oldRuleSet.enabled
            )
        } finally {
            // Releasing in finally frees the tag even when the prefetch throws.
            if (isRemote) {
                viewModel.releaseTag(tag)
            }
        }
    }

    if (!readyForSave) {
        Log.w(
            "SettingsViewModel",
            "Rule set ${normalizedIncoming.tag} was not enabled: file not ready"
        )
        val notReadyMessage = appContext.getString(R.string.rulesets_enable_failed, normalizedIncoming.tag)
        if (notReadyMessage.isNotBlank()) {
            Handler(Looper.getMainLooper()).post(
                DeferredTaskRunnable(
                    appContext,
                    notReadyMessage,
                    ToastDuration.Short,
                    1
                )
            )
        }
        return
    }

    // The prefetch may suspend while other code changes the list, so it is read again.
    val updatedRuleSets = repository.getRuleSets().toMutableList()
    val latestIndex = updatedRuleSets.indexOfFirst { it.id == normalizedIncoming.id }
    // Comparing with the earlier snapshot drops this save if the entry was removed or edited
    // meanwhile.
    if (latestIndex == -1 || updatedRuleSets[latestIndex] != currentRuleSets[index]) {
        return
    }

    updatedRuleSets[latestIndex] = normalizedIncoming
    repository.setRuleSets(updatedRuleSets)
}
