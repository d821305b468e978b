package app.util

import android.content.Context
import android.widget.Toast

/** Shows [text] as a toast of [duration] (Toast.LENGTH_SHORT or LENGTH_LONG) when run; post it to the main looper. */
class ToastRunnable(private val context: Context, private val text: String, private val duration: Int) : Runnable {
    override fun run() {
        Toast.makeText(context, text, duration).show()
    }
}
