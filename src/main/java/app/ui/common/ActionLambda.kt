package app.ui.common

/**
 * A checked-change callback that runs a click action (RuleSetCard's selection checkbox, kind 4):
 * the click action works out the new state itself, so the checked value is not read.
 */
class ActionLambda(@Suppress("unused") private val kind: Int, private val action: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(checked: Any?) {
        (action as () -> Any?).invoke()
    }
}
