package unnamed

/** The tag of a tested outbound, as the chunked latency runner's result callback receives it. */
typealias ProxyLatencyTestCall = String

/** A tested outbound's latency in ms (-1 when it failed). */
typealias LatencyProgressResult = Long

/** The traffic statistics store probe traffic is recorded in. */
typealias TrafficStatsRepository = repository.TrafficRepository
