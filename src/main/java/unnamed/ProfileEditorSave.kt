/*
 * The profile editor's save (RuleSetSaveAction kind 0): the R8 lambda-group classes it builds, each written
 * with the kinds its callers use. DispatchingFunctionRef 9 sets the editor's saving flag; FlowBuilderBlock 9
 * writes the edited config text as the profile's config (it must parse as a config) off the main thread,
 * then, on the main thread, clears the flag and hands the failure (null when saved) to LineParser 19, which shows
 * the failure as a toast, or leaves the editor when saved.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.navigation.NavHostController
import com.brivetia.ralsavo.model.RalsaVoConfig
import com.brivetia.ralsavo.repository.ConfigRepository
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Kind 2: an entry as JSON (ConnectionIncidentStore's lines); kind 9: sets the holder's saving flag to the Boolean it gets. */
class DispatchingFunctionRef(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 2) return (target as Gson).toJson(value)
        (target as StringStateHolder).savingState.value = value as Boolean
        return Unit
    }
}

/** Kind 19: the save's outcome; a failure is shown as a toast, a save leaves the editor. */
class LineParser(private val kind: Int, private val context: Any?, private val navigator: Any?) : (Any?) -> Any? {
    override fun invoke(failure: Any?): Any? {
        if (failure == null) {
            (navigator as NavHostController).popBackStack()
        } else {
            val message = (failure as Throwable).message.orEmpty()
            val context = context as Context
            if (message.isNotBlank()) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
            }
        }
        return Unit
    }
}

/** Kind 9: saves [text] as the config of profile [id] and reports through [setSaving] and [onResult]. */
class FlowBuilderBlock(
    private val repository: Any?,
    private val id: Any?,
    private val text: Any?,
    private val setSaving: Any?,
    private val onResult: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = repository as ConfigRepository
        val result = withContext(Dispatchers.IO) {
            runCatching {
                val config = repository.gson.fromJson(text as String, RalsaVoConfig::class.java)
                    ?: throw IllegalArgumentException("empty config")
                repository.persistConfig(config, id as String, null)
            }
        }
        // The outcome is handled on the main thread: a save leaves the editor (popBackStack).
        withContext(Dispatchers.Main) {
            (setSaving as (Any?) -> Any?).invoke(false)
            (onResult as (Any?) -> Any?).invoke(result.exceptionOrNull())
        }
    }
}
