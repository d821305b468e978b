package ui

import com.brivetia.ralsavo.viewmodel.RuleSetDownloadState

/** Kind 12 (proxyonly.ContentClickHandler's rule-set download bar): the share of rule sets done, 0 before any is counted. */
class StateLambda(private val state: RuleSetDownloadState, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Float {
    override fun invoke(): Float = if (state.total > 0) state.completed.toFloat() / state.total else 0f
}
