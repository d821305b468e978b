/*
 * The app's branch of the R8 lambda group ConfigActionJob.kt that its caller constructs (variant 3,
 * the settings' rule set update, app/ui/rules/StartOnceAction); ConfigActionJob.kt stays out of the
 * build (README: its variant 4 is foundation's pointer-input internals). The body is the one of
 * ConfigActionJob.kt.
 */
package app.config

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.ralsavo.delay.ToastRunnable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Updates the rule sets: [status] shows the progress and then the outcome, [busy] is cleared a second after the end. */
class ConfigActionJob(
    private val context: Context,
    private val successStatus: String,
    private val failureStatus: String,
    private val successMessage: String,
    private val failurePrefix: String,
    private val status: MutableState<String>,
    private val busy: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        try {
            val success = ResourceUpdater.getInstance(context).update(true, true) { status.value = it }
            status.value = if (success) successStatus else failureStatus
            val message = if (success) successMessage else failurePrefix
            if (!message.isBlank()) {
                // The toast is posted to the main looper because this block can run on any
                // dispatcher.
                Handler(Looper.getMainLooper()).post(ToastRunnable(context, message, Toast.LENGTH_LONG))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            status.value = "Error: ${e.message}"
            val message = "$failurePrefix: ${e.message}"
            if (!message.isBlank()) {
                Handler(Looper.getMainLooper()).post(ToastRunnable(context, message, Toast.LENGTH_LONG))
            }
        } finally {
            // Busy is held at least one second after the update ends, whether it succeeded or
            // failed.
            withContext(NonCancellable) { delay(1000L) }
            busy.value = false
        }
        return Unit
    }
}
