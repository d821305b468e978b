@file:JvmName("CustomRulesFlow")

package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.AppSettings
import com.brivetia.ralsavo.model.CustomRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The settings' custom rules as a state (RuleSetViewModel.rules, the custom-rules screen's list). */
fun customRulesOf(settings: StateFlow<AppSettings>, scope: CoroutineScope): StateFlow<List<CustomRule>> =
    settings.map { it.customRules }.stateIn(scope, SharingStarted.WhileSubscribed(5000), settings.value.customRules)
