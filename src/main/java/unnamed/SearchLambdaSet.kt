/*
 * An immutable record of upload and download deltas attributed to a set of targets, with value
 * equality over all three fields.
 */
package unnamed

class SearchLambdaSet(
    val targets: Set<*>,
    val uploadDelta: Long,
    val downloadDelta: Long,
) {
    override fun toString(): String = "AttributedConnectionTraffic(targets=$targets, uploadDelta=$uploadDelta, downloadDelta=$downloadDelta)"

    override fun hashCode(): Int {
        // The target hash times 31 is mixed with uploadDelta, and then downloadDelta's hash is
        // added, so equal records hash alike.
        val i = targets.hashCode() * 31
        val mixed = HashMixer.mixLong(uploadDelta, i, 31)
        return downloadDelta.hashCode() + mixed
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchLambdaSet) return false
        if (targets != other.targets) return false
        if (uploadDelta != other.uploadDelta) return false
        return (downloadDelta == other.downloadDelta)
    }
}
