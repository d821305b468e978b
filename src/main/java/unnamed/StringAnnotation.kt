/*
 * Wraps a single String as a Destination whose equality, hash and text form all derive from that
 * value alone.
 */
package unnamed

class StringAnnotation(
    val value: String
) : Destination {

    override fun equals(other: kotlin.Any?): Boolean {
        if (other is StringAnnotation) {
            return this.value == other.value
        }
        return false
    }

    override fun hashCode(): kotlin.Int = value.hashCode()

    override fun toString(): kotlin.String = "StringAnnotation(value=$value)"
}
