/*
 * Adapts MiscUtils.trimmed into a one-argument function, passing the input string twice.
 */
package unnamed

object StringTrimFunction : (String) -> String {

    override fun invoke(p1: String): String {
        return MiscUtils.trimmed(p1, p1)
    }
}
