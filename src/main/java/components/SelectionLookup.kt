/*
 * The dashboard's active-profile name (AppRulesKt.DashboardScreen, derivedStateOf): the name of the
 * profile whose id the view model reports as active, or null when none matches.
 */
package components

import androidx.compose.runtime.State
import com.brivetia.ralsavo.model.ProfileUi

class SelectionLookup(
    private val profiles: State<List<ProfileUi>>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val activeProfileId: State<String?>,
) : () -> String? {
    override fun invoke(): String? = profiles.value.firstOrNull { it.id == activeProfileId.value }?.name
}
