/*
 * Wraps a platform interface, a monitor id and a monitor into a no-argument Boolean function, and
 * every call forwards them to PlatformInterfaceImpl.isCurrentMonitor.
 */
package unnamed

class IsCurrentMonitorRef(
    val platformInterface: PlatformInterfaceImpl,
    monitorId: Long,
    monitor: Any?,
) : () -> Boolean {

    val monitorId: Long = monitorId
    val monitor: Any? = monitor

    override fun invoke(): Boolean {
        val monitorId = this.monitorId
        val monitor = this.monitor
        return PlatformInterfaceImpl.isCurrentMonitor(platformInterface, monitorId, monitor)
    }
}
