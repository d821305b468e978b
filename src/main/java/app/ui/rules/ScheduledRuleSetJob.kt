package app.ui.rules

import androidx.compose.runtime.State

/**
 * The node editor's form saver, save half: the edited outbound as JSON ("" while there is none);
 * ValueMapper 14 reads it back.
 */
class ScheduledRuleSetJob(@Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, form: Any?): Any? {
        val outbound = (form as State<*>).value ?: return ""
        return NodeScreens.gson.toJson(outbound)
    }
}
