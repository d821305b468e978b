/*
 * The Save click of the rule editors (ScreenLambda): kind 10 saves a custom rule with the form's value (its type by
 * the value's prefix) and outbound, kind 4 an app rule for the chosen app. An edited rule keeps its id and other fields.
 */
package app.ui2

import com.brivetia.ralsavo.model.AppRule
import com.brivetia.ralsavo.model.CustomRule
import com.brivetia.ralsavo.model.InstalledApp
import com.brivetia.ralsavo.model.RuleSetOutboundMode
import com.brivetia.ralsavo.model.RuleType

class ConfirmAction private constructor(
    private val kind: Int,
    private val rule: Any?,
    private val app: InstalledApp?,
    private val onSave: (Any?) -> Any?,
    private val value: s0.s0_2<*>?,
    private val outboundMode: s0.s0_2<*>,
    private val outboundValue: s0.s0_2<*>,
) : () -> Unit {
    constructor(rule: CustomRule?, onSave: l8.c_2<Any?, Any?>, value: s0.s0_2<*>, outboundMode: s0.s0_2<*>, outboundValue: s0.s0_2<*>) :
        this(10, rule, null, onSave, value, outboundMode, outboundValue)

    constructor(rule: AppRule?, app: InstalledApp?, onSave: l8.c_2<Any?, Any?>, outboundMode: s0.s0_2<*>, outboundValue: s0.s0_2<*>) :
        this(4, rule, app, onSave, null, outboundMode, outboundValue)

    override fun invoke() {
        val mode = outboundMode.value as RuleSetOutboundMode?
        val target = outboundValue.value as String?
        if (kind == 10) {
            val input = (value!!.value as String).trim()
            // RuleSaveTask's prefixes: "=" an exact domain, "*" a keyword, otherwise a suffix
            val type = if (input.startsWith("=")) RuleType.DOMAIN else if ("*" in input) RuleType.DOMAIN_KEYWORD else RuleType.DOMAIN_SUFFIX
            val text = if (type == RuleType.DOMAIN) input.removePrefix("=").trim() else input.replace("*", "").trim()
            val base = rule as CustomRule? ?: CustomRule(name = text, type = type, value = text)
            onSave(base.copy(type = type, value = text, outboundMode = mode, outboundValue = target))
        } else {
            val chosen = app ?: return
            val base = rule as AppRule? ?: AppRule(packageName = chosen.packageName, appName = chosen.appName)
            onSave(base.copy(packageName = chosen.packageName, appName = chosen.appName, outboundMode = mode, outboundValue = target))
        }
    }
}
