/*
 * Keeps the snapshot list currentItems in step with latestSource, but only while enabledState is
 * false. When mode is 0, the source is read as a list of ProfileUi; any other mode reads it as
 * AppSettings and uses its ruleSets. Each pass either replaces the whole list or swaps changed
 * entries in place by id. The CoroutineScope argument is not used.
 */
package unnamed

import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSet
import kotlinx.coroutines.CoroutineScope

class SelectionSyncLambda public constructor(
    val enabledState: MutableState<Boolean>,
    val currentItems: SnapshotStateList<Any>,
    val latestSource: MutableState<Any>,
    val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (mode) {
            0 -> syncProfiles()
            else -> syncRuleSets()
        }
    }

    private fun syncProfiles() {
        if (!enabledState.value) {
            val newIds = currentItems.map { (it as ProfileUi).id }.toSet()
            val oldSource = latestSource.value as List<ProfileUi>
            val oldIds = oldSource.map { it.id }.toSet()

            // Any difference in the id set, the size, or an empty current list forces a full
            // rebuild. For example, ids {a,b} against a source of {a,b,c} rebuild, and so does an
            // empty list even when the source is empty too.
            if (newIds != oldIds || currentItems.size != (latestSource.value as List<*>).size || currentItems.isEmpty()) {
                currentItems.clear()
                currentItems.addAll(latestSource.value as List<ProfileUi>)
            } else {
                (latestSource.value as List<ProfileUi>).forEach { profile ->
                    val index = currentItems.indexOfFirst { (it as ProfileUi).id == profile.id }
                    // Only entries that differ by equals are rewritten, so unchanged items and the
                    // list order stay as they were.
                    if (index != -1 && currentItems[index] != profile) {
                        currentItems[index] = profile
                    }
                }
            }
        }
    }

    private fun syncRuleSets() {
        if (!enabledState.value) {
            val newIds = currentItems.map { (it as RuleSet).id }.toSet()
            val oldIds = (latestSource.value as AppSettings).ruleSets.map { it.id }.toSet()

            if (newIds != oldIds || currentItems.size != (latestSource.value as AppSettings).ruleSets.size || currentItems.isEmpty()) {
                currentItems.clear()
                currentItems.addAll((latestSource.value as AppSettings).ruleSets)
            } else {
                // Compares the rule sets' toString texts in list order as a quick check before the
                // per-id scan. Two lists with the same items in a different order count as
                // changed, but the scan below still keeps the current order.
                val newHashes = currentItems.map { (it as RuleSet).toString() }
                val oldHashes = (latestSource.value as AppSettings).ruleSets.map { it.toString() }
                if (newHashes != oldHashes) {
                    (latestSource.value as AppSettings).ruleSets.forEach { ruleSet ->
                        val index = currentItems.indexOfFirst { (it as RuleSet).id == ruleSet.id }
                        if (index != -1 && currentItems[index] != ruleSet) {
                            currentItems[index] = ruleSet
                        }
                    }
                }
            }
        }
    }
}
