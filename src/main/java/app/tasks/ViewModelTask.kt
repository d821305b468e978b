package app.tasks

import com.brivetia.ralsavo.model.RuleSet
import com.brivetia.ralsavo.viewmodel.CoreViewModel
import com.brivetia.ralsavo.viewmodel.NodeTestViewModel
import com.brivetia.ralsavo.viewmodel.RuleSetViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A view-model task launched as a coroutine block; [kind] picks the job. Kind 3: the rule sets downloaded
 * again (CoreViewModel). Kind 14: the node order of a test run
 * stored as the custom sort order. Kind 29: a remote rule
 * set just switched on is downloaded, and its tag leaves the view model's downloading set
 * afterwards, whether the download worked or not.
 */
class ViewModelTask(
    private val viewModel: Any?,
    private val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    /** The form app.config.BackgroundTask launches: kind 3 on a CoreViewModel. */
    constructor(kind: Int, completion: Continuation<*>?, viewModel: Any?) : this(viewModel, null, completion, kind)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        when (kind) {
            // Kind 3: once connected, the enabled remote rule sets are downloaded again.
            3 -> (viewModel as CoreViewModel).repository.refresh()
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val order = argument as List<String>
                (viewModel as NodeTestViewModel).settingsRepository.setCustomNodeOrder(order)
            }
            29 -> {
                val model = viewModel as RuleSetViewModel
                val ruleSet = argument as RuleSet
                try {
                    withContext(Dispatchers.IO) { model.ruleSetRepository.downloadRuleSet(ruleSet, true) }
                } finally {
                    model.toggleSelectedRuleSet(ruleSet.tag)
                }
            }
            else -> throw IllegalArgumentException("ViewModelTask kind $kind")
        }
    }
}
