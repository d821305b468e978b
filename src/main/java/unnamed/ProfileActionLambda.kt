/*
 * Callback for one profile action, chosen by kind. Kinds 0 and 1 delete the profile; kind 2
 * refreshes it in the owner's scope, but shows a message for a custom profile instead; any other
 * kind toggles the profile's enabled flag and announces it.
 */
package unnamed

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ProfileType
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.repository.toggleProfileEnabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileActionLambda(
    val owner: ProfileStore,
    val profile: ProfileUi,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.deleteProfile(profile.id)
            1 -> owner.deleteProfile(profile.id)
            2 -> {
                val id = profile.id
                // Looks the profile up by id in the owner's current list rather than trusting the
                // captured copy; an id that is not found gives null, which falls through to the
                // update.
                val current = owner.profiles.value.firstOrNull { it.id == id }
                if (current?.type == ProfileType.Custom) {
                    val msg = owner.context.getString(
                        R.string.profiles_custom_no_update
                    )
                    owner.showMessage(msg)
                } else {
                    ViewModelScopeProvider.scopeFor(owner)
                        .launch(block = UpdateSubscriptionLambda(owner, id, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            else -> {
                val id = profile.id
                val current = owner.profiles.value.firstOrNull { it.id == id }
                // The toggle runs even when no message follows.
                toggleProfileEnabled(owner.repository, id)
                val label = current?.name
                // A missing or blank name skips the message only.
                if (label == null || label.isBlank()) return
                // The profile was read before toggling, so its old state picks the verb.
                val verb = if (!current!!.enabled) {
                    R.string.common_enable
                } else {
                    R.string.common_disable
                }
                // Builds the verb text followed by a colon and the name.
                val msg = "${owner.context.getString(verb)}: $label"
                owner.showMessage(msg)
            }
        }
    }
}
