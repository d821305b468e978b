/*
 * Progress of a batch download: active flag, counts, current tag, cancellation.
 */
package unnamed

data class DefaultRuleSetDownloadState(
    val isActive: Boolean = false,
    val total: Int = 0,
    val completed: Int = 0,
    val currentTag: String? = null,
    val cancelled: Boolean = false
)
