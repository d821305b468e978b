package unnamed

/** The phase a runtime status bundle reports ("phase"); an unknown name reads as FAILED_VERIFICATION. */
enum class RuntimePhase {
    FAILED_VERIFICATION,
    FAILED_RULES_PRESENT,
    FAILED_BLOCKED,
}

/** A runtime status bundle read by parseRuntimeStatus (AndroidContextUtil.kt), one field per key. */
data class RuntimeStatus(
    val phase: RuntimePhase,
    val runtimeSessionId: String = "",
    val generation: Long = 0L,
    val routingGeneration: Long = 0L,
    val ruleRevision: Long = 0L,
    val rootPid: Int = 0,
    val rootStartTime: String = "",
    val rootFdCount: Int = 0,
    val configFileSha256: String = "",
    val sidecarFileSha256: String = "",
    val staticPlanSha256: String = "",
    val appRoutingSha256: String = "",
    val resolvedPlanSha256: String = "",
    val resolvedUidCount: Int = 0,
    val tproxyIpv4: Boolean = false,
    val tproxyIpv6: Boolean = false,
    val watchdogReady: Boolean = false,
    val rulesInstalled: Boolean = false,
    val error: String = "",
    val startupTimings: String = "",
)
