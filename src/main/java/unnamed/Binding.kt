/*
 * Holds nullable outbound and group tags together with the atMs time stamp.
 */
package unnamed

data class Binding(
    val outboundTag: String?,
    val groupTag: String?,
    val atMs: Long
)
