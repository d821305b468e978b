/*
 * Shows a loading message, updates one subscription profile identified by the given string, then
 * replaces it with a localised outcome message. Each result variant maps to its own string
 * resource, and the final message is built from the counts or the error.
 */
package unnamed

import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.model.SubscriptionUpdateResult
import com.brivetia.ralsavo.repository.updateProfile
import kotlinx.coroutines.CoroutineScope

// Updates one subscription profile and reports the outcome as a message.
class UpdateSubscriptionLambda(
    @JvmField val language: SubscriptionViewModel,
    @JvmField val throwable: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = this.language
        val context = viewModel.context
        // The loading text is shown before the suspending update, so the user sees it for as long
        // as the update runs.
        val loading = context.getString(R.string.common_loading)
        viewModel.showMessage(loading)
        val result = viewModel.repository.updateProfile(this.throwable)
        val string = when (result) {
            is SubscriptionUpdateResult.SuccessWithChanges -> {
                // Only nonzero counts appear, e.g. 3 added and 1 removed gives "+3/-1", while 0
                // added and 2 removed gives "-2".
                val list = ArrayList<String>()
                if (result.addedCount > 0) {
                    list.add("+" + result.addedCount)
                }
                if (result.removedCount > 0) {
                    list.add("-" + result.removedCount)
                }
                // Both the change summary and the total count fill the success-with-changes format
                // string.
                context.getString(R.string.subscription_update_success_with_changes,
                    list.joinToString("/"), result.totalCount)
            }
            is SubscriptionUpdateResult.SuccessNoChanges ->
                context.getString(R.string.subscription_update_success_no_changes, result.totalCount)
            is SubscriptionUpdateResult.Failed ->
                TextJoiner.concat(context.getString(R.string.settings_update_failed), ": ", result.error)
        }
        // The second message follows the loading one, so the outcome always comes last.
        viewModel.showMessage(string)
    }
}
