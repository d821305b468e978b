/*
 * Builds a rule from values held by the screen and passes it to a save callback, with one of three
 * behaviours chosen by the constructor that was used. Each constructor fixes caseIndex and stores
 * its arguments in the shared fields. invoke later casts those fields back, and the casts must
 * match that constructor's layout. Values are read through their holders only when invoke runs, so
 * they reflect the state at that moment and not at construction.
 */
package app.ui2

import app.ui.rules.firstLineLabel
import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.InstalledApp
import com.brivetia.ralsavo.model.OutboundTag
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.model.RuleType
import java.util.UUID

class RuleSaveTask : l8.a_2 {
    val caseIndex: Int
    /**
     * The untyped and typed slots mean different things per constructor. For example, mode holds
     * the custom-value flag in case 0, the outbound mode in case 1 and the input text in case 2.
     * Changing a constructor needs matching casts in invoke.
     */
    val source: Any?
    val holder: Any?
    val sink: Any?
    val mode: s0.s0_2
    val item: s0.s0_2

    constructor(onSave: l8.e_2, useCustomValue: s0.s0_2, customValue: s0.s0_2, selectedValue: s0.s0_2, name: s0.s0_2) {
        this.caseIndex = 0
        this.source = onSave
        this.mode = useCustomValue
        this.item = customValue
        this.holder = selectedValue
        this.sink = name
    }

    constructor(existingRule: AppRule?, app: InstalledApp?, onSave: l8.c_2, outboundMode: s0.s0_2, outboundValue: s0.s0_2) {
        this.caseIndex = 1
        this.source = app
        this.holder = existingRule
        this.sink = onSave
        this.mode = outboundMode
        this.item = outboundValue
    }

    /**
     * Argument order differs from field order here: input goes to mode, outboundMode to item and
     * outboundValue to holder, which is what the last branch reads.
     */
    constructor(existingRule: CustomRule?, onSave: l8.c_2, input: s0.s0_2, outboundMode: s0.s0_2, outboundValue: s0.s0_2) {
        this.caseIndex = 2
        this.source = existingRule
        this.sink = onSave
        this.mode = input
        this.item = outboundMode
        this.holder = outboundValue
    }

    override fun invoke(): Any {
        when (this.caseIndex) {
            0 -> {
                val onSave = this.source as l8.e_2
                val selectedValue = this.holder as s0.s0_2
                val name = this.sink as s0.s0_2
                // When the flag is true, the trimmed custom text is saved as a RuleSetSaveAction
                // even if it is empty; otherwise a null selection sends nothing.
                val useCustomValue = this.mode.value as Boolean
                if (useCustomValue) {
                    val customValue = (this.item.value as String).trim()
                    val action = RuleSetSaveAction(customValue)
                    onSave.j((name.value as String).trim(), action)
                } else {
                    val value = selectedValue.value as String?
                    if (value != null) {
                        val action = OutboundSelectAction(value)
                        onSave.j((name.value as String).trim(), action)
                    }
                }
                return Unit
            }
            1 -> {
                val app = this.source as InstalledApp?
                val existingRule = this.holder as AppRule?
                val onSave = this.sink as l8.c_2
                // Without an app nothing is saved. An existing rule is copied, so fields not named
                // here keep their values; otherwise a new AppRule is built from the same four
                // values.
                if (app != null) {
                    val currentAppRule = existingRule?.copy(
                        packageName = app.packageName,
                        appName = app.appName,
                        outboundMode = this.mode.value as RuleSetOutboundMode,
                        outboundValue = this.item.value as String?
                    ) ?: AppRule(
                        packageName = app.packageName,
                        appName = app.appName,
                        outboundMode = this.mode.value as RuleSetOutboundMode,
                        outboundValue = this.item.value as String?
                    )
                    onSave.k(currentAppRule)
                }
                return Unit
            }
            else -> {
                val existingRule = this.source as CustomRule?
                val onSave = this.sink as l8.c_2
                val outboundValue = this.holder as s0.s0_2
                val trimmedValue = (this.mode.value as String).trim()
                if (trimmedValue.length != 0) {
                    // "=" : domaine exact, "*" : mot-clé, sinon suffixe
                    val host = trimmedValue.trim()
                    // The same checks on "=" and "*" choose both the rule type and the helper that
                    // reworks value; text matching neither stays as typed and becomes
                    // DOMAIN_SUFFIX.
                    val type = if (u8.q_2.U(host, "=", false)) RuleType.DOMAIN
                        else if (u8.j.X(host, "*", false)) RuleType.DOMAIN_KEYWORD else RuleType.DOMAIN_SUFFIX
                    var value = trimmedValue.trim()
                    if (u8.q_2.U(value, "=", false)) {
                        value = u8.j.n0(value, "=").toString().trim()
                    } else if (u8.j.X(value, "*", false)) {
                        value = u8.q_2.S(value, "*", "").toString().trim()
                    }
                    // An empty label from firstLineLabel means no rule is saved.
                    val label = firstLineLabel(value)
                    if (label.length != 0) {
                        val outboundMode = this.item
                        // NODE and PROFILE need a chosen outbound, so a null or blank selection
                        // returns without saving; other modes save whatever selection is held,
                        // including null.
                        if ((outboundMode.value as RuleSetOutboundMode) == RuleSetOutboundMode.NODE
                            || (outboundMode.value as RuleSetOutboundMode) == RuleSetOutboundMode.PROFILE) {
                            val selected = outboundValue.value as String?
                            if (selected == null || selected.isBlank()) return Unit
                        }
                        // Only DIRECT and BLOCK keep their own tag. Mode NODE with a selection
                        // saves tag PROXY together with mode NODE.
                        val tag = when (outboundMode.value as RuleSetOutboundMode) {
                            RuleSetOutboundMode.DIRECT -> OutboundTag.DIRECT
                            RuleSetOutboundMode.BLOCK -> OutboundTag.BLOCK
                            else -> OutboundTag.PROXY
                        }
                        // Editing keeps the existing id and enabled flag; a new rule gets a random
                        // UUID and starts enabled.
                        val id = existingRule?.id ?: UUID.randomUUID().toString()
                        val mode = outboundMode.value as RuleSetOutboundMode
                        val selectedValue = outboundValue.value as String?
                        val enabled = existingRule?.enabled ?: true
                        val rule = CustomRule(id, label, type, value, tag, mode, selectedValue, enabled)
                        onSave.k(rule)
                    }
                }
                return Unit
            }
        }
    }
}
