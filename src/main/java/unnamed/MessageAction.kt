/*
 * Handles one result passed to invoke by index: 0 re-checks a permission, 1 checks permissions for
 * the running API level, and any other index parses a number from a string value and launches a
 * size check on the view model's scope. Failed checks show a non-blank message as a short toast
 * through a main-looper Handler.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared result callback; index selects the handling, message is shown as a toast when the result is not accepted.
class MessageAction(
    @JvmField val context: Context,
    @JvmField val viewModel: SettingsViewModel,
    @JvmField val message: String,
    @JvmField val index: Int
) : Function1<Any?, Unit> {

    /**
     * The fixed index 2 sends every call to the size-parsing branch, so value must then be a
     * String.
     */
    constructor(viewModel: SettingsViewModel, context: Context, message: String) : this(context, viewModel, message, 2)

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                if (PermissionState.isGranted(context)) {
                    viewModel.setPermissionGranted(true)
                } else {
                    if (!message.isBlank()) {
                        showToast(context, message, ToastDuration.Short, Handler(Looper.getMainLooper()))
                    }
                }
            }
            1 -> {
                if (SdkPermissions.areGranted(context, Build.VERSION.SDK_INT)) {
                    viewModel.setVersionSupported(true)
                } else {
                    // Unlike index 0, a denial here is written back as false.
                    viewModel.setVersionSupported(false)
                    if (!message.isBlank()) {
                        showToast(context, message, ToastDuration.Short, Handler(Looper.getMainLooper()))
                    }
                }
            }
            else -> {
                val input = value as String

                // Non-digits are dropped and the rest joined, so "20 GB" gives 20, while "1.5"
                // gives 15.
                val numericOnly = input.filter { it.isDigit() }
                val gigabytes = numericOnly.toIntOrNull()

                // Null covers input with no digits or too many digits for an Int, and values under
                // 15 also fall to the toast.
                if (gigabytes != null && gigabytes >= 15) {
                    ViewModelScopes.scopeOf(viewModel).launch(
                        block = SizeCheckTask(viewModel, gigabytes, null, 2) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    if (!message.isBlank()) {
                        showToast(context, message, ToastDuration.Short, Handler(Looper.getMainLooper()))
                    }
                }
            }
        }
    }
}
