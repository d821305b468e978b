/*
 * The logs screen's export button (ComposableLambdaHolder 7): shares the log lines shown (the filtered
 * logs flow) as plain text through the system chooser.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import com.brivetia.ralsavo.viewmodel.LogViewModel

class LogExportAction(
    private val viewModel: LogViewModel,
    private val context: Context,
    private val chooserTitle: String,
    private val subject: String,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        val lines = viewModel.logs.value as List<*>
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, lines.joinToString("\n"))
        context.startActivity(Intent.createChooser(send, chooserTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
