package app.network2

import unnamed.ConfigImportBus
import unnamed.SubscriptionImportData

/** The subscription import a deep link left for the profiles screen (the one ConfigImportBus carries). */
@Suppress("UNCHECKED_CAST")
object SharedStateHolder {
    @JvmField
    val instance: SharedStateHolder = this

    @JvmField
    val pendingImport: z8.o0_2<SubscriptionImportData?> = ConfigImportBus.pending as z8.o0_2<SubscriptionImportData?>

    fun update(data: SubscriptionImportData?) {
        ConfigImportBus.pending.value = data
    }
}
