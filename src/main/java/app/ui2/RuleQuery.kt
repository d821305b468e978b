/*
 * What a node test runs against (RuleSaveTask builds it, ScreenLambda3 10 starts the test): a selected
 * outbound, or a custom rule-set value.
 */
package app.ui2

sealed interface RuleQuery

class OutboundSelectAction(@JvmField val value: String) : RuleQuery

class RuleSetSaveAction(@JvmField val value: String) : RuleQuery
