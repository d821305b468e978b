/*
 * Draws a full-width card showing a latency test's progress. The state's value is read as a pair
 * of done and total counts, and a missing or non-Int part counts as 0. The invoke entry ignores
 * its scope and changed flags and runs the banner with 0.
 */
package app.ui.rules

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brivetia.ralsavo.R

/**
 * The nodes screen's test banner (kind 3), shown while [state] holds the running latency test's
 * progress: tested of total (NodeTestViewModel.resultStateView).
 */
class StateContent(private val state: State<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : Function3<Any?, Composer, Int, Unit> {
    private val banner: @Composable () -> Unit = {
        val progress = state.value as? Pair<*, *>
        val done = (progress?.first as? Int) ?: 0
        val total = (progress?.second as? Int) ?: 0
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Column(Modifier.padding(12.dp)) {
                // Counts and a bar appear only when total is above 0. A pair of 3 and 10 shows "
                // 3/10" after the label and fills the bar to 0.3, while a null value shows the
                // label alone.
                Text(stringResource(R.string.nodes_testing_progress) + if (total > 0) " $done/$total" else "")
                if (total > 0) {
                    LinearProgressIndicator(progress = { done.toFloat() / total }, modifier = Modifier.fillMaxWidth().padding(top = 8.dp))
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (banner as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
