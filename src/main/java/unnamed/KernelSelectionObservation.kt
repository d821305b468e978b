/*
 * Records which tag a group has selected, along with a revision number.
 */
package unnamed

data class KernelSelectionObservation(
    val revision: Long,
    val groupTag: String,
    val selectedTag: String
)
