/*
 * Holds the click actions of a rule set form, chosen by caseIndex. Cases 0, 1 and 2 do the same
 * work with the when branches in a different order. They read the outbound mode, then either set
 * the node flag for NODE or, for PROFILE, fill the picker label and its name-to-id pairs from the
 * profiles. For every mode except NODE they then show the form. The else branch builds a RuleSet
 * from five form states and passes it to onSave.
 */
package app.ui.rules

import android.content.Context
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.ProfileUi
import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.model.RuleSetType

/**
 * The five states change meaning by case. In cases 0-2 they hold the mode, the node flag, the
 * picker label, the picker list and form visibility. In the else branch they hold the tag, type,
 * format, url and path. The property names only fit cases 0-2.
 */
class RuleSetFormAction(
    val first: Any?,
    val second: Any?,
    val modeState: s0.s0_2<*>,
    val nodeFlag: s0.s0_2<*>,
    val profileLabel: s0.s0_2<*>,
    val profileList: s0.s0_2<*>,
    val formVisible: s0.s0_2<*>,
    val caseIndex: Int
) : () -> Any? {

    /**
     * first and second are a Context and a profile list in cases 0-2, but an optional RuleSet and
     * the save callback in the else branch. The caller must pass the pair that matches caseIndex,
     * or a cast throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val context = first as Context
                val profiles = second as List<ProfileUi>
                // NODE sets only the flag and leaves the form hidden. A mode other than NODE or
                // PROFILE changes no state here but still reaches the visibility step.
                when (modeState.value as RuleSetOutboundMode) {
                    // Pairs are name to id, so two profiles with the same name give two entries
                    // with equal labels but different ids.
                    RuleSetOutboundMode.PROFILE -> {
                        (profileLabel as s0.s0_2<String>).value = context.getString(R.string.rulesets_select_profile)
                        (profileList as s0.s0_2<List<Pair<String, String>>>).value = profiles.map { it.name to it.id }
                    }
                    RuleSetOutboundMode.NODE -> {
                        (nodeFlag as s0.s0_2<Boolean>).value = true
                    }
                    else -> {}
                }
                // Reads modeState again instead of reusing the value matched above. The check only
                // keeps NODE from opening the form.
                if (modeState.value != RuleSetOutboundMode.NODE) {
                    (formVisible as s0.s0_2<Boolean>).value = true
                }
            }
            1 -> {
                val context = first as Context
                val profiles = second as List<ProfileUi>
                when (modeState.value as RuleSetOutboundMode) {
                    RuleSetOutboundMode.NODE -> {
                        (nodeFlag as s0.s0_2<Boolean>).value = true
                    }
                    RuleSetOutboundMode.PROFILE -> {
                        (profileLabel as s0.s0_2<String>).value = context.getString(R.string.rulesets_select_profile)
                        (profileList as s0.s0_2<List<Pair<String, String>>>).value = profiles.map { it.name to it.id }
                    }
                    else -> {}
                }
                if (modeState.value != RuleSetOutboundMode.NODE) {
                    (formVisible as s0.s0_2<Boolean>).value = true
                }
            }
            2 -> {
                val context = first as Context
                val profiles = second as List<ProfileUi>
                when (modeState.value as RuleSetOutboundMode) {
                    RuleSetOutboundMode.NODE -> {
                        (nodeFlag as s0.s0_2<Boolean>).value = true
                    }
                    RuleSetOutboundMode.PROFILE -> {
                        (profileLabel as s0.s0_2<String>).value = context.getString(R.string.rulesets_select_profile)
                        (profileList as s0.s0_2<List<Pair<String, String>>>).value = profiles.map { it.name to it.id }
                    }
                    else -> {}
                }
                if (modeState.value != RuleSetOutboundMode.NODE) {
                    (formVisible as s0.s0_2<Boolean>).value = true
                }
            }
            else -> {
                // If old is null, a new RuleSet is built from the same five values, so a save
                // happens either way. Every state value must be non-null, because each cast is to
                // a non-null String or RuleSetType.
                val old = first as RuleSet?
                val onSave = second as (RuleSet) -> Unit
                // tag, url and path are trimmed, but format is stored as entered. An existing rule
                // set keeps its other fields through copy.
                val rs = old?.copy(
                    tag = (modeState.value as String).trim(),
                    type = nodeFlag.value as RuleSetType,
                    format = profileLabel.value as String,
                    url = (profileList.value as String).trim(),
                    path = (formVisible.value as String).trim()
                ) ?: RuleSet(
                    tag = (modeState.value as String).trim(),
                    type = nodeFlag.value as RuleSetType,
                    format = profileLabel.value as String,
                    url = (profileList.value as String).trim(),
                    path = (formVisible.value as String).trim()
                )
                // A tag, url or path of only spaces is passed on as an empty string, because trim
                // turns "  " into "".
                onSave(rs)
            }
        }
        return Unit
    }
}
