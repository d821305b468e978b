/*
 * ProfileResult that carries a loading message and prints as Loading(message=...).
 */
package unnamed

data class LoadingState2(val message: String) : ProfileResult() {
    override fun toString(): String = "Loading(message=$message)"
}
