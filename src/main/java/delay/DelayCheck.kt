package delay

import androidx.compose.runtime.DisposableEffectResult
import com.brivetia.ralsavo.viewmodel.ConnectionViewModel

/** What StateUpdater's effect leaves behind: when the screen goes, the view model's screen flag is cleared. */
class DelayCheck(private val viewModel: ConnectionViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : DisposableEffectResult {
    override fun dispose() {
        viewModel.serviceManager.setRunning(false)
    }
}
