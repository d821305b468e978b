/*
 * Gives the app rules screen the shared settings repository's state and makes its edits. Each edit
 * launches on viewModelScope and saves through the repository, and settings is the repository's
 * own StateFlow. The screen therefore sees a change only once the repository publishes the saved
 * settings.
 */
package com.brivetia.ralsavo.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.brivetia.ralsavo.model.AppGroup
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.repository.SettingsRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The app rules screen's view model: the settings it edits (the app groups and app rules). */
class SettingsViewModel(application: Application) : androidx.lifecycle.a_2(application) {
    private val repository = SettingsRepository.getInstance(application)

    @JvmField
    val settings: StateFlow<AppSettings> = repository.settings

    fun removeAppGroup(group: AppGroup) {
        // Matches by id, so the group is dropped even if the passed copy's other fields differ
        // from the stored one.
        viewModelScope.launch { repository.saveAppGroups(settings.value.appGroups.filter { it.id != group.id }) }
    }

    fun toggleAppGroup(group: AppGroup) {
        viewModelScope.launch { repository.toggleAppGroupEnabled(group) }
    }

    fun removeAppRule(rule: AppRule) {
        // The minus operator drops only the first element equal to rule, unlike removeAppGroup's
        // match by id.
        viewModelScope.launch { repository.saveAppRules(settings.value.appRules - rule) }
    }
}
