/*
 * Updates one subscription URL through ConfigGenerator and shows the result as a transient message
 * in subscriptionState. The state first shows the loading text. Each result type is then turned
 * into a localized message, which is wrapped in the background-DNS string when that flag is set.
 * After 2.5 seconds the state is reset to null.
 */
package com.brivetia.ralsavo.viewmodel

import app.config.ConfigGenerator
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.SubscriptionUpdateResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SubscriptionUpdateCoroutine(
    private val viewModel: ConnectionViewModel,
    private val url: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val updateState = viewModel.subscriptionState
        val context = viewModel.application
        updateState.value = context.getString(R.string.common_loading)

        val repository = viewModel.settingsStore

        when (val updateResult = ConfigGenerator.updateSubscription(repository, url)) {
            is SubscriptionUpdateResult.SuccessWithChanges -> {
                // The delta lists only the counts that are non-zero. For example, added 2 and
                // removed 1 gives "+2/-1", added 3 and removed 0 gives "+3", and both zero gives
                // an empty delta.
                val deltaParts = mutableListOf<String>()
                if (updateResult.addedCount > 0) {
                    deltaParts.add("+${updateResult.addedCount}")
                }
                if (updateResult.removedCount > 0) {
                    deltaParts.add("-${updateResult.removedCount}")
                }
                val delta = deltaParts.joinToString("/")
                val total = updateResult.totalCount

                var message = context.getString(
                    R.string.subscription_update_success_with_changes,
                    delta,
                    total
                )
                // The background-DNS string takes the change message as its argument, so the whole
                // text is nested inside it.
                if (updateResult.backgroundDns) {
                    message = context.getString(
                        R.string.subscription_update_success_background_dns, message
                    )
                }
                updateState.value = message
            }
            is SubscriptionUpdateResult.SuccessNoChanges -> {
                var message = context.getString(
                    R.string.subscription_update_success_no_changes, updateResult.totalCount
                )
                if (updateResult.backgroundDns) {
                    message = context.getString(
                        R.string.subscription_update_success_background_dns,
                        message
                    )
                }
                updateState.value = message
            }
            is SubscriptionUpdateResult.Failed -> {
                // The failure text is the localized prefix, then ": ", then the result's error.
                updateState.value =
                    context.getString(
                        R.string.settings_update_failed
                    ) + ": ${updateResult.error}"
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Each handled outcome stays visible for 2.5 s before the state clears. A cancellation
        // during this delay leaves the message shown.
        delay(2500L)
        updateState.value = null
    }
}
