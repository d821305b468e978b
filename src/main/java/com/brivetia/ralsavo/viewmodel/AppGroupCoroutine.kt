package com.brivetia.ralsavo.viewmodel

import com.brivetia.ralsavo.model.AppGroup
import kotlinx.coroutines.CoroutineScope

/** Saves an app group from the rules screen: variant 0 adds [group], any other replaces the group with its id. */
class AppGroupCoroutine(
    private val viewModel: RuleSetViewModel,
    private val group: AppGroup,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.updateSettings { settings ->
            if (variant == 0) {
                settings.copy(appGroups = settings.appGroups + group)
            } else {
                settings.copy(appGroups = settings.appGroups.map { if (it.id == group.id) group else it })
            }
        }
    }
}
