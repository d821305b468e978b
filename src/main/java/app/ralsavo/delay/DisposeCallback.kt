package app.ralsavo.delay

import androidx.compose.runtime.DisposableEffectResult
import app.config.AppSettingsStore

/** A disposable effect's end; kind 9: the node test screen is no longer shown (app.config.LambdaHandler kind 27). */
class DisposeCallback(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        (target as AppSettingsStore).setBooleanFlag(false)
    }
}
