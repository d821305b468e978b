/*
 * A coroutine block R8 merged under an activity-compose name; kind 4 is UiActionHandler kind 12's: the rule sets'
 * automatic update is switched on or off in the settings store.
 */
package c

import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("ClassName")
class l_2(
    private val viewModel: RuleSetViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsRepository.setRuleSetAutoUpdateEnabled(enabled)
    }
}
