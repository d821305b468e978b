/*
 * Two of MainScreen's launch effects. Kind 11 (keyed on nothing, so once) asks for the
 * notification permission on Android 13 and later, through the launcher MainScreen registered, so
 * the service's notification can be shown. Kind 12 (keyed on the intent event's id) hands the
 * latest intent MainActivity published to the start-up handler (AppSuspendLambda kind 3: deep-link
 * import, scan, switch to the nodes tab), which puts the route to open into intentState.
 */
package app.config

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.main.MainIntentEvent
import com.brivetia.ralsavo.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.AppSuspendLambda

class ConfigLambda private constructor(
    private val kind: Int,
    private val context: Context,
    private val first: Any?,
    private val second: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(context: Context, launcher: ActivityResultLauncher<String>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, kind: Int) :
        this(kind, context, launcher, null)

    constructor(
        context: Context,
        intentEvent: State<MainIntentEvent?>,
        intentState: MutableState<String?>,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
        kind: Int,
    ) : this(kind, context, intentEvent, intentState)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 11) {
            if (Build.VERSION.SDK_INT >= 33 &&
                context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                @Suppress("UNCHECKED_CAST")
                (first as ActivityResultLauncher<String>).launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            val defaultName = context.getString(R.string.profiles_deep_link_import_title)
            AppSuspendLambda(context, first, second, defaultName, 3).invoke(scope)
        }
    }
}
