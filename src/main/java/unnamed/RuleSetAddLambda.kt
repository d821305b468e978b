/*
 * Saves a new rule set after normalizing it with the current mirror URL and trying to prefetch its
 * content. Duplicate tags are checked once before the suspending prefetch and again after it,
 * because the list is re-read from settings afterwards and may have changed. A remote set's tag is
 * marked active only while the prefetch runs. The result goes to onResult: false for a duplicate,
 * and true otherwise, with a message that says whether the download worked.
 */
package unnamed

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetType
import com.brivetia.ralsavo.repository.RuleSetRepository
import kotlinx.coroutines.flow.update

class RuleSetAddLambda(
    private val input: RuleSet,
    private val manager: RuleSetUpdater,
    private val onResult: (Boolean, String) -> Unit,
) {

    suspend fun run() {
        val settings = manager.settingsRepository
        val context = manager.context
        val mirror = manager.settingsFlow.value.ghProxyMirror.url
        val fixed = RuleSetRepository.normalizeRuleSetForSave(input, mirror)
        val current = settings.getRuleSets()

        if (current.any { it.tag == fixed.tag }) {
            onResult(false, context.getString(R.string.rulesets_exists, fixed.tag))
            return
        }

        if (fixed.type == RuleSetType.REMOTE) {
            manager.activeTags.update { it + fixed.tag }
        }

        // If prefetchRuleSet throws, the finally block still clears the active tag. The exception
        // then propagates, so onResult is never called and nothing is saved.
        val prefetchOk = try {
            manager.ruleSetRepository.prefetchRuleSet(fixed, fixed.type == RuleSetType.REMOTE, true)
        } finally {
            if (fixed.type == RuleSetType.REMOTE) {
                manager.clearActiveTag(fixed.tag)
            }
        }

        val newList = settings.getRuleSets().toMutableList()
        var exists = false
        for (item in newList) {
            if (item.tag == fixed.tag) {
                exists = true
                break
            }
        }

        if (exists) {
            onResult(false, context.getString(R.string.rulesets_exists, fixed.tag))
        } else {
            // The stored set stays enabled only if it was requested enabled and the prefetch
            // succeeded. For example, enabled=true with prefetchOk=false is saved with
            // enabled=false.
            val final = fixed.copy(enabled = fixed.enabled && prefetchOk)
            newList.add(final)
            settings.setRuleSets(newList)
            if (prefetchOk) {
                onResult(true, context.getString(R.string.rulesets_added_downloaded, fixed.tag))
            } else {
                onResult(true, context.getString(R.string.rulesets_added_failed, fixed.tag))
            }
        }
    }
}
