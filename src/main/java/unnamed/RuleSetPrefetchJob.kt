/*
 * Downloads each remote rule set in turn and publishes progress in the updater's state as a total,
 * a completed count and the current tag. Each tag stays in activeTags while its fetch runs and is
 * released afterwards. On cancellation, every tag still tracked is released and the state is
 * marked cancelled.
 */
package unnamed

import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.update

suspend fun RuleSetUpdater.prefetchRuleSets(ruleSets: List<RuleSet>) = coroutineScope {
    val activeTagsCopy = activeTags
    val stateSnapshot = state
    try {
        val remoteRuleSets = ruleSets.filter { it.type == RuleSetType.REMOTE }
        // When there are no remote entries, for example a list of only local rule sets, the state
        // is reset to its defaults and nothing is fetched.
        if (remoteRuleSets.isEmpty()) {
            stateSnapshot.value = DefaultRuleSetDownloadState()
            return@coroutineScope
        }
        stateSnapshot.value = DefaultRuleSetDownloadState(
            loading = true,
            total = remoteRuleSets.size,
            completed = 0,
        )
        var completed = 0
        for (ruleSet in remoteRuleSets) {
            // Cancellation is checked before each rule set, so a cancelled job stops between
            // downloads and lands in the catch below.
            ensureActive()
            stateSnapshot.value = stateSnapshot.value.copy(currentTag = ruleSet.tag)
            activeTagsCopy.add(ruleSet.tag)
            completedTags.update { it + ruleSet.tag }
            try {
                repository.prefetchRuleSet(ruleSet, false, true)
            } finally {
                // The tag is released even when the fetch throws. An exception other than
                // cancellation then leaves the loop and propagates out of coroutineScope.
                release(ruleSet.tag)
                activeTagsCopy.remove(ruleSet.tag)
            }
            completed++
            stateSnapshot.value = stateSnapshot.value.copy(completed = completed)
        }
        stateSnapshot.value = stateSnapshot.value.copy(
            loading = false,
            currentTag = null,
            cancelled = false
        )
    } catch (_: CancellationException) {
        // Release every tag still in flight and mark the run as cancelled
        activeTagsCopy.forEach { tag -> release(tag) }
        activeTagsCopy.clear()
        stateSnapshot.value = stateSnapshot.value.copy(
            loading = false,
            currentTag = null,
            cancelled = true
        )
    }
}
