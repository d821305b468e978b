/*
 * Holds one failover group's tag, selections, options, candidates and dependency depth.
 */
package unnamed

data class RootFailoverGroup(
    val tag: String,
    val currentSelectionTag: String?,
    val currentResolvedTag: String?,
    val selectableTags: List<String>,
    val candidates: List<String>,
    val dependencyDepth: Int,
)
