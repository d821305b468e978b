/*
 * The lines of a log file, with its size, mtime and generation.
 */
package unnamed

data class LogFileSnapshot(
    val lines: List<String>,
    val size: Long,
    val mtime: Long,
    val generation: Long,
)
