/*
 * The two dashboard jobs its confirm dialogs start (app.ui.rules.ConfirmAction): kind 5 tests the
 * latency of every node of the active profile, kind 6 updates the active profile's subscription.
 * Results and failures go to the view model's message flows, which the dashboard shows as toasts.
 */
package com.brivetia.ralsavo.viewmodel

import android.util.Log
import app.config.ConfigGenerator
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.SubscriptionUpdateResult
import com.brivetia.ralsavo.repository.NodeLatencyTestAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ViewModelCoroutine(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 6) updateSubscription() else testLatency()
    }

    private suspend fun testLatency() {
        viewModel.pingInProgress.value = true
        try {
            NodeLatencyTestAction(viewModel.configRepository, null, false, null).run()
        } catch (e: Exception) {
            Log.e(TAG, "Latency test failed", e)
            viewModel.latencyError.value = e.message ?: e.javaClass.simpleName
        } finally {
            viewModel.pingInProgress.value = false
        }
    }

    private suspend fun updateSubscription() {
        val context = viewModel.application
        val profile = viewModel.profiles.value.firstOrNull { it.id == viewModel.activeProfileId.value }
        val url = profile?.url
        if (url.isNullOrBlank()) {
            viewModel.updateError.value = context.getString(R.string.dashboard_no_profile_selected)
            return
        }
        viewModel.updateStatus.value = context.getString(R.string.common_loading)
        when (val result = ConfigGenerator.updateSubscription(viewModel.settingsStore, url)) {
            is SubscriptionUpdateResult.SuccessWithChanges -> viewModel.updateStatus.value = context.getString(
                R.string.subscription_update_success_with_changes,
                listOfNotNull(
                    result.addedCount.takeIf { it > 0 }?.let { "+$it" },
                    result.removedCount.takeIf { it > 0 }?.let { "-$it" },
                ).joinToString("/"),
                result.totalCount,
            )
            is SubscriptionUpdateResult.SuccessNoChanges -> viewModel.updateStatus.value =
                context.getString(R.string.subscription_update_success_no_changes, result.totalCount)
            is SubscriptionUpdateResult.Failed -> {
                viewModel.updateStatus.value = null
                viewModel.updateError.value = context.getString(R.string.settings_update_failed) + ": " + result.error
            }
        }
    }

    private companion object {
        const val TAG = "DashboardViewModel"
    }
}
