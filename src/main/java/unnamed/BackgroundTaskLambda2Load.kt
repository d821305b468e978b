/*
 * Kind 8 of the R8 lambda group BackgroundTaskLambda2 (the first-commit BackgroundTaskLambda2.kt stays out of the
 * build, see the README): the profile editor's load of a profile's config text, launched by
 * ProfileComposables.ProfileImportEffect keyed on the profile id. The constructor takes the captures in the
 * caller's order (holder, profile id, repository, context, failure format, navigator), then the completion and kind.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.navigation.NavHostController
import com.brivetia.ralsavo.repository.ConfigRepository
import com.brivetia.ralsavo.repository.readProfileConfigContent
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BackgroundTaskLambda2(
    private val holder: Any?,
    private val tag: Any?,
    private val repository: Any?,
    private val context: Any?,
    private val errorFormat: Any?,
    private val navigator: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Loads the config text into the holder once per profile id. On failure the id is cleared (a later call may
     * try again), the captured format gets the error's message, shown as a toast when not blank, and the editor
     * is left (back one destination).
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val stateHolder = holder as StringStateHolder
        val tag = tag as String
        if (stateHolder.loadedId == tag) return
        stateHolder.loadedId = tag
        stateHolder.loadingState.value = true
        val result = readProfileConfigContent(repository as ConfigRepository, tag)
        val error = result.exceptionOrNull()
        if (error == null) {
            stateHolder.text.value = result.getOrNull()
            stateHolder.loadingState.value = false
        } else {
            stateHolder.loadedId = null
            stateHolder.loadingState.value = false
            val message = String.format(Locale.getDefault(), errorFormat as String, error.message)
            val context = context as Context
            if (message.isNotBlank()) {
                Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
            }
            (navigator as NavHostController).popBackStack()
        }
    }
}
