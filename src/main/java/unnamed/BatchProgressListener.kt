package unnamed

/** Why a latency probe runs, which decides where its traffic is counted: a background probe or a health check. */
enum class BatchProgressListener {
    BACKGROUND_PROBE,
    HEALTH_CHECK,
}

/** The batch tester's mode under the name the chunked runner gives it. */
typealias LatencyTestMode = BatchProgressListener
