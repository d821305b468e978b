/*
 * Carries rows read from a socket table, or null, plus the failures collected.
 */
package unnamed

internal data class ProcSocketTableReadResult(val rows: Map<*, *>?, val failures: List<*>)
