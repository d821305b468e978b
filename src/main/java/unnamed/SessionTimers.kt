/*
 * Holds one probe session's running Job and its timing counters. All counters start at zero, and
 * reset restores that state so the same object can serve a new session.
 */
package unnamed

import kotlinx.coroutines.Job

private class SessionTimers(val config: SessionConfig, val listener: ProbeListener) {
    var job: Job? = null
    var startedAt = 0L
    var lastSentAt = 0L
    var lastReceivedAt = 0L
    var firstByteAt = 0L
    var tickCount = 0L
    var durationMs = 0L
    var idleSince = 0L

    fun reset() {
        // The job is cancelled before it is dropped, so it does not keep running after the reset.
        this.job?.cancel()
        this.job = null
        this.startedAt = 0L
        this.lastSentAt = 0L
        this.lastReceivedAt = 0L
        this.firstByteAt = 0L
        this.tickCount = 0L
        this.durationMs = 0L
        this.idleSince = 0L
    }

}
