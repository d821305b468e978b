package app.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide scope for work that outlives any screen (network changes). */
object AppScope {
    @JvmField
    val scope: b9.e_2 = CoroutineScope(SupervisorJob() + Dispatchers.Default) as b9.e_2
}
