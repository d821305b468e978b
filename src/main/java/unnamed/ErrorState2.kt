/*
 * An error result of ProfileResult that carries a message string.
 */
package unnamed

data class ErrorState2(val message: String) : ProfileResult() {
    override fun toString(): String = "Error(message=$message)"
}
