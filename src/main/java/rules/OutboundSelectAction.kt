/*
 * Closes what a custom-rules screen state opened (AppRuleContent): kinds 11 to 14 hide the add dialog,
 * the type picker, the outbound picker or the delete confirmation; kind 16 ends editing a rule.
 */
package rules

class OutboundSelectAction(private val state: s0.s0_2<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 16) null else false
    }
}
