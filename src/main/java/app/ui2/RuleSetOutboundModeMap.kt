/*
 * The rule-set screen's refresh (ActionRunner 0): downloads the enabled remote rule sets again.
 */
package app.ui2

import app.config.RuleSetDownloader
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class RuleSetOutboundModeMap(
    private val downloader: RuleSetDownloader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        downloader.refresh()
    }
}
