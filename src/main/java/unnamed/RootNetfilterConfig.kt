/*
 * Holds the UID, lane and port settings for transparent proxy routing and rejects inconsistent
 * values at construction, since every check throws IllegalArgumentException before the object
 * exists.
 */
package unnamed

/**
 * 透明代理分流的 netfilter 配置。
 */
data class RootNetfilterConfig(
    val capturedUids: List<Int>,
    val capturedUidRanges: List<UidRange>,
    val excludedUids: List<Int>,
    /** 本应用 UID */
    val appUid: Int,
    val proxyIpv4: Boolean,
    val proxyIpv6: Boolean,
    val blockIpv4: Boolean,
    val blockIpv6: Boolean,
    val blockQuic: Boolean,
    val redirectPortIpv4: Int = 1536,
    val redirectPortIpv6: Int = 1537,
    val tproxyPortIpv4: Int = 1538,
    val tproxyPortIpv6: Int = 1539,
    /** 分流分组 */
    val lanes: List<TransparentProxyLaneConfig>,
    val protectIpv6: Boolean = true,
    /** 应用的附加 UID 范围 */
    val applicationUidRanges: List<UidRange> = emptyList()
) {
    init {
        require(appUid > 0)
        capturedUids.forEach { require(it > 0) }
        // A range may cover a single UID, since end may equal start.
        capturedUidRanges.forEach { require(it.start > 0 && it.end >= it.start) }
        excludedUids.forEach { require(it > 0) }
        require(lanes.size <= 128)
        require(lanes.map { it.laneTag }.distinct().size == lanes.size)
        require(lanes.map { it.laneIndex }.distinct().size == lanes.size)
        val inAnyLane = lanes.flatMap { it.uids }
        // 同一 UID 不能出现在多个分组中
        require(inAnyLane.distinct().size == lanes.sumOf { it.uids.distinct().size })
        require(inAnyLane.none { excludedUids.contains(it) })
        applicationUidRanges.forEach { require(it.start > 0 && it.end >= it.start) }
    }
}
