/*
 * A startup outcome that carries an error message and the exception behind it, with value equality
 * over both fields.
 */
package unnamed

class FailedWithException(val error: String, val exception: Exception) : StartupOutcome() {
    override fun toString(): String = "Failed(error=$error, exception=$exception)"

    /**
     * The two field hashes are combined as 31 times the error hash plus the exception hash, so
     * outcomes that are equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = error.hashCode()
        result = 31 * result + exception.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedWithException) return false
        if (error != other.error) return false
        if (exception != other.exception) return false
        return true
    }
}
