package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The profiles screen's view of the deep-link import waiting for confirmation. */
object DeepLinkHandler {
    val pendingImport: StateFlow<SubscriptionImportData?> = ConfigImportBus.pending.asStateFlow()

    /** Drops the waiting request, once confirmed or dismissed. */
    fun clear() {
        ConfigImportBus.pending.value = null
    }
}
