/*
 * An immutable pair of tags whose equality comes from the data class.
 */
package unnamed

import kotlin.String

internal data class RootFailoverCandidate(
    val selectTag: String,
    val probeTag: String
)
