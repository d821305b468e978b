package app.dns2

import java.util.concurrent.ConcurrentHashMap

/** The owners (uid to package) of the running core's connections; forgotten when the core stops. */
object ConnectionCache {
    @JvmField
    val owners = ConcurrentHashMap<Int, String>()

    @JvmStatic
    fun clear() = owners.clear()
}
