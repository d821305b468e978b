package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Carries a subscription install asked for by a deep link (ralsavo://install-config) to the profiles screen. */
object ConfigImportBus {
    val pending = MutableStateFlow<SubscriptionImportData?>(null)
}

/** The deep link's request: interval, name and URL, as the import takes them. */
fun ConfigImport(interval: Int, name: String, url: String): SubscriptionImportData =
    SubscriptionImportData(name, url, interval)
