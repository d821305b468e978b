/*
 * Runs one repository load or save job picked by mode. Mode 0 loads node memory, auto selections
 * and saved profiles, in that order. Mode 1 collects the settings flow for as long as it emits.
 * Mode 2 waits the save debounce and then saves profiles, and mode 3 saves at once. Any other mode
 * wipes stored latencies.
 */
package unnamed

import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.loadProfileAutoSelections
import com.brivetia.ralsavo.repository.loadProfileNodeMemory
import com.brivetia.ralsavo.repository.loadSavedProfiles
import com.brivetia.ralsavo.repository.saveProfilesInternal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class ConfigRepositoryPersistTask(
    private val repository: ConfigRepository,
    private val mode: Int,
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                loadProfileNodeMemory(repository)
                loadProfileAutoSelections(repository)
                loadSavedProfiles(repository)
            }
            1 -> repository.settingsRepository.settings.collect(ProfileSettingsCollector(1, repository))
            2 -> {
                // delay is cancellable, so a caller that cancels this job during the wait also
                // skips the save.
                delay(repository.saveDebounceMs)
                saveProfilesInternal(repository)
            }
            3 -> saveProfilesInternal(repository)
            else -> {
                // The in-memory map is cleared first, then the database through a transaction.
                // After that latencyMs is set to null in every node list so none keeps a stale
                // value.
                repository.savedNodeLatencies.clear()
                RoomTransactions(
                    (repository.nodeLatencyDao as NodeLatencyDaoImpl).database,
                    false,
                    true,
                    LatencyTransaction(22),
                )

                // atomic updated _nodes
                repository._nodes.update { nodes -> nodes.map { it.copy(latencyMs = null) } }

                // Only values for existing keys are replaced, so the key set being walked never
                // changes. A key whose value is null ends up with an empty list.
                for (key in repository.profileNodes.keys) {
                    repository.profileNodes[key] =
                        repository.profileNodes[key]?.map { it.copy(latencyMs = null) } ?: emptyList()
                }

                // atomic updated _allNodes
                repository._allNodes.update { nodes -> nodes.map { it.copy(latencyMs = null) } }
            }
        }
    }
}
