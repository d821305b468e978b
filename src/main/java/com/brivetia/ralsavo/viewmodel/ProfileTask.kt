package com.brivetia.ralsavo.viewmodel

import kotlinx.coroutines.CoroutineScope

/**
 * After a profile was picked while the VPN runs or starts (ConfigActionLambda 5): the running core reloads its
 * config, now the picked profile's.
 */
class ProfileTask(
    private val viewModel: ProfilesViewModel,
    private val profileId: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.configRepository.reloadRuntimeAfterDestructiveMutation("profile $profileId selected")
    }
}
