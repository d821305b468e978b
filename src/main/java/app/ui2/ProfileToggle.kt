/*
 * A ruleset card's header click (RulesetItemContent): opens the card of this profile, or closes it when it
 * is the open one. NameToggle does the same for a group known by name only.
 */
package app.ui2

import com.brivetia.ralsavo.model.ProfileUi

class ProfileToggle(
    private val expanded: Boolean,
    private val profile: ProfileUi,
    private val openId: s0.s0_2<String?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        openId.value = if (expanded) null else profile.id
    }
}

class NameToggle(
    private val expanded: Boolean,
    private val name: String,
    private val openId: s0.s0_2<String?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        openId.value = if (expanded) null else name
    }
}
