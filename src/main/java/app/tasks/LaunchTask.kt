package app.tasks

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.widget.Toast
import app.util.ToastHelper
import com.brivetia.ralsavo.R
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel
import com.brivetia.ralsavo.viewmodel.ProfilesViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Blocks ConfigActionLambda launches. Kind 7: a profile was picked (first the view model, second its name): the
 * switch is announced. Kind 26: a file was picked (first a context, second its Uri, third the profiles' view model):
 * its text is imported as a profile named after the file.
 */
class LaunchTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, kind: Int) : this(first, second, null, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            7 -> {
                val context = (first as ProfilesViewModel).getApplication<Application>()
                val message = context.getString(R.string.node_switch_success, second as String)
                ToastHelper.show(context, message, Toast.LENGTH_SHORT, Handler(Looper.getMainLooper()))
            }
            26 -> {
                val context = first as Context
                val uri = second as Uri
                val content = withContext(Dispatchers.IO) {
                    context.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }
                } ?: return
                (third as ConnectionViewModel).importProfile(fileName(context, uri), content)
            }
        }
    }

    /** The picked file's name without its extension (the Uri's last segment when the provider names none). */
    private fun fileName(context: Context, uri: Uri): String {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment ?: "import"
        return name.substringBeforeLast('.')
    }
}
