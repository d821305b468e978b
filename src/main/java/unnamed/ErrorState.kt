/*
 * A failed result that carries a message; equality, hash and string form all depend on the message
 * alone.
 */
package unnamed

public class ErrorState(
    public val message: String,
) : ResultState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String = "Error(message=$message)"
}
