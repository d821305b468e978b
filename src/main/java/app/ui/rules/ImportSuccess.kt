/*
 * The dashboard's message effects (AppRulesKt.DashboardScreen): each new message of the view model's
 * subscription-update status (kind 0), update error (1) or latency-test error (2) is shown as a toast,
 * the errors for longer.
 */
package app.ui.rules

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ImportSuccess(
    private val message: State<String?>,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = message.value
        if (!text.isNullOrBlank()) {
            Toast.makeText(context, text, if (kind == 0) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
        }
    }
}
