/*
 * Runs one click action for a profile row, chosen by caseIndex. Cases 0 and 1 call
 * viewModel.toggle, and case 2 launches a subscription update with the profile url, or an empty
 * string if it is null. Case 3 hands a ScanAction with the profile's current name to w8.c0_2.w.
 * Any other index flips enabled directly in the settings store's profile list, persists it,
 * schedules or cancels the subscription auto-update, and shows a message.
 */
package app.ui.rules

import androidx.lifecycle.viewModelScope
import app.actions.ScanAction
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.service.SubscriptionAutoUpdateWorker
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel
import com.brivetia.ralsavo.viewmodel.SubscriptionUpdateCoroutine
import kotlinx.coroutines.launch

class ProfileToggleAction(
    val viewModel: ConnectionViewModel,
    val profile: ProfileUi,
    val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                viewModel.toggle(profile.id)
            }
            1 -> {
                viewModel.toggle(profile.id)
            }
            2 -> {
                viewModel.viewModelScope.launch(block = SubscriptionUpdateCoroutine(viewModel, profile.url.orEmpty()))
            }
            3 -> {
                // The name comes from the view model's current list, not from profile, so it is
                // null once the id is no longer listed.
                val name = viewModel.viewModel.profiles.value
                    .find { it.id == profile.id }
                    ?.name
                w8.c0_2.w(
                    3,
                    null,
                    ScanAction(viewModel, profile.id, name, null, 10),
                    viewModel.viewModelScope
                )
            }
            else -> {
                val profileId = profile.id
                // 查找原始配置（用于检查之前的状态和名称）
                val originalProfile = viewModel.viewModel.profiles.value.find { it.id == profileId }
                val repo = viewModel.settings
                val context = repo.context
                val stateFlow = repo._profiles as z8.o0_2<List<ProfileUi>>
                var toggled: ProfileUi? = null
                // Rebuilds the list with the matching profile's enabled flag flipped and retries
                // until stateFlow.i accepts current and updatedList. Each retry starts from the
                // latest value. toggled keeps the last flipped copy and stays null if no profile
                // has the id.
                while (true) {
                    val current = stateFlow.value
                    val updatedList = current.map { p ->
                        if (p.id == profileId) {
                            p.copy(enabled = !p.enabled).also { toggled = it }
                        } else {
                            p
                        }
                    }
                    if (stateFlow.i(current, updatedList)) {
                        break
                    }
                }
                repo.persistProfiles()
                val profileForSync = toggled
                // Only subscriptions reach the worker: enabled with an interval above 0 schedules
                // updates, while disabled, or an interval of 0 or less, cancels them.
                if (profileForSync != null && profileForSync.type == ProfileType.Subscription) {
                    if (profileForSync.enabled && profileForSync.autoUpdateInterval > 0) {
                        SubscriptionAutoUpdateWorker.scheduleAutoUpdate(
                            context,
                            profileForSync.id,
                            profileForSync.autoUpdateInterval
                        )
                    } else {
                        SubscriptionAutoUpdateWorker.cancelAutoUpdate(context, profileForSync.id)
                    }
                }

                originalProfile?.name
                    ?.takeIf { it.isNotBlank() }
                    ?.let { name ->
                        val wasEnabled = originalProfile?.enabled ?: true
                        val msg = if (!wasEnabled) {
                            viewModel.resources.getString(R.string.common_enable) + ": $name"
                        } else {
                            viewModel.resources.getString(R.string.common_disable) + ": $name"
                        }
                        viewModel.showMessage(msg)
                    }
                return Unit
            }
        }
        return Unit
    }
}
