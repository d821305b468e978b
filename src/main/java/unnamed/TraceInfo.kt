/*
 * Holds a trace's start time in milliseconds and an optional parent trace.
 */
package unnamed

data class TraceInfo(
    val startTimeMs: Long,
    val parent: TraceInfo? = null
)
