/*
 * Runs one settings change, chosen by caseIndex, when invoked as a suspending block. Cases 0 to 3
 * copy a list from the view model's current AppSettings, drop entries whose id equals argument,
 * and hand the rest to the repository. Cases 4 to 12 wrap argument in an IdMatchFilter passed to
 * updateSettings or store.update. Case 13 and the else branch flip the enabled flag of one
 * matching group or rule. Because settings re-reads uiState on each access, every branch works on
 * the state current at that moment.
 */
package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.AppSettings
import app.config.AppContainer
import app.config.IdMatchFilter
import app.config.ListSettingsTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// caseIndex selects which settings entry is removed, toggled or updated with argument
class AppSettingsUpdateLambda(private val viewModel: RuleSetViewModel, private val argument: String?, private val caseIndex: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * This overload ignores completion and forwards the other values to the primary constructor.
     */
    constructor(viewModel: RuleSetViewModel, argument: String?, completion: Any?, caseIndex: Int) : this(viewModel, argument, caseIndex)

    /**
     * The cast throws ClassCastException if uiState holds anything other than AppSettings.
     */
    private val settings: AppSettings
        get() = viewModel.uiState.value as AppSettings

    private val settingsRepository: AppContainer
        get() = viewModel.settingsRepository

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
        val toRemove = settings.appGroups.toMutableList()
        // removeAll drops every entry with a matching id, so duplicates all go. A null argument
        // matches only null ids, and no match saves the list unchanged.
        toRemove.removeAll { it.id == argument }
        settingsRepository.saveAppGroups(toRemove)
    }
            1 -> {
        val current = settings.appRules.toMutableList()
        current.removeAll { it.id == argument }
        settingsRepository.saveAppRules(current)
    }
            2 -> {
        val toRemove = settings.customRules.toMutableList()
        toRemove.removeAll { it.id == argument }
        // Custom rules go through updateSettings as a ListSettingsTransform holding an ArrayList
        // copy, not through a dedicated save method.
        settingsRepository.updateSettings(ListSettingsTransform(2, ArrayList(toRemove)))
    }
            3 -> {
        val current = settings.ruleSets.toMutableList()
        current.removeAll { it.id == argument }
        settingsRepository.saveRuleSets(current, true)
    }
            4 -> {
        // blank input falls back to the default fake-IP ranges
        val value = if (argument.isNullOrBlank()) "198.18.0.0/15,fc00::/18" else argument
        settingsRepository.updateSettings(IdMatchFilter(value, 2))
    }
            // Cases 5 and 8 write through store.update directly instead of updateSettings.
            5 -> settingsRepository.store.update(IdMatchFilter(argument, 8))
            6 -> settingsRepository.updateSettings(IdMatchFilter(argument, 6))
            7 -> settingsRepository.updateSettings(IdMatchFilter(argument, 3))
            8 -> settingsRepository.store.update(IdMatchFilter(argument, 9))
            9 -> settingsRepository.updateSettings(IdMatchFilter(argument, 4))
            10 -> settingsRepository.updateSettings(IdMatchFilter(argument, 5))
            11 -> settingsRepository.updateSettings(IdMatchFilter(argument, 7))
            12 -> settingsRepository.updateSettings(IdMatchFilter(argument, 1))
            13 -> {
        val current = settings.appGroups.toMutableList()
        // Only the first group with a matching id is toggled, and when none matches (-1) nothing
        // is saved.
        val index = current.indexOfFirst { it.id == argument }
        if (index != -1) {
            val group = current[index]
            // copy keeps every other field, so an enabled group becomes disabled and nothing else
            // changes.
            current[index] = group.copy(enabled = !group.enabled)
            settingsRepository.saveAppGroups(current)
        }
    }
            else -> {
        // The else branch covers caseIndex 14 and any other value, including negative ones, and
        // toggles an app rule.
        val current = settings.appRules.toMutableList()
        val index = current.indexOfFirst { it.id == argument }
        if (index != -1) {
            val rule = current[index]
            current[index] = rule.copy(enabled = !rule.enabled)
            settingsRepository.saveAppRules(current)
        }
    }
        }
    }
}
