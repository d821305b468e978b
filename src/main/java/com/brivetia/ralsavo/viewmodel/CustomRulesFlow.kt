@file:JvmName("CustomRulesFlow")

package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.repository.SettingsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The custom routing rules of [repository]'s settings, kept while collected (RuleSetViewModel.rules). */
fun customRules(repository: SettingsRepository, scope: CoroutineScope): StateFlow<List<CustomRule>> =
    repository.settings.map { it.customRules }
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), repository.settings.value.customRules)
