package app.latency

/** The process-wide latency test manager the config repository shares; created on first use. */
class LatencyTestManager {
    companion object {
        @Volatile
        var instance: LatencyTestManager? = null
    }
}
