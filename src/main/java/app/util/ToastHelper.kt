package app.util

import android.content.Context
import android.os.Handler
import android.widget.Toast

/** Toasts from any thread: shown on [Handler]'s thread (the callers pass the main looper's). */
object ToastHelper {
    /** Shows [message] for [duration] (Toast.LENGTH_SHORT or Toast.LENGTH_LONG and what the caller passes). */
    @JvmStatic
    fun show(context: Context, message: String, duration: Int, handler: Handler) {
        handler.post { Toast.makeText(context, message, duration).show() }
    }

    @JvmStatic
    fun showToast(context: Context, message: String, duration: Int, handler: Handler) =
        show(context, message, duration, handler)
}
