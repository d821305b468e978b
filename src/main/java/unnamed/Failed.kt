/*
 * A failure result holding its revision and message.
 */
package unnamed

data class Failed(
    val revision: Long,
    val message: String,
) : ResultState
