package app.ralsavo.remote

/**
 * Marks which core runtime (VPN or proxy) this process has running, so that a lost IPC binding can
 * tell whether to rebind; the services set it when their core starts and clear it when it stops.
 */
object RuntimeMarker {
    @Volatile
    private var mode: RuntimeMode = RuntimeMode.NONE

    @JvmStatic
    fun isActive(): Boolean = mode != RuntimeMode.NONE

    @JvmStatic
    fun getCurrentMode(): RuntimeMode = mode

    @JvmStatic
    fun mark(newMode: RuntimeMode) {
        mode = newMode
    }
}
