/*
 * Carries a subscription's name, URL and auto-update interval for import, compared by value.
 */
package unnamed

data class SubscriptionImportData(
    val name: String,
    val url: String,
    val autoUpdateInterval: Int,
)
